/*
 * Shows the opponent-choice menu and turns a tap into a one-player game. Each touch-down is
 * hit-tested against three button rectangles. A hit plays the click sound when effects are
 * enabled, switches to a new GameScreen and sets GameScreen's static flags: player two is AI,
 * player one is human, and AIDifficuly is 0, 1 or 2. SHARK and SKYNET are drawn dimmed and have no
 * touch handling, and back returns to the main menu.
 */
package com.valmenex.OpenFaceChinesePoker;

import android.graphics.Color;
import android.graphics.Paint;

import com.valmenex.framework.Game;
import com.valmenex.framework.Graphics;
import com.valmenex.framework.Input;
import com.valmenex.framework.Screen;

import java.util.List;

public class Difficulty extends Screen {
	Paint painttext = new Paint();

	public Difficulty(Game game) {
		super(game);

		painttext.setColor(Color.WHITE);
		painttext.setAntiAlias(true);
		painttext.setTextSize(40);
		painttext.setTextAlign(Paint.Align.CENTER);

		// paint1 draws at alpha 100 of 255, so its labels look greyed out next to the ones drawn
		// with painttext.
		paint1 = new Paint();

		paint1.setColor(Color.argb(100, 255, 255, 255));
		paint1.setAntiAlias(true);
		paint1.setTextSize(40);
		paint1.setTextAlign(Paint.Align.CENTER);
	}

	int j = 0;
	Paint paint1;

	@Override
	public void update(float deltaTime) {

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// These rectangles match the ones drawn in paint: DRUNK at y 150, FISH at 250 and
				// NORMAL at 350, each 380 by 50.
				if (inBounds(event, 50, 150, 380, 50)) {
					if (Settings.sfxEnabled)
						Assets.click.play(5);
					game.setScreen(new GameScreen(game));
					MainMenuScreen.mainoptions = false;
					GameScreen.p2AI = true;
					GameScreen.Player1IsAI = false;
					GameScreen.AIDifficuly = 0;
				}
				if (inBounds(event, 50, 250, 380, 50)) {
					if (Settings.sfxEnabled)
						Assets.click.play(5);
					game.setScreen(new GameScreen(game));
					MainMenuScreen.mainoptions = false;
					GameScreen.p2AI = true;
					GameScreen.Player1IsAI = false;
					GameScreen.AIDifficuly = 1;
				}
				if (inBounds(event, 50, 350, 380, 50)) {
					if (Settings.sfxEnabled)
						Assets.click.play(5);
					game.setScreen(new GameScreen(game));
					MainMenuScreen.mainoptions = false;
					GameScreen.p2AI = true;
					GameScreen.Player1IsAI = false;
					GameScreen.AIDifficuly = 2;
				}
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Both edges are excluded and one more pixel is trimmed at the far side, so with x 50 and
		// width 380 only event.x values 51 to 428 count as inside.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clearScreen(Color.BLACK);

		g.drawString("CHOOSE OPPONENT", 240, 75, painttext);

		// Drunk
		g.drawRect(50, 150, 380, 50, Color.argb(255, 0, 0, 205));
		g.drawString("DRUNK", 250, 190, painttext);

		// Fish
		g.drawRect(50, 250, 380, 50, Color.argb(255, 0, 205, 0));
		g.drawString("FISH", 250, 290, painttext);

		// Normal
		g.drawRect(50, 350, 380, 50, Color.argb(200, 255, 215, 0));
		g.drawString("NORMAL", 250, 390, painttext);

		// Shark
		g.drawRect(50, 450, 380, 50, Color.argb(50, 255, 128, 0));
		g.drawString("SHARK", 250, 490, paint1);

		// Skynet
		g.drawRect(50, 550, 380, 50, Color.argb(50, 255, 0, 0));
		g.drawString("SKYNET", 250, 590, paint1);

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
		game.setScreen(new MainMenuScreen(game));
	}

	@Override
	public void options() {
	}

}
