/*
 * Shows the how-to-play pages one at a time: each touch-down moves page forward, paint draws the
 * current page, and running out of pages or pressing back puts the main menu in place of this
 * screen.
 */
package com.valmenex.OpenFaceChinesePoker;

import com.valmenex.framework.Game;
import com.valmenex.framework.Graphics;
import com.valmenex.framework.Input.TouchEvent;
import com.valmenex.framework.Screen;

import java.util.List;

// How to play: the pages of Assets.how in turn, a tap a page, then back to the main menu.
public class Rules extends Screen {
	int page = 0;

	public Rules(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				page++;
				// Leaving as soon as page reaches Assets.how.length keeps paint from indexing past
				// the array, and the return skips any touches left in the batch.
				if (page >= Assets.how.length) {
					game.setScreen(new MainMenuScreen(game));
					return;
				}
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.how[page], 0, 0);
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
