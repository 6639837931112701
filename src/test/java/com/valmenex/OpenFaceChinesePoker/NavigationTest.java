/*
 * Drives the running game only through taps and key presses: it turns the pages of the rules,
 * opens and leaves the pause menu and its options, and presses back on the Difficulty screen and
 * then on the main menu, which ends the process.
 */
package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** How to play, the pause menu and the back keys. */
public class NavigationTest extends GameTest {

    @Test
    public void howToPlayTurnsItsPagesThenReturnsToTheMenu() {
        start();
        tap(240, 740); // How to play
        waitFor(() -> game.getCurrentScreen() instanceof Rules);
        Rules rules = (Rules) game.getCurrentScreen();
        // Starts at page 0; each tap turns a page, and the tap after page 2 returns to the menu.
        assertEquals(0, rules.page);
        tap(240, 300);
        waitFor(() -> rules.page == 1);
        tap(240, 300);
        waitFor(() -> rules.page == 2);
        tap(240, 300);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);

        tap(240, 740);
        waitFor(() -> game.getCurrentScreen() instanceof Rules);
        press(KeyEvent.KEYCODE_BACK);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void backPausesTheHandWhichResumesShowsOptionsAndExits() {
        start();
        tap(330, 570); // 2 player
        // One card is placed so the hand has some state for Exit to throw away.
        place(1, 1);
        press(KeyEvent.KEYCODE_BACK);
        waitFor(() -> showing(GameScreen.GameState.Paused));
        tap(240, 75); // Resume
        waitFor(() -> showing(GameScreen.GameState.Running));
        press(KeyEvent.KEYCODE_BACK);
        waitFor(() -> showing(GameScreen.GameState.Paused));
        // The menu key on a paused hand reaches screen.options and shows the same options state as
        // the Options button.
        press(KeyEvent.KEYCODE_MENU);
        waitFor(() -> showing(GameScreen.GameState.Options));
        tap(240, 700); // Back
        waitFor(() -> showing(GameScreen.GameState.Paused));
        tap(240, 225); // Options
        waitFor(() -> showing(GameScreen.GameState.Options));
        tap(240, 700);
        waitFor(() -> showing(GameScreen.GameState.Paused));
        // Pausing, resuming and visiting options leave the placed card in place.
        assertEquals(1, GameScreen.p1TotalCount);

        tap(240, 400); // Exit
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        // Exit discards the hand and resets the count of placed cards.
        assertEquals(0, GameScreen.p1TotalCount);
    }

    @Test
    public void backOnDifficultyReturnsToTheMenuAndBackOnTheMenuEndsTheApp() {
        start();
        tap(150, 455); // 1 player
        waitFor(() -> game.getCurrentScreen() instanceof Difficulty);
        press(KeyEvent.KEYCODE_BACK);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        // Back on Difficulty only returns to the menu; the process is still alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        press(KeyEvent.KEYCODE_BACK);
        // Back on the main menu kills the process, as recorded by ShadowProcess.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
