/*
 * Entry activity: getInitScreen loads settings, assets and the splash image before handing over to
 * LoadingScreen, and the theme music pauses and resumes with the activity, playing only if
 * enabled.
 */
package com.valmenex.OpenFaceChinesePoker;

import com.valmenex.framework.Graphics;
import com.valmenex.framework.Screen;
import com.valmenex.framework.implementation.AndroidGame;

public class Startup extends AndroidGame {

    @Override
    public Screen getInitScreen() {
        Settings.load(getFileIO());
        Assets.load(this);
        Assets.splash = getGraphics().newImage("splash.png", Graphics.ImageFormat.RGB565);
        return new LoadingScreen(this);
    }

    @Override
    public int getNumHands() {
        Screen screen = getCurrentScreen();
        if (screen instanceof GameScreen)
            return ((GameScreen) screen).numHand;
        // Any other screen, or none yet, gives 0.
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Settings.musicEnabled)
            Assets.theme.play();
    }

    @Override
    public void onPause() {
        super.onPause();
        Assets.theme.pause();
    }
}
