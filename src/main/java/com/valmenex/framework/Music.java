/*
 * Controls for one music track: playback, looping, volume, rewinding with seekBegin, state queries
 * and dispose.
 */
package com.valmenex.framework;

public interface Music {

    public void play();

    public void stop();

    public void pause();

    public void setLooping(boolean looping);
    
    public boolean isLooping();
    
    public boolean isPlaying();
    
    public boolean isStopped();

    public void setVolume(float volume);

    public void seekBegin();

    public void dispose();
}
