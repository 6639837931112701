/*
 * Loads game audio from the APK's assets: music is wrapped in AndroidMusic, while short sounds are
 * loaded into one shared SoundPool and handed out as AndroidSound with their pool ids. Load
 * failures become unchecked RuntimeExceptions naming the file.
 */
package com.valmenex.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.valmenex.framework.Audio;
import com.valmenex.framework.Music;
import com.valmenex.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Makes the hardware volume keys change music volume while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds may play at once.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music createMusic(String file) {
        // try-with-resources closes the descriptor once the AndroidMusic constructor returns.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + file + "'", e);
        }
    }

    @Override
    public Sound createSound(String file) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
            int soundId = soundPool.load(assetDescriptor, 1);
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + file + "'", e);
        }
    }
}
