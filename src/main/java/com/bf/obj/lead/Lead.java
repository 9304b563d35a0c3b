/*
 * Runs the three lead sprites each frame and draws them sorted by y, with a pulsing halo under the
 * sprite whose ball is thrown next and a bobbing ball over every sprite that carries one. The halo
 * follows carriers: it takes the first carrier, moves to the next carrier when its own loses the
 * ball, and resets when none carries. setAttack routes a throw to the halo sprite, or onward to
 * the next one able to throw.
 */
package com.bf.obj.lead;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.pic.Pic;

public class Lead {
	private LeadSpr[] leadObj;
	private LeadSpr leadObjT;
	private boolean isHalo;
	private int haloIndex, haloCur, haloSta;
	private int btCur;
	/**
	 * Vertical bob offsets, doubled when drawn, so a carried ball sways between -4 and +4 pixels
	 * over 24 steps.
	 */
	private int[] btSpr = {0, 0, 0,
						  1, 1, 1,
						  2, 2, 2,
						  1, 1, 1,
						  0, 0, 0,
						  -1, -1, -1,
						  -2, -2, -2,
						  -1, -1, -1};
	public Lead(){
		leadObj = new LeadSpr[3];
		leadObjT = new LeadSpr(0);
		initData();
	}
	
	private void initData(){
		initLead();
		initHalo();
	}
	
	private void initLead(){
		for (int i = 0; i < leadObj.length; i++) {
			leadObj[i] = new LeadSpr(i);
		}
	}
	
	private void initHalo(){
		isHalo = false;
		haloIndex = -1;
		haloSta = 0;
		// Halo scale in tenths; getHaloZoom pulses it between 5 and 15, from half to one and a
		// half times the image size.
		haloCur = 10;
	}
	
	public void run(){
		runLead();
		runHalo();
	}
	
	private void runLead(){
		// Sorts by y so higher sprites paint first and lower ones overlap them. After sorting,
		// array positions differ from sprite indices, and haloIndex is an array position, so it
		// is moved to wherever the halo's sprite lands.
		int haloLead = haloIndex < 0 ? -1 : leadObj[haloIndex].getIndex();
		for (int i = 0; i < leadObj.length - 1; i++) {
			for (int j = i + 1; j < leadObj.length; j++) {
				if (leadObj[i].getLead()[1] > leadObj[j].getLead()[1]) {
					leadObjT = leadObj[i];
					leadObj[i] = leadObj[j];
					leadObj[j] = leadObjT;
				}
			}
		}
		for (int i = 0; i < leadObj.length; i++) {
			if (haloLead == leadObj[i].getIndex()) {
				haloIndex = i;
			}
		}
		for (int i = 0; i < leadObj.length; i++) {
			leadObj[i].runLead();
		}
	}
	
	private void runHalo(){
		getHaloIndex();
		getHaloZoom();
	}
	
	private void getHaloIndex(){
		if (!isHalo) {
			for (int i = 0; i < leadObj.length; i++) {
				if (leadObj[i].isHaveBall()) {
					haloIndex = i;
					isHalo = true;
					return;
				}
			}
		}
		else {
			if (isHalo()) {
				if (!leadObj[haloIndex].isHaveBall()) {
					getHalo();
				}
			}
			else {
				initHalo();
			}
		}
	}
	
	/**
	 * Steps forward with wrap until it finds a carrier; both callers reach it only after finding
	 * at least one carrier, so the loop ends.
	 */
	private void getHalo(){
		do {
			getNextHaloIndex(1);
		} while (!leadObj[haloIndex].isHaveBall());
	}
	
	private boolean isHalo(){
		for (int i = 0; i < leadObj.length; i++) {
			if (leadObj[i].isHaveBall()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Wraps over the three array positions, e.g. 2 + 1 gives 0.
	 */
	private void getNextHaloIndex(int next){
		haloIndex += next;
		if (haloIndex > 2) {
			haloIndex = 0;
		}
		if (haloIndex < 0) {
			haloIndex = 2;
		}
	}
	
	private void getHaloZoom(){
		if (isHalo) {
			switch (haloSta) {
			case 0:
				haloCur--;
				if (haloCur <= 10 / 2) {
					haloCur = 10 / 2;
					haloSta = 1;
				}
				break;
			case 1:
				haloCur++;
				if (haloCur >= 10 * 3 / 2) {
					haloCur = 10 * 3 / 2;
					haloSta = 0;
				}
				break;
			}
		}
	}
	
	public void setJump(){
		for (int i = 0; i < leadObj.length; i++) {
			leadObj[i].setJump();
		}
	}
	
	/**
	 * getHalo visits carriers only; repeating it skips carriers that cannot throw, such as frozen
	 * or jumping ones, and stops because isHaveAttack already found one that can.
	 */
	public void setAttack(int x, int y){
		if (isHaveAttack()) {
			if (leadObj[haloIndex].isAttack()) {
				leadObj[haloIndex].setAttack(x, y);
			}
			else {
				do {
					getHalo();
				} while (!leadObj[haloIndex].isAttack());
				leadObj[haloIndex].setAttack(x, y);
			}
		}
	}
	
	/**
	 * True when any sprite may throw now, whereas isAttack reports a sprite already playing its
	 * throw.
	 */
	public boolean isHaveAttack(){
		for (int i = 0; i < leadObj.length; i++) {
			if (leadObj[i].isAttack()) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isAttack(){
		for (int i = 0; i < leadObj.length; i++) {
			if (leadObj[i].isHaveAttack()) {
				return true;
			}
		}
		return false;
	}
	
	public void paint(Canvas g, Paint p){
		paintStatus(g, p);
		paintTest(g, p);
	}
	
	public void paintStatus(Canvas g, Paint p){
		paintHalo(g, p);
		paintLead(g, p);
	}
	
	private void paintHalo(Canvas g, Paint p){
		if (isHalo) {
			// Example: a 60-pixel-wide halo at haloCur 15 is drawn 90 wide, centred on the
			// sprite's x.
			int w = Pic.imageSrcs(98).getWidth() * haloCur / 10;
			int h = Pic.imageSrcs(98).getHeight() * haloCur / 10;
			T.TP.paintImageZoom(g, p, Pic.imageSrcs(98), getLead(haloIndex, 0) - w / 2, 
					getLead(haloIndex, 1) + getLead(haloIndex, 5) / 2 - 10 - h / 2, 
					w, h);
		}
	}
	
	private void paintLead(Canvas g, Paint p){
		for (int i = 0; i < leadObj.length; i++) {
			leadObj[i].paintX(g, p);
			if (leadObj[i].isHaveBall()) {
				T.TP.paintImageX_FV(g, p, Pic.imageSrcs(97), getLead(i, 0), getLead(i, 1) - getLead(i, 5) / 2 + btSpr[btCur] * 2, 
						leadObj[i].getBallType(), 5, 2);
				// btCur is shared and steps once per carried ball drawn, so with two carriers it
				// advances twice per frame.
				if (btCur < btSpr.length - 1) {
					btCur++;
				}
				else {
					btCur = 0;
				}
			}
			if (leadObj[i].isIce()) {
				T.TP.paintImage(g, p, Pic.imageSrcs(99), getLead(i, 0), getLead(i, 1), 0);
			}
		}
	}
	
	public void paintTest(Canvas g, Paint p){

	}
	
	/**
	 * index is an array position after sorting, not the sprite's own index.
	 */
	public int getLead(int index, int type){
		return leadObj[index].getLead()[type];
	}
	
	public void clear(){
		for (int i = 0; i < leadObj.length; i++) {
			leadObj[i] = null;
		}
	}
}
