/*
 * Opens asset and file streams for reading or writing, any of which may throw IOException, and
 * exposes the app's SharedPreferences.
 */
package com.valmenex.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String file) throws IOException;

    public InputStream readFile(String file) throws IOException;

    public OutputStream writeFile(String file) throws IOException;
    
    public SharedPreferences getSharedPref();
}
