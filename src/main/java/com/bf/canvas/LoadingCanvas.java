/*
 * A loading screen with a progress bar. The bar shows simulated progress while
 * BFFAActivity.bffa.isLoading is true and then jumps to completion. logic(), run by run(), moves
 * the target value progressc. paint() moves the displayed value progressTemp toward that target
 * one frame at a time. paint() also draws the bar, an animated marker, a rotating image and a
 * percentage. When loading has finished and the displayed value reaches 100, logic() uses the
 * static status to choose showImpl1, showImpl2 or showImpl3. show() resets both progress values,
 * so a new load starts from zero.
 */
package com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.bf.aaau_qcdzz.BFFAActivity;

import java.util.ArrayList;

public class LoadingCanvas extends ICanvas{
	

/************************************************************************************************/	
	
	public final String LOGKEY="LoadingCanvas";
	
	public static final int NONE=0;
	public static final int LOGO=1;
	public static final int MENU=2;
	public static final int GAME=3;
	/**
	 * Static, so it is shared across instances and can be set from outside. It selects which
	 * showImpl call logic() makes once the bar is full.
	 */
	public static int status;
	
	/**
	 * Starts at 0, so the first time logic() checks the delay, the elapsed time already exceeds
	 * waitDelay, and the bar advances immediately.
	 */
	private long waitTime;
	private long waitTimeLast;
	
/************************************************************************************************/	

	private int baseX,baseY;
	private int width3,height3;
	private int LCurX;
	private int cur;
	private int angle;
	
/************************************************************************************************/	
	
	private int progressc=0;
	/**
	 * progressc is the target value and progressTemp is the value drawn. progressTemp never passes
	 * progressc, because it only moves while it is below the target.
	 */
	private int progressTemp=0;
	private int progresso=100;
	private int waitDelay=1500;
	
/************************************************************************************************/	

	private int imageNumsPNG[]={2,3,4,5,6,7,8};
	private int imageNumsJPG[]={1};
	private ArrayList<Integer> imageAsPNG=new ArrayList<Integer>();
	private ArrayList<Integer> imageAsJPG=new ArrayList<Integer>();
	
/************************************************************************************************/	
	
	public LoadingCanvas(){
		// The images must be loaded first, because initData reads the size of image 3.
		loadingImage();
		initData();
		
		status=NONE;
	}
	
	private void initData(){
		width3=Pic.imageSrcs(3).getWidth();
		height3=Pic.imageSrcs(3).getHeight();
		baseX=w_fixed/2;
		baseY=297;
		
		cur=0;
		angle=0;
	}
	

	public void paint(Canvas canvas, Paint paint) {
		/* LOG */
		paint.setColor(Color.rgb(0, 255, 0));
		canvas.drawText(progressTemp+"", 20, 20, paint);
		
		/* PROGRESS */
		if(progressTemp<progressc){
			// Fast steps of 5 are taken only after loading has finished and the gap is at least 5,
			// so the value never overshoots. For example, from 80 toward 100 it goes 85, 90, 95,
			// 100; from 97 it moves by 1 per frame.
			if((progressc-progressTemp>=5)&&progressc==progresso)
				progressTemp+=5;
			else
				progressTemp++;
		}			
		/* EFFECT : X_FRAMES */
		cur++;
		// cur cycles through 0 to 9, so cur/2 gives a frame index from 0 to 4 for the marker
		// animation below.
		if(cur>=10)
			cur=0;
		// This maps 0 to 100 onto the bar's width. With baseX at w_fixed/2, 0 gives the bar's left
		// edge, baseX-width3/2, and 100 gives its right edge.
		LCurX=(w_fixed-width3)/2+width3*progressTemp/100;
		/* EFFECT : ROTATE */
		angle+=40;
		// Because 360 is a multiple of 40, the angle returns exactly to 0 after 9 frames.
		if(angle>=360)
			angle=0;
		
		/* DRAW */
		T.TP.paintImage(canvas, paint, Pic.imageSrcs(1), w_fixed/2, h_fixed/2, 0);
		T.TP.paintImage(canvas, paint, Pic.imageSrcs(2), baseX, baseY+4, 0);
		canvas.save();
		// The clip limits the bar image to its own box, so moving it with LCurX only changes how
		// much of it is visible. restore() removes the clip before the marker is drawn.
		canvas.clipRect(baseX-width3/2, baseY-height3/2, baseX+width3/2, baseY+height3/2);
		/* PROGRESS BAR */		
		T.TP.paintImage(canvas, paint, Pic.imageSrcs(3), LCurX, baseY, 4);
		canvas.restore();
		T.TP.paintImageX_FV(canvas, paint, Pic.imageSrcs(4), LCurX, baseY-64, cur/2, 5, 4);
		/* ROTATING EFFECT */
		T.TP.paintImageRotate(canvas, paint, 
				Pic.imageSrcs(8), 
				Pic.imageSrcs(8).getWidth()/2, Pic.imageSrcs(8).getHeight()/2, 
				angle, 
				baseX-width3/2, baseY-2);
		T.TP.paintImage(canvas, paint, Pic.imageSrcs(5), 184, 121, 0);
		/* PERCENT */
		T.TP.paintNumberX(canvas, paint, Pic.imageSrcs(7), 
				progressTemp, 
				652, 400, 0, 4);
		T.TP.paintImage(canvas, paint, Pic.imageSrcs(6), 652, 400, 3);
		
		paint.setColor(Color.rgb(0, 255, 0));
		switch(status){
		case NONE:
			break;
		case LOGO:
			break;
		case MENU:
			break;
		case GAME:
			break;
		}						
	}

	public void show() {
		// Without this reset, showing the screen again would start from the previous full bar and
		// dispatch immediately.
		initShowData();
		
		super.show();
	}
	
	private void initShowData(){
		progressc=0;
		progressTemp=0;
	}
	
	private void logic(){
		if(!BFFAActivity.bffa.isLoading){
			// The dispatch is checked before progressc is updated in the same call. The switch
			// happens only after paint() has drawn the bar reaching 100.
			if(progressTemp==progresso){
				switch(status){
				case NONE:
					break;
				case LOGO:					
					BFFAActivity.bffa.showImpl1();
					break;
				case MENU:
					BFFAActivity.bffa.showImpl2();
					break;
				case GAME:
					BFFAActivity.bffa.showImpl3();
					break;
				}
			}
		}
		// Thread Loading Progress
		if(!BFFAActivity.bffa.isLoading){
			progressc=progresso;
		}else{
			// While loading, simulated progress stops once progressc passes 90, so the bar cannot
			// reach 100 before loading actually ends.
			if(progressc<=progresso-10){
				waitTimeLast=System.currentTimeMillis();
				if(waitTimeLast-waitTime>=waitDelay){
					waitTime=waitTimeLast;					
					// This adds at least 9 every 1500 ms. For example, starting from 0, seven
					// steps bring the value to at least 63 within about 9 seconds.
					progressc+=9+T.getRandom(2);
				}
			}
		}
		
	}	
	
	public void keyAction() {
	}

	public void run() {
		logic();
	}

/************************************************************************************************/
	
	private void loadingImage(){
		imageAsPNG.clear();
		imageAsJPG.clear();
		
		for(int intTemp:imageNumsPNG)
			imageAsPNG.add(intTemp);
		
		for(int intTemp:imageNumsJPG)
			imageAsJPG.add(intTemp);
		
		Pic.loadImage(imageAsPNG, imageAsJPG);
	}
	
	@Override
	public void runThread() {
		
	}
	
}
