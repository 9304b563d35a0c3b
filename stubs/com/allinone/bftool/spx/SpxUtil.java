/*
 * Stand-in for the framework's sprite renderer, whose sprite data is missing: a sprite drawn as
 * its one placeholder image, each action FRAMES frames long, actionFrameo set on the frame an
 * action ends.
 */
package com.allinone.bftool.spx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;

public abstract class SpxUtil {
	public static final int FRAMES = 8;
	public int actionDatIndex, actionStatus, actionWait, actionDirNum, absX, absY;
	public boolean visible, actionFrameo;
	private int frame;

	/** Plays action: a new action starts at its first frame, the same one moves step frames on. */
	public void setActionStatus(int action, int step) {
		if (action != actionStatus) {
			actionStatus = action;
			frame = 0;
		} else {
			frame += step;
		}
		actionFrameo = frame >= FRAMES - 1;
		if (actionFrameo) {
			frame = -step;
		}
	}

	public void paintX(Canvas g, Paint p) {
		if (visible && SpxCtrl.sc.sprites[actionDatIndex] != null) {
			T.TP.paintImage(g, p, SpxCtrl.sc.sprites[actionDatIndex], absX, absY, 0);
		}
	}

	public abstract void runThreadX();

	public abstract void keyActionX();

	public abstract void runX();

	public abstract void runX(Object o);
}
