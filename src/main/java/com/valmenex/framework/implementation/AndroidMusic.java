/*
 * Plays one music asset through its own MediaPlayer, which the constructor prepares. The
 * isPrepared flag records whether stop() has left the player needing another prepare; play() uses
 * it to prepare again, and isStopped reports it. play, stop, pause and dispose are synchronized so
 * that these changes of state don't interleave.
 */
package com.valmenex.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.valmenex.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
        } catch (IOException e) {
            // The player is released when loading fails so it doesn't stay allocated, and the
            // failure is rethrown unchecked.
            mediaPlayer.release();
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    // After stop() the player has to be prepared again before it can start.
    @Override
    public synchronized void play() {
        // Calling play while the music is already playing does nothing.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared) {
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    @Override
    public synchronized void stop() {
        mediaPlayer.stop();
        // Cleared so that the next play() prepares the player again.
        isPrepared = false;
    }

    @Override
    public synchronized void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !isPrepared;
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void seekBegin() {
        mediaPlayer.seekTo(0);
    }

    @Override
    public synchronized void dispose() {
        // The player is stopped first only if it is playing; it is then released and can't be used
        // again.
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.release();
    }
}
