package com.bf.tool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.bf.status.PS;

import java.util.HashMap;

/**
 * A touch box. A click is a press inside the box followed by its release; a press dragged out of
 * the box is dropped.
 */
public class TouchButton {
	private int x, y, w, h;
	private boolean isPress, isClick;

	/** The box, by its centre and size. */
	public void setTBData(int centreX, int centreY, int w, int h) {
		this.x = centreX - w / 2;
		this.y = centreY - h / 2;
		this.w = w;
		this.h = h;
	}

	/** Reads the first touch point of this frame. */
	public void keyAction(HashMap<Integer, Point> mPoint) {
		Point p = mPoint.get(0);
		if (p != null) {
			isPress = p.x >= x && p.x <= x + w && p.y >= y && p.y <= y + h;
		} else if (isPress) {
			isPress = false;
			isClick = true;
		}
	}

	/** True once for each click. */
	public boolean getTouchClick() {
		boolean click = isClick;
		isClick = false;
		return click;
	}

	public void paintDebug(Canvas g, Paint p) {
		if (PS.IS_DEBUG) {
			p.setColor(Color.RED);
			p.setStyle(Paint.Style.STROKE);
			g.drawRect(x, y, x + w, y + h, p);
			p.setStyle(Paint.Style.FILL);
		}
	}

	void ref() {
		isPress = false;
		isClick = false;
	}
}
