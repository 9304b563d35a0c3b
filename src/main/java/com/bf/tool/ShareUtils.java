/*
 * Fade-out overlay: initBuffer draws Pic.systemA centered into a screen-sized bitmap and resets
 * alpha, paintBuffer draws that bitmap at the current alpha until the fade ends, and each
 * runBuffer call lowers alpha. initBuffer must run before paintBuffer, since bufBitmap starts
 * null.
 */
package com.bf.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;

public class ShareUtils {
	public static ShareUtils sUtils = new ShareUtils();
	public Bitmap bufBitmap;
	public Canvas bufCanvas;
	public Paint bufPaint;
	private int alpha;
	
	public boolean isBuf;
	
	public ShareUtils() {
		sUtils = this;
	}
	
	public void initBuffer(){
		isBuf = false;
		alpha = 255;
		bufBitmap = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed, Bitmap.Config.RGB_565);
		bufCanvas = new Canvas(bufBitmap);
		bufPaint = new Paint();
		T.TP.paintImage(bufCanvas, bufPaint, Pic.systemA, ICanvas.w_fixed/2, ICanvas.h_fixed/2,0);
	}
	
	public void paintBuffer(Canvas g,Paint p){
		if(!isBuf){
			p.setAlpha(alpha);
			T.TP.paintImage(g, p, bufBitmap, ICanvas.w_fixed/2, ICanvas.h_fixed/2,0);
			p.setAlpha(255);
		}
	}
	
	public void runBuffer(){
		// Alpha goes 255, 235, ... 15, then -5 clamps to 0 on the 13th call, which sets isBuf and
		// stops drawing.
		alpha -= 20;
		if(alpha <= 0){
			alpha = 0;
			isBuf = true;
		}
	}
}
