/*
 * Builds each hand by assigning all six rows directly and marking every row full. It then runs
 * rowfullcalc, which finds fouls and sets the red paints, before scores, which depends on those
 * flags. The activity is only created, never resumed, so no render thread runs and nothing changes
 * the statics while a test checks them.
 */
package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The fouls rowfullcalc finds on full rows, and GameScreen.scores: each row, the scoop, royalties, fouls. */
public class ScoringTest extends GameTest {
    GameScreen hand;

    @Before
    public void newHand() {
        // create alone doesn't call onResume, so the render thread never starts.
        game = Robolectric.buildActivity(Startup.class).create().get();
        hand = new GameScreen(game);
        hand.resetVar();
        // Both players are people, so no computer move changes the board.
        GameScreen.p2AI = false;
        GameScreen.Player1IsAI = false;
    }

    void score(String p1Back, String p1Middle, String p1Front, String p2Back, String p2Middle, String p2Front) {
        GameScreen.board.P1row1 = cards(p1Back);
        GameScreen.board.P1row2 = cards(p1Middle);
        GameScreen.board.P1row3 = cards(p1Front);
        GameScreen.board.P2row1 = cards(p2Back);
        GameScreen.board.P2row2 = cards(p2Middle);
        GameScreen.board.P2row3 = cards(p2Front);
        for (int row = 1; row <= 3; row++) {
            GameScreen.p1RowFull[row] = true;
            GameScreen.p2RowFull[row] = true;
        }
        // Fouls must be found before scoring, because scores reads the foul flags.
        GameScreen.rowfullcalc();
        hand.scores();
    }

    @Test
    public void theWinnerOfEveryRowScoopsAndEachRowPaysItsRoyalties() {
        score("2h 4h 8h Jh Kh", "5s 6h 7d 8c 9s", "Qs Qd 3c", "Ts Td 4c 6c 7s", "9d 9c 2s 3s 5d", "Jd 4d 2d");
        assertFalse(GameScreen.p1foul || GameScreen.p2foul);
        assertEquals(4, hand.p1r1); // flush
        assertEquals(4, hand.p1r2); // straight, doubled in the middle row
        assertEquals(7, hand.p1r3); // queens in front
        // 6 for winning all three rows plus the scoop, and 15 for P1's royalties, 4 + 4 + 7; P2
        // loses the same 21.
        assertEquals(6 + 15, hand.p1totalscore);
        assertEquals(-21, hand.p2totalscore);
    }

    @Test
    public void aSplitBoardScoresEachRow() {
        score("Ks Kh 2d 7c 9s", "5s 5h 3d Tc Jd", "9d 4s 2c", "Qs Qd 3c 6c 8s", "4c 4d 6s 7h 8d", "2s 2h Ah");
        // P1 wins the back row and the middle row and P2 wins the front row, which nets P1 one
        // point.
        assertEquals(1, hand.p1totalscore);
        assertEquals(-1, hand.p2totalscore);
    }

    @Test
    public void aFoulLosesEveryRowAndItsRoyaltiesAndPaysTheOthers() {
        score("2s 2h 5d 7c 9s", "3s 3h 3d 8c Ts", "As Ah Kd", "4h 6h 8h Jh Qh", "5s 6d 7s 8d 9c", "6s 6c 2c");
        // P1's trips in the middle beat the pair on its back row, so P1 fouls.
        assertTrue(GameScreen.p1foul);
        assertSame(GameScreen.paint3, GameScreen.p1paint[0]); // the back row shows red
        assertFalse(GameScreen.p2foul);
        assertEquals(0, hand.p1r3);
        // P1 loses 6 for the rows and scoop, loses its own aces' royalty, and pays P2's royalties:
        // 4 for the flush, 4 for the doubled straight and 1 for the sixes.
        assertEquals(-(6 + 4 + 4 + 1), hand.p1totalscore);
        assertEquals(15, hand.p2totalscore);
    }

    @Test
    public void twoFoulsScoreNothing() {
        // P1's middle pair of threes beats its back pair of twos. P2's pair of fives beats its
        // ace-high back row, and its sixes in front beat the middle, so both players foul.
        score("2s 2h 5d 7c 9s", "3s 3h 4d 8c Ts", "Ks Qh 4c", "Ah Kh 9d 8h 6s", "5s 5c 7s 8d 9c", "6d 6c 2c");
        assertTrue(GameScreen.p1foul && GameScreen.p2foul);
        assertSame(GameScreen.paint3, GameScreen.p2paint[1]); // the middle row under a better front row
        assertEquals(0, hand.p1totalscore);
        assertEquals(0, hand.p2totalscore);
    }
}
