/*
 * Keeps each player's three rows of cards: two five-card rows and a three-card row, with every
 * slot starting as a placeholder Card(0, 0) rather than null.
 */
package com.valmenex.OpenFaceChinesePoker;

public class Board {

    public Card[] P1row1;
    public Card[] P1row2;
    public Card[] P1row3;
    public Card[] P2row1;
    public Card[] P2row2;
    public Card[] P2row3;

    public Board() {
        P1row1 = Board.initRow(5);
        P1row2 = Board.initRow(5);
        P1row3 = Board.initRow(3);

        P2row1 = Board.initRow(5);
        P2row2 = Board.initRow(5);
        P2row3 = Board.initRow(3);

    }

    /**
     * Each call builds new Card objects, so no two rows share a slot.
     */
    public static Card[] initRow(int length) {
        Card[] row = new Card[length];
        for (int i = 0; i <= row.length - 1; i++) {
            row[i] = new Card(0, 0);
        }
        return row;
    }
}
