package com.valmenex.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valmenex.framework.Screen;

/**
 * The game loop: a thread of its own that updates the current screen and draws the shared frame
 * buffer onto the surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap frameBuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    /**
     * Each call starts a new thread, so call it only after pause() has returned; otherwise two
     * loops would run at once.
     */
    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    // The screens update and paint the frame buffer on every pass; it is shown whenever the surface gives a canvas.
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // Seconds since the previous pass: 16,666,667 ns gives about 0.0167.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            // A screen set during update is updated before it is first painted; keys wait for the frame.
            synchronized (game) {
                Screen screen = game.getCurrentScreen();
                screen.update(deltaTime);
                if (screen == game.getCurrentScreen())
                    screen.paint(deltaTime);
            }

            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // The clip bounds cover the whole surface, so the 480 x 800 buffer is stretched to
                // fill it whatever the surface's shape.
                canvas.getClipBounds(dstRect);
                canvas.drawBitmap(frameBuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Blocks until the loop has ended, so no frame is drawn after onPause. An interrupt only
     * restarts the wait.
     */
    public void pause() {
        running = false;
        while (true) {
            try {
                renderThread.join();
                break;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
