/*
 * Factory for music and sound objects, each built from a file name.
 */
package com.valmenex.framework;

public interface Audio {
    public Music createMusic(String file);

    public Sound createSound(String file);
}
