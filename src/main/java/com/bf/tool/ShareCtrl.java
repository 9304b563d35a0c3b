/*
 * Drawing helpers for an Android Canvas game screen, all sized against ICanvas.w_fixed and
 * h_fixed: off-screen checks, a shrinking-tile transition, tiled and scrolling backgrounds,
 * bottom-corner button frames, a timed tip text, framed dialogs, debug rectangles and a line
 * angle. Most methods share scratch fields such as intTempX and intTempC, so calls must not
 * overlap across threads. The transition needs playTransitionUI before paintTransitionUI has
 * anything to draw, and a tip needs tipimpl before paintTipDialog shows it.
 */
package com.bf.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.i.IDisplay;

/**
 * 辅助控制
 */
public class ShareCtrl {
	/**
	 * Each constructor call reassigns this, so the most recently built instance is the one
	 * reachable through sc.
	 */
	public static ShareCtrl sc = new ShareCtrl();
	public final String LOGKEY = "ShareCtrl";

	public ShareCtrl() {
		sc = this;
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 过界处理
	public boolean isOutScreW(int x) {
		// A 32 px margin is allowed on both sides; with w_fixed 800, x = 832 is inside, 833 and
		// -33 are outside.
		return ICanvas.w_fixed + outswoffset < x || x < -outswoffset;
	}

	public boolean isOutScreH(int y) {
		return ICanvas.h_fixed + outshoffset < y || y < -outshoffset;
	}

	private int outswoffset = 32;
	private int outshoffset = 32;

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// BG绘制处理
	private boolean transitionBool = false; // 切换效果,buff层特例
	
	/**
	 * Counts down by 2 per paint call from 40, so one transition lasts 20 paint calls.
	 */
	private int transitionFramec = 40;
	private final int transitionFrames = 40;
	
	public static Bitmap buffer;
	static Canvas gTransitionUI; // 玩法切换效果
	static Paint pTransitionUI;	
	
	public void paintTransitionUI(Canvas g,Paint p) {
		if (transitionBool) {
			// A 20 x 12 grid of 40 px cells; each clip is a square of side transitionFramec
			// centered on its cell, e.g. cell (0,0) at frame 40 clips (0,0,40,40) and at frame 20
			// clips (10,10,30,30), so the snapshot covers less of the canvas each frame.
			for (int h = 0; h < 12; h++) {
				for (int w = 0; w < 20; w++) {
					// save/restore per cell is needed because clipRect intersects with the current
					// clip; without it later cells would clip to nothing.
					g.save();
					g.clipRect(40 * w + 20 - transitionFramec / 2,
							40 * h + 20 - transitionFramec / 2, 40 * w + 20
									+ transitionFramec / 2, 40 * h + 20
							+ transitionFramec / 2);
					T.TP.paintImage(g,p,buffer, 0, 0, 5);
					g.restore();
				}
			}
			transitionFramec -= 2;
			if (transitionFramec <= 0){
				transitionBool = false;
			}
		}
	}

	public void playTransitionUI() {
		// Allocates when no buffer exists, or when the display buffer differs in both width and
		// height (&& binds before ||); the new bitmap is always w_fixed x h_fixed.
		if (buffer == null
				|| IDisplay.INSTANCE.getBuffImage().getWidth() != buffer
						.getWidth()
				&& IDisplay.INSTANCE.getBuffImage().getHeight() != buffer
						.getHeight()) {
			buffer = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed,Bitmap.Config.ARGB_4444);
			gTransitionUI = new Canvas(buffer);
			pTransitionUI = new Paint();
		}
		// Copies the current display frame into the snapshot, then arms the effect and restarts
		// the countdown at 40.
		T.TP.paintImage(gTransitionUI,pTransitionUI, IDisplay.INSTANCE.getBuffImage(), 0, 0,5);
		transitionBool=true;
		transitionFramec = transitionFrames;
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// BG绘制处理
	public void paintBGTile(Canvas g,Paint p, Bitmap image, int x, int y, int w, int h) {
		g.save();
		g.clipRect(new Rect(x, y, x + w, y + h));
		intTempW = image.getWidth();
		intTempH = image.getHeight();
		intTempXNum = w / intTempW;
		intTempYNum = h / intTempH;
		if (w % intTempW != 0){
			intTempXNum++;
		}
		if (h % intTempH != 0){
			intTempYNum++;
		}
		for(int h_ = 0; h_ < intTempYNum; h_++){
			for(int w_ = 0; w_ < intTempXNum; w_++){
				T.TP.paintImage(g,p,image, x + intTempW * w_, y + intTempH * h_,5);
			}
		}
		g.restore();
	}
	
	/**
	 * Repeats the identical tiling bwNum times on the same rect; zero or negative draws nothing.
	 */
	public void paintB(Canvas g,Paint p,int bwNum, Bitmap imageA, int x, int y,int w, int h) {
		for (int i = 0; i < bwNum; i++) {
			paintBGTile(g,p,imageA, x, y, w, h);
		}
	}

	public void paintW(Canvas g,Paint p, int bwNum, Bitmap imageA, int x, int y, int w, int h) {
		for (int i = 0; i < bwNum; i++) {
			paintBGTile(g,p, imageA, x, y, w, h);
		}
	}

	/**
	 * Draws a strip w wide and imageB high centered on (x, y), e.g. x 100, w 40, height 20 clips
	 * (80, 90, 120, 110); imageB is tiled across it, then imageA is drawn at the left edge and
	 * again at the right edge with the extra argument 4.
	 */
	private void paintButtonUI(Canvas g,Paint p, Bitmap imageA, Bitmap imageB, int x, int y, int w) {
		g.save();
		intTempA = w / imageB.getWidth();
		if (w % imageB.getWidth() != 0){
			intTempA++;
		}
		intTempX = x - w / 2;
		intTempY = y - imageB.getHeight() / 2;
		g.clipRect(new Rect(intTempX, intTempY, intTempX + w, intTempY+ imageB.getHeight()));
		for (int i = 0; i < intTempA; i++){
			T.TP.paintImage(g,p,imageB, intTempX + imageB.getWidth() * i, intTempY,5);
		}			
		g.restore();
		T.TP.paintImage(g,p,imageA, x - w / 2, y - imageB.getHeight() / 2,6);
		T.TP.paintImage(g,p,imageA, x + w / 2, y - imageB.getHeight() / 2,5, 4);
	}
	
	/** 按键背景特效UI   image0:实际图   image1:方框   image2:背景   x,y:实际图中点之实际位置  */
	public void paintButtonUI(Canvas g,Paint p, Bitmap image0, Bitmap image1, Bitmap image2, int x, int y) {
		// The strip width comes from image0, so the frame fits the button image drawn on top one
		// pixel higher.
		paintButtonUI(g,p,image1, image2, x, y,image0.getWidth());
		T.TP.paintImage(g,p,image0, x, y-1,0);
	}

	/**
	 * Holds the array returned by getButtonLPoint or getButtonRPoint, which is that method's own
	 * reused field.
	 */
	private int[] intTempC;

	/** 按键背景特效UI   image0:实际图   image1:方框   image2:背景  */
	public void paintButtonLUI(Canvas g,Paint p,Bitmap image0, Bitmap image1, Bitmap image2) {
		intTempC = getButtonLPoint();
		paintButtonUI(g,p,image1, image2, intTempC[0], intTempC[1], image0.getWidth());
		T.TP.paintImage(g,p,image0, intTempC[0], intTempC[1]-1,0);
	}

	/** 按键背景特效UI   image0:实际图   image1:方框   image2:背景  */
	public void paintButtonRUI(Canvas g,Paint p,Bitmap image0, Bitmap image1, Bitmap image2) {
		intTempC = getButtonRPoint();
		paintButtonUI(g,p, image1, image2, intTempC[0], intTempC[1], image0.getWidth());
		T.TP.paintImage(g,p,image0, intTempC[0], intTempC[1]-1,0);
	}

	private int[] pointTempL = new int[2];
	private int[] pointTempR = new int[2];

	/**
	 * Returns the same array every call, recomputed from h_fixed: 30 px in from the left, 15 px
	 * above the bottom.
	 */
	public int[] getButtonLPoint() {
		pointTempL[0] = 30;
		pointTempL[1] = ICanvas.h_fixed - 15;
		return pointTempL;
	}

	public int[] getButtonRPoint() {
		pointTempR[0] = ICanvas.w_fixed - 30;
		pointTempR[1] = ICanvas.h_fixed - 15;
		return pointTempR;
	}
	
	private int scrollBgDelay = 25;
	private int scrollBgSpeed_x = 1;
	private int scrollBgSpeed_y = 1;
	private int scrollBg_x = 0;
	private int scrollBg_y = 0;
	private long scrollBgTimeo;

	/**
	 * Two extra columns and rows cover the gap opened by the negative offset. Every scrollBgDelay
	 * ticks of T.getTimec() the offset moves by -1 and wraps: with a 64 px image, x runs 0 to -63,
	 * then -64 becomes 0.
	 */
	public void paintScrollBackground(Canvas g, Paint p,Bitmap image) {
		for (int i = 0; i < ICanvas.w_fixed / image.getWidth() + 2; i++) {
			for (int j = 0; j < ICanvas.h_fixed / image.getHeight() + 2; j++) {
				T.TP.paintImage(g,p,image, scrollBg_x + image.getWidth() * i,
						scrollBg_y + image.getHeight() * j, 5);
			}
		}
		if (T.getTimec() - scrollBgTimeo >= scrollBgDelay) {
			scrollBgTimeo = T.getTimec();
			scrollBg_x -= scrollBgSpeed_x;
			scrollBg_y -= scrollBgSpeed_y;
			if (image.getWidth() + scrollBg_x <= 0) {
				scrollBg_x = image.getWidth() + scrollBg_x;
			}
			if (image.getHeight() + scrollBg_y <= 0) {
				scrollBg_y = image.getHeight() + scrollBg_y;
			}
		}
	}

	private boolean tipBool = false;
	int intTempX;
	int intTempY;
	int intTempA;
	int intTempB;
	private int intTempW;
	private int intTempH;
	private int intTempXNum;
	private int intTempYNum;
	private int tipDelay = 1500;
	private long tipTimeo;
	private long tipEffectTimeo;
	private String tipStr = "";
	private int tipStrOffset = 0;
	private int tipEffectDelay = 0;
	/**
	 * Only the row count is read here: tipEffectFramec advances until it reaches the last index,
	 * 3.
	 */
	private int[][] tipEffectFrame = { { 50, 6 }, { 30, 4 }, { 10, 2 },{ 0, 0 } };
	private int tipEffectFramec;

	public void paintTipDialog(Canvas g, Paint p,Bitmap imageA, int[] rgbColorA, int[][] rgbColorB) {
		if (tipBool) {
			int oTempA = rgbColorB.length;
			// The text is inset by the length of rgbColorB plus 10 and drawn a third of the way
			// down, shifted by tipStrOffset.
			T.TS.paintStringX(g, p, tipStr, oTempA + 10, ICanvas.h_fixed / 3 + T.FG.getHeight(p) / 2 + tipStrOffset,
					ICanvas.w_fixed-20 - oTempA * 2, T.FG.getHeight(p) * 10,GameData.tipRGBin, GameData.tipRGBout, 1, 4);
			 // With tipEffectDelay 0 the counter advances on every call, so after three calls
			 // tipStrOffset drops from h_fixed to 0.
			 if (tipEffectFramec < tipEffectFrame.length - 1) {
				 if (T.getTimec() - tipEffectTimeo >= tipEffectDelay) {
					 tipEffectTimeo = T.getTimec();
					 tipEffectFramec++;
				 }
			} else {
				tipStrOffset = 0;
			}
			// Hiding depends only on elapsed time since tipimpl, not on the effect frames.
			if (T.getTimec() - tipTimeo >= tipDelay) {
				tipBool = false;
				tipStr = "";
			}
		}
	}

	public void tipimpl(String str) {
		// An empty string leaves any current tip untouched; a null string throws
		// NullPointerException here.
		if (!str.equals("")) {
			tipBool = true;
			tipStr = str;
			tipTimeo = T.getTimec();
			// Short tips stay 1500 ticks, longer ones 25 more per character past 10; a
			// 30-character tip gets 1500 + 20 * 25 = 2000.
			if (tipStr.length() < 10)
				tipDelay = 1500;
			else
				tipDelay = 1500 + (tipStr.length() - 10) * 25;
			tipEffectFramec = 0;
			tipStrOffset = ICanvas.h_fixed;
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// X型dialog的绘制
	/** x型dialog的绘制 ，imageB:长度1或2的边框图,四角用imageA旋转绘制,offset为边图偏移量*/
	public void paintX_Dialog(Canvas g,Paint p,Bitmap imageA, Bitmap[] imageB, int x,
		int y, int w, int h, int[] offset) {
		// -1 marks no fill color, so opaque white (Color.WHITE equals -1) can never be used as a
		// fill.
		paintX_Dialog(g,p,imageA, imageB, x, y, w, h, offset, null, -1);
	}
	
	public void paintX_Dialog(Canvas g,Paint p,Bitmap imageA, Bitmap[] imageB, int x,
			int y, int w, int h, int[] offset, Bitmap imageC) {
			paintX_Dialog(g,p,imageA, imageB, x, y, w, h, offset, imageC, -1);
	}
	
	public void paintX_Dialog(Canvas g,Paint p, Bitmap imageA, Bitmap[] imageB, int x, int y, int w, int h,int[] offset, int color) {
		paintX_Dialog(g,p,imageA, imageB, x, y, w, h, offset, null, color);
	}
	
	/**
	 * Both background and fill cover the inner rect inset by the corner image size on every side;
	 * after a fill the Paint is left in STROKE style. Edge arrays other than length 1 or 2 draw
	 * only background, fill and corners.
	 */
	private void paintX_Dialog(Canvas g,Paint p, Bitmap imageA, Bitmap[] imageB, int x, int y, int w, int h, int[] offset,Bitmap imageC, int color) {
			int imageW=imageA.getWidth();
			int imageH=imageA.getHeight();
			if(imageC!=null){
				paintBGTile(g,p,imageC, x +imageW, y + imageH, w -imageW*2, h -imageH*2);
			}
			if(color!=-1){
				p.setColor(color);
				p.setStyle(Paint.Style.FILL);
				g.drawRect(new Rect(x +imageW, y + imageH,x+w -imageW, y+h -imageH), p);
				p.setStyle(Paint.Style.STROKE);
			}
			T.TP.paintImage(g,p,imageA, x, y,5);
			T.TP.paintImage(g,p,imageA, x + w, y,6, 4);
			T.TP.paintImage(g,p,imageA, x, y + h,7, 6);
			T.TP.paintImage(g,p,imageA, x + w, y + h,8, 2);
			if (imageB.length == 1) {
				// 上下边横图
				g.save();
				g.clipRect(new Rect(x+imageW, y, x+imageW + w -imageW*2, y + h));
				// Tile count is inner width / step + 1 and the clip trims the overshoot; w 200,
				// corner 20, step 16 gives 160 / 16 + 1 = 11 tiles clipped to 160 px. With one
				// edge image, both directions step by its height.
				int wnum = (w -imageW*2) / imageB[0].getHeight() + 1;
				for (int i = 0; i < wnum; i++) {
					T.TP.paintImage(g,p,imageB[0], x+imageW + imageB[0].getHeight() * i, y + offset[0],
					5, 1);
					T.TP.paintImage(g,p,imageB[0], x+imageW + imageB[0].getHeight() * i, y + h - offset[0],
					7,3);
				}
				g.restore();
				// 左右边竖图
				g.save();
				g.clipRect(new Rect(x, y +imageH, x + w, y + imageH + h -imageH*2));
				int hnum = (h -imageH*2) / imageB[0].getHeight() + 1;
					for (int i = 0; i < hnum; i++) {
						T.TP.paintImage(g,p,imageB[0], x + offset[0], y + imageH + imageB[0].getHeight() * i,5);
						T.TP.paintImage(g,p,imageB[0],x + w - offset[0],y + imageH + imageB[0].getHeight()* i,6, 4);
				}
				g.restore();
				return;
			}
			// With two edge images, index 0 gives the top and bottom edges stepping by its width,
			// and index 1 the left and right edges with inset offset[1].
			if (imageB.length == 2) {
				// 上下边横图
				g.save();
				g.clipRect(new Rect(x+imageW, y, x+imageW + w -imageW*2, y + h));
				int wnum = (w -imageW*2) / imageB[0].getWidth() + 1;
				for (int i = 0; i < wnum; i++) {
					T.TP.paintImage(g,p,imageB[0], x+imageW + imageB[0].getWidth() * i, y + offset[0],
					5);
					T.TP.paintImage(g,p,imageB[0], x+imageW + imageB[0].getWidth() * i, y + h - offset[0],
					7,6);
				}
				g.restore();
				// 左右边竖图
				g.save();
				g.clipRect(new Rect(x, y +imageH, x + w, y + imageH + h -imageH*2));
				int hnum = (h -imageH*2) / imageB[1].getHeight() + 1;
				for (int i = 0; i < hnum; i++) {
					T.TP.paintImage(g,p,imageB[1], x + offset[1], y + imageH + imageB[1].getHeight() * i,5);
					T.TP.paintImage(g,p,imageB[1], x + w - offset[1],y + imageH + imageB[1].getHeight()* i,6, 4);
				}
				g.restore();
				return;
			}
	}
	
	/** 四角简易绘制   x,y:实际图中点之实际位置  */
	public void paint4in1bg(Canvas g,Paint p,Bitmap image,int x,int y){
		// All four draws use one anchor point, differing only in the codes passed to paintImage.
		T.TP.paintImage(g,p,image, x, y, 8);
		T.TP.paintImage(g,p,image, x, y,7, 4);
		T.TP.paintImage(g,p,image, x, y,5, 2);
		T.TP.paintImage(g,p,image, x, y,6, 6);
	}
	
	public void paintDebugRect(Canvas g,Paint p,int x,int y,int w,int h,int color){
		// Values other than 1, 2 or 3 keep the Paint's current color.
		switch(color){
		case 1:
			p.setColor(Color.YELLOW);
			break;
		case 2:
			p.setColor(Color.RED);
			break;
		case 3:
			p.setColor(Color.BLUE);
			break;
		}
		p.setStyle(Paint.Style.STROKE);
		p.setAntiAlias(false);
		g.drawRect(new Rect(x,y, x+w,y+h),p);
		// Anti-aliasing is left on afterwards, whatever it was before the call.
		p.setAntiAlias(true);
	}
	
	/**
	 * Returns the angle from the positive x axis in whole degrees, truncated toward zero, negated
	 * when y2 < y1: (0,0) to (1,1) gives 45, (0,0) to (0,-2) gives -90. Identical points give hyp
	 * 0, a NaN cosine, and (int) NaN, which is 0.
	 */
	public int lineAngle(double x1,double y1,double x2,double y2){
		x=x2-x1;
		y=y2-y1;
		hyp=Math.sqrt(Math.pow(x,2)+Math.pow(y,2));
		cos=x/hyp;
		rad=Math.acos(cos);
		deg=rad * 180/Math.PI;
		if(y<0) deg=-deg;
		return (int)deg;
	}
/**
 * Scratch values for lineAngle, shared by all calls on the instance.
 */
private double x,y,cos,rad,deg,hyp;
	
}
