/*
 * For each of the three computer opponents, plays P1's cards through a whole hand and checks the
 * finished boards and the scores. It then starts the next hand and checks that the computer now
 * deals, and leaves through the pause menu so the next opponent starts from the main menu.
 */
package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** One player against each computer opponent. */
public class OnePlayerTest extends GameTest {

    @Test
    public void playsAWholeHandAgainstEachOpponentThenTheNextHandWithTheOtherDealer() {
        start();
        int[] opponentY = {175, 275, 375}; // DRUNK, FISH, NORMAL
        for (int difficulty = 0; difficulty <= 2; difficulty++) {
            tap(150, 455); // 1 player
            waitFor(() -> game.getCurrentScreen() instanceof Difficulty);
            tap(240, opponentY[difficulty]);
            waitFor(() -> showing(GameScreen.GameState.Running));
            // The index of the button tapped is the difficulty the game records.
            assertEquals(difficulty, GameScreen.AIDifficuly);

            playHand(false);

            // Cards are collected as value/suit strings, so 26 distinct entries means no card was
            // dealt twice across both boards.
            Set<String> dealt = new HashSet<String>();
            for (Card[] row : new Card[][] {GameScreen.board.P1row1, GameScreen.board.P1row2, GameScreen.board.P1row3,
                    GameScreen.board.P2row1, GameScreen.board.P2row2, GameScreen.board.P2row3})
                for (Card card : row)
                    if (card.getValue() != 0)
                        dealt.add(card.getValue() + "/" + card.getSuit());
            assertEquals(26, dealt.size());
            assertEquals(13, GameScreen.p1TotalCount);
            assertEquals(13, GameScreen.p2TotalCount);
            for (String name : GameScreen.cardcount) // each full row shows its hand's name
                assertFalse(name, name.isEmpty() || name.contains("Error"));
            GameScreen hand = screen();
            // One player's gain is the other's loss, and the total shown for P1 is this hand's
            // score.
            assertEquals(0, hand.p1totalscore + hand.p2totalscore);
            assertEquals(hand.p1totalscore, hand.p1Total);

            tap(380, 400); // Next Hand
            waitFor(() -> showing(GameScreen.GameState.Ready));
            tap(240, 400); // Tap to Start.
            // The computer places its first five cards as soon as it deals, so its count of 5
            // shows that the hand began with the dealer switched.
            waitFor(() -> GameScreen.p2TotalCount == 5); // the computer deals now and places its five first
            assertEquals(2, GameScreen.dealer);
            // P1's count is back at 0 and the counter shows the second hand.
            assertEquals(0, GameScreen.p1TotalCount);
            assertEquals(2, game.getNumHands());

            press(KeyEvent.KEYCODE_BACK);
            waitFor(() -> showing(GameScreen.GameState.Paused));
            tap(240, 400); // Exit
            waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        }
    }
}
