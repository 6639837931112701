package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Two players on one phone, and the scored hand's analytics events. */
public class TwoPlayerTest extends GameTest {

    @Test
    public void eachPlayerPlacesOnItsOwnRowsAndTheHandIsScored() {
        start();
        playStackedTwoPlayerHand();

        assertFalse(GameScreen.p2AI);
        int[] back = new int[5];
        for (int i = 0; i < 5; i++)
            back[i] = GameScreen.board.P1row1[i].getValue();
        assertEquals("[10, 11, 12, 13, 1]", java.util.Arrays.toString(back)); // dealt A T K J Q, sorted ace last
        assertEquals("Straight, Ace High", GameScreen.cardcount[0]);
        assertEquals("One Pair, Nines", GameScreen.cardcount[1]);
        assertEquals("One Pair, Queens", GameScreen.cardcount[5]);
        assertFalse(GameScreen.p1foul);
        assertTrue(GameScreen.p2foul);
        assertEquals(8, screen().p1totalscore); // every row doubled for P2's foul, and the back row's straight
        assertEquals(-8, screen().p2totalscore);

        controller.pause(); // the phone leaves the game on its game-over screen, and comes back to it
        controller.resume();
        assertTrue(showing(GameScreen.GameState.GameOver));
    }

    @Test
    public void aTapOnAFullRowOrOffTheRowsPlacesNothing() {
        start();
        tap(330, 570); // 2 player
        for (int i = 0; i < 5; i++)
            place(1, 1);
        for (int i = 0; i < 5; i++)
            place(2, 1);
        waitFor(() -> mayPlace(1));
        // This card is kept to show below that neither refused tap used it up or replaced it.
        Card next = screen().current[0];

        tap(240, 760); // the full back row
        // cardY reaching the tapped y shows the screen handled the tap before anything is checked.
        waitFor(() -> screen().cardY == 760);
        tap(240, 400); // between the two players' rows
        waitFor(() -> screen().cardY == 400);
        // Still five cards and still player 1's turn, so neither tap placed a card.
        assertEquals(5, GameScreen.p1TotalCount);
        assertEquals(1, GameScreen.playerTurn);

        place(1, 2);
        assertSame(next, GameScreen.board.P1row2[0]);
    }

    @Test
    public void aScoredHandSendsItsEventsToTheTracker() {
        start();
        playStackedTwoPlayerHand();

        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker"))
            hits.add(item.msg);
        // The whole tag's log is compared, so a missing, extra or reordered hit fails, and the
        // two-player event must come before Game Played.
        assertEquals("[hit {category=Action, action=2 Player Game}, hit {category=Action, action=Game Played}]",
                hits.toString());
    }
}
