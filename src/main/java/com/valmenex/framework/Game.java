/*
 * Central access to the input, file, graphics and audio services, plus the current and initial
 * Screen.
 */
package com.valmenex.framework;

public interface Game {

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();
    
    public int getNumHands();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getInitScreen();
}
