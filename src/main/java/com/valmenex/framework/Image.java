/*
 * A loaded image's size and format, with dispose to release it.
 */
package com.valmenex.framework;

public interface Image {
    public int getWidth();

    public int getHeight();

    public Graphics.ImageFormat getFormat();

    public void dispose();
}
