/*
 * Holds the game's images, sounds and menu music in static fields so every screen can reach them
 * without passing references. LoadingScreen assigns the images and sound effects, and load creates
 * the menu theme. Each field stays null until assigned, so a screen must not use an asset before
 * its loader has run.
 */
package com.valmenex.OpenFaceChinesePoker;

import com.valmenex.framework.Image;
import com.valmenex.framework.Music;
import com.valmenex.framework.Sound;

public class Assets {

    public static Image mainOpen;
    public static Image mainFace;
    public static Image mainChinese;
    public static Image mainPoker;
    public static Image cardbg;
    public static Image splash;
    public static Image besthand;
    public static Image cards;
    public static Sound foul;
    public static Sound explosion1;
    public static Sound whoosh2;
    public static Sound click;
    /**
     * Sized for exactly three images; LoadingScreen fills indices 0 to 2.
     */
    public static Image[] how = new Image[3];
    public static Image howplayselect;
    public static Image howplaynotselect;
    public static Image barlonggreen;
    public static Image barlonggreen180;
    public static Image twoplayernotselect;
    public static Image twoplayerselect;
    public static Image oneplayernotselect;
    public static Image oneplayerselect;
    public static Image optionsnotselect;
    public static Image optionsselect;
    public static Image cardhighlight;
    public static Image p1marker;
    public static Image p2marker;
    public static Image musicoff;
    public static Image musicon;
    public static Image sfxoff;
    public static Image sfxon;
    public static Image points;
    public static Image back;
    public static Music theme;

    public static void load(Startup game) {
        theme = game.getAudio().createMusic("menutheme.mp3");
        // Looping and the 0.8 volume are set before play, so the first playback already uses them,
        // and the theme's start state follows Settings.musicEnabled at load time.
        theme.setLooping(true);
        theme.setVolume(.8f);
        if (Settings.musicEnabled) theme.play();
        else theme.stop();
    }
}
