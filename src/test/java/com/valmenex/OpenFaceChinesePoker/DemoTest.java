/*
 * Taps the demo corner, then waits until a second hand is under way with at least ten cards placed
 * between the two players. It then checks that both players are computers, that the deal has
 * passed to player 2, and that the first Tracker log line is the bot-game hit.
 */
package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The demo corner, two computer players playing hand after hand. */
public class DemoTest extends GameTest {

    @Test
    public void twoComputerPlayersPlayHandAfterHandByThemselves() {
        start();
        tap(25, 25); // CLICK HERE FOR DEMO

        // Up to the 30 seconds that waitFor allows, so the two computer players must finish a
        // whole hand on their own in that time.
        waitFor(() -> game.getNumHands() == 2 && GameScreen.p1TotalCount + GameScreen.p2TotalCount >= 10);
        assertTrue(GameScreen.Player1IsAI && GameScreen.p2AI);
        assertEquals(2, GameScreen.dealer);
        assertEquals("hit {category=Action, action=Bot Game}", ShadowLog.getLogsForTag("Tracker").get(0).msg);
    }
}
