package com.bf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.allinone.bftool.T;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class FrameworkTest {
	@Test
	public void lineHasOnePointPerPixelStepWithBothEnds() {
		int[][] line = T.TM.getLine(10, 20, 13, 14);
		assertEquals(7, line.length);
		assertArrayEquals(new int[] { 10, 20 }, line[0]);
		assertArrayEquals(new int[] { 13, 14 }, line[6]);
		assertEquals(1, T.TM.getLine(5, 5, 5, 5).length);
	}

	@Test
	public void lineMeetsRectangleWhenItCrossesOrEndsInside() {
		assertTrue(T.TM.intersectLineWithRect(0, 50, 100, 50, 40, 40, 20, 20));
		assertTrue(T.TM.intersectLineWithRect(45, 45, 500, 500, 40, 40, 20, 20));
		assertFalse(T.TM.intersectLineWithRect(0, 0, 100, 0, 40, 40, 20, 20));
		assertFalse(T.TM.intersectLineWithRect(0, 50, 30, 50, 40, 40, 20, 20));
		assertTrue(T.TM.intersectLineWithRect(95, 167, 726, 167, 380, 150, 35, 35));
	}

	@Test
	public void rectanglesOverlapOnlyWhenTheyShareArea() {
		assertTrue(T.TM.intersectRectWithRect(0, 0, 10, 10, 5, 5, 10, 10));
		assertFalse(T.TM.intersectRectWithRect(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(T.TM.intersectRectWithRect(0, 0, 10, 10, 0, 30, 10, 10));
	}

	@Test
	public void anchorsAndTransformsPlaceTheImage() {
		Bitmap img = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
		img.eraseColor(Color.RED);
		Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas g = new Canvas(screen);
		T.TP.paintImage(g, new Paint(), img, 50, 50, 8);
		assertEquals(Color.RED, screen.getPixel(45, 35));
		assertEquals(0, screen.getPixel(55, 55));
		screen.eraseColor(0);
		T.TP.paintImage(g, new Paint(), img, 50, 50, 5, 1);
		assertEquals(Color.RED, screen.getPixel(68, 55));
		assertEquals(0, screen.getPixel(55, 68));
		screen.eraseColor(0);
		img.setPixels(new int[100], 0, 5, 0, 0, 5, 20);
		T.TP.paintImageX_FH(g, new Paint(), img, 50, 50, 1, 2, 0);
		assertEquals(Color.RED, screen.getPixel(49, 41));
		assertEquals(0, screen.getPixel(53, 50));
		screen.eraseColor(0);
		T.TP.paintImageX_FH(g, new Paint(), img, 50, 50, 0, 2, 0);
		assertEquals(0, screen.getPixel(49, 41));
	}
}
