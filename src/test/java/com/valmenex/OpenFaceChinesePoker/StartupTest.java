package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.valmenex.framework.Image;

import org.junit.Test;

import java.lang.reflect.Field;

/** Startup starts the game and reaches the main menu, as the README's start command shows. */
public class StartupTest extends GameTest {

    @Test
    public void startsTheThemeLoadsEveryAssetAndSlidesInTheTitleCards() throws Exception {
        // Every public asset field is cleared first, and array fields get three empty slots, so
        // the checks below fail unless start() itself fills each one.
        for (Field asset : Assets.class.getFields())
            asset.set(null, asset.getType().isArray() ? new Image[3] : null);

        start();

        assertTrue(Assets.theme.isPlaying());
        for (Field asset : Assets.class.getFields())
            assertNotNull(asset.getName(), asset.get(null));
        for (Image page : Assets.how)
            assertNotNull(page);
        for (int y : new int[] {120, 182, 244, 306}) // Open, Face, Chinese, Poker over the black screen
            waitFor(() -> pixel(240, y) != Color.BLACK);

        // Pausing must stop the theme, and resuming must start it again.
        controller.pause();
        assertFalse(Assets.theme.isPlaying());
        controller.resume();
        assertTrue(Assets.theme.isPlaying());
    }
}
