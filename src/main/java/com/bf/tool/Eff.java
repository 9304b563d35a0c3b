/*
 * Plays frame-by-frame screen animations for several game screens: a sound screen, a scrolling
 * backdrop, help, a level intro, a story screen, a transition, a pause menu, a level-passed panel,
 * a curtain, and a screen with falling sprites. Each effect has an init method that resets its own
 * fields and a paint method that first draws the current state and then moves it on by one frame.
 * Paint must therefore follow the matching init and be called once per frame. Most sequences are
 * step counters: each step finishes by clamping its value and incrementing the counter. The pass
 * panel reuses the pause shake table, and every effect sizes itself from the fixed canvas width
 * and height read at construction.
 */
package com.bf.tool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.bf.db.DB;

public class Eff {
	/**
	 * Shared instance; the constructor also writes itself here, so building another Eff replaces
	 * the one other code reaches through this field.
	 */
	public static Eff eff = new Eff();

	private int soundSta;
	private int soundType;
	private int sound1ZCur;
	private int sound2X;
	private int sound2Y;
	private int[] sound2FinY = new int[3];
	private int sound2StaSpe;
	private int sound2CurSpe;
	private int sound2AddSpe;
	/**
	 * One row per column: x, base y, alpha, index into sound3Spr, and state (0 waiting, 1 fading
	 * in, 2 fully shown).
	 */
	private int[][] sound3 = new int[7][5];
	/**
	 * Vertical wobble offsets in pixels; walking one index per frame gives a 24-frame bob.
	 */
	private int[] sound3Spr = { 0, 0, 0, 2, 2, 2, 4, 4, 4, 2, 2, 2, 0, 0, 0, -2, -2, -2, -4, -4, -4, -2, -2, -2 };
	private int sound3ASpe;
	private int sound4X;
	private int sound4Y;
	private int sound4FinX;
	private int sound4CurSpe;
	private int sound4AddSpe;

	private int scoSpe;
	/**
	 * Four backdrop copies as x, y, direction; rows 0 and 1 form the top pair, rows 2 and 3 the
	 * bottom pair.
	 */
	private int[][] sco = new int[4][3];

	private int helpType;
	/**
	 * Clip rectangle as left, top, right, bottom.
	 */
	private int[] helpArea = new int[4];
	private int helpCur;
	private int helpSpe;

	private int laySta;
	private int layTyle;
	/**
	 * Per-step scale in tenths (0 to 10), grown one at a time as laySta passes 0 to 4.
	 */
	private int[] layCur = new int[5];
	private int lay2Cur;
	private int[] lay3Area = new int[4];
	private int lay3YCur;
	private int lay3YSpe;
	private int lay4Cur;
	private int[] lay4Spr = { 0, 0, 0, 1, 1, 1, 2, 2, 2, 1, 1, 1, 0, 0, 0, -1, -1, -1, -2, -2, -2, -1, -1, -1 };
	private int lay5CurX;
	private int lay5X;
	private int lay5Y;
	private int lay5IntX;
	private int lay5Index;
	private boolean lay5IsMove;
	/**
	 * Seven level markers as x and y; x is spaced lay5IntX apart from lay5X.
	 */
	private int[][] lay5 = new int[7][2];

	private int strSta;
	private int str1X;
	private int str1Y;
	private int str1StaSpe;
	private int str1CurSpe;
	private int str1AddSpe;
	private int[] str1FinY = new int[3];
	private int str2Cur;
	private int str3Cur;
	private int str4X;
	private int str4Y;
	private int[] str4Area = new int[4];
	private int str4Spe;

	/**
	 * Columns per image: x, y, state (0 waiting, 1 active, 2 done), phase (0 falling, 1 fading),
	 * fall speed, alpha, scale in tenths.
	 */
	private int[][] tran = new int[4][7];
	private int tranType;
	private int tranAddSpe;
	private int tranFinY;
	private boolean isOver;

	private int pause1X;
	private int pause1Y;
	private int pause1StaSpe;
	private int pause1CurSpe;
	private int pause1AddSpe;
	private int[] pause1FinY = new int[3];
	private int pauseSta;
	/**
	 * Three pause buttons as x, y, state (0 waiting, 1 animating, 2 done), scale in tenths, alpha.
	 */
	private int[][] pause2 = new int[3][5];
	private int pause2Alp;
	/**
	 * Shake offsets (dx, dy) stepped one per frame; row 0 is no offset, so an idle counter leaves
	 * drawings in place. The pass panel uses it too.
	 */
	private int[][] pause3Spr = { { 0, 0 }, { -2, -2 }, { 2, 2 }, { -2, 2 }, { 2, -2 }, { -2, -2 }, { 2, 2 }, { -2, 2 },
		{ 2, -2 } };
	private boolean pause3Is;
	private int pause3Cur;

	/**
	 * Scales in tenths for the four pass-panel parts.
	 */
	private int[] pass = new int[4];
	private int passCur;
	private int passSta;
	private int[] passData = new int[4];

	/**
	 * Forty curtain columns as y, state (0 waiting, 1 moving, 2 landed), speed.
	 */
	private int[][] err = new int[40][3];
	private int errSta;
	private int errTyle;
	private int errAddspe;

	/**
	 * Eight falling sprites as x, y, speed, frame.
	 */
	private int[][] all = new int[8][4];

	private int effW;
	private int effH;

	/**
	 * Stores itself as the shared instance and caches the fixed canvas size that every effect
	 * uses.
	 */
	public Eff() {
		eff = this;
		this.effW = ICanvas.w_fixed;
		this.effH = ICanvas.h_fixed;
	}

	/**
	 * Resets the sound screen to step 0 and puts every element at its start, above or left of the
	 * screen. type picks the column image through GameData.menu2.
	 */
	public void initSound(final int type) {
		this.soundSta = 0;
		this.soundType = type;

		this.sound1ZCur = 0;

		this.sound2X = this.effW / 2;
		this.sound2Y = -Pic.imageSrcs(10).getHeight() / 2;
		// Targets for the three bounce legs: fall to 84, rise to 34, settle at 54.
		this.sound2FinY[2] = 54;
		this.sound2FinY[0] = this.sound2FinY[2] + 30;
		this.sound2FinY[1] = this.sound2FinY[2] - 20;
		this.sound2StaSpe = 2;
		this.sound2CurSpe = this.sound2StaSpe;
		this.sound2AddSpe = 1;

		for (int i = 0; i < this.sound3.length; i++) {
			this.sound3[i][0] = i * 71 + 196;
			this.sound3[i][1] = 240;
			this.sound3[i][2] = 0;
			// A different wobble phase per column (0, 3, 6 ...), so the columns do not bob
			// together.
			this.sound3[i][3] = i * 3;
			this.sound3[i][4] = 0;
		}
		this.sound3ASpe = 17;

		this.sound4X = -Pic.imageSrcs(12).getWidth() / 2;
		this.sound4Y = 387;
		this.sound4FinX = 137;
		this.sound4CurSpe = 2;
		this.sound4AddSpe = 5;
	}

	/**
	 * Draws background, panel, falling badge, side pieces and columns, then advances one step:
	 * panel unfold, three bounce legs, side slide, column fade.
	 */
	public void paintSound(final Canvas g, final Paint p) {
		T.TP.paintImage(g, p, Pic.imageSrcs(1), this.effW / 2, this.effH / 2, 0);

		final int w1 = Pic.imageSrcs(9).getWidth();
		// Panel height grows by a tenth of its full height per frame while width stays fixed, so
		// it unfolds vertically around the centre in 10 frames.
		final int h1 = Pic.imageSrcs(9).getHeight() * this.sound1ZCur / 10;
		T.TP.paintImageZoom(g, p, Pic.imageSrcs(9), (this.effW - w1) / 2, (this.effH - h1) / 2, w1, h1);

		T.TP.paintImage(g, p, Pic.imageSrcs(10), this.sound2X, this.sound2Y, 0);

		T.TP.paintImage(g, p, Pic.imageSrcs(12), this.sound4X, this.sound4Y, 0);
		// The second side piece mirrors the first around the screen width, so both move inward
		// together.
		T.TP.paintImage(g, p, Pic.imageSrcs(13), this.effW - this.sound4X, this.sound4Y, 0);

		for (int i = 0; i < this.sound3.length; i++) {
			// Columns start at alpha 0, so they are invisible until step 5 fades them in.
			p.setAlpha(this.sound3[i][2]);
			T.TP.paintImageX_FH(g, p, Pic.imageSrcs(GameData.menu2[this.soundType]), this.sound3[i][0],
				this.sound3[i][1] + this.sound3Spr[this.sound3[i][3]], i, 7, 0);
			p.setAlpha(255);
		}

		switch (this.soundSta) {
		case 0:
			this.sound1ZCur++;
			if (this.sound1ZCur >= 10) {
				this.sound1ZCur = 10;
				this.soundSta++;
			}
			break;
		case 1:
		case 3:
			this.sound2Y += this.sound2CurSpe;
			this.sound2CurSpe += this.sound2AddSpe;
			// Steps 1 and 3 fall toward sound2FinY[0] and [2]; step 2 rises to [1]. The speed
			// restarts at 2 at each leg and grows by 1 per frame.
			if (this.sound2Y >= this.sound2FinY[this.soundSta - 1]) {
				this.sound2Y = this.sound2FinY[this.soundSta - 1];
				this.sound2CurSpe = this.sound2StaSpe;
				this.soundSta++;
			}
			break;
		case 2:
			this.sound2Y -= this.sound2CurSpe;
			this.sound2CurSpe += this.sound2AddSpe;
			if (this.sound2Y <= this.sound2FinY[1]) {
				this.sound2Y = this.sound2FinY[1];
				this.sound2CurSpe = this.sound2StaSpe;
				this.soundSta++;
			}
			break;
		case 4:
			this.sound4X += this.sound4CurSpe;
			this.sound4CurSpe += this.sound4AddSpe;
			if (this.sound4X >= this.sound4FinX) {
				this.sound4X = this.sound4FinX;
				// Reaching the stop position starts the fade of column 0 only; the others are
				// chained from it in step 5.
				this.sound3[0][4] = 1;
				this.soundSta++;
			}
			break;
		case 5:
			for (int i = 0; i < this.sound3.length; i++) {
				// The wobble index only advances during step 5, so columns sit still until then.
				if (this.sound3[i][3] < this.sound3Spr.length - 1) {
					this.sound3[i][3]++;
				} else {
					this.sound3[i][3] = 0;
				}
				if (this.sound3[i][4] == 1) {
					this.sound3[i][2] += this.sound3ASpe;
					// Alpha grows 17 per frame, reaching 255 in 15 frames; once a column passes
					// 125 (after 8 frames, at 136) the next one starts, so the fades overlap.
					if (i < this.sound3.length - 1 && this.sound3[i][2] >= 125 && this.sound3[i + 1][4] == 0) {
						this.sound3[i + 1][4] = 1;
					}
					if (this.sound3[i][2] >= 255) {
						this.sound3[i][2] = 255;
						this.sound3[i][4] = 2;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets up two backdrop pairs, top at y 0 and bottom at y effH, scrolling 8 px per frame in
	 * opposite random directions.
	 */
	public void initSco() {
		this.scoSpe = 8;
		for (int i = 0; i < this.sco.length; i++) {
			// i / 2 gives 0, 0, 1, 1, so rows 0 and 1 sit at the top and rows 2 and 3 at effH.
			this.sco[i][1] = i / 2 * this.effH;
		}
		// Only sco[0][2] is read for direction; the bottom pair is set opposite for consistency.
		this.sco[0][2] = this.sco[1][2] = T.getRandom(2);
		this.sco[2][2] = this.sco[3][2] = 1 - this.sco[0][2];
		switch (this.sco[0][2]) {
		case 0:
			this.initEffDirL();
			break;
		case 1:
			this.initEffDirR();
			break;
		default:
			break;
		}
	}

	/**
	 * Places each pair's two copies one screen width apart. The top pair sits at the centre and to
	 * the right for leftward motion; the bottom pair sits at the centre and to the left.
	 */
	public void initEffDirL() {
		this.sco[0][0] = this.effW / 2;
		this.sco[1][0] = this.effW + this.effW / 2;
		this.sco[2][0] = this.effW / 2;
		this.sco[3][0] = -this.effW / 2;
	}

	/**
	 * Mirror of initEffDirL for the other direction.
	 */
	public void initEffDirR() {
		this.sco[0][0] = this.effW / 2;
		this.sco[1][0] = -this.effW / 2;
		this.sco[2][0] = this.effW / 2;
		this.sco[3][0] = this.effW + this.effW / 2;
	}

	/**
	 * Draws the four copies and moves them; when the lead copy has travelled a full width,
	 * positions snap back to the start.
	 */
	public void paintSco(final Canvas g, final Paint p) {
		for (int i = 0; i < this.sco.length; i++) {
			switch (i / 2) {
			case 0:
				T.TP.paintImage(g, p, Pic.imageSrcs(15), this.sco[i][0], this.sco[i][1], 1, 2);
				break;
			case 1:
				T.TP.paintImage(g, p, Pic.imageSrcs(15), this.sco[i][0], this.sco[i][1], 2);
				break;
			default:
				break;
			}
		}

		switch (this.sco[0][2]) {
		case 0:
			this.sco[0][0] -= this.scoSpe;
			this.sco[1][0] -= this.scoSpe;
			this.sco[2][0] += this.scoSpe;
			this.sco[3][0] += this.scoSpe;
			// Example with effW 800: copies start at 400 and 1200 and move left 8 per frame. After
			// 100 frames they are at -400 and 400; resetting to 400 and 1200 looks identical, so
			// the loop is seamless.
			if (this.sco[0][0] <= -this.effW / 2) {
				this.initEffDirL();
			}
			break;
		case 1:
			this.sco[0][0] += this.scoSpe;
			this.sco[1][0] += this.scoSpe;
			this.sco[2][0] -= this.scoSpe;
			this.sco[3][0] -= this.scoSpe;
			if (this.sco[0][0] >= this.effW * 3 / 2) {
				this.initEffDirR();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Fixes the help clip box to the help image's width between y 50 and 420, and starts the
	 * scroll just below the box.
	 */
	public void initHelp(final int type) {
		this.helpArea[0] = (this.effW - Pic.imageSrcs(31).getWidth()) / 2;
		this.helpArea[1] = 50;
		this.helpArea[2] = (this.effW + Pic.imageSrcs(31).getWidth()) / 2;
		this.helpArea[3] = 420;

		this.helpType = type;
		// Starting half the image height below the bottom edge keeps it fully hidden at first,
		// since it is drawn by its centre.
		this.helpCur = this.helpArea[3] + Pic.imageSrcs(31).getHeight() / 2;
		this.helpSpe = 1;
	}

	/**
	 * Draws the help backdrop, then scrolls an image for types 0 and 2 or lays out wrapped text
	 * for type 1, then the title and back images for that type.
	 */
	public void paintHelp(final Canvas g, final Paint p) {
		T.TP.paintImage(g, p, Pic.imageSrcs(1), this.effW / 2, this.effH / 2, 0);
		T.TP.paintImage(g, p, Pic.imageSrcs(28), this.effW / 2, this.effH / 2, 0);

		switch (this.helpType) {
		case 0:
		case 2:
			g.save();
			g.clipRect(this.helpArea[0], this.helpArea[1], this.helpArea[2], this.helpArea[3]);
			T.TP.paintImage(g, p, Pic.imageSrcs(31), this.effW / 2, this.helpCur, 0);
			g.restore();
			this.helpCur -= this.helpSpe;
			// Once the image is fully above the box top, it jumps back below the bottom, so the
			// scroll repeats forever at 1 px per frame.
			if (this.helpCur <= this.helpArea[1] - Pic.imageSrcs(31).getHeight() / 2) {
				this.helpCur = this.helpArea[3] + Pic.imageSrcs(31).getHeight() / 2;
			}
			break;
		case 1:
			// Text starts 43 px below the box top and fills the remaining box height.
			T.TS.paintStringX_V(g, p, StrData.about, this.helpArea[0], this.helpArea[1] + 43, this.helpArea[2]
				- this.helpArea[0], this.helpArea[3] - this.helpArea[1] - 43, GameData.fontColorI,
				GameData.fontColorO, 0);
			break;
		default:
			break;
		}

		T.TP.paintImage(g, p, Pic.imageSrcs(GameData.help[this.helpType]), this.effW / 2, 42, 0);

		T.TP.paintImage(g, p, Pic.imageSrcs(GameData.back[this.helpType]), 652, 398, 0);
	}

	/**
	 * Resets the level intro. Groups of seven levels share a theme (layTyle), and the position
	 * within the group decides which markers show as done.
	 */
	public void initLayer() {
		this.laySta = 0;
		// Example: stored level 10 gives layTyle 1 and position 10 % 7 = 3.
		this.layTyle = DB.db.getLayer() / 7;

		for (int i = 0; i < this.layCur.length; i++) {
			this.layCur[i] = 0;
		}

		this.lay2Cur = 0;

		this.lay3Area[0] = 56;
		this.lay3Area[1] = 322;
		this.lay3Area[2] = 563;
		this.lay3Area[3] = 449;
		// Theme text starts just below its clip box so it scrolls in from the bottom.
		this.lay3YCur = this.lay3Area[3] + Pic.imageSrcs(GameData.matchTxt[this.layTyle]).getHeight() / 2;
		this.lay3YSpe = 2;

		this.lay4Cur = 0;

		this.lay5CurX = 72;
		this.lay5X = 72;
		this.lay5Y = 208;
		this.lay5IntX = 78;
		this.lay5Index = 0;
		this.lay5IsMove = false;
		for (int i = 0; i < this.lay5.length; i++) {
			this.lay5[i][0] = this.lay5X + this.lay5IntX * i;
			this.lay5[i][1] = 116;
		}
	}

	/**
	 * Draws the level intro parts in a fixed layering order, each gated by how far laySta has got,
	 * then grows the active part at the end.
	 */
	public void paintLayer(final Canvas g, final Paint p) {
		T.TP.paintImage(g, p, Pic.imageSrcs(1), this.effW / 2, this.effH / 2, 0);

		{
			// Frame and theme badge both scale from their centre at the theme's position as
			// layCur[0] goes 0 to 10.
			final int w1 = Pic.imageSrcs(37).getWidth() * this.layCur[0] / 10;
			final int h1 = Pic.imageSrcs(37).getHeight() * this.layCur[0] / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(37), LayerData.matchTyle[this.layTyle][0] - w1 / 2,
				LayerData.matchTyle[this.layTyle][1] - h1 / 2, w1, h1);
			final int w2 = Pic.imageSrcs(GameData.match[this.layTyle]).getWidth() * this.layCur[0] / 10;
			final int h2 = Pic.imageSrcs(GameData.match[this.layTyle]).getHeight() * this.layCur[0] / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(GameData.match[this.layTyle]),
				LayerData.matchTyle[this.layTyle][0] - w2 / 2, LayerData.matchTyle[this.layTyle][1] - h2 / 2, w2, h2);
		}

		{
			final int w4 = Pic.imageSrcs(41).getWidth() * this.layCur[2] / 10;
			final int h4 = Pic.imageSrcs(41).getHeight() * this.layCur[2] / 10;
			// Anchored at its right edge (x 575) and top (y 310), so it grows leftward and
			// downward.
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(41), 575 - w4, 310, w4, h4);
		}

		// Text scrolling only begins after the first three parts finish, at 2 px per frame,
		// wrapping like the help scroll.
		if (this.laySta > 2) {
			g.save();
			g.clipRect(this.lay3Area[0], this.lay3Area[1], this.lay3Area[2], this.lay3Area[3]);
			T.TP.paintImage(g, p, Pic.imageSrcs(GameData.matchTxt[this.layTyle]), 313, this.lay3YCur, 0);
			g.restore();
			this.lay3YCur -= this.lay3YSpe;
			if (this.lay3YCur < this.lay3Area[1] - Pic.imageSrcs(GameData.matchTxt[this.layTyle]).getHeight() / 2) {
				this.lay3YCur = this.lay3Area[3] + Pic.imageSrcs(GameData.matchTxt[this.layTyle]).getHeight() / 2;
			}
		}

		{
			final int w5 = Pic.imageSrcs(47).getWidth() * this.layCur[3] / 10;
			final int h5 = Pic.imageSrcs(47).getHeight();
			// Only the width scales, so the bar opens sideways; after laySta passes 3 it also bobs
			// with lay4Spr.
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(47), 311 - w5 / 2, this.lay4Spr[this.lay4Cur] + 286 - h5 / 2, w5,
				h5);

			if (this.laySta > 3) {
				if (this.lay4Cur < this.lay4Spr.length - 1) {
					this.lay4Cur++;
				} else {
					this.lay4Cur = 0;
				}
			}
		}

		switch (this.layTyle) {
		case 0:
		case 1:
			final int w6 = Pic.imageSrcs(45).getWidth() * this.layCur[4] / 10;
			final int h6 = Pic.imageSrcs(45).getHeight() * this.layCur[4] / 10;
			// Anchored at its bottom-right corner (585, 247), so it grows up and left.
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(45), 585 - w6, 247 - h6, w6, h6);

			if (this.laySta > 4) {
				for (int i = 0; i < this.lay5.length; i++) {
					// Markers before the current position get the first image plus overlay 48; the
					// current one gets the first image alone and is recorded in lay5Index; later
					// ones get the second image plus overlay 49.
					if (i < DB.db.getLayer() % 7) {
						T.TP.paintImageX_FV(g, p, Pic.imageSrcs(GameData.layer1[this.layTyle]), this.lay5[i][0],
							this.lay5[i][1], i, 7, 0);
						T.TP.paintImage(g, p, Pic.imageSrcs(48), this.lay5[i][0], this.lay5[i][1], 0);
					}
					if (i == DB.db.getLayer() % 7) {
						T.TP.paintImageX_FV(g, p, Pic.imageSrcs(GameData.layer1[this.layTyle]), this.lay5[i][0],
							this.lay5[i][1], i, 7, 0);
						this.lay5Index = i;
					}
					if (i > DB.db.getLayer() % 7) {
						T.TP.paintImageX_FV(g, p, Pic.imageSrcs(GameData.layer2[this.layTyle]), this.lay5[i][0],
							this.lay5[i][1], i, 7, 0);
						T.TP.paintImage(g, p, Pic.imageSrcs(49), this.lay5[i][0], this.lay5[i][1], 0);
					}
				}

				// The pointer slides right 5 px per frame until it sits over the current marker,
				// then stays. Example: index 3 targets 72 + 3*78 = 306; after 47 frames x is 307,
				// so it clamps to 306.
				if (!this.lay5IsMove) {
					this.lay5CurX += 5;
					if (this.lay5CurX >= this.lay5X + this.lay5Index * this.lay5IntX) {
						this.lay5CurX = this.lay5X + this.lay5Index * this.lay5IntX;
						this.lay5IsMove = true;
					}
				}
				T.TP.paintImage(g, p, Pic.imageSrcs(52), this.lay5CurX, this.lay5Y, 0);
			}
			break;
		case 2:
			// Theme 2 shows three fixed images instead of markers once laySta passes 3.
			if (this.laySta > 3) {
				T.TP.paintImage(g, p, Pic.imageSrcs(50), 141, 176, 0);
				T.TP.paintImage(g, p, Pic.imageSrcs(51), 483, 176, 0);
				T.TP.paintImage(g, p, Pic.imageSrcs(46), 313, 176, 0);
			}
			break;
		default:
			break;
		}

		{
			final int w3 = Pic.imageSrcs(35).getWidth() * this.layCur[1] / 10;
			final int h3 = Pic.imageSrcs(35).getHeight() * this.layCur[1] / 10;
			// Anchored at a point just past the bottom-right screen corner, so it grows in from
			// that corner.
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(35), this.effW + 16 - w3, this.effH + 3 - h3, w3, h3);

			if (this.laySta > 1) {
				// lay2Cur cycles 0 to 20, and the figure shows while it is 10 to 19, that is 10 of
				// every 21 frames, giving a blink.
				if (this.lay2Cur / 10 == 1) {
					T.TP.paintImageX_FV(g, p, Pic.imageSrcs(36), LayerData.layPeo[this.layTyle][0],
						LayerData.layPeo[this.layTyle][1], this.layTyle, 3, 0);
				}
				if (this.lay2Cur >= 20) {
					this.lay2Cur = 0;
				} else {
					this.lay2Cur++;
				}
			}
		}

		// Grows only the part whose index equals laySta. On reaching 10 it bumps laySta, and the
		// next loop pass then matches the new index, so the following part starts growing in that
		// same frame.
		for (int i = 0; i < this.layCur.length; i++) {
			if (this.laySta == i) {
				this.layCur[i]++;
				if (this.layCur[i] >= 10) {
					this.layCur[i] = 10;
					this.laySta++;
				}
			}
		}
	}

	/**
	 * Resets the story screen: a title that drops in and bounces, two bars that widen, and a
	 * clipped text scroll.
	 */
	public void initStroy() {
		this.strSta = 0;

		this.str1X = this.effW / 2;
		this.str1Y = -Pic.imageSrcs(57).getHeight() / 2;
		this.str1StaSpe = 2;
		this.str1CurSpe = this.str1StaSpe;
		this.str1AddSpe = 2;
		// Bounce targets: fall to 232, rise to 182, settle at 202.
		this.str1FinY[2] = 202;
		this.str1FinY[0] = this.str1FinY[2] + 30;
		this.str1FinY[1] = this.str1FinY[2] - 20;

		this.str2Cur = 0;
		this.str3Cur = 0;

		this.str4X = this.effW / 2;
		this.str4Area[0] = this.str4X - Pic.imageSrcs(59).getWidth() / 2;
		this.str4Area[1] = 400;
		this.str4Area[2] = this.str4X + Pic.imageSrcs(59).getWidth() / 2;
		this.str4Area[3] = 464;
		// The text starts half its height below its clip box, so it is hidden until step 5 moves
		// it.
		this.str4Y = this.str4Area[3] + Pic.imageSrcs(59).getHeight() / 2;
		this.str4Spe = 1;
	}

	/**
	 * Draws title, lower bar, clipped text and upper bar, then advances: three bounce legs, bar 47
	 * widens, bar 58 widens, text scrolls forever.
	 */
	public void paintStroy(final Canvas g, final Paint p) {
		T.TP.paintImage(g, p, Pic.imageSrcs(1), this.effW / 2, this.effH / 2, 0);

		T.TP.paintImage(g, p, Pic.imageSrcs(57), this.str1X, this.str1Y, 0);

		{
			final int w2 = Pic.imageSrcs(58).getWidth() * this.str3Cur / 10;
			final int h2 = Pic.imageSrcs(58).getHeight();
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(58), (this.effW - w2) / 2, 435 - h2 / 2, w2, h2);
		}

		// Clipping keeps the scrolling text inside y 400 to 464 and the text image's width.
		g.save();
		g.clipRect(this.str4Area[0], this.str4Area[1], this.str4Area[2], this.str4Area[3]);
		T.TP.paintImage(g, p, Pic.imageSrcs(59), this.str4X, this.str4Y, 0);
		g.restore();

		{
			final int w1 = Pic.imageSrcs(47).getWidth() * this.str2Cur / 10;
			final int h1 = Pic.imageSrcs(47).getHeight();
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(47), (this.effW - w1) / 2, 390 - h1 / 2, w1, h1);
		}

		switch (this.strSta) {
		case 0:
		case 2:
			this.str1Y += this.str1CurSpe;
			this.str1CurSpe += this.str1AddSpe;
			// Here strSta itself indexes str1FinY (0 and 2); the sound and pause bounces use the
			// same table layout. Speed restarts at 2 and grows by 2 per frame each leg.
			if (this.str1Y >= this.str1FinY[this.strSta]) {
				this.str1Y = this.str1FinY[this.strSta];
				this.str1CurSpe = this.str1StaSpe;
				this.strSta++;
			}
			break;
		case 1:
			this.str1Y -= this.str1CurSpe;
			this.str1CurSpe += this.str1AddSpe;
			if (this.str1Y <= this.str1FinY[1]) {
				this.str1Y = this.str1FinY[1];
				this.str1CurSpe = this.str1StaSpe;
				this.strSta++;
			}
			break;
		case 3:
			this.str2Cur++;
			if (this.str2Cur >= 10) {
				this.str2Cur = 10;
				this.strSta++;
			}
			break;
		case 4:
			this.str3Cur++;
			if (this.str3Cur >= 10) {
				this.str3Cur = 10;
				this.strSta++;
			}
			break;
		case 5:
			this.str4Y -= this.str4Spe;
			if (this.str4Y <= this.str4Area[1] - Pic.imageSrcs(59).getHeight() / 2) {
				this.str4Y = this.str4Area[3] + Pic.imageSrcs(59).getHeight() / 2;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the four-image transition: images either stack at the centre (type 0) or spread at x
	 * 100, 300, 500, 700 (type 1). Only the first starts active.
	 */
	public void initTran() {
		this.tranType = T.getRandom(2);
		for (int i = 0; i < this.tran.length; i++) {
			if (this.tranType == 0) {
				this.tran[i][0] = this.effW / 2;
			} else {
				this.tran[i][0] = i * 200 + 100;
			}
			// Starting half an image height above the screen means each image enters from fully
			// off-screen.
			this.tran[i][1] = -Pic.imageSrcs(GameData.tran[i]).getHeight() / 2;
			if (i == 0) {
				this.tran[i][2] = 1;
			} else {
				this.tran[i][2] = 0;
			}
			this.tran[i][3] = 0;
			this.tran[i][4] = 5;
			this.tran[i][5] = 255;
			this.tran[i][6] = 10;
		}
		this.tranFinY = 300;
		this.tranAddSpe = 5;

		this.isOver = false;
	}

	public boolean getTran() {
		return this.isOver;
	}

	/**
	 * Draws all four images with their alpha and scale, then advances each active one:
	 * accelerating fall to y 300, then fade and grow.
	 */
	public void paintTran(final Canvas g, final Paint p) {
		for (int i = 0; i < this.tran.length; i++) {
			final int w = Pic.imageSrcs(GameData.tran[i]).getWidth() * this.tran[i][6] / 10;
			final int h = Pic.imageSrcs(GameData.tran[i]).getHeight() * this.tran[i][6] / 10;
			// Alpha is restored to 255 after each image so later drawing with this Paint is
			// unaffected.
			p.setAlpha(this.tran[i][5]);
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(GameData.tran[i]), this.tran[i][0] - w / 2, this.tran[i][1] - h
				/ 2, w, h);
			p.setAlpha(255);
		}

		for (int i = 0; i < this.tran.length; i++) {
			if (this.tran[i][2] == 1) {
				switch (this.tran[i][3]) {
				case 0:
					this.tran[i][1] += this.tran[i][4];
					this.tran[i][4] += this.tranAddSpe;
					if (this.tran[i][1] >= this.tranFinY) {
						this.tran[i][1] = this.tranFinY;
						this.tran[i][3]++;
					}
					// In the spread layout, the next image starts once this one passes y 150, so
					// falls overlap. Activating i+1 here lets the same loop move it in this frame.
					if (this.tranType == 1 && i < this.tran.length - 1 && this.tran[i + 1][2] == 0
						&& this.tran[i][1] >= this.tranFinY / 2) {
						this.tran[i + 1][2] = 1;
					}
					break;
				case 1:
					// In the stacked layout, the next image waits until this one has landed and
					// begun fading.
					if (this.tranType == 0 && i < this.tran.length - 1 && this.tran[i + 1][2] == 0) {
						this.tran[i + 1][2] = 1;
					}
					// Each fading frame adds a tenth to the scale and removes 17 alpha, so after
					// 15 frames the image is at 2.5 times its size and invisible.
					this.tran[i][6]++;
					this.tran[i][5] -= 17;
					if (this.tran[i][5] <= 0) {
						this.tran[i][5] = 0;
						this.tran[i][2] = 2;
						// Only the last image's fade-out ends the transition; getTran reports it.
						if (i == this.tran.length - 1) {
							this.isOver = true;
						}
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Resets the pause menu: the panel drops in and bounces to the screen centre, then three
	 * buttons shrink from 2.7 times size while fading in.
	 */
	public void initPause() {
		this.pauseSta = 0;
		this.pause1X = this.effW / 2;
		this.pause1Y = -Pic.imageSrcs(9).getHeight() / 2;
		this.pause1StaSpe = 2;
		this.pause1CurSpe = this.pause1StaSpe;
		this.pause1AddSpe = 3;
		this.pause1FinY[2] = this.effH / 2;
		this.pause1FinY[0] = this.pause1FinY[2] + 30;
		this.pause1FinY[1] = this.pause1FinY[2] - 20;
		for (int i = 0; i < this.pause2.length; i++) {
			this.pause2[i][0] = this.effW / 2;
			// Button centres are 83 px apart starting at y 158.
			this.pause2[i][1] = i * 83 + 158;
			if (i == 0) {
				this.pause2[i][2] = 1;
			} else {
				this.pause2[i][2] = 0;
			}
			this.pause2[i][3] = 27;
			this.pause2[i][4] = 0;
		}
		this.pause2Alp = 15;

		// Clears any shake left from a previous pause.
		this.initPause3();
	}

	private void initPause3() {
		this.pause3Is = false;
		this.pause3Cur = 0;
	}

	/**
	 * Draws the panel, its header 191 px above, and the buttons, all offset by the current shake,
	 * then advances shake and step.
	 */
	public void paintPause(final Canvas g, final Paint p) {

		// The same shake offset is added to every part, so the whole menu shakes as one.
		T.TP.paintImage(g, p, Pic.imageSrcs(9), this.pause1X + this.pause3Spr[this.pause3Cur][0], this.pause1Y
			+ this.pause3Spr[this.pause3Cur][1], 0);

		T.TP.paintImage(g, p, Pic.imageSrcs(82), this.pause1X + this.pause3Spr[this.pause3Cur][0], this.pause1Y
			+ this.pause3Spr[this.pause3Cur][1] - 191, 0);

		for (int i = 0; i < this.pause2.length; i++) {
			p.setAlpha(this.pause2[i][4]);
			final int w = Pic.imageSrcs(GameData.pause[i]).getWidth() * this.pause2[i][3] / 10;
			final int h = Pic.imageSrcs(GameData.pause[i]).getHeight() * this.pause2[i][3] / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(GameData.pause[i]), this.pause2[i][0]
				+ this.pause3Spr[this.pause3Cur][0] - w / 2, this.pause2[i][1] + this.pause3Spr[this.pause3Cur][1]
				- h / 2, w, h);
			p.setAlpha(255);
		}

		// A running shake walks the nine offsets and then resets to row 0, which stops it.
		if (this.pause3Is) {
			if (this.pause3Cur < this.pause3Spr.length - 1) {
				this.pause3Cur++;
			} else {
				this.initPause3();
			}
		}

		switch (this.pauseSta) {
		case 0:
		case 2:
			this.pause1Y += this.pause1CurSpe;
			this.pause1CurSpe += this.pause1AddSpe;
			if (this.pause1Y >= this.pause1FinY[this.pauseSta]) {
				this.pause1Y = this.pause1FinY[this.pauseSta];
				this.pause1CurSpe = this.pause1StaSpe;
				this.pauseSta++;
			}
			break;
		case 1:
			this.pause1Y -= this.pause1CurSpe;
			this.pause1CurSpe += this.pause1AddSpe;
			if (this.pause1Y <= this.pause1FinY[1]) {
				this.pause1Y = this.pause1FinY[1];
				this.pause1CurSpe = this.pause1StaSpe;
				this.pauseSta++;
			}
			break;
		case 3:
			for (int i = 0; i < this.pause2.length; i++) {
				if (this.pause2[i][2] == 1) {
					// Alpha grows 15 per frame while scale drops a tenth per frame. 27 down to 10
					// takes 17 frames, and 17 * 15 = 255, so the button ends fully opaque.
					this.pause2[i][4] += this.pause2Alp;
					if (this.pause2Alp >= 255) {
						this.pause2Alp = 255;
					}
					this.pause2[i][3]--;
					if (this.pause2[i][3] <= 10) {
						this.pause2[i][3] = 10;
						this.pause2[i][2] = 2;
						// Each button landing restarts the shake from the beginning, so every
						// landing gets its own jolt.
						this.initPause3();
						this.pause3Is = true;
						if (i == this.pause2.length - 1) {
							this.pauseSta++;
						}
					}
					if (i < this.pause2.length - 1) {
						// The next button starts once this one's scale is at or below 15, which is
						// 12 frames into its shrink.
						if (this.pause2[i + 1][2] == 0 && this.pause2[i][3] <= 15) {
							this.pause2[i + 1][2] = 1;
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the pass panel. data is kept as given, not copied, and paintPass reads its first four
	 * entries.
	 */
	public void initPass(final int[] data) {
		this.passSta = 0;
		for (int i = 0; i < this.pass.length; i++) {
			if (i < this.pass.length - 1) {
				this.pass[i] = 0;
			} else {
				// The last part starts at 4 times size and shrinks, giving a stamp effect; the
				// others grow from 0.
				this.pass[i] = 40;
			}
		}
		this.passCur = 0;
		this.passData = data;
	}

	/**
	 * Draws the pass panel parts, all offset by the shake, then advances: three parts grow in
	 * turn, the stamp shrinks, then one shake runs.
	 */
	public void paintPass(final Canvas g, final Paint p) {
		{
			final int w1 = Pic.imageSrcs(87).getWidth() * this.pass[0] / 10;
			final int h1 = Pic.imageSrcs(87).getHeight() * this.pass[0] / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(87), (this.effW - w1) / 2
				+ this.pause3Spr[this.passCur][0], 261 - h1 / 2 + this.pause3Spr[this.passCur][1], w1, h1);
		}

		{
			final int w1 = Pic.imageSrcs(89).getWidth();
			final int h1 = Pic.imageSrcs(89).getHeight() * this.pass[1] / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(89), 388 - w1 / 2 + this.pause3Spr[this.passCur][0], 253 - h1 / 2
				+ this.pause3Spr[this.passCur][1], w1, h1);
			if (this.passSta > 1) {
				// The four values show once the second part has finished, stacked 55 px apart from
				// y 172.
				for (int i = 0; i < 4; i++) {
					T.TP.paintNumberX(g, p, Pic.imageSrcs(91), this.passData[i], this.pause3Spr[this.passCur][0]
						+ 438, i * 55 + 172 + this.pause3Spr[this.passCur][1], 0, 0);
				}
			}
		}

		{
			final int w1 = Pic.imageSrcs(90).getWidth() * this.pass[2] / 10;
			final int h1 = Pic.imageSrcs(90).getHeight();
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(90), (this.effW - w1) / 2
				+ this.pause3Spr[this.passCur][0], 408 - h1 / 2 + this.pause3Spr[this.passCur][1], w1, h1);
		}

		if (this.passSta > 2) {
			final int w1 = Pic.imageSrcs(88).getWidth() * this.pass[3] / 10;
			final int h1 = Pic.imageSrcs(88).getHeight() * this.pass[3] / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(88), 255 - w1 / 2 + this.pause3Spr[this.passCur][0], 93 - h1 / 2
				+ this.pause3Spr[this.passCur][1], w1, h1);
		}

		switch (this.passSta) {
		case 0:
		case 1:
		case 2:
			this.pass[this.passSta]++;
			if (this.pass[this.passSta] >= 10) {
				this.pass[this.passSta] = 10;
				this.passSta++;
			}
			break;
		case 3:
			// 40 down to 10 at 4 per frame: 36, 32, ..., 12, 8, clamped to 10 on the eighth frame.
			this.pass[this.passSta] -= 4;
			if (this.pass[this.passSta] <= 10) {
				this.pass[this.passSta] = 10;
				this.passSta++;
			}
			break;
		case 4:
			// One pass through the shake table, then passSta moves past every case and the panel
			// stays still.
			if (this.passCur < this.pause3Spr.length - 1) {
				this.passCur++;
			} else {
				this.passCur = 0;
				this.passSta++;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the curtain: forty columns all start off-screen, above (type 0) or below (type 1),
	 * with only the first active.
	 */
	public void initErr() {
		this.errSta = 0;
		this.errTyle = T.getRandom(2);
		for (int i = 0; i < this.err.length; i++) {
			switch (this.errTyle) {
			case 0:
				this.err[i][0] = -this.effH / 2;
				break;
			case 1:
				this.err[i][0] = this.effH * 3 / 2;
				break;
			default:
				break;
			}
			if (i == 0) {
				this.err[i][1] = 1;
			} else {
				this.err[i][1] = 0;
			}
			// Every column starts at speed 2; errAddspe adds 2 per frame once moving.
			this.err[i][2] = 2;
		}
		this.errAddspe = 2;
	}

	/**
	 * Draws the forty columns, then moves active ones toward the screen centre, chaining each
	 * column from the one before.
	 */
	public void paintErr(final Canvas g, final Paint p) {
		for (int i = 0; i < this.err.length; i++) {
			// Centres each column in its 1/40 share of the width.
			T.TP.paintImageX_FH(g, p, Pic.imageSrcs(92), this.effW * i / this.err.length + this.effW
				/ (this.err.length * 2), this.err[i][0], i, this.err.length, 0);
		}

		switch (this.errSta) {
		case 0:
			for (int i = 0; i < this.err.length; i++) {
				if (this.err[i][1] == 1) {
					switch (this.errTyle) {
					case 0:
						// The next column starts once this one is 4 px from its start. Speed 2
						// then 4 puts it 6 px in after two frames, so the check passes on the
						// third frame, and the loop then moves the new column in that same frame.
						if (this.err[i][0] >= -this.effH / 2 + 4 && i < this.err.length - 1
							&& this.err[i + 1][1] == 0) {
							this.err[i + 1][1] = 1;
						}
						this.err[i][0] += this.err[i][2];
						this.err[i][2] += this.errAddspe;
						if (this.err[i][0] >= this.effH / 2) {
							this.err[i][0] = this.effH / 2;
							this.err[i][1] = 2;
							if (i == this.err.length - 1) {
								this.errSta++;
							}
						}
						break;
					case 1:
						if (this.err[i][0] <= this.effH * 3 / 2 - 4 && i < this.err.length - 1
							&& this.err[i + 1][1] == 0) {
							this.err[i + 1][1] = 1;
						}
						this.err[i][0] -= this.err[i][2];
						this.err[i][2] += this.errAddspe;
						if (this.err[i][0] <= this.effH / 2) {
							this.err[i][0] = this.effH / 2;
							this.err[i][1] = 2;
							if (i == this.err.length - 1) {
								this.errSta++;
							}
						}
						break;
					default:
						break;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Spreads eight sprites across x 50 to 750, starting above the screen at random heights, with
	 * random speed and frame.
	 */
	public void initAll() {
		for (int i = 0; i < this.all.length; i++) {
			this.all[i][0] = i * 100 + 50;
			this.all[i][1] = T.getRandom(-100, -10);
			this.all[i][2] = T.getRandom(5, 10);
			this.all[i][3] = T.getRandom(3);
		}
	}

	/**
	 * Draws a translucent white band, three fixed images, and the falling sprites, moving each
	 * down by its own speed.
	 */
	public void paintAll(final Canvas g, final Paint p) {
		p.setColor(Color.rgb(255, 255, 255));
		p.setStyle(Paint.Style.FILL);
		p.setAlpha(100);
		// Alpha 100 over white lightens whatever lies under the band from y 109 to 211.
		g.drawRect(0, 109, this.effW, 211, p);
		p.setAlpha(255);

		T.TP.paintImage(g, p, Pic.imageSrcs(93), this.effW / 2, 163, 0);
		T.TP.paintImage(g, p, Pic.imageSrcs(94), this.effW / 2, 327, 0);
		T.TP.paintImage(g, p, Pic.imageSrcs(85), 673, 443, 0);

		for (int i = 0; i < this.all.length; i++) {
			T.TP.paintImageX_FV(g, p, Pic.imageSrcs(95), this.all[i][0], this.all[i][1], this.all[i][3], 3, 0);
			this.all[i][1] += this.all[i][2];
			// Once a sprite is half its height past the bottom, it respawns just above the top
			// with new random x, speed and frame.
			if (this.all[i][1] >= this.effH + Pic.imageSrcs(95).getHeight() / 2) {
				this.all[i][0] = T.getRandom(50, 750);
				this.all[i][1] = T.getRandom(-20, 0);
				this.all[i][2] = T.getRandom(5, 10);
				this.all[i][3] = T.getRandom(3);
			}
		}
	}
}
