/*
 * Places player 2's cards on the shared GameScreen board by drawing rows at random from a pool of
 * open slots. placeFiveCards takes five draws and placeOneCard takes one. Each card goes into the
 * chosen row at that row's current count, and p2RowUpdate then advances the counts, marks the row
 * full and may pass the turn. The static rowlist pool persists between calls.
 */
package com.valmenex.OpenFaceChinesePoker.AI;

import android.util.Log;

import com.valmenex.OpenFaceChinesePoker.Card;
import com.valmenex.OpenFaceChinesePoker.GameScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/*
Place Cards into Board Randomly
 */
public class AI0Random {

    /**
     * Holds one entry per open slot: five for row 1, five for row 2 and three for row 3, which is
     * 13 cards in all. Removing a random entry picks a row weighted by its free space.
     */
    public static ArrayList<Integer> rowlist = new ArrayList<Integer>(Arrays.asList(1,1,1,1,1,2,2,2,2,2,3,3,3));

    public static void placeFiveCards(Card[] current) {

        int row, index;
        Random rand = new Random();
        for (int i = 0; i <= 4; i++) {
            // nextInt needs a positive bound, so the pool must not be empty. Five draws from a
            // fresh pool of 13 leave 8 entries.
            index = rand.nextInt(rowlist.size());
            row = rowlist.remove(index);
            switch (row) {
                case 1:
                    // The row count is the next free index. p2RowUpdate advances it, so the
                    // following card lands in the slot after this one.
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                    p2RowUpdate(1);
                    break;
                case 2:
                    GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
                    p2RowUpdate(2);
                    break;
                case 3:
                    GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[i];
                    p2RowUpdate(3);
                    break;
                default:
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
                    p2RowUpdate(1);
                    Log.i("Error!!","placeFiveCards - row:"+row);
                    break;
            }
        }

    }

    public static void placeOneCard(Card[] current) {

        int row, index;
        Random rand = new Random();
            index = rand.nextInt(rowlist.size());
            row = rowlist.remove(index);
            switch (row) {
                case 1:
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
                    p2RowUpdate(1);
                    break;
                case 2:
                    GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
                    p2RowUpdate(2);
                    break;
                case 3:
                    GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
                    p2RowUpdate(3);
                    break;
                default:
                    GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
                    p2RowUpdate(1);
                    Log.i("Error!!","placeOneCard - row:"+row);
                    break;
            }


    }
    // Keep track of space in Rows where Player2 puts cards
    public static void p2RowUpdate(int currentRow) {
        GameScreen.p2RowCount[currentRow]++;
        GameScreen.p2TotalCount++;

        if (currentRow == 3) {
            // Row 3 holds three cards and the others hold five. For example, the third card in row
            // 3 brings its count to 3 and marks the row full.
            if (GameScreen.p2RowCount[3] >= 3) {
                GameScreen.p2RowFull[3] = true;
            }
        }
        else {
            if (GameScreen.p2RowCount[currentRow] >= 5) {
                GameScreen.p2RowFull[currentRow] = true;
            }
        }

        // While p2FivePlaced is set, each placement gives the turn to player 1.
        if (GameScreen.p2FivePlaced) {
            GameScreen.playerTurn = 1;
        }

    }


}
