package com.bf.obj.agg;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.pic.Pic;
import com.bf.aaau_qcdzz.BFFAActivity;

/**
 * The three opponent sprites at the top of the field. They pick up balls and throw on their own.
 */
public class Agg {
	private AggSpr[] aggObj;
	private int btCur;
	/**
	 * Bob offsets for the carried-ball icon: 24 frames, each value held 3 frames, then doubled in
	 * paint, so ±4 px.
	 */
	private int[] btSpr = {0, 0, 0,
						  1, 1, 1,
						  2, 2, 2,
						  1, 1, 1,
						  0, 0, 0,
						  -1, -1, -1,
						  -2, -2, -2,
						  -1, -1, -1};
	public Agg(){
		aggObj = new AggSpr[3];
		initAgg();
	}
	
	/**
	 * Runs inside GameCanvas.initLead, before the balls exist, so only the stage is read here.
	 */
	private void initAgg(){
		int stage = BFFAActivity.bffa.gameCanvas.getLayerc();
		for (int i = 0; i < aggObj.length; i++) {
			aggObj[i] = new AggSpr(i, stage);
		}
	}
	
	public void run(){
		runAgg();
	}
	
	private void runAgg(){
		// Sorts by y so higher sprites paint first and lower ones overlap them. After sorting,
		// array positions differ from sprite indices.
		AggSpr aggObjT;
		for (int i = 0; i < aggObj.length - 1; i++) {
			for (int j = i + 1; j < aggObj.length; j++) {
				if (aggObj[i].getAgg()[1] > aggObj[j].getAgg()[1]) {
					aggObjT = aggObj[i];
					aggObj[i] = aggObj[j];
					aggObj[j] = aggObjT;
				}
			}
		}
		for (int i = 0; i < aggObj.length; i++) {
			aggObj[i].runAgg();
		}
	}
	
	public void paint(Canvas g, Paint p){
		paintStatus(g, p);
	}
	
	public void paintStatus(Canvas g, Paint p){
		paintAgg(g, p);
	}
	
	private void paintAgg(Canvas g, Paint p){
		for (int i = 0; i < aggObj.length; i++) {
			aggObj[i].paintX(g, p);
			if (aggObj[i].isHaveBall()) {
				T.TP.paintImageX_FV(g, p, Pic.imageSrcs(97), getAgg(i, 0), getAgg(i, 1) - getAgg(i, 5) / 2 + btSpr[btCur] * 2, 
						aggObj[i].getBallType(), 5, 2);
				// The counter advances once per holder painted, as in Lead.
				if (btCur < btSpr.length - 1) {
					btCur++;
				}
				else {
					btCur = 0;
				}
			}
			if (aggObj[i].isIce()) {
				T.TP.paintImage(g, p, Pic.imageSrcs(99), getAgg(i, 0), getAgg(i, 1), 0);
			}
		}
	}
	
	public int getAgg(int index, int type){
		return aggObj[index].getAgg()[type];
	}
	
	public void clear(){
		for (int i = 0; i < aggObj.length; i++) {
			aggObj[i] = null;
		}
	}
}
