/*
 * Runs the title menu. update reads the pending touch events, highlights whichever of four button
 * rectangles is under the finger and plays a click when a different button becomes highlighted; on
 * release it clears the highlights and switches to the screen for the release point. paint draws
 * those highlights and animates four title images that slide in one after another, each starting
 * only once the previous one has arrived, then drift back and forth. All state is static, so
 * selections, sound flags and image positions carry over to any new MainMenuScreen instance.
 */
package com.valmenex.OpenFaceChinesePoker;

import static com.valmenex.OpenFaceChinesePoker.Assets.click;
import static com.valmenex.OpenFaceChinesePoker.Assets.explosion1;
import static com.valmenex.OpenFaceChinesePoker.Assets.howplaynotselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.howplayselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.mainChinese;
import static com.valmenex.OpenFaceChinesePoker.Assets.mainFace;
import static com.valmenex.OpenFaceChinesePoker.Assets.mainOpen;
import static com.valmenex.OpenFaceChinesePoker.Assets.mainPoker;
import static com.valmenex.OpenFaceChinesePoker.Assets.oneplayernotselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.oneplayerselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.optionsnotselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.optionsselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.twoplayernotselect;
import static com.valmenex.OpenFaceChinesePoker.Assets.twoplayerselect;
import static com.valmenex.OpenFaceChinesePoker.Settings.sfxEnabled;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Process;

import com.valmenex.framework.Game;
import com.valmenex.framework.Graphics;
import com.valmenex.framework.Input.TouchEvent;
import com.valmenex.framework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen {	
	/**
	 * Each select flag picks the highlighted or plain image for one button in paint. The four
	 * touch rectangles do not overlap, so after any event at most one flag is true.
	 */
	private static boolean p1Select = false;
	private static boolean p2Select = false;
	private static boolean optionsSelect = false;
	private static boolean howSelect = false;
	/**
	 * A button's sound flag stays set until a different button is touched, so sliding a finger
	 * within the same button does not replay the click.
	 */
	private static boolean playsound1 = false;
	private static boolean playsound2 = false;
	private static boolean playsound3 = false;
	private static boolean playsound4 = false;
	public static boolean mainoptions = false;
	
	//cordiates for moving cards
	public static boolean x1Left = false, x1Right = true, x2Left = false, x2Right = true,
	x3Left = false, x3Right = true, x4Left = false, x4Right = true;
	/**
	 * x1 and x3 start left of the screen and x2 and x4 start at x 480, the right edge used by the
	 * widest touch rectangle. frameCount counts paint calls toward framesPerStep to slow the
	 * drift.
	 */
	private static int
	x1 = -300, x2 = 480, x3 = -350, x4 = 480,
	frameCount = 0, framesPerStep = 3, slideSpeed = 10;
	/**
	 * Each flag marks a title image that has finished sliding in, and each one gates the slide of
	 * the next image in paint.
	 */
	private static boolean
	open = false,
	face = false,
	chinese = false,
	poker = false;
	public static Paint paint = new Paint();

	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			
			if (inBounds(event, 0, 400,300, 110))  {	
				p1Select = true;
				if(!playsound1 && sfxEnabled) {
					click.play (1.0f);
					playsound1 = true;
					playsound2 = false;
					playsound3 = false;
					playsound4 = false;
				}
				p2Select = false;
				optionsSelect = false;
				howSelect = false;
			}
			
			if (inBounds(event, 0, 515,110, 110))  {	
				optionsSelect = true;
				if(!playsound2 && sfxEnabled) {
					click.play(1.0f);
					playsound2 = true;
					playsound1 = false;
					playsound3 = false;
					playsound4 = false;
				}
				p1Select = false;
				p2Select = false;
				howSelect = false;
			}
			
			if (inBounds(event, 180, 515,300, 110))  {	
				p2Select = true;
				if(!playsound3 && sfxEnabled) {
					click.play (1.0f);
					playsound3 = true;
					playsound1 = false;
					playsound2 = false;
					playsound4 = false;
				}		
				p1Select = false;
				optionsSelect = false;
				howSelect = false;
			}
			
			if (inBounds(event, 0, 690,480, 110))  {	
				howSelect = true;
				if(!playsound4 && sfxEnabled) {
					click.play (1.0f);
					playsound4 = true;
					playsound1 = false;
					playsound2 = false;
					playsound3 = false;
				}
				p1Select = false;
				p2Select = false;
				optionsSelect = false;
			}
			
			// A release clears every highlight, then its position picks the next screen. A release
			// outside all rectangles leaves this screen in place.
			if (event.type == TouchEvent.TOUCH_UP)  {		
				p1Select = false;
				p2Select = false;
				optionsSelect = false;
				howSelect = false;
				
				// The top-left 50x50 corner, labelled by the text drawn in paint, starts a game
				// with both players set as AI at difficulty 2.
				if (inBounds(event, 0, 0, 50, 50)) {
					game.setScreen(new GameScreen(game));
					mainoptions = false;
					GameScreen.p2AI = true;
					GameScreen.Player1IsAI = true;
					GameScreen.AIDifficuly = 2;
				}
				if(inBounds(event, 0, 400, 300, 110) ) { 	
					game.setScreen(new Difficulty(game));
				}
				// Clearing the list empties touchEvents while the loop still holds the old size,
				// so the loop must stop here.
				if(inBounds(event, 0, 515, 110, 110) ) { 
					game.setScreen(new GameScreen(game));
					mainoptions = true;
					GameScreen.optionsfirstloop = true;
					touchEvents.clear();
					break; // the event list has been cleared, so stop iterating
				}
				if(inBounds(event, 180, 515, 300, 110)) {
					game.setScreen(new GameScreen(game));
					mainoptions = false;
					GameScreen.p2AI = false;
					GameScreen.Player1IsAI = false;
				}
				if(inBounds(event, 0, 690,480, 100)) {
					mainoptions = false;
					game.setScreen(new Rules(game));
				}
			}
		}
	}

	/**
	 * The comparisons are strict on both sides, so edge pixels miss: with x 0 and width 300, only
	 * event.x from 1 to 298 counts.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		paint.setTextSize(12);
		paint.setTextAlign(Paint.Align.CENTER);		
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		
		Graphics g = game.getGraphics();	
		g.clearScreen (Color.BLACK);
		g.drawString("CLICK HERE", 40, 15, paint);
		g.drawString("FOR DEMO", 40, 30, paint);

		// Animation advances once per paint call, so its speed follows the frame rate. From -300
		// at 10 per call, x1 reaches 150 after 45 calls. It then drifts one pixel per step,
		// turning at 150 and 50.
		if (open == true) { 
			if (x1Right && frameCount == framesPerStep) { 
				x1++; 
				if (x1 >= 150) { 
					x1Right = false; 
					x1Left = true; 
				} 
			} 
			if (x1Left && frameCount == framesPerStep) { 
				x1--; 
				if (x1 <= 50) { 
					x1Right = true; 
					x1Left = false; 
				} 
			} 
		}
		else { 
			x1 += slideSpeed; 
			if (x1 >= 150) { 
				if(sfxEnabled) {
					explosion1.play(1.0f);
				}
				open = true; 
			} 
		} 
		
		// x2 slides left from 480 to 150 in 33 calls, then drifts between 50 and 200.
		if (face == true) { 
			if (x2Right && frameCount == framesPerStep) { 
				x2++; 
				if (x2 >= 200) { 
					x2Right = false; 
					x2Left = true; 
				}
			}
			if (x2Left && frameCount == framesPerStep) { 
				x2--; 
				if (x2 <= 50) { 
					x2Right = true; 
					x2Left = false; 
				} 
			} 
		} 
		else if(open == true) {
			x2 -= slideSpeed; 
			if (x2 <= 150) { 
				if(sfxEnabled) {
					explosion1.play(1.0f);
				}
				face = true; 
			} 
		} 
		
		// x3 slides right from -350 until it reaches 100, taking 45 calls, then drifts between 50
		// and 150.
		if (chinese == true) { 
			if (x3Right && frameCount == framesPerStep) { 
				x3++; 
				if (x3 >= 150) { 
					x3Right = false; 
					x3Left = true; 
				} 
			} 
			if (x3Left && frameCount == framesPerStep) { 
				x3--; 
				if (x3 <= 50) { 
					x3Right = true; 
					x3Left = false; 
				} 
			} 
		} 
		else if(face == true) {
			x3 += slideSpeed; 
			if (x3 >= 100) { 
				if(sfxEnabled) {
					explosion1.play(1.0f);
				}
				chinese = true; 
			} 
		} 
		
		// x4 stops sliding only below 100, landing at 90 after 39 calls, then drifts between 50
		// and 150.
		if (poker == true) { 
			if (x4Right && frameCount == framesPerStep) { 
				x4++; 
				if (x4 >= 150) { 
					x4Right = false; 
					x4Left = true; 
				} 
			} 
			if (x4Left && frameCount == framesPerStep) { 
				x4--; 
				if (x4 <= 50) { 
					x4Right = true; 
					x4Left = false; 
				} 
			} 
		} 
		else if(chinese == true) {
			x4 -= slideSpeed; 
			if (x4 < 100) { 
				if(sfxEnabled) {
					explosion1.play(1.0f);
				}
				poker = true; 
			} 
		} 
				
		// frame counter: the cards drift one pixel only when frameCount reaches framesPerStep
		if (frameCount < framesPerStep) { 
			frameCount++; } 
		else { 
			// frameCount cycles 0, 1, 2, 3, so with framesPerStep 3 a drifting image moves one
			// pixel every fourth paint call.
			frameCount = 0; 
		}
		
		// The title images sit 62 pixels apart vertically.
		g.drawImage(mainOpen, x1, 90);
		g.drawImage(mainFace, x2, 152);
		g.drawImage(mainChinese, x3, 214);
		g.drawImage(mainPoker, x4, 276);
	
		
		
		// Button images are drawn 10 pixels below the tops of their touch rectangles in update.
		if(p1Select) {
			g.drawImage(oneplayerselect, 0, 410);
		}
		else {
			g.drawImage(oneplayernotselect, 0, 410);
		}
		if(p2Select) {
			g.drawImage(twoplayerselect, 180, 525);
		}
		else {
			g.drawImage(twoplayernotselect, 180, 525);
		}
		if(optionsSelect) {
			g.drawImage(optionsselect, 0, 525);
		}
		else {
			g.drawImage(optionsnotselect, 0, 525);
		}
		if(howSelect) {
			g.drawImage(howplayselect, 0, 700);
		}
		else {
			g.drawImage(howplaynotselect, 0, 700);
		}
		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		// Back ends the whole process at once, so nothing is saved on this path.
		Process.killProcess(Process.myPid());	
	}

	@Override
	public void options() {
	}
}
