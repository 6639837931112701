/*
 * Maps a View's touches into game coordinates: onTouch scales each event and appends it to a
 * buffer, and getTouchEvents swaps that buffer for a fresh one, so each event is returned once.
 * The buffer and skipUntilDown are only touched under this object's lock.
 */
package com.valmenex.framework.implementation;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.valmenex.framework.Input;

import java.util.ArrayList;
import java.util.List;

// Touches arrive on the UI thread and are handed over to the render thread in getTouchEvents().
public class AndroidInput implements Input, OnTouchListener {
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    boolean skipUntilDown = false;
    float scaleX;
    float scaleY;

    public AndroidInput(View view, float scaleX, float scaleY) {
        // Registering here means touches buffer from the moment the object exists.
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                // Other actions, such as a second finger's pointer events, are consumed but not
                // recorded.
                return true;
        }
        // Scales view pixels to game pixels: with scaleX 0.5, a touch at view x 300 becomes 150.
        touchEvent.x = (int) (event.getX() * scaleX);
        touchEvent.y = (int) (event.getY() * scaleY);
        synchronized (this) {
            // A new press always ends skipping, so the first down after dropGesture is kept along
            // with what follows.
            if (touchEvent.type == TouchEvent.TOUCH_DOWN)
                skipUntilDown = false;
            if (!skipUntilDown)
                touchEventsBuffer.add(touchEvent);
        }
        return true;
    }

    // A new screen gets the touches from the next press on, not the rest of one that pressed the last screen.
    synchronized void dropGesture() {
        touchEventsBuffer.clear();
        skipUntilDown = true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // The caller keeps the old list and can read it without the lock while onTouch appends to
        // the new one.
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }
}
