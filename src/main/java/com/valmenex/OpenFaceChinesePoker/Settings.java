/*
 * Keeps app-wide values in static fields: the sound toggles, the r-prefixed point values and a
 * best-board record made of three card rows with per-row points and royalties. save writes them
 * one value per line to ".savedata", and load reads them back in the same order, so both methods
 * must keep matching field sequences. defaultpoints restores the r-prefixed values, and
 * resethighscore clears the best-board record and tPoints.
 */
package com.valmenex.OpenFaceChinesePoker;

import com.valmenex.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	
	/**
	 * Both flags are read directly by other classes, for example sfxEnabled gates every sound in
	 * MainMenuScreen.
	 */
	public static boolean musicEnabled = true;
	public static boolean sfxEnabled = true;
	
	/**
	 * These are the values that defaultpoints resets. They are saved and loaded along with
	 * tPoints.
	 */
	public static int rStraight = 2;
	public static int rFlush = 4;
	public static int rFullHouse = 6;
	public static int rQuads = 8;
	public static int rStrFlush = 10;
	public static int rRoyal = 20;
	public static int rMidMult = 2;
	public static int tPoints = 0;
	
	public static int points1 = 0;
	public static int points2 = 0;
	public static int points3 = 0;
	public static int royalty1 = 0;
	public static int royalty2 = 0;
	public static int royalty3 = 0;
	
	/**
	 * Rows of 5, 5 and 3 cards. save, load and resethighscore loop over indexes 0 to 4 and 0 to 2,
	 * so these lengths must stay fixed.
	 */
	public static Card[] bestBoardR1 = Board.initRow(5);
	public static Card[] bestBoardR2 = Board.initRow(5);
	public static Card[] bestBoardR3 = Board.initRow(3);
	
	/**
	 * Writes 42 lines: musicEnabled and eight ints, then value and suit for each of the 13
	 * best-board cards, then six point and royalty ints, then sfxEnabled last. A write error is
	 * swallowed and may leave a shorter file, which load handles only partly.
	 */
	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".savedata")));
			out.write(Boolean.toString(musicEnabled));
			out.write("\n");
			out.write(Integer.toString(rStraight));
			out.write("\n");
			out.write(Integer.toString(rFlush));
			out.write("\n");
			out.write(Integer.toString(rFullHouse));
			out.write("\n");
			out.write(Integer.toString(rQuads));
			out.write("\n");
			out.write(Integer.toString(rStrFlush));
			out.write("\n");
			out.write(Integer.toString(rRoyal));
			out.write("\n");
			out.write(Integer.toString(rMidMult));
			out.write("\n");
			out.write(Integer.toString(tPoints));
			out.write("\n");
			
			for(int i=0;i<=4;i++) {
				out.write(Integer.toString(bestBoardR1[i].getValue()));
				out.write("\n");
				out.write(Integer.toString(bestBoardR1[i].getSuit()));
				out.write("\n");
			}
			for(int i=0;i<=4;i++) {
				out.write(Integer.toString(bestBoardR2[i].getValue()));
				out.write("\n");
				out.write(Integer.toString(bestBoardR2[i].getSuit()));
				out.write("\n");
			}
			for(int i=0;i<=2;i++) {
				out.write(Integer.toString(bestBoardR3[i].getValue()));
				out.write("\n");
				out.write(Integer.toString(bestBoardR3[i].getSuit()));
				out.write("\n");
			}
			
			out.write(Integer.toString(points1));
			out.write("\n");
			out.write(Integer.toString(points2));
			out.write("\n");
			out.write(Integer.toString(points3));
			out.write("\n");
			out.write(Integer.toString(royalty1));
			out.write("\n");
			out.write(Integer.toString(royalty2));
			out.write("\n");
			out.write(Integer.toString(royalty3));
			out.write("\n");
			
			out.write(Boolean.toString(sfxEnabled));
			out.write("\n");
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Only the r-prefixed values are reset; tPoints and the best-board record are left alone.
	 */
	public static void defaultpoints() {
		rStraight = 2;
		rFlush = 4;
		rFullHouse = 6;
		rQuads = 8;
		rStrFlush = 10;
		rRoyal = 20;
		rMidMult = 2;
	}
	
	/**
	 * Each slot gets a fresh Card(0,0) rather than null, so save can still call getValue and
	 * getSuit on every slot.
	 */
	public static void resethighscore() {
		for(int i=0;i<=4;i++) {
			bestBoardR1[i] = new Card(0,0);
			bestBoardR2[i] = new Card(0,0);
		}
		for(int i=0;i<=2;i++) {
			bestBoardR3[i] = new Card(0,0);
		}
		points1 = 0;
		points2 = 0;
		points3 = 0;
		royalty1 = 0;
		royalty2 = 0;
		royalty3 = 0;
		tPoints = 0;

	}
	
	/**
	 * Fields are assigned as each line is parsed. If parsing stops partway, earlier fields keep
	 * the loaded values and later ones keep their current values. With a short file, readLine
	 * returns null, which makes Integer.parseInt throw NumberFormatException, while
	 * Boolean.parseBoolean(null) just gives false.
	 */
	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".savedata")));
			
			musicEnabled = Boolean.parseBoolean(in.readLine());
			rStraight = Integer.parseInt(in.readLine());
			rFlush = Integer.parseInt(in.readLine());
			rFullHouse = Integer.parseInt(in.readLine());
			rQuads = Integer.parseInt(in.readLine());
			rStrFlush = Integer.parseInt(in.readLine());
			rRoyal = Integer.parseInt(in.readLine());
			rMidMult = Integer.parseInt(in.readLine());
			tPoints = Integer.parseInt(in.readLine());	
			
			for(int i=0;i<=4;i++) {
				int a = Integer.parseInt(in.readLine());
				int b = Integer.parseInt(in.readLine());
				bestBoardR1[i] = new Card(a,b);
			}
			
			for(int i=0;i<=4;i++) {
				int a = Integer.parseInt(in.readLine());
				int b = Integer.parseInt(in.readLine());
				bestBoardR2[i] = new Card(a,b);
			}
			for(int i=0;i<=2;i++) {
				int a = Integer.parseInt(in.readLine());
				int b = Integer.parseInt(in.readLine());
				bestBoardR3[i] = new Card(a,b);
			}
			
			points1 = Integer.parseInt(in.readLine());
			points2 = Integer.parseInt(in.readLine());
			points3 = Integer.parseInt(in.readLine());
			royalty1 = Integer.parseInt(in.readLine());
			royalty2 = Integer.parseInt(in.readLine());
			royalty3 = Integer.parseInt(in.readLine());
			
			sfxEnabled = Boolean.parseBoolean(in.readLine());
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}
}
