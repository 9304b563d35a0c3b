/*
 * Plays the game from launch through the Play helper under GameTestRunner: it starts the game,
 * advances the clock, taps screen points and presses back. Each test then checks the current
 * screen's name, fields read from the current screen by name, whether the activity is finishing,
 * or MediaPlayer state. Every test begins with Play.start().
 */
package com.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.i.IDisplay;
import com.allinone.bftool.pic.Pic;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.canvas.GameCanvas;
import com.bf.sound.MuAuPlayer;
import com.bf.status.PS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

@RunWith(GameTestRunner.class)
public class StartTest {
	@Test
	public void loadingHandsOverToSoundChoiceAndSoundOnReachesMenu() throws Exception {
		Play.start();
		assertEquals("LoadingCanvas", Play.screen());
		Play.advance(4000);
		assertEquals("GameLogoCanvas", Play.screen());
		Bitmap on = Pic.imageSrcs(12), frame = IDisplay.INSTANCE.getBuffImage();
		// The sound-on image must be drawn centred on x 137 with its middle row at y 387: its left
		// edge is then 137 - width/2, so the pixel 10 in from that edge should match the image's
		// own pixel (10, height/2).
		assertEquals(on.getPixel(10, on.getHeight() / 2), frame.getPixel(137 - on.getWidth() / 2 + 10, 387));
		Play.tap(137, 387);
		Play.advance(4000);
		assertEquals("GameMenuCanvas", Play.screen());
		assertTrue(PS.IS_SoundMU && PS.IS_SoundAU);
	}

	@Test
	public void backOnMenuAsksBeforeClosing() throws Exception {
		Play.start();
		Play.toMenu();
		Object menu = ICanvas.current;
		int before = Play.field(menu, "status2");
		Play.back();
		// Back does not close the menu; it sets status2 to 0, which the rest of the test treats as
		// the exit prompt.
		assertEquals(0, Play.field(menu, "status2"));
		Play.tap(663, 387);
		// Tapping 663,387 on the prompt restores the earlier status2 and leaves the activity
		// running, while 137,387 finishes it.
		assertEquals(before, Play.field(menu, "status2"));
		assertFalse(BFFAActivity.bffa.isFinishing());
		Play.back();
		Play.tap(137, 387);
		assertTrue(BFFAActivity.bffa.isFinishing());
	}

	@Test
	public void backOrPauseButtonStopsTheClockUntilResume() throws Exception {
		Play.start();
		GameCanvas game = Play.toMatch();
		Play.back();
		// GT is read after back, so three seconds later it must still be equal if the clock is
		// halted while status2 is 0.
		int clock = Play.field(game, "GT");
		Play.advance(3000);
		assertEquals(0, Play.field(game, "status2"));
		assertEquals(clock, Play.field(game, "GT"));
		Play.tap(400, 158);
		Play.advance(3000);
		assertEquals(-1, Play.field(game, "status2"));
		// After resuming with 400,158, status2 is -1 and GT has dropped, so the match clock counts
		// down.
		assertTrue(Play.field(game, "GT") < clock);
		// 761,30 is the in-match pause button, which must halt GT just as back does.
		Play.tap(761, 30);
		clock = Play.field(game, "GT");
		Play.advance(3000);
		assertEquals(0, Play.field(game, "status2"));
		assertEquals(clock, Play.field(game, "GT"));
	}

	@Test
	public void musicPlaysAgainAfterPauseAndResume() throws Exception {
		Play.start();
		Play.advance(4000);
		Play.tap(137, 387);
		Play.advance(4000);
		Field player = MuAuPlayer.class.getDeclaredField("mup");
		player.setAccessible(true);
		MediaPlayer first = (MediaPlayer) player.get(MuAuPlayer.muaup);
		// As on a device, a stopped player does not start again.
		shadowOf(first).setInvalidStateBehavior(EMULATE);
		MuAuPlayer.muaup.mupStop();
		MuAuPlayer.muaup.mupStart();
		assertTrue(first.isPlaying());
		Play.controller.pause().resume();
		// Pause and resume must release the stopped player (END) and leave a new, playing player
		// in the mup field, since EMULATE keeps the old one from restarting.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(((MediaPlayer) player.get(MuAuPlayer.muaup)).isPlaying());
	}

	@Test
	public void menuArrowsPageAndTheFunctionButtonOpensThePage() throws Exception {
		Play.start();
		Play.toMenu();
		Object menu = ICanvas.current;
		Play.tap(550, 449);
		Play.advance(1000);
		// Tapping 550,449 and waiting a second moves the menu to status 3.
		assertEquals(3, Play.field(menu, "status"));
		Play.tap(400, 449);
		assertEquals(3, Play.field(menu, "statusSel"));
		assertFalse(BFFAActivity.bffa.isFinishing());
	}
}
