/*
 * Holds four ball sprites, forwards run and paint to each one, and lets catchers find and claim a
 * waiting ball on their side.
 */
package com.bf.obj.ball;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Ball {
	//n个球时数组改成n位  Ball为4
	public BallSpr[] bs;
	public Ball() {
		bs = new BallSpr[4];
		for (int i = 0; i < bs.length; i++) {
			bs[i] = new BallSpr(i);
		}
	}

	public void run() {
		for (int i = 0; i < bs.length; i++) {
			bs[i].run();
		}
	}

	public void paint(Canvas g, Paint p) {
		for (int i = 0; i < bs.length; i++) {
			bs[i].paint(g, p);
		}
	}

	/**
	 * Claims the first waiting ball on side b by moving it to status 4, so later queries skip it,
	 * and returns its array index, or -1 if none waits.
	 */
	public int getBallIndex(boolean b) {
		for (int i = 0; i < bs.length; i++) {
			if (bs[i].isCatch(b)) {
				bs[i].setIsPreCatch();
				return i;
			}
		}
		return -1;
	}
	
	public boolean isCatch(boolean b) {
		for (int i = 0; i < bs.length; i++) {
			if (bs[i].isCatch(b)) {
				return true;
			}
		}
		return false;
	}

	public void clear() {
		for (int i = 0; i < bs.length; i++) {
			bs[i] = null;
		}
	}
}
