package com.valmenex.OpenFaceChinesePoker.AI;

import com.valmenex.OpenFaceChinesePoker.Card;
import com.valmenex.OpenFaceChinesePoker.GameScreen;
import com.valmenex.OpenFaceChinesePoker.HandRank;

import java.util.Arrays;
import java.util.Random;

/*
A beginner AI Player
 */

public class AI1Beginner {
    /**
     * Index 0 is the count of the most common suit and index 1 is that suit. It is set only in
     * placeFiveCards, so placeOneCard must not run before it.
     */
    static int[] countflush;
    static int[] p2straightdraw = new int[2];
    static int p2goforflush = 100; //go for 5 card flush, value 1-100 percentage
    static int p2fourflush = 0; //keep track how many times went 5 card flush 4 cards
    static boolean p2fourstraightdraw = false;
    static Random rand = new Random();
    /**
     * Drawn once at class load in 1..100. While p2goforflush is 100 this test always passes, so
     * the flush branches depend only on the cards.
     */
    static int p2x = rand.nextInt(100)+1; // random x compared with p2goforflush


    public static void placeFiveCards(Card[] current) {

        int[] fourstraightp2;

        // Later branches pick cards by position, with current[0] the lowest and current[4] the
        // highest, so the sort must come first.
        Arrays.sort(current);

        countflush = HandRank.countFlush(current);
        int[] temphand = HandRank.handValueSort(current);

        temphand = HandRank.handRank(temphand, HandRank.isFlush(current));
        int[] temphand4straight = temphand.clone();
        fourstraightp2 = HandRank.open4straight(temphand4straight);

        int[] temphand2 = new int[5];

        //Strong hand, place all five on Row1
        if (temphand[0]>=4) {
            for (int i = 1; i <= 5; i++) {
                // Index comes from p2TotalCount, not i. This assumes the count is 0 on entry, then
                // each update moves it to the next card.
                GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[GameScreen.p2TotalCount];
                p2RowUpdate(1);
            }
        }

        //3 of a KIND
        else if (temphand[0]==3) {
            // The rank array stores ace as 14 while getValue returns 1. This maps it back so the
            // trips match.
            if (temphand[3] == 14) { temphand[3] = 1; }  // trip aces
            for (int i = 0; i <= 4; i++) {
                if (current[i].getValue() == temphand[3]) {
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                    p2RowUpdate(1);
                }
                else {
                    GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
                    p2RowUpdate(2);
                }
            }
        }

        //STARTING 4 of a FLUSH
        else if (countflush[0] >=4 && p2x <= p2goforflush && temphand[0]<=2) {
            p2fourflush++;
            for (int i = 0; i <= 4; i++) {
                if (current[i].getSuit() == countflush[1]) {
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                    p2RowUpdate(1);
                }
                else {
                    GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
                    p2RowUpdate(2);
                }
            }

        }

        //4 cards open straight draw and no pair
        else if (fourstraightp2[0]==1 && temphand[0]==0 && fourstraightp2[2]!=11) {

            // Example: a draw of 5-6-7-8 needs a 4 or a 9.
            p2straightdraw[0] = fourstraightp2[2] - 1;  // low side card needed
            if (fourstraightp2[5] == 13) {
                // A king-high draw needs an ace, which getValue reports as 1, not 14.
                p2straightdraw[1] = 1;
            }
            else {
                p2straightdraw[1] = fourstraightp2[5] + 1;  // high side card needed
            }
            p2fourstraightdraw = true;


            // Decides which end holds the odd card. If the test holds, the odd card is taken to be
            // current[0], otherwise current[4].
            if (fourstraightp2[1]<=fourstraightp2[2]) {
                // Place the four straight cards on Row1 and the other on Row2
                for (int s = 1; s <= 4; s++) {
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[s];
                    p2RowUpdate(1);
                }
                GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
                p2RowUpdate(2);

            }
            else{
                // Place the four straight cards on Row1 and the other on Row2
                for (int s = 0; s <= 3; s++) {
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[s];
                    p2RowUpdate(1);
                }

                GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[4];
                p2RowUpdate(2);
            }
        }

        // else no Three of a kind, no flush draw, no 4 open straight draw
        else {
            // Mirrors the rank array's ace-as-14 so equality tests against temphand line up.
            for (int p = 0; p <= 4; p++) {
                if (current[p].getValue() != 1) {
                    temphand2[p] = current[p].getValue();
                } else {
                    temphand2[p] = 14;
                }
            }

            switch (temphand[0]) {
                case 1:  // 1 pair
                    // Back to 1 so the comparison with getValue matches aces.
                    if (temphand[5] == 14) { temphand[5] = 1; }  // high ace at pos 5 to ace
                    if (temphand[3] == 14) { temphand[3] = 1; }  // 2 pair ace
                    for (int i = 0; i <= 4; i++) {
                        if (current[i].getValue() == temphand[5] || current[i].getValue() == temphand[1]) {
                            GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                            p2RowUpdate(1);
                        }
                        else {
                            GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
                            p2RowUpdate(2);
                        }
                    }

                    break;
                case 2: // 2 pair
                    for (int i = 0; i <= 4; i++) {
                        if (temphand2[i] == temphand[4]) {
                            GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                            p2RowUpdate(1);
                        }
                        else {
                            GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
                            p2RowUpdate(2);
                        }
                    }
                    break;
                case 3: // 3 of a kind
                    for (int i = 0; i <= 4; i++) {
                        if (temphand2[i] == temphand[3]) {
                            GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                            p2RowUpdate(1);
                        }
                        else {
                            GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
                            p2RowUpdate(2);

                        }
                    }
                    break;
                default: // 5 highcards

                    // Relies on the sort. Cards land two on row 1, one on row 2 and two on row 3,
                    // lowest last.
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[4]; // highest cards to Row1
                    p2RowUpdate(1);
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[3];
                    p2RowUpdate(1);
                    GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[2];
                    p2RowUpdate(2);
                    GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[1];
                    p2RowUpdate(3);
                    GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
                    p2RowUpdate(3);
                    break;
            }
        }
    }

    public static void placeOneCard(Card[] current) {

        boolean placed = false;
    // First Hand Try place on Row1

        //4 of a flush
        if (countflush[0] >=4 && p2x <= p2goforflush && !GameScreen.p2RowFull[1]) {
            if (current[0].getSuit() == countflush[1]) {
                GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
                p2RowUpdate(1);
            }
            else {
                // Not the flush suit, check Row2
                if (!GameScreen.p2RowFull[2]) {
                    GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
                    p2RowUpdate(2);
                }
                else if (!GameScreen.p2RowFull[3]) {
                    GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
                    p2RowUpdate(3);
                }
                else {  //if still not placed place to Row1
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
                    p2RowUpdate(1);
                }

            }

        }
        // If previous 4Hand straightdraw. Check if this card can close it

        else if (p2fourstraightdraw && !GameScreen.p2RowFull[1] && (current[0].getValue()==p2straightdraw[0]  || current[0].getValue() == p2straightdraw[1])) {
                GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
                p2fourstraightdraw = false;
                p2RowUpdate(1);

        }

        // Otherwise put the card on Row1 if it matches a Row1 card value and does not foul

        else {
            if (!GameScreen.p2RowFull[1]) {

                // Reads all five row-1 slots, including unfilled ones, so those slots must hold a
                // Card and never null.
                for (int m = 0; m <= 4; m++) {
                    if (current[0].getValue()==GameScreen.board.P2row1[m].getValue()) {
                        // Check that Row1 FH is stronger or equal than the other rows
                        GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0]; // place temporarely on Row1 and do rowfull calc
                        boolean foul1 = false;
                        if (!GameScreen.p2foul) { // check foul only if one Row is still not full
                            if (!GameScreen.p2RowFull[2] || !GameScreen.p2RowFull[3]) {
                                // This is expected to set p2foul when the rows are out of order.
                                GameScreen.rowfullcalc();
                                if (GameScreen.p2foul) {
                                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = new Card(0,0); //blank card
                                    foul1 = true;
                                }
                            }
                        }
                        if (!foul1) {


                            placed = true;
                            p2RowUpdate(1);
                        }

                        // Stops at the first matching value whether or not the card was kept.
                        break;
                    }
                }
            }
            // If not yet placed on Row1, place bottom of strength
            if (!placed && !GameScreen.p2RowFull[3]) {

                GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
                p2RowUpdate(3);
                placed = true;
            }
            if (!placed && !GameScreen.p2RowFull[2]) {

                GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
                p2RowUpdate(2);
                placed = true;
            }
            if (!placed && !GameScreen.p2RowFull[1]) {
                GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
                p2RowUpdate(1);
            }
        }
    }

    // Keep track of space in Rows where Player2 puts
    public static void p2RowUpdate(int currentRow) {
        // Row 3 holds three cards and rows 1 and 2 hold five, hence the two limits.
        GameScreen.p2RowCount[currentRow]++;
        GameScreen.p2TotalCount++;

        if (currentRow == 3) {
            if (GameScreen.p2RowCount[3] >= 3) {
                GameScreen.p2RowFull[3] = true;
            }
        }
        else {
            if (GameScreen.p2RowCount[currentRow] >= 5) {
                GameScreen.p2RowFull[currentRow] = true;
            }
        }

        // After the opening five are down, every placement hands the turn back to player 1.
        if (GameScreen.p2FivePlaced) {
            GameScreen.playerTurn = 1;
        }

    }


}
