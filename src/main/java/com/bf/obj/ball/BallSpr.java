/*
 * Moves one ball through a small state machine: 0 waiting to be caught, 1 held, 2 flying along a
 * thrown line, 3 bouncing back, 4 claimed by a catcher running to it. run advances only flight and
 * rebound; catchers drive every other change through setCatch, setThrow, setIsPreCatch,
 * delIsPreCatch and setBack. The side is decided by y against LayerData.ballFinY: the isLead field
 * freezes it at each reset to choose travel direction, while isLead() recomputes it live for
 * catching.
 */
package com.bf.obj.ball;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.bf.sound.MUAU;
import com.bf.sound.MuAuPlayer;
import com.bf.tool.LayerData;

public class BallSpr {
	/**
	 * x and y of the centre, then width and height, both set to ballWH; collision boxes subtract
	 * half the size from the centre.
	 */
	public int[] ball;
	private int status;
	private int speed;
	private int index;
	private boolean isLead;
	private int back;
	private int backNum;
	private int type;
	private float slope, intercept;
	public BallSpr(int index) {
		ball = new int[4];
		this.index = index;
		initData();
		initType(0);
	}

	private void initData() {
		setStatus(0);
		setBallXY(LayerData.ballLoc[index][0], LayerData.ballLoc[index][1]);
		ball[2] = ball[3] = LayerData.ballWH;
	}

	private void initType(int t) {
		type = t;
		speed = LayerData.ballSpe[type];
		// The side is fixed from the y where the ball stopped, so a ball that comes to rest past
		// ballFinY after rebounding travels the other way on its next throw.
		isLead = isLead();
		back = T.getRandom(5, 10);
		backNum = 0;
	}

	public void run() {
		switch (status) {
		case 2:
			runMove();
			break;
		case 3:
			runRebound();
			break;
		}
	}

	/**
	 * A lead-side ball travels up and stops on any of six aggLine segments, a screen side or y at
	 * most 134; the other side's ball travels down against leadLine and the bottom edge. Either
	 * way it switches to rebound.
	 */
	private void runMove() {
		if (isLead) {
			ball[1] -= speed;
			ball[0] = (int) getLine(ball[1]);
			for (int i = 0; i < 6; i++) {
				if (T.TM.intersectLineWithRect(LayerData.aggLine[i][0], LayerData.aggLine[i][1], LayerData.aggLine[i][2], LayerData.aggLine[i][3], ball[0]-ball[2]/2, ball[1]-ball[3]/2, ball[2], ball[3])) {
					MuAuPlayer.muaup.aupStart(MUAU.AU_4);
					setStatus(3);
					return;
				}
			}
			if (ball[0]<=0||ball[0]>=ICanvas.w_fixed||ball[1]<=0+134) {
				MuAuPlayer.muaup.aupStart(MUAU.AU_4);
				setStatus(3);
			}
		} else {
			ball[1] += speed;
			ball[0] = (int) getLine(ball[1]);
			for (int i = 0; i < 6; i++) {
				if (T.TM.intersectLineWithRect(LayerData.leadLine[i][0], LayerData.leadLine[i][1], LayerData.leadLine[i][2], LayerData.leadLine[i][3], ball[0]-ball[2]/2, ball[1]-ball[3]/2, ball[2], ball[3])) {						
					setStatus(3);
					return;
				}
			}
			if (ball[0]<=0||ball[0]>=ICanvas.w_fixed||ball[1]>=ICanvas.h_fixed) {
				setStatus(3);
			}
		}
	}

	/**
	 * Backs off at half speed along the same line for back frames, then rerolls its type and waits
	 * again at status 0.
	 */
	private void runRebound() {

		if (isLead) {
			ball[1] += speed / 2;
			ball[0] = (int) getLine(ball[1]);
		} else {
			ball[1] -= speed / 2;
			ball[0] = (int) getLine(ball[1]);
		}
		backNum++;
		if (backNum >= back) {
			initType(setType());
			setStatus(0);
		}
	}

	public void setBallXY(int x, int y) {
		ball[0] = x;
		ball[1] = y;
	}

	public void setThrow(int x, int y) {
		if (status == 1) {
			setLine(ball[0], ball[1], x, y);
			setStatus(2);
		}
	}

	public void setIsPreCatch(){
		setStatus(4);
	}
	public void delIsPreCatch(){
		if (status == 4) {
			setStatus(0);
		}
	}
	public void setCatch(int x, int y) {
		setStatus(1);
		setBallXY(x, y);
	}

	public void setBack() {
		setStatus(3);
	}

	public int[] getBall() {
		return ball;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * A roll under 60 gives type 0, and each following band of ten gives types 1 to 4 in turn.
	 */
	private int setType() {
		int ty = T.getRandom(100);
		if (ty >= 0 && ty < 60) {
			return 0;
		}
		if (ty >= 60 && ty < 70) {
			return 1;
		}
		if (ty >= 70 && ty < 80) {
			return 2;
		}
		if (ty >= 80 && ty < 90) {
			return 3;
		}
		if (ty >= 90 && ty < 100) {
			return 4;
		}
		return -1;
	}
	
	/**
	 * Only a waiting ball counts; b asks for the lead side, judged from the ball's current y.
	 */
	public boolean isCatch(boolean b) {
		if (status == 0) {
			if (b) {
				return isLead();
			}
			else {
				return !isLead();
			}
		}
		return false;
	}

	public boolean isLead() {
		if (ball[1] >= LayerData.ballFinY) {
			return true;
		}
		return false;
	}

	public boolean isLeadColl() {
		if (isLead) {
			if (status == 2) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isAggColl() {
		if (!isLead) {
			if (status == 2) {
				return true;
			}
		}
		return false;
	}

	public void paint(Canvas g, Paint p) {
		paintStatus(g, p);
		paintTest(g, p);
	}

	public void paintStatus(Canvas g, Paint p) {
		// Skipped while held, because the holder draws the carried ball itself.
		if (status != 1) {
			T.TP.paintImageX_FV(g, p, Pic.imageSrcs(96), ball[0], ball[1], type, 5, 0);
		}
	}

	public void paintTest(Canvas g, Paint p) {

	}

	public void setStatus(int status) {
		this.status = status;
		switch (status) {
		case 0:

			break;
		case 1:

			break;
		}
	}

	private void setLine(float x1, float y1, float x2, float y2) {
		// avoid a vertical or a flat line (division by zero here or in getLine)
		if (x1 == x2) {
			x2 -= 1;
		}
		if (y1 == y2) {
			y2 -= 1;
		}
		// Example: from (100,500) toward (200,300) the slope is -2 and the intercept 700, so
		// getLine(400) returns x 150.
		slope = (y2 - y1) / (x2 - x1);
		intercept = y1 - slope * x1;
	}

	private float getLine(int y) {
		return (y - intercept) / slope;
	}
}
