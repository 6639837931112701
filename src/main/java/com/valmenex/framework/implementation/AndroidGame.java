/*
 * Builds the game's objects around one 480 x 800 frame buffer in onCreate, then passes lifecycle
 * and key events to whichever Screen is current. The render view's thread updates and paints the
 * screen that getCurrentScreen returns, and setScreen swaps it. onResume resumes the screen before
 * it starts the render thread. onPause stops the thread before it pauses the screen, so no frame
 * runs on a paused screen. onKeyDown is synchronized on the activity, the same lock the render
 * thread holds for each update and paint, so back and menu never run in the middle of a frame.
 */
package com.valmenex.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.valmenex.framework.Audio;
import com.valmenex.framework.FileIO;
import com.valmenex.framework.Game;
import com.valmenex.framework.Graphics;
import com.valmenex.framework.Input;
import com.valmenex.framework.Screen;

public abstract class AndroidGame extends Activity implements Game {
    /**
     * Set in onCreate by casting getApplication, so the manifest's application must be an
     * AnalyticsApplication or that cast throws.
     */
    public static AnalyticsApplication application;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    AndroidInput input;
    FileIO fileIO;
    /**
     * Volatile because the render thread reads it while the UI thread can replace it.
     */
    volatile Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The game is drawn in portrait on a 480 x 800 frame buffer, scaled to the display.
        int frameBufferWidth = 480;
        int frameBufferHeight = 800;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Config.RGB_565);

        DisplayMetrics display = getResources().getDisplayMetrics();
        // Ratios of buffer size to display size, handed to the input so that touches can be mapped
        // into buffer coordinates; for example 480 / 1080 is about 0.44 on a 1080-pixel-wide
        // display.
        float scaleX = (float) frameBufferWidth / display.widthPixels;
        float scaleY = (float) frameBufferHeight / display.heightPixels;

        application = (AnalyticsApplication) getApplication();
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, scaleX, scaleY);
        // The first screen is set here, before onResume calls resume on it.
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();

        // Disposed only when the activity is ending, not on an ordinary pause that a later
        // onResume undoes.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            screen.backButton();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            screen.options();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // Checked before anything changes, so a null argument leaves the old screen running.
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");

        // The old screen is paused and disposed and the pending gesture dropped, so its touches
        // don't reach the new screen. The new screen is resumed before it is published, so the
        // render thread never updates a screen that has not been resumed.
        this.screen.pause();
        this.screen.dispose();
        input.dropGesture();
        screen.resume();
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
