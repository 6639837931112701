/*
 * Ranks poker hands for the game's rows and turns the ranks into text. Cards become ints through
 * handValueSort, which maps ace to 14 and sorts them. handRank then builds a six-slot array for a
 * five-card row, with the category 0 to 9 in slot 0 and tiebreak values in slots 1 to 5, and
 * row3cardcount builds the same shape for a three-card row. compareHand reads two such arrays and
 * returns 1, 2 or 3 for player one, player two or a tie, and the string methods describe them.
 * isStraight and open4straight sort the array they receive in place.
 */
package com.valmenex.OpenFaceChinesePoker;

import java.util.Arrays;

public class HandRank {

    /**
     * Compares every suit with the first card's suit and stops at the first mismatch; an empty
     * array throws on board[0].
     */
    public static boolean isFlush(Card[] board) {
        boolean isFlush = true;
        int temp = board[0].getSuit();
        for (int i = 1; isFlush && i < board.length; i++) {
            if (board[i].getSuit() != temp) isFlush = false;
        }
        return isFlush;
    }

    /**
     * Tallies suits 0 to 4. The output is {count, suit} for the last card whose suit had reached
     * three or more, otherwise {0, 0}. For suits 2,1,2,2,1 the third 2 gives {3, 2}.
     */
    public static int[] countFlush(Card[] board) {
        int[] count = new int[5];
        int[] output = new int[2];
        for (int i = 0; i < board.length; i++) {
            count[board[i].getSuit()]++;
            if (count[board[i].getSuit()] >= 3) {
                output[0] = count[board[i].getSuit()];
                output[1] = board[i].getSuit();
            }
        }
        return output;
    }

    /**
     * Needs at least six values and sorts hand in place. If sorted slots 1 to 4 span exactly 3,
     * the result is flagged 1 with hand[5] in slot 1 and hand[1..4] in slots 2 to 5. Otherwise it
     * tests slots 2 to 5 and, if they fit, puts hand[1] in slot 1. For example, 2,5,6,7,8,12 gives
     * {1, 12, 5, 6, 7, 8}.
     */
    public static int[] open4straight(int[] hand) {
        int[] open4 = new int[6];
        Arrays.sort(hand);

        if (hand[4] - hand[1] == 3) {
            open4[0] = 1;
            open4[1] = hand[5];
            for (int i = 2; i <= 5; i++) {
                open4[i] = hand[(i - 1)];
            }
        } else if (hand[5] - hand[2] == 3 && hand[5] != hand[4]) {
            open4[0] = 1;
            open4[1] = hand[1];
            for (int i = 2; i <= 5; i++) {
                open4[i] = hand[i];
            }
        } else {
            open4[0] = 0;
        }
        return open4;
    }


    /**
     * Uses handRank's layout for three cards: slot 0 is 3 for trips, 1 for a pair and 0 otherwise.
     * Slot 5 holds the pair value or top card, slot 3 the other card and slot 4 the middle card.
     * For 4, 9, 9 the result is a pair with slot 5 = 9 and slot 3 = 4.
     */
    public static int[] row3cardcount(Card[] hand) {
        int[] handsorted = HandRank.handValueSort(hand);
        int[] rank = new int[6];

        for (int i = 0; i <= 5; i++) rank[i] = 0;

        rank[4] = handsorted[1];

        if (handsorted[0] == handsorted[1]) {
            if (handsorted[1] == handsorted[2]) rank[0] = 3;
            else rank[0] = 1;
            rank[5] = handsorted[0];
            rank[3] = handsorted[2];
        } else {
            if (handsorted[1] == handsorted[2]) rank[0] = 1;
            else rank[0] = 0;
            rank[5] = handsorted[2];
            rank[3] = handsorted[0];
        }
        return rank;

    }

    /**
     * Builds a new array and leaves the Card array unchanged; ace value 1 becomes 14 so it sorts
     * above King.
     */
    public static int[] handValueSort(Card[] hand) {
        int[] handA = new int[hand.length];
        for (int i = 0; i <= hand.length - 1; i++) {
            if (hand[i].getValue() == 1) {
                handA[i] = 14;
            } else {
                handA[i] = hand[i].getValue();
            }
        }
        Arrays.sort(handA);
        return handA;
    }

    /**
     * Expects five values sorted ascending, as handValueSort returns them. They are copied into
     * slots 1 to 5 before isStraight sorts the array, so unsorted input gives unsorted tiebreaks.
     * The categories are 9 royal flush, 8 straight flush, 7 quads, 6 full house, 5 flush, 4
     * straight, 3 trips, 2 two pair, 1 pair and 0 high card.
     */
    public static int[] handRank(int[] hand, boolean flush) { //handrank 0 is the main value and the rest are kickers
        int[] rank = new int[6];
        int temppair = 0;
        int temp2pair = 0;

        for (int i = 0; i <= 4; i++) {
            rank[i + 1] = hand[i];
        }

        if (HandRank.isStraight(hand)) {
            if (flush) {
                // isStraight has already sorted hand, so hand[0] is the lowest card and 10 means
                // ten to ace.
                if (hand[0] == 10) {
                    rank[0] = 9;
                } else {
                    rank[0] = 8;
                }
            } else {
                rank[0] = 4;
            }
        } else if (flush) {
            rank[0] = 5;
        } else {
            // count[v] is how often value v appears. temppair and temp2pair record the first and
            // second values to reach two while scanning upward, so temppair is the lower pair.
            int[] count = new int[15];
            for (int i = 2; i <= 14; i++) {
                count[i] = 0;
                for (int j = 0; j <= 4; j++) {
                    if (i == hand[j]) {
                        count[i]++;
                        if (count[i] == 2) {
                            if (temppair == 0) {
                                temppair = i;
                            } else {
                                temp2pair = i;
                            }
                        }
                    }
                }
            }

            // After sorting, count[14] is the largest multiplicity and count[13] the next one; for
            // example, K,K,K,9,9 gives 3 and 2, a full house.
            Arrays.sort(count);
            if (count[14] == 2 && count[13] == 1) {
                // The pair slots and the sixth slot stay zero, so after sorting the three kickers
                // land ascending in indices 3 to 5.
                int[] kickers = new int[6];
                int k = 0;
                for (int i = 0; i <= 4; i++) {
                    if (hand[i] != temppair) {
                        kickers[k] = hand[i];
                    }
                    k++;
                }
                Arrays.sort(kickers);
                Arrays.sort(rank);
                rank[0] = 1;
                rank[1] = kickers[3];
                rank[2] = kickers[4];
                rank[3] = kickers[5];
                rank[4] = temppair;
                rank[5] = temppair;
            } else {
                switch (count[14]) {
                    case 4:
                        rank[0] = 7;
                        break;
                    case 3:
                        if (count[13] == 2)
                            rank[0] = 6;
                        else
                            rank[0] = 3;
                        break;
                    case 2:
                        if (count[13] == 2) {
                            // The one card in neither pair goes to slot 1, the higher pair fills
                            // slots 4 and 5, and the lower pair fills slots 2 and 3.
                            for (int i = 0; i <= 4; i++) {
                                if (hand[i] != temppair && hand[i] != temp2pair) {
                                    rank[1] = hand[i];
                                }
                            }
                            if (temppair > temp2pair) {
                                rank[5] = temppair;
                                rank[4] = temppair;
                                rank[3] = temp2pair;
                                rank[2] = temp2pair;
                            } else {
                                rank[5] = temp2pair;
                                rank[4] = temp2pair;
                                rank[3] = temppair;
                                rank[2] = temppair;
                            }
                            rank[0] = 2;
                            break;
                        }
                    default:
                        rank[0] = 0;
                }
            }
        }
        return rank;
    }

    /**
     * Sorts row in place. The wheel 2,3,4,5,14 counts as a straight; otherwise each value must
     * exceed the one before by exactly one, so any pair breaks it.
     */
    public static boolean isStraight(int[] row) {
        boolean isStraight = true;
        Arrays.sort(row);
        if (row[0] == 2 && row[1] == 3 && row[2] == 4 && row[3] == 5 && row[4] == 14) {
            return true;
        } else {
            for (int i = 1; isStraight && i < row.length; i++) {
                if (row[i] != row[(i - 1)] + 1) {
                    isStraight = false;
                }
            }
            return isStraight;
        }
    }

    /**
     * Returns 1 if p1 wins, 2 if p2 wins, 3 for a tie and 0 if either array is not six long. A
     * higher category wins outright before any tiebreak is read.
     */
    public static int compareHand(int[] p1, int[] p2) {
        if (p1.length != 6 || p2.length != 6) {
            return 0;
        } else if (p1[0] > p2[0]) {
            return 1;
        } else if (p2[0] > p1[0]) {
            return 2;
        }
        switch (p1[0]) {
            case 1:
                // For a pair, slot 5 holds the pair value and the kickers are compared from slot 3
                // down to slot 1.
                if (p1[5] > p2[5]) {
                    return 1;
                } else if (p2[5] > p1[5]) {
                    return 2;
                } else if (p1[5] == p2[5]) {
                    for (int i = 3; i >= 1; i--) {
                        if (p1[i] > p2[i]) {
                            return 1;
                        } else if (p2[i] > p1[i]) {
                            return 2;
                        }
                    }
                    return 3;
                }
            case 9:
                return 3;
            case 8:
            case 7:
            case 4:
                // quads by the four (rank[3]); straights by the top card, a wheel (A-2-3-4-5) being five-high
                int p1high = p1[0] == 7 ? p1[3] : (p1[5] == 14 && p1[4] == 5) ? 5 : p1[5];
                int p2high = p2[0] == 7 ? p2[3] : (p2[5] == 14 && p2[4] == 5) ? 5 : p2[5];
                if (p1high == p2high) {
                    return 3;
                } else if (p1high > p2high) {
                    return 1;
                } else return 2;
            case 6:
            case 3:
                // For trips and a full house, the middle of five sorted cards (slot 3) always
                // belongs to the three of a kind.
                if (p1[3] > p2[3]) {
                    return 1;
                } else return 2;
            case 5:
                // Flushes are compared card by card from the highest.
                for (int i = 5; i >= 1; i--) {
                    if (p1[i] > p2[i]) {
                        return 1;
                    } else if (p1[i] < p2[i]) {
                        return 2;
                    }
                }
                return 3;
            case 2:
                int p1pair1 = 0, p1pair2 = 0, p2pair1 = 0, p2pair2 = 0, p1kicker = 0, p2kicker = 0;
                // Ordering slots 2 and 4 gives each hand its high and low pair.
                if (p1[2] > p1[4]) {
                    p1pair1 = p1[2];
                    p1pair2 = p1[4];
                } else {
                    p1pair1 = p1[4];
                    p1pair2 = p1[2];
                }
                if (p2[2] > p2[4]) {
                    p2pair1 = p2[2];
                    p2pair2 = p2[4];
                } else {
                    p2pair1 = p2[4];
                    p2pair2 = p2[2];
                }
                if (p1pair1 > p2pair1) {
                    return 1;
                } else if (p2pair1 > p1pair1) {
                    return 2;
                } else if (p1pair1 == p2pair1) {
                    if (p1pair2 > p2pair2) {
                        return 1;
                    } else if (p2pair2 > p1pair2) {
                        return 2;
                    }
                }
                //Check Kickers
                //identify kicker
                if (p1[1] == p1[2]) {
                    if (p1[3] == p1[4]) {
                        p1kicker = p1[5];
                    } else {
                        p1kicker = p1[3];
                    }
                } else if (p1[2] == p1[3]) {
                    p1kicker = p1[1];
                } else {
                    p1kicker = 0;
                }
                if (p2[1] == p2[2]) {
                    if (p2[3] == p2[4])
                        p2kicker = p2[5];
                    else
                        p2kicker = p2[3];
                } else if (p2[2] == p2[3])
                    p2kicker = p2[1];
                else
                    p2kicker = 0;
                if (p1kicker > p2kicker)
                    return 1;
                else if (p2kicker > p1kicker)
                    return 2;
                return 3;
        }
        // High-card hands have no case above, so they land here and compare from the top card
        // down.
        for (int i = 5; i >= 1; i--) {
            if (p1[i] > p2[i]) {
                return 1;
            } else if (p2[i] > p1[i]) {
                return 2;
            }
        }
        return 3;
    }

    /**
     * Reads the slots handRank fills: slot 5 is the top card or higher pair, and slot 3 is the
     * lower pair or the trips or quads value. A wheel reads as Five High, and Sixes is spelled out
     * because the value name plus s would give Sixs.
     */
    public static String HandRankString(int[] rank) {
        String temp;
        switch (rank[0]) {
            case 9:
                temp = "Royal Flush!";
                break;
            case 8:
                if (rank[5] == 14 && rank[4] == 5)
                    temp = "Straight Flush, Five High";
                else
                    temp = "Straight Flush, " + HandRank.getValueAsString(rank[5]) + " High";
                break;
            case 7:
                temp = "Quad " + HandRank.getValueAsString(rank[3]) + "s";
                break;
            case 6:
                temp = "Full house";
                break;
            case 5:
                temp = "Flush, " + HandRank.getValueAsString(rank[5]) + " High";
                break;
            case 4:
                if (rank[5] == 14 && rank[4] == 5)
                    temp = "Straight, Five High";
                else
                    temp = "Straight, " + HandRank.getValueAsString(rank[5]) + " High";
                break;
            case 3:
                temp = "Three of a Kind, " + HandRank.getValueAsString(rank[3]) + "s";
                break;
            case 2:
                if (rank[5] == 6) {
                    temp = "Two Pair, Sixes and " + HandRank.getValueAsString(rank[3]) + "s";
                } else if (rank[3] == 6) {
                    temp = "Two Pair, " + HandRank.getValueAsString(rank[5]) + "s and Sixes";
                } else {
                    temp = "Two Pair, " + HandRank.getValueAsString(rank[5]) + "s and " + HandRank.getValueAsString(rank[3]) + "s";
                }
                break;
            case 1:
                if (rank[5] == 6) {
                    temp = "One Pair, Sixes";
                } else {
                    temp = "One Pair, " + HandRank.getValueAsString(rank[5]) + "s";
                }
                break;
            default:
                temp = HandRank.getValueAsString(rank[5]) + " High";
                break;
        }

        return temp;
    }

    /**
     * Gives the text for row3cardcount's layout; trips read slot 4, the middle card.
     */
    public static String HandRankStringR3(int[] rank) {
        String temp;
        switch (rank[0]) {
            case 3:
                temp = "Three of a Kind, " + HandRank.getValueAsString(rank[4]) + "s";
                break;
            case 1:
                if (rank[5] == 6)
                    temp = "One Pair, Sixes";
                else
                    temp = "One Pair, " + HandRank.getValueAsString(rank[5]) + "s";
                break;
            default:
                temp = HandRank.getValueAsString(rank[5]) + " High";
        }
        return temp;
    }

    /**
     * Only 2 to 14 have names, so an ace must be passed as 14; any other value yields Error_V.
     */
    public static String getValueAsString(int value) {
        String name;
        switch (value) {
            case 2:
                name = "Two";
                break;
            case 3:
                name = "Three";
                break;
            case 4:
                name = "Four";
                break;
            case 5:
                name = "Five";
                break;
            case 6:
                name = "Six";
                break;
            case 7:
                name = "Seven";
                break;
            case 8:
                name = "Eight";
                break;
            case 9:
                name = "Nine";
                break;
            case 10:
                name = "Ten";
                break;
            case 11:
                name = "Jack";
                break;
            case 12:
                name = "Queen";
                break;
            case 13:
                name = "King";
                break;
            case 14:
                name = "Ace";
                break;
            default:
                name = "Error_V";
        }
        return name;
    }
}
