/*
 * Drawing interface for screens: images are loaded by file name in an ImageFormat, then drawn with
 * rectangles, fills and text in the pixel space of getWidth by getHeight.
 */
package com.valmenex.framework;

import android.graphics.Paint;

public interface Graphics {
    public static enum ImageFormat {
        RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void clearScreen(int color);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawARGB(int a, int r, int g, int b);

    public void drawImage(Image image, int x, int y);

    public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    public void drawString(String text, int x, int y, Paint paint);

    public void drawString180(String text, int x, int y, Paint paint);

    public int getWidth();

    public int getHeight();
}
