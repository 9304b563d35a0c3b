/*
 * Stand-in for the game's framework (com.allinone.bftool): the base of every screen. IDisplay
 * runs the current screen's frames and hands it the touches.
 */
package com.allinone.bftool.i;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.bf.status.PS;

import java.util.HashMap;

public abstract class ICanvas {
	public static int w_fixed = PS.screenw, h_fixed = PS.screenh;
	/** The screen whose frames run. */
	public static ICanvas current;
	/** The touch points held now, by pointer id. */
	public static HashMap<Integer, Point> mPoint = new HashMap<Integer, Point>();

	public abstract void keyAction();

	public abstract void run();

	public abstract void runThread();

	public abstract void paint(Canvas canvas, Paint paint);

	/** Makes this the current screen. */
	public void show() {
		current = this;
	}

	/** A key code for the screen; the touch screens here take none. */
	public void keyPressIng(int key) {
	}

	public void pointPressed(int x, int y) {
	}

	public void pointReleased(int x, int y) {
	}
}
