/*
 * Loads every image and sound effect into Assets during its first update, then hands control to
 * MainMenuScreen. Images use Android's 16-bit RGB565 format, which has no alpha channel. While
 * loading, paint shows Assets.splash at the top-left corner. The theme music is not created here;
 * Assets.load does that.
 */
package com.valmenex.OpenFaceChinesePoker;

import com.valmenex.framework.Game;
import com.valmenex.framework.Graphics;
import com.valmenex.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        Assets.mainOpen = g.newImage("MainOpen.png", Graphics.ImageFormat.RGB565);
        Assets.mainFace = g.newImage("MainFace.png", Graphics.ImageFormat.RGB565);
        Assets.mainChinese = g.newImage("MainChinese.png", Graphics.ImageFormat.RGB565);
        Assets.mainPoker = g.newImage("MainPoker.png", Graphics.ImageFormat.RGB565);

        Assets.howplaynotselect = g.newImage("howplaynotselect.png", Graphics.ImageFormat.RGB565);
        Assets.howplayselect = g.newImage("howplayselect.png", Graphics.ImageFormat.RGB565);

        Assets.oneplayernotselect = g.newImage("oneplayernotselect.png", Graphics.ImageFormat.RGB565);
        Assets.oneplayerselect = g.newImage("oneplayerselect.png", Graphics.ImageFormat.RGB565);

        Assets.twoplayernotselect = g.newImage("twoplayernotselect.png", Graphics.ImageFormat.RGB565);
        Assets.twoplayerselect = g.newImage("twoplayerselect.png", Graphics.ImageFormat.RGB565);

        Assets.optionsnotselect = g.newImage("optionsnotselect.png", Graphics.ImageFormat.RGB565);
        Assets.optionsselect = g.newImage("optionsselect.png", Graphics.ImageFormat.RGB565);

        Assets.cardbg = g.newImage("card_bg_black.png", Graphics.ImageFormat.RGB565);
        Assets.cards = g.newImage("playingcards2.png", Graphics.ImageFormat.RGB565);

        Assets.cardhighlight = g.newImage("cardhighlight2.png", Graphics.ImageFormat.RGB565);

        Assets.barlonggreen = g.newImage("barlonggreen.png", Graphics.ImageFormat.RGB565);
        Assets.barlonggreen180 = g.newImage("barlonggreen180.png", Graphics.ImageFormat.RGB565);

        // Indices follow the file numbering 01 to 03.
        Assets.how[0] = g.newImage("how01.png", Graphics.ImageFormat.RGB565);
        Assets.how[1] = g.newImage("how02.png", Graphics.ImageFormat.RGB565);
        Assets.how[2] = g.newImage("how03.png", Graphics.ImageFormat.RGB565);

        Assets.p1marker = g.newImage("playermarker1.png", Graphics.ImageFormat.RGB565);
        Assets.p2marker = g.newImage("playermarker2.png", Graphics.ImageFormat.RGB565);

        Assets.musicoff = g.newImage("musicoff.png", Graphics.ImageFormat.RGB565);
        Assets.musicon = g.newImage("musicon.png", Graphics.ImageFormat.RGB565);

        Assets.sfxoff = g.newImage("sfxoff.png", Graphics.ImageFormat.RGB565);
        Assets.sfxon = g.newImage("sfxon.png", Graphics.ImageFormat.RGB565);

        Assets.points = g.newImage("points.png", Graphics.ImageFormat.RGB565);
        Assets.besthand = g.newImage("besthand.png", Graphics.ImageFormat.RGB565);

        Assets.back = g.newImage("back.png", Graphics.ImageFormat.RGB565);

        // Sound effects come from the audio service, not from Graphics; Difficulty, for one, plays
        // Assets.click only when effects are enabled.
        Assets.explosion1 = game.getAudio().createSound("explosion1.mp3");
        Assets.whoosh2 = game.getAudio().createSound("Whoosh2.mp3");

        Assets.click = game.getAudio().createSound("menuclick.wav");
        Assets.foul = game.getAudio().createSound("foul.mp3");

        // Blocks the update thread for 500 ms before switching screens; an interrupt only prints
        // its stack trace, and the switch still happens.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This must come last, because every asset assigned above must be in place before the main
        // menu is created.
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // Assets.splash is not assigned in this class, so it must already hold an image when this
        // screen paints.
        g.drawImage(Assets.splash, 0, 0);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
    }

    @Override
    public void options() {
    }
}
