/*
 * A short sound played at a given volume, released by dispose.
 */
package com.valmenex.framework;

public interface Sound {
    public void play(float volume);

    public void dispose();
}
