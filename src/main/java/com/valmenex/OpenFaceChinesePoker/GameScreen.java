/*
 * Runs one table of two-player Open Face Chinese Poker on a fixed portrait layout. It deals cards,
 * places them by touch or through the AI classes, detects fouls and scores each hand, and it also
 * drives the pause, options, royalty-settings and best-hand screens. update hands the frame's
 * touch events to the handler for the current GameState, and paint redraws both boards and then
 * the overlay for that same state. Most hand state is static (board, deck, row counts and full
 * flags, rank arrays, foul flags, turn and dealer), so rowfullcalc and the AI classes can read and
 * change it, and it outlives any one screen until resetVar rebuilds it. updateRunning calls
 * rowfullcalc after each placement because the per-frame drawing only reads the labels and foul
 * colours that call caches, and scores is guarded by the scored flag so totals are added once per
 * hand.
 */
package com.valmenex.OpenFaceChinesePoker;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.valmenex.OpenFaceChinesePoker.AI.AI0Random;
import com.valmenex.OpenFaceChinesePoker.AI.AI1Beginner;
import com.valmenex.OpenFaceChinesePoker.AI.AI1BeginnerP1;
import com.valmenex.OpenFaceChinesePoker.AI.AI2Learning;
import com.valmenex.framework.Game;
import com.valmenex.framework.Graphics;
import com.valmenex.framework.Input.TouchEvent;
import com.valmenex.framework.Screen;
import com.valmenex.framework.implementation.AndroidGame;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Seat 1 owns the bottom three rows and seat 2 the top three, mirrored from the right edge. Row 1
 * is the five-card back row nearest each player's screen edge, row 2 the middle row and row 3 the
 * three-card front row. The touch zones and fixed coordinates below assume a 480-by-800 area.
 */
public class GameScreen extends Screen {
	/**
	 * Fetched again from the application each time scores runs, then used to send that hand's
	 * analytics events.
	 */
	private Tracker mTracker;

	/**
	 * Ready waits for a tap before a hand, Running plays the hand and GameOver shows the result.
	 * Paused, Options, Points and BestHand are menu overlays, and each state has its own update
	 * handler and draw method.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver, Options, Points, BestHand
	}

	/**
	 * Tag for the screen's Log messages about menu hits, row ranks and test results.
	 */
	private static final String TAG = "myactivity";
	/**
	 * Starts in Running, so a new screen deals on its first frame; Ready is entered only after a
	 * human game ends, to wait for a tap.
	 */
	GameState state = GameState.Running;
	/**
	 * Shared paints, rebuilt by every GameScreen constructor; the row labels switch between paint3
	 * (red) and paint4 (green).
	 */
	static Paint paint, paint2, paint3, paint4, paint5, paint6, paint7, paint8;
	/**
	 * Hand number shown on the result screen; starts at 1 and resetVar adds one per hand.
	 */
	int numHand = 1;
	/**
	 * Running sum of seat 2's hand totals over hands where potentialFoul was set and seat 2 did
	 * not foul; it is only logged.
	 */
	int pointsSaved = 0;

  /**
   * Translucent black fills: darkScreen dims the half of the table whose seat is not on turn, and
   * darkScreen2 backs each row's rank label.
   */
  static int darkScreen, darkScreen2;
  /**
   * Lets the foul sound play once per hand even though paint repeats every frame; resetVar clears
   * it.
   */
  boolean playingsfx1 = false;
  /**
   * Records that a pause began on the result screen, so resume goes back to GameOver rather than
   * Running.
   */
  boolean gameoverpaused = false;

  /**
   * Cleared each hand by resetVar; when it is set at scoring time and seat 2 has not fouled,
   * scores adds seat 2's total to pointsSaved.
   */
  public static boolean potentialFoul=false;
  
  /**
   * Label paint for seat 1's rows 1 and 2. Each is green until the foul test finds that row not
   * stronger than the row in front of it, then red. Row 3's label is always drawn in green.
   */
  static Paint[] p1paint = new Paint[3];
  static Paint[] p2paint = new Paint[3];
  
  /**
   * Every dealCard in this class draws from this deck, and resetVar replaces it with a new Deck
   * each hand.
   */
  public static Deck deck = new Deck();
  /**
   * Rank label text: slots 0 to 2 hold seat 1's rows 1 to 3 and slots 3 to 5 hold seat 2's rows 1
   * to 3. rowfullcalc or rowfulldraw fill them, and resetVar blanks them.
   */
  static String[] cardcount = new String[6];
  
  /**
   * When set, seat 2 is played by the AI class chosen through AIDifficuly, and touches made while
   * seat 2 is on turn are ignored.
   */
  public static boolean p2AI = true;
  /**
   * Lets update switch into Options on the first frame after the main menu opened this screen for
   * settings; updateOptions clears it.
   */
  public static boolean optionsfirstloop = true;
  /**
   * Indexed by row number 1 to 3. Index 0 is never set, because a touch outside the rows gives
   * currentRow 0 and is rejected. A row is full at five cards, or three for row 3.
   */
  public static boolean[] p1RowFull = new boolean[4];
  public static boolean[] p2RowFull = new boolean[4];
  /**
   * Set by updateRunning once that seat has placed its opening five cards. From then on each
   * placement uses current[0] and passes the turn.
   */
  public static boolean p1FivePlaced = false;
  public static boolean p2FivePlaced = false;
  /**
   * Set when a finished row is not stronger than the row in front of it. Nothing but resetVar
   * clears it, so one foul stands for the rest of the hand.
   */
  public static boolean p1foul = false;
  public static boolean p2foul = false;
  /**
   * Cards already in each row, indexed like the full flags; the count doubles as the next free
   * slot in that row's array.
   */
  public static int[] p1RowCount = new int[4];
  public static int[] p2RowCount = new int[4];
  /**
   * Both players' rows as Card arrays, written by placeCard and the AI classes and read by
   * drawing, ranking and scoring.
   */
  public static Board board = new Board();
  
  /**
   * Set once all three rows of that seat are full.
   */
  static boolean p1compared = false;
  static boolean p2compared = false;

  /**
   * Cards placed by each seat. Reaching 5 ends that seat's opening deal, and a combined 26 (13
   * each) ends the hand.
   */
  public static int p1TotalCount = 0; 
  public static int p2TotalCount = 0;
  public static int TotalCount = 0;
  
  /**
   * Seat to move, 1 or 2. The dealer is the seat that sets its five cards first, and resetVar
   * flips both values each hand.
   */
  public static int playerTurn = 1; 
  public static int dealer = 1;
  
  
  /**
   * Rank arrays returned by HandRank for each row. Index 0 is the hand category used for
   * royalties, and index 5 is also read by royaltiesr3 for the three-card row.
   */
  static int[] p1Row1Rank = new int[6];
  static int[] p1Row2Rank = new int[6];
  static int[] p1Row3Rank = new int[6];
  static int[] p2Row1Rank = new int[6];
  static int[] p2Row2Rank = new int[6];
  static int[] p2Row3Rank = new int[6];
  
  boolean drawgameover;
  /**
   * True once scores has run for the current hand; it guards the three call sites so the running
   * totals are added only once.
   */
  boolean scored;
  /**
   * Last touch position, read by placeCard to pick a row.
   */
  int cardX, cardY;
  /**
   * Cards offered to the seat on turn. During its opening deal it holds all five, sorted, and
   * current[count] is the next one to place; afterwards only current[0] is used.
   */
  Card[] current = new Card[5];
  
  /**
   * Horizontal offsets of the four option images, which updateOptions moves back and forth.
   * frameCount slows the motion to one pixel every fourth frame.
   */
  static int x1 = 0, x2 = 140, x3 = 0, x4 = 200, frameCount = 0, framesPerStep = 3;
  /**
   * Direction flags, one true per pair, that say which way each offset is moving.
   */
  static boolean x1left = false, x1right = true, x2left = true, x2right = false, x3left = false, x3right = true, x4left = true, x4right = false;
  /**
   * Running totals across hands, added to by scores and not reset by resetVar.
   */
  int p1Total = 0;
  int p2Total = 0;
  /**
   * Row points only, without royalties.
   */
  int p1score = 0;
  int p2score = 0;
  /**
   * r holds royalties per row and s holds row points (+1 or -1, or +2 or -2 after a sweep or a
   * foul) for each seat; resetVar zeroes them all.
   */
  int p1r1, p1r2, p1r3;
  int p1s1, p1s2, p1s3;
  int p2r1, p2r2, p2r3;
  int p2s1, p2s2, p2s3;
  /**
   * Hand result: row points plus the royalty difference. The two are always opposite in sign and
   * equal in size.
   */
  int p1totalscore;
  int p2totalscore;
  
  /**
   * When set, seat 1 is played by AI1BeginnerP1 and hands follow one another without taps.
   */
  public static boolean Player1IsAI = true;
  /**
   * Picks the seat-2 AI in p2AIplacecard: 0, 1 and 2 select a class, and any other value,
   * including this starting 99, falls through to AI2Learning.
   */
  public static int AIDifficuly = 99;

  /**
   * Row chosen by the last placeCard or placeDraggedCard call, or 0 when the touch missed every
   * row.
   */
  int currentRow;


  /**
   * Field initialisers run after super(game) returns, so game is already set when these are read.
   */
  int scrWidth = game.getGraphics().getWidth();
  int scrHeight = game.getGraphics().getHeight();
  
  /**
   * Pixel layout. Card slots are cardWidth + xgap = 78 apart across and cardHeight + ygap = 106
   * apart down.
   */
  int border = 5; // Space between edge of screen and border
  int xgap = 7; // Space between cards X axis
  int ygap = 10; // Space between cards Y axis
  int cardWidth = 71;
  int cardHeight = 96;

	/**
	 * Builds the shared paints and overlay colours. Because they are static, each new GameScreen
	 * replaces them for all code: white, red, green and yellow text at 30 to 40 px, large white
	 * and green titles, and a left-aligned white paint for the settings list.
	 */
	public GameScreen(Game game) {
		super(game);

		// Defining a paint object
		paint = new Paint();
	    paint.setTextSize(30);
	    paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		
		paint2 = new Paint();
		paint2.setTextSize(100);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		
		paint3 = new Paint();
		paint3.setTextSize(30);
		paint3.setTextAlign(Paint.Align.CENTER);
		paint3.setAntiAlias(true);
		paint3.setColor(Color.RED);
		
		paint4 = new Paint();
		paint4.setTextSize(30);
		paint4.setTextAlign(Paint.Align.CENTER);
		paint4.setAntiAlias(true);
		paint4.setColor(Color.GREEN);

		paint5 = new Paint();
		paint5.setTextSize(40);
		paint5.setTextAlign(Paint.Align.CENTER);
		paint5.setAntiAlias(true);
		paint5.setColor(Color.YELLOW);
	    
		paint6 = new Paint();
		paint6.setTextSize(30);
		paint6.setTextAlign(Paint.Align.CENTER);
		paint6.setAntiAlias(true);
		paint6.setColor(Color.YELLOW);		
		
		paint7 = new Paint();
		paint7.setTextSize(30);
		paint7.setTextAlign(Paint.Align.LEFT);
		paint7.setAntiAlias(true);
		paint7.setColor(Color.WHITE);

    paint8 = new Paint();
    paint8.setTextSize(80);
    paint8.setTextAlign(Paint.Align.CENTER);
    paint8.setAntiAlias(true);
    paint8.setColor(Color.GREEN);

    // Colours for the transparent screen overlays
    darkScreen = Color.argb(75,0,0,0);
    darkScreen2 = Color.argb(150,0,0,0);
    
	}

	/**
	 * Runs once per frame with that frame's touches. The checks after the Options block are
	 * separate ifs, so a handler that changes state lets the matching handler further down run in
	 * the same frame on the same touch list.
	 */
	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
        // mainoptions means the main menu opened this screen for settings. Forcing Options on the
        // first frame shows the settings panel instead of the table.
        if ((MainMenuScreen.mainoptions)&&(optionsfirstloop)){
        	state = GameState.Options;
        	updateOptions(touchEvents);
        }else if(state==GameState.Options){
        	updateOptions(touchEvents);
        }

		if (state == GameState.Ready){
			updateReady(touchEvents);
		}
		if (state == GameState.Running) {
			updateRunning(touchEvents);
		}
		if (state == GameState.Paused){
			updatePaused(touchEvents);
		}
		if (state == GameState.Points){
			updatePoints(touchEvents);
		}
		if (state == GameState.BestHand){
			updateBestHand(touchEvents);
		}
		if (state == GameState.GameOver){
			updateGameOver(touchEvents);
		}
  }

	/**
	 * Any touch-down leaves the ready screen. Running then deals a new hand, because resetVar set
	 * firstLoop.
	 */
	private void updateReady(List<TouchEvent> touchEvents) {

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				state = GameState.Running;
			}
		}
	}


	/**
	 * True on the first Running frame of a hand. That frame deals and resets but takes no input,
	 * since the input block below checks this flag before clearing it.
	 */
	boolean firstLoop = true;
	
	/**
	 * Drives one hand each frame in a fixed order. It deals on the first frame, otherwise lets the
	 * seat on turn act, and then checks whether a seat has just finished its opening five, dealing
	 * for the next phase and passing the turn if so.
	 */
	private void updateRunning(List<TouchEvent> touchEvents) {

		if (firstLoop){
			
			// Clearing scored lets scores run again when this hand ends.
			scored = false;
	    for(int i=0; i <= 4; i++){
	    	current[i] = deck.dealCard();
	    }
	    // Sorting makes the opening fan show the five in order, and placement takes them by index
	    // in that same order. Arrays.sort on objects needs Card to be Comparable.
	    Arrays.sort(current);
	    for(int i=0; i <= 3; i++){
	      p1RowFull[i] = false;
	      p2RowFull[i] = false;
	      p1RowCount[i] = 0;
	      p2RowCount[i] = 0;
	    }
	    // All six label paints start green for the new hand.
	    p1paint[0] = paint4;
      p1paint[1] = paint4;
      p1paint[2] = paint4;
      p2paint[0] = paint4;
      p2paint[1] = paint4;
      p2paint[2] = paint4;
      // Blocks this update call for half a second after the deal.
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {e.printStackTrace();}


		}

		// 1. All touch input is handled here:
	   if(!firstLoop){
	       // The AI seat 2 acts whenever it is not seat 1's turn. TotalCount here is the value
	       // from the previous frame or paint, and the <= 25 test stops the AI once 26 cards are
	       // down.
	       if ((p2AI)&&(playerTurn != 1)){
	         if (TotalCount <= 25){
	           p2AIplacecard();
	           rowfullcalc();
	         }	 
	       }else if (!Player1IsAI){
		        int len = touchEvents.size();
		        for (int i = 0; i < len; i++) {
		                TouchEvent event = touchEvents.get(i);
		                if (event.type == TouchEvent.TOUCH_DOWN) {
		                  // Touches while an AI seat 2 is on turn fall through without effect.
		                  if (!(p2AI)||(playerTurn==1)) {

													cardX = event.x;
													cardY = event.y;
													placeCard();
													if (Settings.sfxEnabled)
														 Assets.whoosh2.play(0.85f);
												  rowfullcalc();
										      return;
		                  }
		                }
		        }
		      }else{
		         // Reached whenever Player1IsAI is set and the seat-2 AI branch above was not
		         // taken, so the bot seat 1 makes one move per such frame.
		         p1AIplacecard();
             rowfullcalc();	    	  
		      }
	   }
			// The opening-five checks below still run on the first frame, but no seat has five
			// cards yet.
			firstLoop = false;


     
     
     // Refreshes the combined count after this frame's placement.
     TotalCount = p1TotalCount + p2TotalCount;

			// The dealer sets its five first; when it reaches 5, five new cards go to the other
			// seat and the turn passes. When the other seat reaches 5, the single-card phase
			// starts with current[0] and the turn returns to the dealer. The FivePlaced flags make
			// each branch fire once per hand. For example, with dealer 1, P1 places five and P2
			// gets five with turn 2; P2 places five and one card is dealt with turn 1.
			if (dealer ==1){
				//P1 DEALER
				if ((p1TotalCount == 5) && (!p1FivePlaced)){
					for(int j=0; j <= 4; j++){
					current[j]= deck.dealCard();
					}
					p1FivePlaced = true;
					playerTurn = 2;
          rowfullcalc();
				}
				
				if ((p2TotalCount == 5) && (!p2FivePlaced)){
					p2FivePlaced = true;
					current[0] = deck.dealCard();
					playerTurn = 1;
          rowfullcalc();
				}
			}else{
				//P2 DEALER
				if ((p2TotalCount == 5) && (!p2FivePlaced)){
					for(int j=0; j <= 4; j++){
					current[j]= deck.dealCard();
					}
					p2FivePlaced = true;
					playerTurn = 1;
          rowfullcalc();
				}
				
				if ((p1TotalCount == 5) && (!p1FivePlaced)){
					p1FivePlaced = true;
					current[0] = deck.dealCard();
					playerTurn = 2;
          rowfullcalc();
				}
			} 
		}

    /**
     * Bot move for seat 1. During the opening it hands all five cards to
     * AI1BeginnerP1.placeFiveCards; later it calls placeOneCard and then deals the next single
     * card. This method itself changes neither p1TotalCount nor playerTurn.
     */
    private void p1AIplacecard() {
        // Each bot move waits half a second, blocking this update call.
        try {
          Thread.sleep(500);
        } catch (InterruptedException e) {e.printStackTrace();}

	  	  if(!p1FivePlaced) {
	  	    AI1BeginnerP1.placeFiveCards(current);
	  	  } else {
	  	    AI1BeginnerP1.placeOneCard(current);
	  	  current[0] = deck.dealCard();
	  	  return;
	  	}
    }

    /**
     * Bot move for seat 2 through the class chosen by AIDifficuly, with the same split between the
     * opening five and single cards as p1AIplacecard.
     */
    private void p2AIplacecard() {
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {e.printStackTrace();}


	  	  if(!p2FivePlaced) {
	  	    switch (AIDifficuly){
            case 0: AI0Random.placeFiveCards(current); break;
            case 1: AI1Beginner.placeFiveCards(current); break;
            case 2: AI2Learning.placeFiveCards(current); break;
            default: AI2Learning.placeFiveCards(current); break;
          }
	  	  } else {
          switch (AIDifficuly){
            case 0: AI0Random.placeOneCard(current); break;
            case 1: AI1Beginner.placeOneCard(current); break;
            case 2: AI2Learning.placeOneCard(current); break;
            default: AI2Learning.placeOneCard(current); break;
          }
	  	  // Replaces the single card the AI has just been given.
	  	  current[0] = deck.dealCard();
	  	  return;
	  	}
    }

    /**
     * Every bound is strict. With x 0 and width 480, event x values 1 to 478 hit, and 0 and 479
     * miss.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width,
                int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                        && event.y < y + height - 1)
                return true;
        else
                return false;
	}
	
	
	/**
	 * Three full-width bands at the top: y 1 to 148 resumes, 151 to 298 opens options, and 301 to
	 * 478 resets the hand and returns to the main menu.
	 */
	private void updatePaused(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 0, 0, 800, 150)) {
					resume();
				}
				if (inBounds(event, 0, 150, 800, 150)) {
					state = GameState.Options;
				}
				if (inBounds(event, 0, 300, 800, 180)) {
					// Drops the shared white paint before leaving; the next GameScreen constructor
					// creates it again.
					nullify();
					goToMenu();
				}
			}
		}
		
}
	/**
	 * Moves the four option images and handles at most one touch-down per frame.
	 */
	private void updateOptions(List<TouchEvent> touchEvents) {
    optionsfirstloop = false;
		
	    // Each offset moves one pixel only when frameCount equals framesPerStep (3), and
	    // frameCount cycles 0 to 3, so the images move one pixel every four frames. x1 and x4
	    // bounce between 50 and 150, x2 between 50 and 90, and x3 between 50 and 200. Starting
	    // values outside a range drift into it first: x3 rises from 0, and x2 and x4 fall from 140
	    // and 200.
	    if (x1right){
	      if (frameCount == framesPerStep) {
	        x1++;
	        if (x1 >= 150){
	          x1right = false;
	          x1left = true;
	        }
	      }
	    }
		
      if (x1left){
        if (frameCount == framesPerStep) {
          x1--;
          if (x1 <= 50){
            x1right = true;
            x1left = false;
          }
        }
      }
		
	    if (x2right){
	      if (frameCount == framesPerStep) {
	        x2++;
	        if (x2 >= 90){
	          x2right = false;
	          x2left = true;
	        }
	      }
	    }
		
      if (x2left){
        if (frameCount == framesPerStep) {
          x2--;
          if (x2 <= 50){
            x2right = true;
            x2left = false;
          }
        }
      }
      
	    if (x3right){
	      if (frameCount == framesPerStep) {
	        x3++;
	        if (x3 >= 200){
	          x3right = false;
	          x3left = true;
	        }
	      }
	    }
		
      if (x3left){
        if (frameCount == framesPerStep) {
          x3--;
          if (x3 <= 50){
            x3right = true;
            x3left = false;
          }
        }
      }
      
	    if (x4right){
	      if (frameCount == framesPerStep) {
	        x4++;
	        if (x4 >= 150){
	          x4right = false;
	          x4left = true;
	        }
	      }
	    }
		
      if (x4left){
        if (frameCount == framesPerStep) {
          x4--;
          if (x4 <= 50){
            x4right = true;
            x4left = false;
          }
        }
      }
      // Wraps from 4 back to 0, which gives the four-frame cycle.
      frameCount++;
      if (frameCount > framesPerStep){
        frameCount = 0;
      }
			
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
        // Clearing the list stops this touch from reaching the next state's handler later in the
        // same update call, such as updatePoints after a switch to Points.
        touchEvents.clear();
				// Bands from the top: music toggle at y 1 to 98, sound effects 101 to 198, points
				// 201 to 298, best hand 301 to 398, and back 651 to 848.
				if (inBounds(event, 0, 0, 480, 100)) {
					// The theme is stopped or started to match the new music setting, which is
					// then saved.
					if (Settings.musicEnabled) {
				  Assets.theme.stop();
					} else {
							Assets.theme.play();					
						}
					Settings.musicEnabled = !Settings.musicEnabled;
					Settings.save(game.getFileIO());
				}
				if (inBounds(event, 0, 100, 480, 100)) {
				    Settings.sfxEnabled = !Settings.sfxEnabled;
					Settings.save(game.getFileIO());
				}
				if (inBounds(event, 0, 650, 480, 200)) {
					// Back goes through resume. That turns Options into Paused, or, when the main
					// menu opened the screen, returns to a new MainMenuScreen.
					resume();
				}
				if (inBounds(event, 0, 300, 480, 100)) {
				  state = GameState.BestHand;
	        Log.i(TAG,"updateOptions: besthand x:"+event.x+" y:"+event.y);
				}
				if (inBounds(event, 0, 200, 480, 100)) {
          state = GameState.Points;
          Log.i(TAG,"updateOptions: points x:"+event.x+" y:"+event.y);
        }
				// the event list has been cleared, so stop iterating
				break;
			}
		}
}
	
	 /**
	  * The 60-pixel square at the top right resets the stored best hand through Settings and
	  * saves. Any other touch below y 60 returns to Options.
	  */
	 private void updateBestHand(List<TouchEvent> touchEvents) {
	    int len = touchEvents.size();
	    for (int i = 0; i < len; i++) {
	      TouchEvent event = touchEvents.get(i);
	      if (event.type == TouchEvent.TOUCH_DOWN) {
	        if (inBounds(event, 420, 0, 60, 60)) {
	          Settings.resethighscore();
	          Settings.save(game.getFileIO());
	        }
	        if (inBounds(event, 0, 60, 480, 740)) {
	          state = GameState.Options;
	          return;
	        }
	      }
	    }

	}

	/**
	 * The plus column answers x 351 to 448 and the minus column x 201 to 298. Each setting's band
	 * ends just above the baseline where drawPointsUI writes its value: Flush is drawn at y 150
	 * and answers y 101 to 148. No bounds are applied, so values can go below zero, and
	 * royaltiesscore uses them as they are.
	 */
	public void updatePoints(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
		        if (inBounds(event, 350, 50, 100, 50)) {
		          Settings.rStraight += 1;
		        }
		        if (inBounds(event, 350, 100, 100, 50)) {
		          Settings.rFlush += 1;
		        }
		        if (inBounds(event, 350, 150, 100, 50)) {
		          Settings.rFullHouse += 1;
		        }
		        if (inBounds(event, 350, 200, 100, 50)) {
		          Settings.rQuads += 1;
		        }
		        if (inBounds(event, 350, 250, 100, 50)) {
		          Settings.rStrFlush += 1;
		        }
		        if (inBounds(event, 350, 300, 100, 50)) {
		          Settings.rRoyal += 1;
		        }
		        if (inBounds(event, 350, 450, 100, 50)) {
		          Settings.rMidMult += 1;
		        }
		        if (inBounds(event, 200, 50, 100, 50)) {
		          Settings.rStraight -= 1;
		        }
		        if (inBounds(event, 200, 100, 100, 50)) {
		          Settings.rFlush -= 1;
		        }
		        if (inBounds(event, 200, 150, 100, 50)) {
		          Settings.rFullHouse -= 1;
		        }
		        if (inBounds(event, 200, 200, 100, 50)) {
		          Settings.rQuads -= 1;
		        }
		        if (inBounds(event, 200, 250, 100, 50)) {
		          Settings.rStrFlush -= 1;
		        }
		        if (inBounds(event, 200, 300, 100, 50)) {
		          Settings.rRoyal -= 1;
		        }
		        if (inBounds(event, 200, 450, 100, 50)) {
		          Settings.rMidMult -= 1;
		        }
		        // Saves on every touch-down, whether or not a button was hit.
		        Settings.save(game.getFileIO());
		      // Back answers the band y 551 to 698. Default Values answers x 101 to 378 and y 701
		      // to 798.
		      if (inBounds(event, 0, 550, 480, 150)) {
		          state = GameState.Options;
		        }
		      if (inBounds(event, 100, 700, 280, 100)) {
		          Settings.defaultpoints();
		          Settings.save(game.getFileIO());
		        }
			}
		}
}
	
	/**
	 * Scores the hand once, then either starts the next bot-versus-bot hand at once or waits for a
	 * tap.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents) {

		int len = touchEvents.size();
		if (!scored){
			scores();
			Log.i(TAG,"P1Board = 3."+Arrays.toString(board.P1row3)+" 2."+Arrays.toString(board.P1row2)+" 1."+Arrays.toString(board.P1row1));
			Log.i(TAG,"P2Board = 3."+Arrays.toString(board.P2row3)+" 2."+Arrays.toString(board.P2row2)+" 1."+Arrays.toString(board.P2row1));
		}
		
		// Bot-versus-bot play: waits three seconds, resets, and runs the first Running frame
		// straight away so the next deal happens within this update.
		if (Player1IsAI) {
		    try {
		      Thread.sleep(3000);
		    } catch (InterruptedException e) {e.printStackTrace();}
		    drawReadyUI();
		    resetVar();
		    state = GameState.Running;
		    updateRunning(touchEvents);
		    return;
		}
		
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
					// A tap in y 301 to 698, which covers the Next Hand button, resets for the
					// next hand. Ready then waits for one more tap.
					if (inBounds(event, 0, 300, 480, 400)) {
						resetVar();
					if (Settings.sfxEnabled)
							Assets.click.play(1f);
						state = GameState.Ready;
					}	
			}
		}
	}

	/**
	 * Draws the boards every frame unless the main menu opened the screen for settings. The
	 * end-of-hand check lives here, so a hand is scored and switched to GameOver by paint as soon
	 * as 26 cards are down.
	 */
	@Override
	public void paint(float deltaTime) {
	  
	  
		Graphics g = game.getGraphics();
		
        g.clearScreen(Color.BLACK);

        if (!MainMenuScreen.mainoptions){
          TotalCount = p1TotalCount + p2TotalCount;
          p2DrawBackground();
          p2DrawCards();
          
          // Dims the half of the seat not on turn. On seat 1's turn the top 330 px (seat 2's rows)
          // are dimmed; otherwise everything from y 470 down is.
          if (state != GameState.GameOver){
	          if (playerTurn==1){
	            g.drawRect(0, 0, scrWidth, 330,darkScreen);
	          }else{
	            g.drawRect(0, 470, scrWidth, 330,darkScreen);
	          }
	        }
    					
	        
          rowfulldraw2();
          
          if (TotalCount >= 26){
            if (!scored){
              scores();
              state = GameState.GameOver;
            }
          }else{
            // The single card is shown only once both seats hold their five, since the
            // non-dealer's flag is the last of the two to be set.
            if ((dealer== 1 && p2FivePlaced) || (dealer== 2 && p1FivePlaced)){
              drawCurrentCard();
            }
          }
          
        }
			
		if(state == GameState.Ready)
			drawReadyUI();
		if(state == GameState.Running)
			drawRunningUI();
		if(state == GameState.Paused)
			drawPausedUI();
		if(state == GameState.Options)
			drawOptionsUI();
		if(state == GameState.Points)
			drawPointsUI();
		if(state == GameState.BestHand)
			drawBestHandUI();
		if(state == GameState.GameOver){
			if (!scored){
				scores();
			}
			// The foul sound plays only for a human seat 1 against the AI, once per hand through
			// playingsfx1.
			if (!Player1IsAI){
				if (p2AI){
					if (p1foul){
					    if (!playingsfx1) {
						    if (Settings.sfxEnabled)
							  Assets.foul.play(0.8f); 
					        playingsfx1 = true;
					    }
					}
				}	
			}
			drawGameOverUI();
		}

	}

	/**
	 * Drops the shared paint and asks the VM to collect garbage before the menu takes over.
	 */
	private void nullify() {
		paint = null;
		System.gc();
	}

	/**
	 * Opaque black with the prompt at 240, 400, the centre of the 480-by-800 area the touch zones
	 * assume.
	 */
	private void drawReadyUI() {
		Graphics g = game.getGraphics();

		g.drawARGB(255, 0, 0, 0);
		g.drawString("Tap to Start.", 240, 400, paint);
		

	}
	
	/**
	 * Shows the five-card fan for whichever seat is setting its opening five. Seat 1's fan shows
	 * while it holds fewer than five and either deals or seat 2 already has its five; seat 2's is
	 * the mirror case. Nothing is drawn here in the single-card phase, where paint uses
	 * drawCurrentCard.
	 */
	private void drawRunningUI() {
		if(current != null){
			if(!MainMenuScreen.mainoptions){
			 if (((p1TotalCount <= 4) && (dealer == 1))||((p2TotalCount == 5)&&(p1TotalCount<=4) && (dealer == 2))){
				  p1DrawFive();
			 }else{
				 if (((p1TotalCount == 5) && (p2TotalCount <= 4) && (dealer == 1))||((p2TotalCount <= 4) && (dealer == 2))){
				 				p2DrawFive();
				 }
			 }
		  }
		}
	}

	/**
	 * Large labels over a dimmed table, in the same order as the touch bands in updatePaused.
	 */
	private void drawPausedUI() {
		Graphics g = game.getGraphics();

		// Darken the entire screen so you can display the Paused screen.
		g.drawARGB(155, 0, 0, 0);
		g.drawString("Resume", scrWidth / 2, 120, paint2);
		g.drawString("Options", scrWidth / 2, 240, paint2);
		g.drawString("Exit", scrWidth / 2, 380, paint2);
	}
	
	/**
	 * Each image is drawn at its moving x offset, at y 50, 150, 250 and 350. The on or off image
	 * is chosen from the current music and sound settings.
	 */
	private void drawOptionsUI() {

		
		Graphics g = game.getGraphics();

		g.drawARGB(255, 0, 0, 0);
		if (Settings.musicEnabled) {
			g.drawImage(Assets.musicon,x1 ,50);
		} else {
			g.drawImage(Assets.musicoff, x1, 50);
		}
		if (Settings.sfxEnabled) {
			g.drawImage(Assets.sfxon,x2,150);
		} else {
			g.drawImage(Assets.sfxoff, x2, 150);
		}
			g.drawImage(Assets.points, x3, 250);

		g.drawImage(Assets.besthand, x4, 350);

        g.drawImage(Assets.back,scrWidth/2-80,700);
		
	}
	
    /**
     * Each royalty value sits at x 300 between a minus at x 250 and a plus at 370 on rows y 100 to
     * 350. The multiplier row at y 500 puts its plus at 380.
     */
    private void drawPointsUI() {
      Graphics g = game.getGraphics();

      g.drawARGB(255, 0, 0, 0);
      g.drawString("Back Row Royalties", scrWidth / 2, 50, paint);
      
      for (int i = 1; i <= 6; i++){
        g.drawString("-", 250, i*50+50, paint7);
        g.drawString("+", 370, i*50+50, paint7);
      }    
    g.drawString("-", 250, 500, paint7);
    g.drawString("+", 380, 500, paint7);
      
      g.drawString("Straight", 10, 100, paint7);
      g.drawString(Integer.toString(Settings.rStraight), 300, 100, paint7);
      g.drawString("Flush", 10, 150, paint7);
      g.drawString(Integer.toString(Settings.rFlush), 300, 150, paint7);
      g.drawString("Full House", 10, 200, paint7);
      g.drawString(Integer.toString(Settings.rFullHouse), 300, 200, paint7);
      g.drawString("Quads", 10, 250, paint7);
      g.drawString(Integer.toString(Settings.rQuads), 300, 250, paint7);
      g.drawString("Straight Flush", 10, 300, paint7);
      g.drawString(Integer.toString(Settings.rStrFlush), 300, 300, paint7);
      g.drawString("Royal Flush", 10, 350, paint7);
      g.drawString(Integer.toString(Settings.rRoyal), 300, 350, paint7);
      g.drawString("Middle Row Royalties", scrWidth / 2, 450, paint);
      g.drawString("Multiplier", 10, 500, paint7);
      g.drawString(Integer.toString(Settings.rMidMult), 300, 500, paint7);
      
      
      g.drawString("Back", scrWidth/2, 650, paint2);
      g.drawString("Default Values", scrWidth / 2, 750, paint3);
  }
	
	/**
	 * Result overlay. rowfulldraw recomputes the rank labels, then the screen shows each row's
	 * signed points and royalty difference, each seat's hand and running total, the hand number
	 * and a Next Hand button.
	 */
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		
		// The pattern prints a sign on every value: 3 becomes "+3", 1200 becomes "+1,200", -2
		// becomes "-2" and 0 becomes "+0".
		DecimalFormat fmt = new DecimalFormat("+#,##0;-#");

		g.drawARGB(140, 0, 0, 0);
		rowfulldraw();
  
			String P1name = "P1";
			String P2name = "P2";
			if (Player1IsAI) P1name = "CPU1";
			if (p2AI){
	      if (Player1IsAI) {
	        P2name = "CPU2";
	      } else {
	        P2name = "CPU";
	      }
			}
		
			// Royalty differences show in yellow 20 px below the row centre, and only when
			// non-zero; row points show in green 20 px above. For row 1 on an 800-high screen the
			// centre is 800 - 10 - 48 = 742.
			if (p1r1-p2r1 != 0) g.drawString(fmt.format(p1r1-p2r1),scrWidth-50, scrHeight - ygap-cardHeight/2+20, paint6);
			if (p1r2-p2r2 != 0) g.drawString(fmt.format(p1r2-p2r2),scrWidth-50, scrHeight - ygap*2-cardHeight-cardHeight/2 + 20, paint6);
			if (p1r3-p2r3 != 0) g.drawString(fmt.format(p1r3-p2r3),scrWidth-50, scrHeight - ygap*3-cardHeight*2-cardHeight/2+20, paint6);		
			g.drawString(fmt.format(p1s1),scrWidth-50, scrHeight - ygap-cardHeight/2-20, paint4);
			g.drawString(fmt.format(p1s2),scrWidth-50, scrHeight - ygap*2-cardHeight-cardHeight/2 -20, paint4);
			g.drawString(fmt.format(p1s3),scrWidth-50, scrHeight - ygap*3-cardHeight*2-cardHeight/2 -20, paint4);
      
      g.drawString(P1name+": "+Integer.toString(p1totalscore)+"   Total: "+Integer.toString(p1Total), 240, 465, paint5);
      
			// In a two-player game, seat 2's numbers and summary go through drawString180, as its
			// row labels do. Against the AI they are drawn normally.
			if (!p2AI){
	        if (p2r1-p1r1 != 0) g.drawString180(fmt.format(p2r1-p1r1),50, ygap+cardHeight/2-20, paint6);
	        if (p2r2-p1r2 != 0) g.drawString180(fmt.format(p2r2-p1r2),50, ygap*2+cardHeight+cardHeight/2-20, paint6);
	      	if (p2r3-p1r3 != 0) g.drawString180(fmt.format(p2r3-p1r3),50, ygap*3+cardHeight*2+cardHeight/2-20, paint6);
			    g.drawString180(fmt.format(p2s1),50, ygap + cardHeight / 2 +20, paint4);
			    g.drawString180(fmt.format(p2s2),50, ygap * 2 + cardHeight +cardHeight / 2 +20, paint4);
			    g.drawString180(fmt.format(p2s3),50, ygap * 3 + cardHeight*2 +cardHeight / 2 +20, paint4);
				
        g.drawString180(P2name+": "+Integer.toString(p2totalscore)+"   Total: "+Integer.toString(p2Total), 240, 340, paint5);
			}else{
		        if (p2r1-p1r1 != 0) g.drawString(fmt.format(p2r1-p1r1),50, ygap+cardHeight/2-20, paint6);
		        if (p2r2-p1r2 != 0) g.drawString(fmt.format(p2r2-p1r2),50, ygap*2+cardHeight+cardHeight/2-20, paint6);
		      	if (p2r3-p1r3 != 0) g.drawString(fmt.format(p2r3-p1r3),50, ygap*3+cardHeight*2+cardHeight/2-20, paint6);
				g.drawString(fmt.format(p2s1),50, ygap + cardHeight / 2 +20, paint4);
				g.drawString(fmt.format(p2s2),50, ygap * 2 + cardHeight +cardHeight / 2 +20, paint4);
				g.drawString(fmt.format(p2s3),50, ygap * 3 + cardHeight*2 +cardHeight / 2 +20, paint4);
				
      g.drawString(P2name+": "+Integer.toString(p2totalscore)+"   Total: "+Integer.toString(p2Total), 240, 370, paint5);
			}

      g.drawString("Hand: "+Integer.toString(numHand), 75, 412, paint);
  		
      // NEXT HAND BUTTON
  		g.drawRect(280, 379, 200, 48, Color.RED);
  		g.drawRect(283, 382, 194, 42, Color.BLACK);
  		g.drawString("Next Hand >>", 380, 412, paint3);
	}
		
	/**
	 * Only Running and GameOver can pause. From GameOver it first records gameoverpaused so resume
	 * can return there.
	 */
	@Override
	public void pause() {
    if (state == GameState.GameOver)
      gameoverpaused = true;
    if (state == GameState.Running || state == GameState.GameOver)
			state = GameState.Paused;
	}

	
	
	/**
	 * When the main menu opened the screen for settings, resume returns to a new menu screen.
	 * Paused goes back to GameOver or Running, and Options steps back to Paused. Because the
	 * Paused check comes first, one call moves only one step.
	 */
	@Override
	public void resume() {
	  if (MainMenuScreen.mainoptions){
	    game.setScreen(new MainMenuScreen(game));
	    MainMenuScreen.mainoptions = false;
	  }
      
      if(state == GameState.Paused){
          if (gameoverpaused){
            state = GameState.GameOver;
            gameoverpaused = false;
          }else{
      	    state = GameState.Running;
          }
      }

      if(state == GameState.Options)
          state = GameState.Paused;
	}

	/**
	 * Options can be reached from Paused only.
	 */
	@Override
	public void options() {
    if(state == GameState.Paused)
          state = GameState.Options;
	}

	@Override
	public void dispose() {

	}

	/**
	 * With settings opened from the main menu, Back returns to a new menu screen; otherwise it
	 * pauses, keeping the result screen reachable through gameoverpaused.
	 */
	@Override
	public void backButton() {
	  if (state == GameState.GameOver)
	    gameoverpaused = true;
		if (MainMenuScreen.mainoptions){
			MainMenuScreen.mainoptions = false;		
			game.setScreen(new MainMenuScreen(game));
		}else{
			pause();
		}
	}
	
	/**
	 * Resets the hand, then sets seat 1 to move and deal. This overrides the flip resetVar just
	 * made, so the next game starts with seat 1.
	 */
	private void goToMenu() {
		resetVar();
		playerTurn = 1;
		dealer = 1;
		game.setScreen(new MainMenuScreen(game));
	}

	/**
	 * Draws empty slot images: five each for rows 1 and 2 and three for row 3 (i = 1 to 3) per
	 * seat. Seat 1's slot is at x = 78*i + 5, y = scrHeight - 5 - 106*row, so row 1 on an 800-high
	 * screen sits at y 689. Seat 2's is mirrored from the right at x = scrWidth - 78*(i+1) - 2, y
	 * = 106*(row-1) + 3.
	 */
	public void p2DrawBackground() {
	    Graphics g = game.getGraphics();

		g.drawARGB(255, 0, 0, 0);
		for (int i = 0; i <= 4; i++) {
			for (int j = 0; j <= 1; j++) {
				g.drawImage(Assets.cardbg, (cardWidth + xgap) * i + border,
						scrHeight - border - (cardHeight + ygap) * (j + 1));
				g.drawImage(Assets.cardbg, scrWidth - (cardWidth + xgap)
						* (i + 1) - 2, border + (cardHeight + ygap) * (j) - 2);
			}
			if ((i >= 1) && (i <= 3)) {
				g.drawImage(Assets.cardbg, (cardWidth + xgap) * i + border,
						scrHeight - border - (cardHeight + ygap) * 3);
				g.drawImage(Assets.cardbg, scrWidth - (cardWidth + xgap)
						* (i + 1) - 2, border + (cardHeight + ygap) * 2 - 2);
			}
		}
  }
	
    /**
     * Draws seat 1's current card at the touch point, shifted 50 px left. Seat 2's card goes where
     * drawCurrentCard puts it.
     */
    public void reDrawCard(TouchEvent event) {
        Graphics g = game.getGraphics();
      // Turn marker x of 410.
      int marker = 800-390;
        if (playerTurn == 1) {
          g.drawImage(Assets.p1marker, marker, 400);
          
          
          // Source cell in the card sheet: column value-1 and row suit-1, each 73 by 98 (card size
          // plus 2 px). Value 14, suit 3 reads from 949, 196.
          g.drawImage(Assets.cards,event.x-50 , event.y, 
              (cardWidth + 2) * (current[0].getValue() - 1),
              (cardHeight + 2) * (current[0].getSuit() - 1), cardWidth, cardHeight);
        }
        if (playerTurn == 2) {
          g.drawImage(Assets.p2marker, marker, 350);
          
          g.drawImage(Assets.cardhighlight, scrWidth / 2 - cardWidth / 2 - 4, border
              + (cardHeight + ygap) * 3 + 26);
          g.drawImage(Assets.cards, scrWidth / 2 - cardWidth / 2, border
              + (cardHeight + ygap) * 3 + 30, (cardWidth + 2) * (current[0].getValue() - 1),
              (cardHeight + 2) * (current[0].getSuit() - 1), cardWidth, cardHeight);
          
          
        }

    }
    
	/**
	 * Draws the single card with its highlight. Seat 1's sits at the screen centre; seat 2's sits
	 * at y = 5 + 318 + 30 = 353, just below seat 2's rows.
	 */
	public void drawCurrentCard() {
		Graphics g = game.getGraphics();
		int marker = 800-390;
		if (playerTurn == 1) {
			g.drawImage(Assets.p1marker, marker, 400);

      g.drawImage(Assets.cardhighlight, scrWidth / 2 - cardWidth / 2 - 4, scrHeight / 2 - cardHeight / 2 - 4);
      g.drawImage(Assets.cards, scrWidth / 2 - cardWidth / 2, scrHeight / 2 - cardHeight / 2, 
            (cardWidth + 2) * (current[0].getValue() - 1),
            (cardHeight + 2) * (current[0].getSuit() - 1), cardWidth, cardHeight);
            
		}
		if (playerTurn == 2) {
			g.drawImage(Assets.p2marker, marker, 350);
			
			g.drawImage(Assets.cardhighlight, scrWidth / 2 - cardWidth / 2 - 4, border
					+ (cardHeight + ygap) * 3 + 26);
			g.drawImage(Assets.cards, scrWidth / 2 - cardWidth / 2, border
					+ (cardHeight + ygap) * 3 + 30, (cardWidth + 2) * (current[0].getValue() - 1),
					(cardHeight + 2) * (current[0].getSuit() - 1), cardWidth, cardHeight);
			
			
		}

	}

	/**
	 * Draws the cards not yet placed, current[p1TotalCount] to current[4]. The next card sits at x
	 * 325 under the highlight and each later one 80 px further left: after two are placed,
	 * current[2] is at 325, current[3] at 245 and current[4] at 165.
	 */
	public void p1DrawFive() {
		Graphics g = game.getGraphics();

    g.drawImage(Assets.p1marker, 390+20, 400);
		g.drawImage(Assets.cardhighlight, 321, scrHeight / 2 - cardHeight / 2 - 4);

		for (int i = p1TotalCount; i <= 4; i++) {
			g.drawImage(
					Assets.cards,
					(325 - (i-p1TotalCount) * 80),
					scrHeight / 2 - cardHeight / 2, (cardWidth + 2)
							* (current[i].getValue() - 1), (cardHeight + 2)
							* (current[i].getSuit() - 1), cardWidth, cardHeight);
		}

	}

	/**
	 * Seat 2's opening fan, laid out the same way and driven by p2TotalCount.
	 */
	public void p2DrawFive() {
		Graphics g = game.getGraphics();

		g.drawImage(Assets.p2marker, 390+20, 350);
		g.drawImage(Assets.cardhighlight, 321, scrHeight / 2 - cardHeight / 2 - 4);

		for (int i = p2TotalCount; i <= 4; i++) {
			g.drawImage(
					Assets.cards,
					(325 - (i-p2TotalCount) * 80),
					scrHeight / 2 - cardHeight / 2, (cardWidth + 2)
							* (current[i].getValue() - 1), (cardHeight + 2)
							* (current[i].getSuit() - 1), cardWidth, cardHeight);
		}

	}
	
	/**
	 * Draws all 26 board slots every frame, placed or not, using whatever Card each slot holds.
	 * Seat 1's row 1 sits at scrHeight - 109, 2 px inside its slot at scrHeight - 111.
	 */
	public void p2DrawCards() {
		Graphics g = game.getGraphics();

		for (int i = 0; i <= 4; i++) {
			g.drawImage(
					Assets.cards,
					(cardWidth + xgap) * i + border + 2,
					scrHeight - (cardHeight + border + ygap - 2),
					(cardWidth + 2) * (board.P1row1[i].getValue() - 1),
					(cardHeight + 2) * (board.P1row1[i].getSuit() - 1), cardWidth, cardHeight);
			g.drawImage(
					Assets.cards,
					(cardWidth + xgap) * i + border + 2,
					scrHeight - (cardHeight + border + ygap - 2)
							- (cardHeight + ygap),
					(cardWidth + 2) * (board.P1row2[i].getValue() - 1),
					(cardHeight + 2) * (board.P1row2[i].getSuit() - 1), cardWidth, cardHeight);
			g.drawImage(Assets.cards, scrWidth - (cardWidth + xgap) * (i + 1)
					, border, 
           (cardWidth + 2) * (board.P2row1[i].getValue() - 1),
					(cardHeight + 2) * (board.P2row1[i].getSuit() - 1), cardWidth, cardHeight);
			g.drawImage(Assets.cards, scrWidth - (cardWidth + xgap) * (i + 1)
					, border + (cardHeight + ygap), (cardWidth + 2)
							* (board.P2row2[i].getValue() - 1), (cardHeight + 2)
							* (board.P2row2[i].getSuit() - 1), cardWidth, cardHeight);
		}

		g.drawImage(Assets.cards, cardWidth + xgap + border + 2, scrHeight
				- border + 2 - (cardHeight + ygap) * 3, (cardWidth + 2)
				* (board.P1row3[0].getValue() - 1), (cardHeight + 2)
				* (board.P1row3[0].getSuit() - 1), cardWidth, cardHeight);
		g.drawImage(Assets.cards, (cardWidth + xgap) * 2 + border + 2, scrHeight
				- border + 2 - (cardHeight + ygap) * 3, (cardWidth + 2)
				* (board.P1row3[1].getValue() - 1), (cardHeight + 2)
				* (board.P1row3[1].getSuit() - 1), cardWidth, cardHeight);
		g.drawImage(Assets.cards, (cardWidth + xgap) * 3 + border + 2, scrHeight
				- border + 2 - (cardHeight + ygap) * 3, (cardWidth + 2)
				* (board.P1row3[2].getValue() - 1), (cardHeight + 2)
				* (board.P1row3[2].getSuit() - 1), cardWidth, cardHeight);

		// Seat 2's front row fills the mirrored middle slots, 2 to 4 slot widths in from the right
		// edge.
		g.drawImage(Assets.cards, scrWidth - (cardWidth + xgap) * 2, border
				+ (cardHeight + ygap) * 2, (cardWidth + 2)
				* (board.P2row3[0].getValue() - 1), (cardHeight + 2)
				* (board.P2row3[0].getSuit() - 1), cardWidth, cardHeight);
		g.drawImage(Assets.cards, scrWidth - (cardWidth + xgap) * 3, border
				+ (cardHeight + ygap) * 2, (cardWidth + 2)
				* (board.P2row3[1].getValue() - 1), (cardHeight + 2)
				* (board.P2row3[1].getSuit() - 1), cardWidth, cardHeight);
		g.drawImage(Assets.cards, scrWidth - (cardWidth + xgap) * 4, border
				+ (cardHeight + ygap) * 2, (cardWidth + 2)
				* (board.P2row3[2].getValue() - 1), (cardHeight + 2)
				* (board.P2row3[2].getSuit() - 1), cardWidth, cardHeight);

	}
	
	/**
	 * Shows the stored best seat-1 board in seat 1's layout, with its row points in green,
	 * royalties in yellow and its total.
	 */
	public void drawBestHandUI() {
       Graphics g = game.getGraphics();
       g.drawARGB(255, 0, 0, 0);
       DecimalFormat fmt = new DecimalFormat("+#,##0;-#");

       g.drawString("BEST HAND", scrWidth / 2, 250, paint8);
       
       g.drawString("Click Corner to", scrWidth / 2, 30, paint3);
       g.drawString("Reset Scores ->", scrWidth / 2, 60, paint3);
       
       
       int i;
       //draw Background
       for (i = 0; i <= 4; i++) {
           for (int j = 0; j <= 1; j++) {
               g.drawImage(Assets.cardbg, (cardWidth + xgap) * i + border,
                               scrHeight - border - (cardHeight + ygap) * (j + 1));
           }
           if ((i >= 1) && (i <= 3)) {
               g.drawImage(Assets.cardbg, (cardWidth + xgap) * i + border,
                               scrHeight - border - (cardHeight + ygap) * 3);
           }
       }      
       
       // Draw Row 1
       for (i = 0; i <= 4; i++) {
           g.drawImage(
                           Assets.cards,
                           (cardWidth + xgap) * i + border + 2,
                           scrHeight - (cardHeight + border + ygap - 2),
                           (cardWidth + 2) * (Settings.bestBoardR1[i].getValue() - 1),
                           (cardHeight + 2) * (Settings.bestBoardR1[i].getSuit() - 1), cardWidth, cardHeight);
           // Draw Row 2
           g.drawImage(
                           Assets.cards,
                           (cardWidth + xgap) * i + border + 2,
                           scrHeight - (cardHeight + border + ygap - 2)
                                           - (cardHeight + ygap),
                           (cardWidth + 2) * (Settings.bestBoardR2[i].getValue() - 1),
                           (cardHeight + 2) * (Settings.bestBoardR2[i].getSuit() - 1), cardWidth, cardHeight);
       }

       //DrawRow3;
       g.drawImage(Assets.cards, cardWidth + xgap + border + 2, scrHeight
                       - border + 2 - (cardHeight + ygap) * 3, (cardWidth + 2)
                       * (Settings.bestBoardR3[0].getValue() - 1), (cardHeight + 2)
                       * (Settings.bestBoardR3[0].getSuit() - 1), cardWidth, cardHeight);
       g.drawImage(Assets.cards, (cardWidth + xgap) * 2 + border + 2, scrHeight
                       - border + 2 - (cardHeight + ygap) * 3, (cardWidth + 2)
                       * (Settings.bestBoardR3[1].getValue() - 1), (cardHeight + 2)
                       * (Settings.bestBoardR3[1].getSuit() - 1), cardWidth, cardHeight);
       g.drawImage(Assets.cards, (cardWidth + xgap) * 3 + border + 2, scrHeight
                       - border + 2 - (cardHeight + ygap) * 3, (cardWidth + 2)
                       * (Settings.bestBoardR3[2].getValue() - 1), (cardHeight + 2)
                       * (Settings.bestBoardR3[2].getSuit() - 1), cardWidth, cardHeight);
       
       //DrawScores
       
       g.drawString(fmt.format(Settings.points1),scrWidth-50, scrHeight - ygap-cardHeight/2-20, paint4);
       g.drawString(fmt.format(Settings.points2),scrWidth-50, scrHeight - ygap*2-cardHeight-cardHeight/2 -20, paint4);
       g.drawString(fmt.format(Settings.points3),scrWidth-50, scrHeight - ygap*3-cardHeight*2-cardHeight/2 -20, paint4);
       
       g.drawString(fmt.format(Settings.royalty1),scrWidth-50, scrHeight - ygap-cardHeight/2+20, paint6);
       g.drawString(fmt.format(Settings.royalty2),scrWidth-50, scrHeight - ygap*2-cardHeight-cardHeight/2+20, paint6);
       g.drawString(fmt.format(Settings.royalty3),scrWidth-50, scrHeight - ygap*3-cardHeight*2-cardHeight/2+20, paint6);
       
       //draw Points
       
       g.drawString(Integer.toString(Settings.tPoints)+" pts!", 240, 450, paint5);
     }
	
	/**
	 * Maps cardY to a row and puts a card there for the seat on turn. During the opening five it
	 * takes current[count], the card under the highlight; afterwards it takes current[0] and deals
	 * a replacement. The turn passes here only after the opening five, since updateRunning passes
	 * it during the opening. On an 800-high screen seat 1's bands are y > 694 for row 1, > 588 for
	 * row 2 and > 482 for row 3.
	 */
	public void placeCard() { // Place 1 card not 5 cards
    switch (playerTurn) {
        case 1 :
          if (cardY > scrHeight - cardHeight - ygap){
              currentRow = 1;
	      }else if (cardY > scrHeight - (cardHeight+ygap)*2){
	          currentRow = 2;
	      }else if (cardY > scrHeight - (cardHeight+ygap)*3){
	          currentRow = 3;
	      }else{
	        currentRow = 0;
	      }
	      // The break sits inside this if. A touch that misses or hits a full row falls through
	      // into case 2, whose playerTurn == 2 test then rejects it.
	      if ((currentRow != 0) && (p1RowCount[currentRow] <= 4) && (!p1RowFull[currentRow])){
	        if (p1TotalCount >=5){
	      		if (currentRow == 1){
	      			board.P1row1[p1RowCount[1]] = current[0];
	      		}
	      		if (currentRow == 2){
	      			board.P1row2[p1RowCount[2]] = current[0];
	      		}	
	      		if (currentRow == 3){
	      			board.P1row3[p1RowCount[3]] = current[0];
	      		}	      		
              // Replaces the single card just placed.
              current[0] = deck.dealCard();

	      	}else{
	      		if (currentRow == 1){
	      			board.P1row1[p1RowCount[1]] = current[p1TotalCount];
	      		}
	      		if (currentRow == 2){
	      			board.P1row2[p1RowCount[2]] = current[p1TotalCount];
	      		}	
	      		if (currentRow == 3){
	      			board.P1row3[p1RowCount[3]] = current[p1TotalCount];
	      		}	      		
	      	}
	      	p1RowCount[currentRow] += 1;
	      	p1TotalCount += 1;
	      	// Row 3 is full at three cards; rows 1 and 2 at five.
	      	if (currentRow == 3){
	      		if (p1RowCount[3] >= 3){
	      			p1RowFull[3] = true;
	      		}
	      	}else{
	      		if (p1RowCount[currentRow] >= 5){
	      			p1RowFull[currentRow] = true;
	      		}
	      	}
	      	if (p1FivePlaced){
	      	  playerTurn = 2;
	      	}
	        break;
	      }
	      
      case 2 :
	      // Seat 2's bands are measured from the top: y < 106 for row 1, < 212 for row 2 and < 318
	      // for row 3. Nothing is placed on the first frame of a hand.
	      if (!firstLoop){
	        if (cardY < cardHeight + ygap){
	            currentRow = 1;
	        }else if (cardY < (cardHeight+ygap)*2){
            currentRow = 2;
	        }else if (cardY < (cardHeight+ygap)*3){
	            currentRow = 3;
	        }else{
	          currentRow = 0;
	        }
	        if ((currentRow != 0) && (p2RowCount[currentRow] <= 4) && (!p2RowFull[currentRow]) && (playerTurn == 2)){
	            if (p2TotalCount >=5){
	              if (currentRow == 1){
	                board.P2row1[p2RowCount[1]] = current[0];
	              }
	              if (currentRow == 2){
	                board.P2row2[p2RowCount[2]] = current[0];
	              }   
	              if (currentRow == 3){
	                board.P2row3[p2RowCount[3]] = current[0];
	              }             
	              		current[0] = deck.dealCard();
	            }else{
	              if (currentRow == 1){
	                board.P2row1[p2RowCount[1]] = current[p2TotalCount];
	              }
	              if (currentRow == 2){
	                board.P2row2[p2RowCount[2]] = current[p2TotalCount];
	              }   
	              if (currentRow == 3){
	                board.P2row3[p2RowCount[3]] = current[p2TotalCount];
	              }           
	            }
	            p2RowCount[currentRow] += 1;
	            p2TotalCount += 1;
	            if (currentRow == 3){
	              if (p2RowCount[3] >= 3){
	                p2RowFull[3] = true;
	              }
	            }else{
	              if (p2RowCount[currentRow] >= 5){
	                p2RowFull[currentRow] = true;
	              }
	            }
	            if (p2FivePlaced){
	                playerTurn = 1;
	            }
	
	        }
	      }
      break;
    }

	  
	}
	
	
	
	/**
	 * Same placement as placeCard, but seat 1's row bands use xgap (7) instead of ygap: on an
	 * 800-high screen y > 697, > 594 and > 491. Seat 2's count and turn update goes through
	 * p2RowUpdate.
	 */
	public void placeDraggedCard() { // Place 1 card not 5 cards
	    switch (playerTurn) {
	        case 1 :
	          if (cardY > scrHeight - cardHeight - xgap){
	              currentRow = 1;
	        }else if (cardY > scrHeight - (cardHeight+xgap)*2){
	            currentRow = 2;
	        }else if (cardY > scrHeight - (cardHeight+xgap)*3){
	            currentRow = 3;
	        }else{
	          currentRow = 0;
	        }
	        // As in placeCard, a miss falls through into case 2, where the playerTurn test stops
	        // it.
	        if ((currentRow != 0) && (p1RowCount[currentRow] <= 4) && (!p1RowFull[currentRow])){
	          if (p1TotalCount >=5){
	            if (currentRow == 1){
	              board.P1row1[p1RowCount[1]] = current[0];
	            }
	            if (currentRow == 2){
	              board.P1row2[p1RowCount[2]] = current[0];
	            }   
	            if (currentRow == 3){
	              board.P1row3[p1RowCount[3]] = current[0];
	            }                
	              current[0] = deck.dealCard();

	          }else{
	            if (currentRow == 1){
	              board.P1row1[p1RowCount[1]] = current[p1TotalCount];
	            }
	            if (currentRow == 2){
	              board.P1row2[p1RowCount[2]] = current[p1TotalCount];
	            }   
	            if (currentRow == 3){
	              board.P1row3[p1RowCount[3]] = current[p1TotalCount];
	            }               
	          }
	          p1RowCount[currentRow] += 1;
	          p1TotalCount += 1;
	          if (currentRow == 3){
	            if (p1RowCount[3] >= 3){
	              p1RowFull[3] = true;
	            }
	          }else{
	            if (p1RowCount[currentRow] >= 5){
	              p1RowFull[currentRow] = true;
	            }
	          }
	          if (p1FivePlaced){
	            playerTurn = 2;
	          }
	          break;
	        }
	        
	      case 2 :
	        if (!firstLoop){
	          if (cardY < cardHeight + ygap){
	              currentRow = 1;
	          }else if (cardY < (cardHeight+ygap)*2){
	            currentRow = 2;
	          }else if (cardY < (cardHeight+ygap)*3){
	            currentRow = 3;
	          }else{
	            currentRow = 0;
	          }
	          if ((currentRow != 0) && (p2RowCount[currentRow] <= 4) && (!p2RowFull[currentRow]) && (playerTurn == 2)){
	              if (p2TotalCount >=5){
	                if (currentRow == 1){
	                  board.P2row1[p2RowCount[1]] = current[0];
	                }
	                if (currentRow == 2){
	                  board.P2row2[p2RowCount[2]] = current[0];
	                }   
	                if (currentRow == 3){
	                  board.P2row3[p2RowCount[3]] = current[0];
	                }             
	                    current[0] = deck.dealCard();
	              }else{
	                if (currentRow == 1){
	                  board.P2row1[p2RowCount[1]] = current[p2TotalCount];
	                }
	                if (currentRow == 2){
	                  board.P2row2[p2RowCount[2]] = current[p2TotalCount];
	                }   
	                if (currentRow == 3){
	                  board.P2row3[p2RowCount[3]] = current[p2TotalCount];
	                }           
	              }
	              p2RowUpdate(currentRow);
	          }
	        }
	      break;
	    }

	}
	
	/**
	 * Records a seat-2 placement: the row count and total go up, the row is marked full at 5 (or 3
	 * for row 3), and the turn passes to seat 1 only after the opening five.
	 */
	public void p2RowUpdate(int currentRow){
        p2RowCount[currentRow] += 1;
        p2TotalCount += 1;
        if (currentRow == 3){
          if (p2RowCount[3] >= 3){
            p2RowFull[3] = true;
          }
        }else{
          if (p2RowCount[currentRow] >= 5){
            p2RowFull[currentRow] = true;
          }
        }
        if (p2FivePlaced){
            playerTurn = 1;
        }
		
	}
  /**
   * Royalty for a five-card row from its category. Categories 4 to 9 select the six Settings
   * values and any other gives 0. Row 1 uses the values as set, and any other row multiplies them
   * by rMidMult: category 6 in row 2 with rFullHouse 6 and rMidMult 2 gives 12.
   */
  public int royaltiesscore(int rank, int row){
    int r1 = 0;
    int multiplier;
    if (row == 1 ){
          multiplier = 1;
    }else{
      multiplier = Settings.rMidMult;
    }  
    switch(rank){
      case 4: 
        r1 = Settings.rStraight*multiplier; 
        break;
      case 5: 
        r1 = Settings.rFlush*multiplier; 
        break;
      case 6: 
        r1 = Settings.rFullHouse*multiplier; 
        break;
      case 7: 
        r1 = Settings.rQuads*multiplier; 
        break;
      case 8: 
        r1 = Settings.rStrFlush*multiplier; 
        break;
      case 9: 
        r1 = Settings.rRoyal*multiplier; 
        break;
    }
    return r1;
  }
  
  /**
   * Royalty for the three-card row, using fixed values rather than Settings. Category 1 pays
   * rank[5] minus 5 for rank[5] 6 to 14 (6 gives 1, 14 gives 9). Category 3 pays rank[5] plus 8
   * for 2 to 14 (2 gives 10, 14 gives 22). Anything else pays 0.
   */
  public int royaltiesr3(int[] rank){
    int r1 = 0;
    switch(rank[0]){
      case 1: 
        switch(rank[5]){
          case 14: r1 = 9; break;
          case 13: r1 = 8; break;
          case 12: r1 = 7; break;
          case 11: r1 = 6; break;
          case 10: r1 = 5; break;
          case 9: r1 = 4; break;
          case 8: r1 = 3; break;
          case 7: r1 = 2; break;
          case 6: r1 = 1; break;
        }
        break;
      case 3:
        switch(rank[5]){
          case 14: r1 = 22; break;
          case 13: r1 = 21; break;
          case 12: r1 = 20; break;
          case 11: r1 = 19; break;
          case 10: r1 = 18; break;
          case 9: r1 = 17; break;
          case 8: r1 = 16; break;
          case 7: r1 = 15; break;
          case 6: r1 = 14; break;
          case 5: r1 = 13; break;
          case 4: r1 = 12; break;
          case 3: r1 = 11; break;
          case 2: r1 = 10; break;         
        }
    }
    return r1;
  }
	
	/**
	 * Prepares the next hand: new board and deck, cleared counts, flags, scores, rank arrays and
	 * labels. The first Running frame then deals into the new current array because firstLoop is
	 * set.
	 */
	public void resetVar() {
		board = null;
		deck = null;

		board = new Board();
		deck = new Deck();
    numHand+=1;
    firstLoop = true;
		drawgameover = false;

		playingsfx1 = false;
		// Turn and dealer both flip, so the other seat sets its five first in the next hand.
		if (playerTurn == 1){
			playerTurn = 2;
		}else{
			playerTurn = 1;
		}
		if (dealer == 1){
			dealer = 2;
		}else{
			dealer = 1;
		}
		
	    p1FivePlaced = false;
	    p2FivePlaced = false;
	    p1foul = false;
	    p2foul = false;
	    p1TotalCount = 0; 
	    p2TotalCount = 0;
	    TotalCount = 0;
	    p1score = 0;
	    p2score = 0;
	    p1r1 = 0;
	    p1r2 = 0;
	    p1r3 = 0;
      p2r1 = 0;
      p2r2 = 0;
      p2r3 = 0;
      p1totalscore = 0;
      p2totalscore = 0;
	    p1s1 = 0;
	    p1s2 = 0;
	    p1s3 = 0;
      p2s1 = 0;
      p2s2 = 0;
      p2s3 = 0;
	    for(int i=0; i <= 3; i++){
	      p1RowFull[i] = false;
	      p2RowFull[i] = false;
	      p1RowCount[i] = 0;
	      p2RowCount[i] = 0;
	    }
	    
	    p1compared = false;
	    p2compared = false;
	    
	    for (int i = 0 ; i<= 5; i++){
	    	p1Row1Rank[i] = 0;
	    	p1Row2Rank[i] = 0;
	    	p1Row3Rank[i] = 0; 
	    	p2Row1Rank[i] = 0;
	    	p2Row2Rank[i] = 0;
	    	p2Row3Rank[i] = 0; 
	    	cardcount[i] = "";
	    }
	    current = new Card[5];
	    // Refills AI0Random.rowlist with 13 row numbers, one per slot: five 1s, five 2s and three
	    // 3s.
	    AI0Random.rowlist = new ArrayList <Integer> (Arrays.asList(1,1,1,1,1,2,2,2,2,2,3,3,3));
	    potentialFoul=false;
      System.gc();
	}
  
  /**
   * Settles the hand. With one foul, the other seat gets +2 per row and the fouler -2, and a
   * fouled seat earns no royalties; if both foul, row points stay at zero. Otherwise each row is
   * compared, a result of 1 going to seat 1 and any other to seat 2. A 3-0 sweep doubles to 2 per
   * row. Example: seat 1 wins rows 1 and 3 and loses row 2 (1 point) with p1r1 2 and p2r2 4, so
   * p1totalscore = 1 + 2 - 4 = -1 and p2totalscore = 1.
   */
  public void scores() {
    if ((p1foul)){
    	if (!p2foul){
    		p1s1 = -2;
    		p1s2 = -2;
    		p1s3 = -2;
    		p2s1 = 2;
    		p2s2 = 2;
    		p2s3 = 2;
            p2r1 = royaltiesscore(p2Row1Rank[0], 1);
            p2r2 = royaltiesscore(p2Row2Rank[0], 2);
            p2r3 = royaltiesr3(p2Row3Rank);
    	}
    }else if((p2foul)){
    		p1s1 = 2;
    		p1s2 = 2;
    		p1s3 = 2;
    		p2s1 = -2;
    		p2s2 = -2;
    		p2s3 = -2;
    }else{
    	if (HandRank.compareHand(p1Row1Rank,p2Row1Rank) == 1){
    		p1s1 = 1;
    		p2s1 = -1;
       }else{
    	   p2s1 = 1;
    	   p1s1 = -1;   	
       }
    	if (HandRank.compareHand(p1Row2Rank,p2Row2Rank) == 1){
    		p1s2 = 1;
    		p2s2 = -1;
		}else{
     	   p2s2 = 1;
     	   p1s2 = -1;
		}
		if (HandRank.compareHand(p1Row3Rank,p2Row3Rank) == 1){	
			p1s3 = 1;
			p2s3 = -1;
		}else{
		   p2s3 = 1;
		   p1s3 = -1;
		}
	    
	    // Sweep: all three rows to one seat pays 2 per row, 6 in all, instead of 3.
	    if ((p1s1+p1s2+p1s3) == 3){
	    	p1s1 = 2;
	    	p1s2 = 2;
	    	p1s3 = 2;
	    	p2s1 = -2;
	    	p2s2 = -2;
	    	p2s3 = -2;
	    }	    
      else if ((p2s1+p2s2+p2s3) == 3){
        p1s1 = -2;
        p1s2 = -2;
        p1s3 = -2;
        p2s1 = 2;
        p2s2 = 2;
        p2s3 = 2;
      }
      // P2 Royalties
      p2r1 = royaltiesscore(p2Row1Rank[0], 1);
		  p2r2 = royaltiesscore(p2Row2Rank[0], 2);
		  p2r3 = royaltiesr3(p2Row3Rank);
    }
    
    // P1 Royalties only count when P1 has not fouled
    if (!p1foul){
      p1r1 = royaltiesscore(p1Row1Rank[0], 1);
		  p1r2 = royaltiesscore(p1Row2Rank[0], 2);
		  p1r3 = royaltiesr3(p1Row3Rank);
    }
 
		scored = true;
		p1score = p1s1+p1s2+p1s3;
		p2score = p2s1+p2s2+p2s3;
    // Each side adds the royalty difference, so the two totals always cancel out.
    p1totalscore = p1s1+p1s2+p1s3+ (p1r1-p2r1) + (p1r2-p2r2) + (p1r3-p2r3);
    p2totalscore = p2s1+p2s2+p2s3 + (p2r1-p1r1) + (p2r2-p1r2) + (p2r3-p1r3);
		p1Total += p1totalscore;
		p2Total += p2totalscore; 
		
		// Adds seat 2's total to pointsSaved only when potentialFoul was set and seat 2 did not
		// foul.
		if ((potentialFoul)&&(!p2foul)){
		    pointsSaved += p2totalscore;
		    Log.i("Foul Saved!", "Total Points: "+pointsSaved);
		}
		
		
		// Only a human seat 1 can set a new best hand, and only with a total above the stored one.
		if (!Player1IsAI){
		  if  (p1totalscore > Settings.tPoints){ //Save best hand
		    newBestHand();
		  }
		}
		
		
    // Sends one event for the game mode and result, then a Game Played event. Human-versus-AI
    // results are Foul, Won, Draw or Lost, tagged with AIDifficuly and valued at p1totalscore.
    mTracker = AndroidGame.application.getDefaultTracker();
    if (p2AI){
      if (Player1IsAI){
        mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Bot Game").build());
        Log.i("TAG", "Event: BotGame");
      }else{
        String result;
        if (p1foul) { 
          result = "Foul";
        } else if (p1totalscore > p2totalscore) {
          result="Won";
        } else if (p1totalscore == p2totalscore) {
          result="Draw";
        } else {
          result="Lost";
        }
        mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction(result+" - AI: "+AIDifficuly).setValue(p1totalscore).build());
        Log.i("TAG", "Event: Game "+result+", Difficulty:"+AIDifficuly+", Points: "+p1totalscore);
        }
    }else{
      mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("2 Player Game").build());
      Log.i("TAG", "Event: BotGame");
    }
    
    mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Game Played").build());
    Log.i("TAG", "Event: Game Played");
	}
	
	/**
	 * Stores seat 1's row arrays (the array references themselves), the hand total, the row points
	 * and the royalties in Settings, then saves.
	 */
	public void newBestHand(){
      Settings.bestBoardR1 = board.P1row1;
      Settings.bestBoardR2 = board.P1row2;
      Settings.bestBoardR3 = board.P1row3;
      Settings.tPoints = p1totalscore;
      
      Settings.points1 = p1s1;
      Settings.points2 = p1s2;
      Settings.points3 = p1s3;
      
      Settings.royalty1 = p1r1;
      Settings.royalty2 = p1r2;
      Settings.royalty3 = p1r3;
      
      Settings.save(game.getFileIO());
	}
	
  /**
   * Runs the same rank and foul work as rowfullcalc and also draws each full row's bar and label.
   * The result screen uses it so the labels and foul flags match the final board.
   */
  public void rowfulldraw() {
    Graphics g = game.getGraphics();
    if (p1RowFull[1]) {
      g.drawImage(Assets.barlonggreen, border + 3, scrHeight - border
          - ygap);
          
          
      int[] testRanks = HandRank.handValueSort(board.P1row1);
          if (HandRank.isFlush(board.P1row1)) {
            p1Row1Rank = HandRank.handRank(testRanks, true);
          } else {
            p1Row1Rank = HandRank.handRank(testRanks, false);
          }
      cardcount[0] = HandRank.HandRankString(p1Row1Rank);  
      if (p1RowFull[2]) {
        testRanks = HandRank.handValueSort(board.P1row2);
        if (HandRank.isFlush(board.P1row2)) {
          p1Row2Rank = HandRank.handRank(testRanks, true);
        } else {
          p1Row2Rank = HandRank.handRank(testRanks, false);
        }
        // Row 1 must beat row 2, with compareHand returning 1; any other result turns the label
        // red and sets the foul. The check runs only when both rows are full.
        if (HandRank.compareHand(p1Row1Rank,p1Row2Rank) != 1){ 
          p1paint[0] = paint3;
          p1foul = true;
        }else{
          p1paint[0] = paint4;
        }
      }

      // A dark 383-by-37 box behind the label text, which is centred at x 200.
      g.drawRect(8, scrHeight - border - ygap - 36, 383, 37, darkScreen2);
      g.drawString(cardcount[0], 200, scrHeight - border - ygap - 11, p1paint[0]);
    

    }
    if (p1RowFull[2]) {
      g.drawImage(Assets.barlonggreen, border + 3, scrHeight - border
          - cardHeight - ygap * 2);

      int[] testRanks = HandRank.handValueSort(board.P1row2);
      if (HandRank.isFlush(board.P1row2)) {
        p1Row2Rank = HandRank.handRank(testRanks, true);
      } else {
        p1Row2Rank = HandRank.handRank(testRanks, false);
      }
      cardcount[1] = HandRank.HandRankString(p1Row2Rank);
      
      // Row 2 must beat the three-card row 3, checked only once row 3 is full.
      if (p1RowFull[3]) {
        p1Row3Rank = HandRank.row3cardcount(board.P1row3);
        if (HandRank.compareHand(p1Row2Rank,p1Row3Rank) != 1) {
          p1paint[1] = paint3;
          p1foul = true;
        }else{
          p1paint[1] = paint4;
        }
      }
      g.drawRect(8, scrHeight - border - cardHeight - ygap * 2 - 36, 383, 37,
          darkScreen2);
      g.drawString(cardcount[1], 200, scrHeight - border - cardHeight
          - ygap * 2 - 11, p1paint[1]);
    }
    if (p1RowFull[3]) {

      g.drawImage(Assets.barlonggreen, border + 3, scrHeight - border
          - cardHeight * 2 - ygap * 3);

      p1Row3Rank = HandRank.row3cardcount(board.P1row3);
      cardcount[2] = HandRank.HandRankStringR3(p1Row3Rank);
      g.drawRect(8, scrHeight - border - cardHeight * 2 - ygap * 3 - 36, 383,
          37, darkScreen2);
      g.drawString(cardcount[2], 200, scrHeight - border - cardHeight * 2
          - ygap * 3 - 11, paint4);
    }
    if (p2RowFull[1])
    {
      g.drawImage(Assets.barlonggreen180,scrWidth-cardWidth*5-xgap*4-border, border- 2);
      
    	    int[] testRanks = HandRank.handValueSort(board.P2row1);
    	    if (HandRank.isFlush(board.P2row1)) {
    	    	p2Row1Rank = HandRank.handRank(testRanks, true);
    	    } else {
    	    	p2Row1Rank = HandRank.handRank(testRanks, false);
    	    }
  	        cardcount[3] = HandRank.HandRankString(p2Row1Rank);  
  	        if (p2RowFull[2])
  	        {
	  	        testRanks = HandRank.handValueSort(board.P2row2);
	    	    if (HandRank.isFlush(board.P2row2)) {
	    	    	p2Row2Rank = HandRank.handRank(testRanks, true);
	    	    } else {
	    	    	p2Row2Rank = HandRank.handRank(testRanks, false);
	    	    }
	    	    // Seat 2's foul checks mirror seat 1's and set p2foul.
	    	    if (HandRank.compareHand(p2Row1Rank,p2Row2Rank) != 1){ 
              p2paint[0] = paint3;
              p2foul = true;
            }else{
              p2paint[0] = paint4;
            }
  	        }
      g.drawRect(scrWidth-cardWidth*5-xgap*4-border-1, 7, 383, 35, darkScreen2);
      g.drawString180(cardcount[3], scrWidth-cardWidth*5-xgap*4-border+ 189, 15, p2paint[0]);
    }
    
    if (p2RowFull[2])
    {
      g.drawImage(Assets.barlonggreen180,scrWidth-cardWidth*5-xgap*4-border, border + cardHeight + ygap- 2);      
      
  	    int[] testRanks = HandRank.handValueSort(board.P2row2);
  	    if (HandRank.isFlush(board.P2row2)) {
  	    	p2Row2Rank = HandRank.handRank(testRanks, true);
  	    } else {
  	    	p2Row2Rank = HandRank.handRank(testRanks, false);
  	    }
          cardcount[4] = HandRank.HandRankString(p2Row2Rank);  
          if (p2RowFull[3])
          {
  	    	p2Row3Rank = HandRank.row3cardcount(board.P2row3);
	    	  if (HandRank.compareHand(p2Row2Rank,p2Row3Rank) != 1){ 
              p2paint[1] = paint3;
              p2foul = true;
            }else{
              p2paint[1] = paint4;
            }
          }
      g.drawRect(scrWidth-cardWidth*5-xgap*4-border-1, 113, 383, 35, darkScreen2);
      g.drawString180(cardcount[4], scrWidth-cardWidth*5-xgap*4-border+ 189, 122, p2paint[1]);  
    }
    
    if (p2RowFull[3])
    {
      g.drawImage(Assets.barlonggreen180,scrWidth-cardWidth*5-xgap*4-border, border + (cardHeight + ygap) * 2- 4);
      
      p2Row3Rank = HandRank.row3cardcount(board.P2row3);
      cardcount[5] = HandRank.HandRankStringR3(p2Row3Rank);
      g.drawRect(scrWidth-cardWidth*5-xgap*4-border-1, 216, 383, 35, darkScreen2);
      g.drawString180(cardcount[5], scrWidth-cardWidth*5-xgap*4-border+ 189, 227, paint4);
    }
    // Marks a seat whose three rows are all full.
    if (p1RowFull[1] && p1RowFull[2] && p1RowFull[3])
    {
    	p1compared = true;
    }
    if (p2RowFull[1] && p2RowFull[2] && p2RowFull[3])
    {
    	p2compared = true;
    }

  }  
	
	
  /**
   * Checks HandRank on fixed boards. Two flushes, where seat 2's 14-11-7-5-3 should beat seat 1's
   * 14-11-5-4-2 (compareHand expected to return 2), and seat 1's middle row against its three-card
   * front row (expected 1). Results are only logged and the method returns true regardless. It
   * overwrites the static rank arrays that scores reads, until rowfullcalc recomputes them.
   */
  public boolean boardtest() {
    Card[] P1row1 = Board.initRow(5);
    Card[] P1row2 = Board.initRow(5);
    Card[] P1row3 = Board.initRow(3);
    Card[] P2row1 = Board.initRow(5);
    Card[] P2row2 = Board.initRow(5);
    Card[] P2row3 = Board.initRow(3);

    P1row1[0] = new Card(4,3);
    P1row1[1] = new Card(5,3);
    P1row1[2] = new Card(14,3);
    P1row1[3] = new Card(11,3);
    P1row1[4] = new Card(2,3);

    P1row2[0] = new Card(11,2);
    P1row2[1] = new Card(10,4);
    P1row2[2] = new Card(6,4);
    P1row2[3] = new Card(7,2);
    P1row2[4] = new Card(12,4);

    P1row3[0] = new Card(2,1);
    P1row3[1] = new Card(9,1);
    P1row3[2] = new Card(3,1);

    P2row1[0] = new Card(3,2);
    P2row1[1] = new Card(11,2);
    P2row1[2] = new Card(7,2);
    P2row1[3] = new Card(14,2);
    P2row1[4] = new Card(5,2);

    P2row2[0] = new Card(5,3);
    P2row2[1] = new Card(10,4);
    P2row2[2] = new Card(2,4);
    P2row2[3] = new Card(6,2);
    P2row2[4] = new Card(10,1);

    P2row3[0] = new Card(4,4);
    P2row3[1] = new Card(4,2);
    P2row3[2] = new Card(7,2);

    int testRanks[] = HandRank.handValueSort(P1row1);
    if (HandRank.isFlush(P1row1)) {
            p1Row1Rank = HandRank.handRank(testRanks, true);
    } else {
            p1Row1Rank = HandRank.handRank(testRanks, false);
    }
    
    testRanks = HandRank.handValueSort(P2row1);
    if (HandRank.isFlush(P2row1)) {
            p2Row1Rank = HandRank.handRank(testRanks, true);
    } else {
            p2Row1Rank = HandRank.handRank(testRanks, false);
    }

    testRanks = HandRank.handValueSort(P1row2);
    if (HandRank.isFlush(P1row2)) {
            p1Row2Rank = HandRank.handRank(testRanks, true);
    } else {
            p1Row2Rank = HandRank.handRank(testRanks, false);
    }
    
    testRanks = HandRank.handValueSort(P2row2);
    if (HandRank.isFlush(P2row2)) {
            p2Row2Rank = HandRank.handRank(testRanks, true);
    } else {
            p2Row2Rank = HandRank.handRank(testRanks, false);
    }
    
    p1Row3Rank = HandRank.row3cardcount(P1row3);

    
    if (HandRank.compareHand(p1Row1Rank,p2Row1Rank) != 2) {
    	Log.i(TAG, "flush compare has bug");
    }else{
    	Log.i(TAG, "flush compare is correct");
    }
    
    if (HandRank.compareHand(p1Row2Rank,p1Row3Rank) != 1) {
    	Log.i(TAG, "p1r2, p1r3  = false");
    }else{
    	Log.i(TAG, "p1r2, p1r3 = true");  	
    }
    

    return true;
}
  
  /**
   * Static, so the AI classes and updateRunning can call it after any placement. It ranks every
   * full row, fills the labels and sets foul flags and label paints. Foul flags are only ever set
   * true here.
   */
  public static void rowfullcalc(){
      if (p1RowFull[1]) {

            int[] testRanks = HandRank.handValueSort(board.P1row1);
                if (HandRank.isFlush(board.P1row1)) {
                  p1Row1Rank = HandRank.handRank(testRanks, true);
                } else {
                  p1Row1Rank = HandRank.handRank(testRanks, false);
                }
            cardcount[0] = HandRank.HandRankString(p1Row1Rank);  
            if (p1RowFull[2]) {
              testRanks = HandRank.handValueSort(board.P1row2);
              if (HandRank.isFlush(board.P1row2)) {
                p1Row2Rank = HandRank.handRank(testRanks, true);
              } else {
                p1Row2Rank = HandRank.handRank(testRanks, false);
              }
              if (HandRank.compareHand(p1Row1Rank,p1Row2Rank) != 1){ 
                p1paint[0] = paint3;
                p1foul = true;
                Log.i(TAG,"1371 rowfullcalc: p1r1Rank:"+Arrays.toString(p1Row1Rank) + " p1r2Rank:"+Arrays.toString(p1Row2Rank));
              }else{
                p1paint[0] = paint4;
              }
            }
      }
      if (p1RowFull[2]) {

        int[] testRanks = HandRank.handValueSort(board.P1row2);
        if (HandRank.isFlush(board.P1row2)) {
          p1Row2Rank = HandRank.handRank(testRanks, true);
        } else {
          p1Row2Rank = HandRank.handRank(testRanks, false);
        }
        cardcount[1] = HandRank.HandRankString(p1Row2Rank);
        
        if (p1RowFull[3]) {
          p1Row3Rank = HandRank.row3cardcount(board.P1row3);
          if (HandRank.compareHand(p1Row2Rank,p1Row3Rank) != 1) {
            p1paint[1] = paint3;
            p1foul = true;
            Log.i(TAG,"1386 rowfullcalc: p1r2Rank:"+Arrays.toString(p1Row2Rank) + " p1r3Rank:"+Arrays.toString(p1Row3Rank));
          }else{
            p1paint[1] = paint4;
          }
        }
      }
      // Row 3 is ranked by row3cardcount and labelled by HandRankStringR3, as a three-card hand.
      if (p1RowFull[3]) {
        p1Row3Rank = HandRank.row3cardcount(board.P1row3);
        cardcount[2] = HandRank.HandRankStringR3(p1Row3Rank);
      }
      if (p2RowFull[1]){   
            int[] testRanks = HandRank.handValueSort(board.P2row1);
            if (HandRank.isFlush(board.P2row1)) {
              p2Row1Rank = HandRank.handRank(testRanks, true);
            } else {
              p2Row1Rank = HandRank.handRank(testRanks, false);
            }
          cardcount[3] = HandRank.HandRankString(p2Row1Rank);  
          if (p2RowFull[2])
          {
            testRanks = HandRank.handValueSort(board.P2row2);
              if (HandRank.isFlush(board.P2row2)) {
                p2Row2Rank = HandRank.handRank(testRanks, true);
              } else {
                p2Row2Rank = HandRank.handRank(testRanks, false);
              }
              if (HandRank.compareHand(p2Row1Rank,p2Row2Rank) != 1){ 
                p2paint[0] = paint3;
              p2foul = true;
            }else{
              p2paint[0] = paint4;
            }
          }
      }
      if (p2RowFull[2])
      {
        int[] testRanks = HandRank.handValueSort(board.P2row2);
          if (HandRank.isFlush(board.P2row2)) {
            p2Row2Rank = HandRank.handRank(testRanks, true);
          } else {
            p2Row2Rank = HandRank.handRank(testRanks, false);
          }
          cardcount[4] = HandRank.HandRankString(p2Row2Rank);  
          if (p2RowFull[3])
          {
            p2Row3Rank = HandRank.row3cardcount(board.P2row3);
              if (HandRank.compareHand(p2Row2Rank,p2Row3Rank) != 1){ 
                p2paint[1] = paint3;
                p2foul = true;
              }else{
                p2paint[1] = paint4;
              }
          }
      }
      if (p2RowFull[3])
      {
        p2Row3Rank = HandRank.row3cardcount(board.P2row3);
        cardcount[5] = HandRank.HandRankStringR3(p2Row3Rank);
      }
      if (p1RowFull[1] && p1RowFull[2] && p1RowFull[3])
      {
        p1compared = true;
      }
      if (p2RowFull[1] && p2RowFull[2] && p2RowFull[3])
      {
        p2compared = true;
      }
  }  
  
  /**
   * Drawing-only counterpart that paint runs every frame. It reads the cached labels and paints,
   * so the labels change only after rowfullcalc or rowfulldraw has run.
   */
  public void rowfulldraw2() {
    Graphics g = game.getGraphics();
    if (p1RowFull[1]) {
      g.drawImage(Assets.barlonggreen, border + 3, scrHeight - border
          - ygap);
          
      g.drawRect(8, scrHeight - border - ygap - 36, 383, 37, darkScreen2);
      g.drawString(cardcount[0], 200, scrHeight - border - ygap - 11, p1paint[0]);
    }
    if (p1RowFull[2]) {
      g.drawImage(Assets.barlonggreen, border + 3, scrHeight - border
          - cardHeight - ygap * 2);

      g.drawRect(8, scrHeight - border - cardHeight - ygap * 2 - 36, 383, 37,
          darkScreen2);
      g.drawString(cardcount[1], 200, scrHeight - border - cardHeight
          - ygap * 2 - 11, p1paint[1]);
    }
    if (p1RowFull[3]) {
      g.drawImage(Assets.barlonggreen, border + 3, scrHeight - border
          - cardHeight * 2 - ygap * 3);
      g.drawRect(8, scrHeight - border - cardHeight * 2 - ygap * 3 - 36, 383,
          37, darkScreen2);
      g.drawString(cardcount[2], 200, scrHeight - border - cardHeight * 2
          - ygap * 3 - 11, paint4);
    }
    if (p2RowFull[1])
    {
      g.drawImage(Assets.barlonggreen180,scrWidth-cardWidth*5-xgap*4-border, border- 2);
      g.drawRect(scrWidth-cardWidth*5-xgap*4-border-1, 7, 383, 35, darkScreen2);
      g.drawString180(cardcount[3], scrWidth-cardWidth*5-xgap*4-border+ 189, 15, p2paint[0]);
    }
    
    if (p2RowFull[2])
    {
      g.drawImage(Assets.barlonggreen180,scrWidth-cardWidth*5-xgap*4-border, border + cardHeight + ygap- 2);      
      g.drawRect(scrWidth-cardWidth*5-xgap*4-border-1, 113, 383, 35, darkScreen2);
      g.drawString180(cardcount[4], scrWidth-cardWidth*5-xgap*4-border+ 189, 122, p2paint[1]);  
    }
    
    if (p2RowFull[3])
    {
      g.drawImage(Assets.barlonggreen180,scrWidth-cardWidth*5-xgap*4-border, border + (cardHeight + ygap) * 2- 4);
      g.drawRect(scrWidth-cardWidth*5-xgap*4-border-1, 216, 383, 35, darkScreen2);
      g.drawString180(cardcount[5], scrWidth-cardWidth*5-xgap*4-border+ 189, 227, paint4);
    }
  } 
}
