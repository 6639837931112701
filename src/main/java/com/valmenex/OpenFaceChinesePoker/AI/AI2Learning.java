/*
 * Places player two's cards on the three rows of GameScreen.board. placeFiveCards splits the
 * sorted opening five by hand rank, flush draw or open straight draw, and placeOneCard then places
 * each later card. Every kept placement goes through p2RowUpdate, which updates the shared row
 * counts, total and full flags in GameScreen. countflush and the straight-draw targets carry over
 * in static fields, so placeFiveCards must run before placeOneCard. isR1Foul and isR2Foul test
 * that row 1 outranks row 2 and that row 2 outranks row 3.
 */
package com.valmenex.OpenFaceChinesePoker.AI;

import android.util.Log;

import com.valmenex.OpenFaceChinesePoker.Board;
import com.valmenex.OpenFaceChinesePoker.Card;
import com.valmenex.OpenFaceChinesePoker.GameScreen;
import com.valmenex.OpenFaceChinesePoker.HandRank;

import java.util.Arrays;

public class AI2Learning {

	/**
	 * Index 0 is read as a suit count and index 1 as that suit; placeOneCard reuses the opening
	 * hand's values.
	 */
	static int[] countflush;
	/**
	 * Card values that would complete the opening's open four-straight, one below its low end and
	 * one above its high end.
	 */
	static int[] p2straightdraw = new int[2];
	static int p2fourflush = 0;
	/**
	 * Cleared when placeOneCard puts a card matching either target into row 1.
	 */
	static boolean p2fourstraightdraw = false;
	
	
	/**
	 * Reads exactly indices 0 to 4 of current and sorts it in place, so the positional branches
	 * below rely on that order.
	 */
	public static void placeFiveCards(Card[] current) { // AI2 start
		 
		Arrays.sort(current);		
		countflush = HandRank.countFlush(current);
		int[] temphand = HandRank.handValueSort(current);
		boolean isFlush = HandRank.isFlush(current);
		temphand = HandRank.handRank(temphand, isFlush);
		
		int[] temphand4straight = temphand.clone();
		int[] fourstraightp2 = HandRank.open4straight(temphand4straight);
		
				
		
		if (temphand[0] >= 4) {
			for (int i = 1; i <= 5; i++) {
			// Each p2RowUpdate raises p2TotalCount, so these passes walk current upward from that
			// count's starting value.
			GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[GameScreen.p2TotalCount];
			p2RowUpdate(1);
			}
		}
		else if (temphand[0] == 3) {
			// Card values hold the ace as 1, while the rank array holds it as 14.
			if (temphand[3] == 14) {temphand[3] = 1;}
			for (int i = 0; i <= 4; i++) {
				if (current[i].getValue() == temphand[3]) {
					GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
					p2RowUpdate(1);
				} else {					
					GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
					p2RowUpdate(2);
				}
			}			
		}
		else if (countflush[0] >= 4 && temphand[0] <= 2) {
			p2fourflush++;
			for (int i = 0; i <= 4; i++) {
				// Cards of the counted suit build the flush in row 1; the rest go to row 2.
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
		else if (fourstraightp2[0] == 1 && temphand[0] == 0 && fourstraightp2[2] != 11) { // start two card split draw
						
			// Example: a low end of 5 and a high end of 8 give targets 4 and 9; a high end of 13
			// wraps the upper target to 1, the ace.
			p2straightdraw[0] = fourstraightp2[2] - 1;
			if (fourstraightp2[5] == 13) {
				p2straightdraw[1] = 1;
			} else {
				p2straightdraw[1] = fourstraightp2[5] + 1;
			}
			
			p2fourstraightdraw = true;
			
			// The sorted hand's first card goes to row 2 when fourstraightp2[1] is not above
			// fourstraightp2[2], otherwise its last card does; the other four go to row 1.
			if (fourstraightp2[1] <= fourstraightp2[2]) {
				for (int s = 1; s <= 4; s++) {					
					GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[s];
					p2RowUpdate(1);
				}
				GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
				p2RowUpdate(2);
			}			
			else {
				for (int s = 0; s <= 3; s++) {					
					GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[s];
					p2RowUpdate(1);
				}
				GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[4];
				p2RowUpdate(2);				
			}			
		} // end two card split draw
		else {
			// Values with the ace as 14, to match the rank array.
			int[] temphand1 = new int[5];
			for (int p = 0; p <= 4; p++){
				if (current[p].getValue() != 1) {temphand1[p] = current[p].getValue();}
				else {temphand1[p] = 14;}
			}
			switch (temphand[0]) {
				case 2:
					for (int i = 0; i <= 4; i++) {
						if (temphand1[i] == temphand[4]) {
							GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
							p2RowUpdate(1);
						} else {					
							GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];						
							p2RowUpdate(2);
						}
					}
				break;
				case 3:
					for (int i = 0; i <= 4; i++) {
						if (temphand1[i] == temphand[3]) {
							GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
							p2RowUpdate(1);
						} else {					
							GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];						
							p2RowUpdate(2);
						}
					}
				break;
				case 1:
					if (temphand[5] == 14) {temphand[5] = 1;}
					if (temphand[3] == 14) {temphand[3] = 1;}
					for (int i = 0; i <= 4; i++) {
						if (current[i].getValue() == temphand[5]) {
								GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
								p2RowUpdate(1);
						} else if (current[i].getValue() == temphand[1]) {
							GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[i];
							p2RowUpdate(1);
						} else {
							GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[i];
							p2RowUpdate(2);
						}
					}
				break;			
				// With no rank, the two last sorted cards go to row 1, the middle one to row 2 and
				// the two first to row 3.
				default:
					GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[4];
					p2RowUpdate(1);
					GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[3];
					p2RowUpdate(1);
					GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[2];
					p2RowUpdate(2);
					GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[1];
					p2RowUpdate(3);
					GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
					p2RowUpdate(3);				
			}
		} 	
		// end else
	} // end placeFiveCards
	
	/**
	 * Places current[0] only; countflush is null unless placeFiveCards has run.
	 */
	public static void placeOneCard(Card[] current) {
		boolean[] rowIsFoul = new boolean[3];
		// This is the live board, not a copy, so the trial card written below must be reset.
		Board tempboard = GameScreen.board;
		
		// isR2Foul reports a foul only once row 3 is full.
		if (GameScreen.p2RowCount[2] == 4) { // if four cards in row 2, check foul
			tempboard.P2row2[4] = current[0];
			rowIsFoul[1] = isR2Foul(tempboard);
			tempboard.P2row2[4] = new Card(0,0);
		}
		if (rowIsFoul[0] || rowIsFoul[1]) {				 
			 GameScreen.potentialFoul = true;		
			 Log.i("Potential Foul!", "");
		}
		boolean placed = false;
		// A card of the matching suit goes to row 1; other cards go to the first row with room
		// among 2, 3, then 1.
		if (countflush[0] >= 4 && GameScreen.p2RowFull[1] == false) {
			if (current[0].getSuit() == countflush[1]) {
				GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
				p2RowUpdate(1);
			} else if (GameScreen.p2RowFull[2] == false) {
				GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
				p2RowUpdate(2);
			} else if (GameScreen.p2RowFull[3] == false) {
				GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
				p2RowUpdate(3);
			} else {
				GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
				p2RowUpdate(1);
			}
		} else if (p2fourstraightdraw == true && GameScreen.p2RowFull[1] == false &&
				  (current[0].getValue() == p2straightdraw[0] || current[0].getValue() == p2straightdraw[1])) {
			
			GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
			p2fourstraightdraw = false;
			p2RowUpdate(1);
		} else {

			if (GameScreen.p2RowFull[1] == false) {
				for (int m = 0; m <= 4; m++) {
					if (current[0].getValue() == GameScreen.board.P2row1[m].getValue()) {						
						boolean setfalse = false;
						// Written tentatively, before the count is raised, so rowfullcalc sees it;
						// on a foul the slot is emptied and the card drops to the fallback below.
						GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
						
						if (GameScreen.p2foul == false) { // if not a foul, check for full rows
							if (GameScreen.p2RowFull[2] == false || GameScreen.p2RowFull[3] == false) {
								GameScreen.rowfullcalc();
								if (GameScreen.p2foul == true) {
								GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = new Card(0,0);
								setfalse = true;
								}
							}
						}
						if (setfalse != true) {
							placed = true;
							p2RowUpdate(1);
							}
						break;
					} // end if current card = row card
				} // end for loop
			} // end if row1 not full
			if (placed == true) {
				// do nothing
			} else {
				// Fallback order is row 3, row 2, row 1, but row 1 takes the card instead of row 2
				// when the trial showed it would foul row 2; with all rows full, nothing is
				// placed.
				if (GameScreen.p2RowFull[3] == false) {
					GameScreen.board.P2row3[GameScreen.p2RowCount[3]] = current[0];
					p2RowUpdate(3);
				} else if (GameScreen.p2RowFull[2] == false) {
					if (rowIsFoul[1] == true && GameScreen.p2RowFull[1] == false) {
						GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
						p2RowUpdate(1);
						Log.i("Potential Foul", "Avoided!");
					} else {
						GameScreen.board.P2row2[GameScreen.p2RowCount[2]] = current[0];
						p2RowUpdate(2);
					}
				} else if (GameScreen.p2RowFull[1] == false) {
					GameScreen.board.P2row1[GameScreen.p2RowCount[1]] = current[0];
					p2RowUpdate(1);
				}
			} // end else (row1 is not placed)
		}
		
	} // AI2 end		

	/**
	 * Row 3 is full at three cards, rows 1 and 2 at five; for example, the third card into row 3
	 * sets p2RowFull[3].
	 */
	public static void p2RowUpdate(int currentRow) {
		GameScreen.p2RowCount[currentRow]++;
		GameScreen.p2TotalCount++;
		if (currentRow == 3) {
			if (GameScreen.p2RowCount[3] >= 3) {
				GameScreen.p2RowFull[3] = true;
			}
		} else if (GameScreen.p2RowCount[currentRow] >= 5) {
			GameScreen.p2RowFull[currentRow] = true;
		}
		if (GameScreen.p2FivePlaced == true) {
			GameScreen.playerTurn = 1;
		}
		
	
	}
	
	/**
	 * True only when row 2 is full and compareHand does not return 1 for row 1 against row 2. Row
	 * 2 comes from GameScreen.board, not from the argument.
	 */
	public static boolean isR1Foul(Board temphand) {
		boolean[] rowIsFoul = new boolean[3];

		int[] p2Row1Rank = HandRank.handValueSort(temphand.P2row1);
	
		if (HandRank.isFlush(temphand.P2row1)) {
			p2Row1Rank = HandRank.handRank(p2Row1Rank, true);
		} else {
			p2Row1Rank = HandRank.handRank(p2Row1Rank, false);
		}
		
		if (GameScreen.p2RowFull[2] == true) {
			int[] p2Row2Rank = HandRank.handValueSort(GameScreen.board.P2row2);
			if (HandRank.isFlush(GameScreen.board.P2row2)) {
				p2Row2Rank = HandRank.handRank(p2Row2Rank, true);
			} else {
				p2Row2Rank = HandRank.handRank(p2Row2Rank, false);
			}

			if (HandRank.compareHand(p2Row1Rank, p2Row2Rank) != 1) {
				rowIsFoul[0] = true;
				Log.i("Check Foul", "p2-r1/2 = true");
				return rowIsFoul[0];
			}

		}
		return false;
	}
	
	/**
	 * Same test of row 2 against row 3, run only once row 3 is full, with the three-card row
	 * ranked by row3cardcount.
	 */
	public static boolean isR2Foul(Board temphand) {
		boolean[] rowIsFoul = new boolean[3];
				
		if (GameScreen.p2RowFull[3] == true) {
			int[] p2Row2Rank = HandRank.handValueSort(temphand.P2row2);
			if (HandRank.isFlush(temphand.P2row2)) {
				p2Row2Rank = HandRank.handRank(p2Row2Rank, true);
			} else {
				p2Row2Rank = HandRank.handRank(p2Row2Rank, false);
			}
			
			int[] p2Row3Rank = HandRank.row3cardcount(temphand.P2row3);

			if (HandRank.compareHand(p2Row2Rank, p2Row3Rank) != 1) {
				rowIsFoul[1] = true;				
				Log.i("Check Foul", "p2-r2/3 = true");
				return rowIsFoul[1];
			}
		}		
		return false;
	}

}
