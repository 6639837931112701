/*
 * Tests HandRank directly, without the game running, on hands written in GameTest's card notation.
 * Index 0 of a rank is the kind of hand. compareHand returns 1 when the first hand wins, 2 when
 * the second wins and 3 on a tie.
 */
package com.valmenex.OpenFaceChinesePoker;

import static com.valmenex.OpenFaceChinesePoker.HandRank.compareHand;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ranks and comparisons that decide the rows between the players and a player's fouls. */
public class HandRankTest {

    /**
     * Five cards are ranked from their sorted values together with the flush flag.
     */
    static int[] rank(String hand) {
        Card[] cards = GameTest.cards(hand);
        return HandRank.handRank(HandRank.handValueSort(cards), HandRank.isFlush(cards));
    }

    static int[] front(String hand) {
        return HandRank.row3cardcount(GameTest.cards(hand));
    }

    @Test
    public void ranksEachKindOfHand() {
        String[] hands = {"2s 5h 9d Jc Kd", "2s 2h 9d Jc Kd", "2s 2h 9d 9c Kd", "2s 2h 2d Jc Kd", "9s Th Jd Qc Kd",
                "As 2h 3d 4c 5d", "2s 5s 9s Js Ks", "2s 2h 2d Kc Kd", "2s 2h 2d 2c Kd", "9s Ts Js Qs Ks",
                "Ts Js Qs Ks As"};
        // Kinds run from 0 for high card up to 9 for a royal flush; the wheel and a nine-to-king
        // straight both rank 4.
        int[] kinds = {0, 1, 2, 3, 4, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < hands.length; i++)
            assertEquals(hands[i], kinds[i], rank(hands[i])[0]);
        // A three-card front row uses the same scale, with 0 for no pair, 1 for a pair and 3 for
        // trips, so it can be compared with a middle row.
        assertEquals(0, front("2s 5h 9d")[0]);
        assertEquals(1, front("9s 2h 9d")[0]);
        assertEquals(3, front("9s 9h 9d")[0]);
    }

    @Test
    public void aWheelIsAFiveHighStraight() {
        // The ace counts low in the wheel, so it loses to a six-high straight, and a wheel flush
        // loses to a six-high straight flush.
        assertEquals(2, compareHand(rank("As 2h 3d 4c 5d"), rank("2s 3h 4d 5c 6d")));
        assertEquals(1, compareHand(rank("Ts Jh Qd Kc Ad"), rank("As 2h 3d 4c 5d")));
        assertEquals(2, compareHand(rank("As 2s 3s 4s 5s"), rank("2h 3h 4h 5h 6h")));
        // A straight (4) beats trips (3) whatever the ranks of the cards.
        assertEquals(1, compareHand(rank("As 2h 3d 4c 5d"), rank("Ks Kh Kd 4s 5c")));
    }

    @Test
    public void quadsCompareByTheFourNotTheKicker() {
        assertEquals(1, compareHand(rank("3s 3h 3d 3c Kd"), rank("2s 2h 2d 2c Ad")));
        assertEquals(2, compareHand(rank("2s 2h 2d 2c Ad"), rank("3s 3h 3d 3c Kd")));
    }

    @Test
    public void kickersAndSecondPairsBreakEqualHands() {
        assertEquals(1, compareHand(rank("9s 9h Ad 4c 2d"), rank("9d 9c Kd 4s 2c")));
        assertEquals(1, compareHand(rank("Ks Kh 4d 4c 2d"), rank("Kd Kc 3s 3h Ad")));
        assertEquals(2, compareHand(rank("Ks Kh 4d 4c 2d"), rank("Kd Kc 4s 4h Ad")));
        assertEquals(1, compareHand(rank("2s 5s 9s Js As"), rank("2h 5h 9h Jh Kh")));
        assertEquals(3, compareHand(rank("9s Th Jd Qc Kd"), rank("9h Ts Jc Qd Kh")));
    }

    @Test
    public void theFrontRowMeetsTheMiddleRow() {
        // Here the first argument is the middle row, so 2 means the front row is the stronger one:
        // queens beat jacks, and with equal queens the front's ace kicker beats the middle's six.
        assertEquals(2, compareHand(rank("Js Jh 2d 3c 4d"), front("Qs Qh 2s")));
        assertEquals(2, compareHand(rank("Qd Qc 4s 5c 6d"), front("Qs Qh As")));
        assertEquals(1, compareHand(rank("Qd Qc 4s 5c 6d"), front("Js Jh As")));
        assertEquals(2, compareHand(rank("Ks Kh 4d 4c 2d"), front("5s 5h 5d")));
        // With no pair on either side, the middle's king beats the front's queen.
        assertEquals(1, compareHand(rank("2s 5h 9d Jc Kd"), front("2h 5d Qc")));
    }
}
