/*
 * Backs FileIO with one Context: readAsset only reads, readFile and writeFile open streams the
 * caller must close, and getSharedPref returns the app's default SharedPreferences.
 */
package com.valmenex.framework.implementation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valmenex.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Assets come from the APK; files live in the app's private files.
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String file) throws IOException {
        return context.getAssets().open(file);
    }

    @Override
    public InputStream readFile(String file) throws IOException {
        // Throws FileNotFoundException if the file has not been written yet.
        return context.openFileInput(file);
    }

    @Override
    public OutputStream writeFile(String file) throws IOException {
        // MODE_PRIVATE replaces any file of that name rather than appending to it.
        return context.openFileOutput(file, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getSharedPref() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
