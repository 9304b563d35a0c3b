/*
 * Checks TouchButton's click rule by calling keyAction directly with one pointer map per frame,
 * with no screen or display involved. A click needs a press inside the button followed by a
 * release.
 */
package com.bf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.bf.tool.TouchButton;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;

@RunWith(GameTestRunner.class)
public class UIBTest {
	private final HashMap<Integer, Point> touch = new HashMap<Integer, Point>();
	private final TouchButton tb = new TouchButton();

	/**
	 * One frame: pointer 0 at p, or no pointer when p is null, which counts as a release.
	 */
	private void frame(Point p) {
		touch.clear();
		if (p != null) {
			touch.put(0, p);
		}
		tb.keyAction(touch);
	}

	@Test
	public void pressInsideAndReleaseClicksOnce() {
		tb.setTBData(100, 100, 40, 40);
		frame(new Point(90, 110));
		// 90,110 lies inside the button set at 100,100,40,40, but a press alone is not a click.
		assertFalse(tb.getTouchClick());
		frame(null);
		assertTrue(tb.getTouchClick());
		// The click is consumed by reading it, so a second read is false.
		assertFalse(tb.getTouchClick());
	}

	@Test
	public void pressDraggedOutOrReleaseWithoutPressDoesNotClick() {
		tb.setTBData(100, 100, 40, 40);
		frame(new Point(100, 100));
		frame(new Point(200, 100));
		frame(null);
		assertFalse(tb.getTouchClick());
		// A release with no press held before it gives no click.
		frame(null);
		assertFalse(tb.getTouchClick());
	}
}
