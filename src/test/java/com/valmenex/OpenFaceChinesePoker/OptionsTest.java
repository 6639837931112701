/*
 * Changes the main menu's options by tapping them and checks both the static Settings and the
 * lines of .savedata. It also plays a stacked hand to see royalty points change the score and the
 * best hand get recorded, shown and reset.
 */
package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

/** The options of the main menu, saved to .savedata. */
public class OptionsTest extends GameTest {

    /**
     * Options from the main menu show as GameScreen's Options state.
     */
    void openOptions() {
        tap(55, 570); // Options
        waitFor(() -> showing(GameScreen.GameState.Options));
    }

    @Test
    public void musicAndSoundEffectsToggleAndAreReadBackAtTheNextStart() {
        start();
        openOptions();
        // The top row toggles the music and starts or stops the theme with it.
        tap(240, 50);
        waitFor(() -> !Settings.musicEnabled);
        assertFalse(Assets.theme.isPlaying());
        tap(240, 50);
        waitFor(() -> Settings.musicEnabled);
        assertTrue(Assets.theme.isPlaying());
        tap(240, 50);
        waitFor(() -> !Settings.musicEnabled);
        tap(240, 150);
        waitFor(() -> !Settings.sfxEnabled);
        waitFor(() -> saved(0).equals("false") && saved(41).equals("false"));
        tap(240, 700); // Back
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);

        // freshProcess sets both flags back to true, so the false values seen after the restart
        // can only have come from the file.
        restart();
        assertFalse(Settings.musicEnabled);
        assertFalse(Settings.sfxEnabled);
        assertFalse(Assets.theme.isPlaying());
    }

    @Test
    public void optionsOpenWhenMoreTouchesFollowTheTapInTheSameFrame() {
        start();
        // Holding the input's lock keeps the render thread from taking any touch until all three
        // are queued. The trailing press must not cancel the tap on Options.
        synchronized (game.getInput()) { // the render thread takes the three touches as one batch
            touch(MotionEvent.ACTION_DOWN, 55, 570); // Options
            touch(MotionEvent.ACTION_UP, 55, 570);
            touch(MotionEvent.ACTION_DOWN, 240, 740);
        }
        waitFor(() -> showing(GameScreen.GameState.Options));
    }

    @Test
    public void royaltyPointsAreSavedAndScoreTheHand() {
        start();
        openOptions();
        tap(240, 250); // Points
        waitFor(() -> showing(GameScreen.GameState.Points));
        tap(400, 75); // + Straight
        // One press raises the straight's points from their default of 2 to 3; the minus press
        // below lowers the middle multiplier from 2 to 1.
        waitFor(() -> Settings.rStraight == 3);
        tap(250, 475); // - Multiplier
        waitFor(() -> Settings.rMidMult == 1);
        waitFor(() -> saved(1).equals("3") && saved(7).equals("1"));
        tap(240, 750); // Default Values
        waitFor(() -> Settings.rStraight == 2 && Settings.rMidMult == 2);
        waitFor(() -> saved(1).equals("2") && saved(7).equals("2"));
        // The straight is raised to 3 again so that the hand played below scores with it.
        tap(400, 75);
        waitFor(() -> Settings.rStraight == 3);
        tap(240, 600); // Back
        waitFor(() -> showing(GameScreen.GameState.Options));
        tap(240, 700);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);

        playStackedTwoPlayerHand();
        assertEquals(9, screen().p1totalscore); // 6 for P2's foul, 3 for the straight on P1's back row
    }

    @Test
    public void aBetterHandIsKeptShownAndResetFromTheCorner() {
        start();
        playStackedTwoPlayerHand();
        // The stacked hand scores 8 and becomes the best hand. The best back row is the same array
        // as P1's back row, not a copy.
        assertEquals(8, Settings.tPoints);
        assertSame(GameScreen.board.P1row1, Settings.bestBoardR1);
        waitFor(() -> saved(8).equals("8") && saved(9).equals("10")); // the points, then the first card's value

        press(KeyEvent.KEYCODE_BACK);
        waitFor(() -> showing(GameScreen.GameState.Paused));
        tap(240, 400); // Exit
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        openOptions();
        tap(240, 350); // Best Hand
        waitFor(() -> showing(GameScreen.GameState.BestHand));
        // A card drawn on the back row's first slot is red-heavy at this pixel.
        waitFor(() -> Color.red(pixel(40, 740)) > 200); // the card on the back row's first slot

        tap(450, 30); // the corner
        waitFor(() -> Settings.tPoints == 0);
        waitFor(() -> Color.red(pixel(40, 740)) < 120); // an empty slot
        // The reset is written to the file as well.
        waitFor(() -> saved(8).equals("0") && saved(9).equals("0"));
    }
}
