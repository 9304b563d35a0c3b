package com.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.allinone.bftool.i.IDisplay;
import com.allinone.bftool.pic.Pic;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.status.PS;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class StartTest {
	@Test
	public void loadingHandsOverToSoundChoiceAndSoundOnReachesMenu() throws Exception {
		Play.start();
		assertEquals("LoadingCanvas", Play.screen());
		Play.advance(4000);
		assertEquals("GameLogoCanvas", Play.screen());
		Bitmap on = Pic.imageSrcs(12), frame = IDisplay.INSTANCE.getBuffImage();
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
		Play.back();
		Play.tap(663, 387);
		assertEquals("GameMenuCanvas", Play.screen());
		Play.back();
		Play.tap(137, 387);
		assertTrue(BFFAActivity.bffa.isFinishing());
	}

	@Test
	public void menuArrowsPageAndTheFunctionButtonOpensThePage() throws Exception {
		Play.start();
		Play.toMenu();
		Object menu = com.allinone.bftool.i.ICanvas.current;
		Play.tap(550, 449);
		Play.advance(1000);
		assertEquals(3, Play.field(menu, "status"));
		Play.tap(400, 449);
		assertEquals(3, Play.field(menu, "statusSel"));
		assertFalse(BFFAActivity.bffa.isFinishing());
	}
}
