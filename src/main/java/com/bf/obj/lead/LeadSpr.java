/*
 * Drives one catcher sprite through a per-frame state machine on top of SpxUtil's animation: it
 * wanders between the left and right edges of loc, runs to a waiting ball on its side, carries it
 * to a random spot, and throws it on setAttack. runLead updates state, copies position into absX
 * and absY, checks hits from the other side's balls, then updates the slowdown timer. Balls are
 * read and changed through BFFAActivity.bffa.gameCanvas.ball.
 */
package com.bf.obj.lead;

import com.allinone.bftool.T;
import com.allinone.bftool.spx.SpxUtil;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.sound.MUAU;
import com.bf.sound.MuAuPlayer;
import com.bf.tool.LayerData;

public class LeadSpr extends SpxUtil{
	public final int status_0 = 0;
	public final int status_1 = 1;
	public final int status_2 = 2;
	public final int status_3 = 3;
	public final int status_4 = 4;
	public final int status_5 = 5;
	public final int status_6 = 6;
	public final int status_7 = 7;
	public final int status_8 = 8;
	public final int status_9 = 9;
	public final int status_10 = 10;
	public final int status_11 = 11;
	public int status;
	private int index;
	/**
	 * x and y of the sprite centre, then the four leadWH values; [2] and [3] form the hit box.
	 */
	private int[] lead;
	/**
	 * Wander area as left x, top y, right x, bottom y; walk paths end at the left or right x with
	 * a random y between top and bottom.
	 */
	private int[] loc = {56, 319, 742, 415};
	private int[][] mGetPath;
	private int speS, speC;
	private int speTC, speTO;
	private boolean isReduSpe;
	private int jumpTC, jumpTO;
	private int coolTC, coolTO;
	private int ballType;
	private int ballDir, ballIndex;
	private int[][] ballGetPath;
	private boolean isHaveBall;
	private int curPath;
	private int mPath;
	private int attX, attY;
	
	public LeadSpr(int lead){
		attX = 0;
		attY = 0;
		this.lead = new int[6];
		// initLead must come first because initAction copies lead[0] and lead[1]; the setStatus
		// call in initData starts from status 0, so no ball is touched.
		initLead(lead);
		initAction();
		initData();
	}
	
	private void initLead(int l){
		index = l;
		for (int i = 0; i < 2; i++) {
			lead[i] = LayerData.leadLoc[index][i];
		}
		for (int i = 2; i < lead.length; i++) {
			lead[i] = LayerData.leadWH[i - 2];
		}
	}
	
	public int getIndex(){
		return index;
	}
	
	private void initAction(){
	    actionDatIndex = index;             //动作数据文件名索引号
	    actionStatus = status;              //动作初始化状态
	    actionWait = actionStatus;          //状态保护变量
	    actionDirNum = 1;                   //转向方向个数0-1
	    absX = lead[0];                              //绝对位移坐标X
	    absY = lead[1];                              //绝对位移坐标Y
	    visible = true;                    //是否可见
	}
	
	private void initData(){
		initStatus();
		initSpeed();
		initMove();
		initBall();
		initJump();
		initCool();
	}
	
	private void initStatus(){
		setStatus(status_0);
	}
	
	private void initSpeed(){
		speTC = 0;
		speTO = 20;
		isReduSpe = false;
		speS = speC = LayerData.leadSpe[index];
	}
	
	private void initMove(){
		mPath = 0;
	}
	
	private void initBall(){
		ballType = 0;
		ballDir = -1;
		ballIndex = -1;
		curPath = 0;
		isHaveBall = false;
	}
	
	private void initJump(){
		jumpTC = 0;
		jumpTO = 5;
	}
	
	private void initCool(){
		coolTC = 0;
		coolTO = 20;
	}
	
	@Override
	public void runThreadX() {

	}

	@Override
	public void keyActionX() {

	}
	
	public void runLead(){
		runStatus();
		runXY();
		runColl();
		runReduSpe();
	}
	
	private void runStatus(){
		switch (status) {
		case status_0:
			runDir();
			break;
		case status_1://left
		case status_2://right
			if (isHaveBall) {
				// Action numbers: with a ball, left is 1 and right 3; without one, left is 2 and
				// right 4.
				setActionStatus((status - 1) * 2 + 1, 1);
			}
			else {
				setActionStatus((status - 1) * 2 + 2, 1);
			}
			runMove(status);
			break;
		case status_3://left-right
			if (isHaveBall) {
				setActionStatus(5, 1);
			} 
			else {
				setActionStatus(6, 1);
			}
			if (this.actionFrameo) {
				setStatus(status_0);
			}
			break;
		case status_4://attack
			setActionStatus(7, 1);
			if (this.actionFrameo) {
				setStatus(status_0);
			}
			break;
		case status_5://jump
			if (isHaveBall) {
				setActionStatus(8, 1);
			}
			else {
				setActionStatus(9, 1);
			}
			if (this.actionFrameo) {
				initJump();
				setStatus(status_10);
			}
			break;
		case status_8:
		case status_9:
			// Status 8 uses the empty-handed frames (2 or 4) and status 9 the carrying ones (1 or
			// 3), with ballDir choosing right.
			setActionStatus(2 - (status - 8) + ballDir * 2, 1);
			runCB(status - 8);
			break;
		case status_10:
			runJumpTime();
			break;
		case status_11:
			runCool();
			break;
		}
	}
	
	private void runDir(){
		// dir becomes the walking status, and dir - 1 picks loc's left or right x as the target.
		int dir = T.getRandom(2) + 1;
		setStatus(dir);
		getMovePath(dir - 1);
	}
	
	private void runMove(int d){
		if (isHaveBall) {
			move(d);
			getBallV(1);
		}
		else {
			// An empty-handed sprite claims the first waiting lead-side ball, which marks it
			// status 4, and heads for it.
			if (getBallB(0, 0)) {
				ballIndex = getBallI(4);
				getPath(getBallI(0), getBallI(1));
				setStatus(status_8);
			}
			else {
				move(d);
			}
		}
	}
	
	/**
	 * Steps speC points along the planned path per frame; at the end it plans toward the other
	 * edge and flips status, e.g. with d 1 it plans toward loc[2] and becomes status 2.
	 */
	private void move(int d){
			lead[0] = mGetPath[mPath][0];
			lead[1] = mGetPath[mPath][1];
			mPath+=speC;
			if(mPath >= mGetPath.length-1){
				mPath=mGetPath.length-1;
				getMovePath(2 - d);
				setStatus(3 - d);
			}
	}
	
	private void getMovePath(int dir){
		initMove();
		mGetPath = T.TM.getLine(lead[0], lead[1], loc[dir * 2], T.getRandom(loc[1], loc[3]));
	}
	
	private void runXY(){
		absX = lead[0];
		absY = lead[1];
	}
	
	/**
	 * A slowdown halves speed (e.g. speS 5 gives 2) for speTO frames; the frame after it ends
	 * restores speS.
	 */
	private void runReduSpe(){
		if (isReduSpe) {
			speC = speS/2;
			if (speTC < speTO) {
				speTC++;
			}
			else {
				isReduSpe = false;
			}
		}
		else {
			if (speC != speS) {
				speC = speS;
			}
		}
	}
	
	/**
	 * Status 5 is not listed, so a jumping sprite is never hit; the ball loop stops at the first
	 * overlapping in-flight ball from the other side.
	 */
	private void runColl(){
		switch (status) {
		case status_0:
		case status_1:
		case status_2:
		case status_3:
		case status_4:
		case status_8:
		case status_9:
		case status_10:
		case status_11:
			for (int i = 0; i < 4; i++) {
				if (getBallB(1, i)) {
					if (T.TM.intersectRectWithRect(lead[0] - lead[2] / 2, lead[1] - lead[3] / 2, lead[2], lead[3], 
							getBall(i, 0) - getBall(i, 2) / 2, getBall(i, 1) - getBall(i, 3) / 2, getBall(i, 2), getBall(i, 3))) {
						MuAuPlayer.muaup.aupStart(MUAU.AU_3);
						switch (getBallT(i)) {
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
							BFFAActivity.bffa.gameCanvas.leadPh(LayerData.ballHp[getBallT(i)]);
							BFFAActivity.bffa.gameCanvas.setPassData(1);
							break;
						}
						switch (getBallT(i)) {
						case 0:
							setStatus(status_3);
							break;
						case 1:
							//冰冻
							initCool();
							setStatus(status_11);
							break;
						case 2:
							//减速
							initSpeed();
							isReduSpe = true;
							break;
						case 3:
							setStatus(status_3);
							break;
						case 4:
							setStatus(status_3);
							break;
						}
						// Sending the ball into rebound clears isAggColl, so the same ball cannot
						// hit again next frame.
						BFFAActivity.bffa.gameCanvas.ball.bs[i].setBack();
						break;
					}
				}
			}
			break;
		}
	}
	
	private int getBall(int index, int type){
		return BFFAActivity.bffa.gameCanvas.ball.bs[index].getBall()[type];
	}
	
	private void runCool(){
		setActionStatus(0, 1);
		if (coolTC < coolTO) {
			coolTC++;
		}
		else {
			setStatus(status_0);
		}
	}
	
	/**
	 * After the jump animation, status 10 waits jumpTO frames before wandering again, and isJump
	 * refuses a new jump meanwhile.
	 */
	private void runJumpTime(){
		jumpTC++;
		if (jumpTC >= jumpTO) {
			setStatus(status_0);
		}
	}
	
	/**
	 * index 0 runs to the claimed ball; index 1 carries it, dragging the ball to the sprite each
	 * frame. Reaching the path end while running catches it as ball status 1, records its type and
	 * plans a carry to a random point in loc; finishing a carry returns to status 0.
	 */
	private void runCB(int index){
		if (index == 1) {
			getBallV(1);
		}
		
		lead[0] = ballGetPath[curPath][0];
		lead[1] = ballGetPath[curPath][1];
		curPath+=speC;
		if (curPath >= ballGetPath.length-1) {
			curPath = ballGetPath.length-1;
			switch (index) {
			case 0:
				getBallV(0);
				ballType = getBallI(5);
				isHaveBall = true;
				getPath(T.getRandom(loc[0], loc[2]), T.getRandom(loc[1], loc[3]));
				setStatus(status_9);
				break;
			case 1:
				setStatus(status_0);
				break;
			}
		}
	}
	
	public void setJump(){
		if (isJump()) {
			setStatus(status_5);
		}
	}
	
	/**
	 * setThrow acts only on a held ball, status 1, launching it toward (x, y); Lead calls this
	 * only after isAttack holds.
	 */
	public void setAttack(int x, int y){
		attX = x;
		attY = y;
		getBallV(2);
		isHaveBall = false;
		if (ballType == 0) {
			MuAuPlayer.muaup.aupStart(MUAU.AU_5);
		}
		else {
			MuAuPlayer.muaup.aupStart(MUAU.AU_6);
		}
		setStatus(status_4);
	}
	
	/**
	 * Refused while jumping, waiting after a jump, turning or hit (3), or frozen.
	 */
	public boolean isJump(){
		if (status != status_5 && status != status_10 && status != status_3 && status != status_11) {
			return true;
		}
		return false;
	}
	
	public boolean isAttack(){
		if (isHaveBall && status != status_5 && status != status_10 && status != status_11) {
			return true;
		}
		return false;
	}
	
	public boolean isHaveBall(){
		return isHaveBall;
	}
	
	public boolean isIce(){
		return status == status_11;
	}
	
	public boolean isHaveAttack(){
		return status == status_4;
	}
	
	public int getBallType(){
		return ballType;
	}
	
	public int[] getLead(){
		return lead;
	}
	
	/**
	 * 0 to 3 read the claimed ball's array, 4 claims a new ball, 5 reads its type; 0 to 3 and 5
	 * need ballIndex already set.
	 */
	private int getBallI(int type){
		switch (type) {
		case 0:
		case 1:
		case 2:
		case 3:
			return BFFAActivity.bffa.gameCanvas.ball.bs[ballIndex].getBall()[type];
		case 4:
			return BFFAActivity.bffa.gameCanvas.ball.getBallIndex(true);
		case 5:
			return BFFAActivity.bffa.gameCanvas.ball.bs[ballIndex].getType();
		}
		return -1;
	}
	
	private boolean getBallB(int type, int index){
		switch (type) {
		case 0:
			return BFFAActivity.bffa.gameCanvas.ball.isCatch(true);
		case 1:
			return BFFAActivity.bffa.gameCanvas.ball.bs[index].isAggColl();
		}
		return false;
	}
	
	/**
	 * Actions on the claimed ball: 0 catch it at the sprite, 1 move it with the sprite, 2 throw it
	 * toward attX and attY, 3 release the claim.
	 */
	private void getBallV(int type){
		switch (type) {
		case 0:
			BFFAActivity.bffa.gameCanvas.ball.bs[ballIndex].setCatch(lead[0], lead[1]);
			break;
		case 1:
			BFFAActivity.bffa.gameCanvas.ball.bs[ballIndex].setBallXY(lead[0], lead[1]);
			break;
		case 2:
			BFFAActivity.bffa.gameCanvas.ball.bs[ballIndex].setThrow(attX, attY);
			break;
		case 3:
			BFFAActivity.bffa.gameCanvas.ball.bs[ballIndex].delIsPreCatch();
			break;
		}
	}
	
	private int getBallT(int index){
		return BFFAActivity.bffa.gameCanvas.ball.bs[index].getType();
	}
	
	/**
	 * ballDir is 1 when the target lies to the right, else 0, and picks the facing animation.
	 */
	private void getPath(int x, int y){
		if (lead[0] < x) {
			ballDir = 1;
		}
		else {
			ballDir = 0;
		}
		curPath = 0;
		ballGetPath = T.TM.getLine(lead[0], lead[1], x, y);
	}
	
	/**
	 * Leaving status 8 for 3, 5, 8, 10 or 11 releases the claimed ball back to waiting, so a hit,
	 * jump or freeze does not strand it in status 4.
	 */
	public void setStatus(int status){
		switch (status) {
		case status_3:
		case status_5:
		case status_8:
		case status_10:
		case status_11:
			if (this.status == status_8) {
				getBallV(3);
			}
			break;
		}
		this.status = status;
	}
	
	@Override
	public void runX() {

	}

	@Override
	public void runX(Object o) {

	}

}
