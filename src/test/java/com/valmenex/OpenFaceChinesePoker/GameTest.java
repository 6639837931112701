package com.valmenex.OpenFaceChinesePoker;

import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The game started from Startup as a phone starts it, its render thread running, played by touches on its view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    // Middle of each row on the screen; P1 plays the bottom three rows, P2 the top three.
    static final int[] P1_ROW_Y = {0, 750, 645, 540};
    /**
     * Index 0 is unused, so a row number from 1 (back) to 3 (front) indexes these directly.
     */
    static final int[] P2_ROW_Y = {0, 50, 160, 265};

    ActivityController<Startup> controller;
    Startup game;

    @Before
    public void freshProcess() {
        // The host's part: Robolectric plays any media it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The game's statics outlive a test: give each test the values a new process has.
        Settings.musicEnabled = true;
        Settings.sfxEnabled = true;
        Settings.defaultpoints();
        Settings.resethighscore();
        MainMenuScreen.mainoptions = false;
    }

    @After
    public void stop() {
        // Null when a test never called start().
        if (controller != null)
            controller.pause().stop().destroy();
    }

    void start() {
        // setup() runs create, start and resume, so the render thread is running when it returns.
        controller = Robolectric.buildActivity(Startup.class).setup();
        game = controller.get();
        // The statics of a hand outlive a test. resetVar clears them, and the next lines make P1
        // deal and move first.
        new GameScreen(game).resetVar();
        GameScreen.dealer = 1;
        GameScreen.playerTurn = 1;
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }

    // The app ended and started again in a new process.
    void restart() {
        // pause() joins the render thread, so the statics are reset while no frame runs.
        controller.pause().stop().destroy();
        freshProcess();
        start();
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        pause(50); // a finger's press
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void touch(int action, int x, int y) {
        // The render view is the content's only child.
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // With w480dp-h800dp-mdpi, 1 dp is 1 px, so view coordinates are buffer coordinates (scale
        // 480 / 480 = 1).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void press(int keyCode) {
        // onKeyDown acts on the down event. The up follows so the key is not left held.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    void waitFor(BooleanSupplier condition) {
        // 30 s budget. On failure the message names the current screen.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // The render thread hands over the touches under this lock: what it wrote before is seen here.
            synchronized (game.getInput()) {
                if (condition.getAsBoolean())
                    return;
            }
            pause(5);
        }
        fail("timed out waiting on " + game.getCurrentScreen());
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    GameScreen screen() {
        return (GameScreen) game.getCurrentScreen();
    }

    boolean showing(GameScreen.GameState state) {
        // Checks the type first, since screen() casts.
        return game.getCurrentScreen() instanceof GameScreen && screen().state == state;
    }

    int placed(int player) {
        return player == 1 ? GameScreen.p1TotalCount : GameScreen.p2TotalCount;
    }

    // Whether the player's next tap on a row places a card: its turn, its cards dealt.
    boolean mayPlace(int player) {
        if (!showing(GameScreen.GameState.Running) || screen().firstLoop || GameScreen.playerTurn != player)
            return false;
        boolean fivePlaced = player == 1 ? GameScreen.p1FivePlaced : GameScreen.p2FivePlaced;
        boolean otherFivePlaced = player == 1 ? GameScreen.p2FivePlaced : GameScreen.p1FivePlaced;
        int count = placed(player);
        // A player at 5 cards waits until its five are marked placed. The non-dealer waits until
        // the dealer has placed its five.
        return count < 13 && (count != 5 || fivePlaced) && (GameScreen.dealer == player || otherFivePlaced);
    }

    void place(int player, int row) {
        waitFor(() -> mayPlace(player));
        pause(20); // past the moment a turn changes hands
        // Checked again because the turn may have passed during the pause.
        waitFor(() -> mayPlace(player));
        int before = placed(player);
        // x 240 is the middle of the 480-wide buffer.
        tap(240, (player == 1 ? P1_ROW_Y : P2_ROW_Y)[row]);
        // Waits for the count, so the next call starts after this card is down.
        waitFor(() -> placed(player) == before + 1);
    }

    int firstOpenRow(int player) {
        boolean[] full = player == 1 ? GameScreen.p1RowFull : GameScreen.p2RowFull;
        // Rows fill back first. When rows 1 and 2 are full it returns 3 without checking it.
        return !full[1] ? 1 : !full[2] ? 2 : 3;
    }

    /** P1 against the computer or, when both are people, P1 and P2: every card on the first open row. */
    void playHand(boolean p2IsPerson) {
        while (placed(1) < 13 || (p2IsPerson && placed(2) < 13)) {
            // Also ends once P1 has 13, since the computer places its last cards without taps.
            waitFor(() -> mayPlace(1) || (p2IsPerson && mayPlace(2)) || placed(1) == 13);
            for (int player = 1; player <= (p2IsPerson ? 2 : 1); player++) {
                if (mayPlace(player))
                    place(player, firstOpenRow(player));
            }
        }
        waitFor(() -> showing(GameScreen.GameState.GameOver));
    }

    // "As 9h Td" ...: values A 2-9 T J Q K, suits s h d c (1 to 4).
    static Card[] cards(String text) {
        String[] names = text.split(" ");
        Card[] row = new Card[names.length];
        for (int i = 0; i < names.length; i++)
            row[i] = new Card(" A23456789TJQK".indexOf(names[i].charAt(0)), " shdc".indexOf(names[i].charAt(1)));
        return row;
    }

    /** A deck that deals the given cards first, in their order. */
    static class StackedDeck extends Deck {
        final Deque<Card> order = new ArrayDeque<Card>();

        StackedDeck(String text) {
            for (Card card : cards(text))
                order.add(card);
        }

        @Override
        public Card dealCard() {
            // Once the stacked cards run out, the ordinary deck deals.
            return order.isEmpty() ? super.dealCard() : order.poll();
        }
    }

    /**
     * Two players, P1 dealing, the cards stacked: P1 builds T-A on its back row, a pair of nines in the middle and
     * 7-high in front; P2 puts a pair of queens in front of a king-high middle and fouls.
     */
    void playStackedTwoPlayerHand() {
        // 26 cards in placement order: P1's first five, P2's first five, then one each with P1
        // first, as the loop below places them.
        GameScreen.deck = new StackedDeck("As Th Kc Js Qd 2d 4d 6c 8c Ts "
                + "9s Qh 9h Qc 2s 3c 3h 5c 4s 7d 5h 9d 6s Jh 7h Kd");
        tap(330, 570); // 2 player
        waitFor(() -> showing(GameScreen.GameState.Running));
        for (int i = 0; i < 5; i++)
            place(1, 1);
        for (int i = 0; i < 5; i++)
            place(2, 1);
        int[] p1Rows = {2, 2, 2, 2, 2, 3, 3, 3};
        int[] p2Rows = {3, 3, 3, 2, 2, 2, 2, 2};
        for (int i = 0; i < 8; i++) {
            place(1, p1Rows[i]);
            place(2, p2Rows[i]);
        }
        waitFor(() -> showing(GameScreen.GameState.GameOver));
    }

    // A line of .savedata as it stands once the game has written it ("" while it is being written).
    String saved(int line) {
        try {
            List<String> lines = Files.readAllLines(new File(game.getFilesDir(), ".savedata").toPath());
            // A line past the end also reads as "".
            return line < lines.size() ? lines.get(line) : "";
        } catch (IOException e) {
            return "";
        }
    }

    // A pixel of the frame buffer the screens paint.
    int pixel(int x, int y) {
        try {
            // Reflection reads the field whatever its access.
            Field field = game.getGraphics().getClass().getDeclaredField("frameBuffer");
            field.setAccessible(true);
            return ((Bitmap) field.get(game.getGraphics())).getPixel(x, y);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
