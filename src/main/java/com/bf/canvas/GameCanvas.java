/*
 * Runs one level of a one-on-one match on an Android canvas. loadingData reads the starting state
 * from DB and LayerData, loads the level's images and builds the Lead, Agg and Ball objects; after
 * that, the ICanvas overrides run, keyAction and paint advance play, handle touches and draw.
 * Three state fields stack the screens: status3 for a sound overlay, then status2 for the story,
 * help, transition, pause and result screens, and play advances only when both are idle. A match
 * ends when either health value hits zero or the countdown runs out: a loss offers a paid revive
 * in a dialog, and a win saves progress and shows a pass or final screen.
 */
package com.bf.canvas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.allinone.bftool.spx.SpxCtrl;
import com.bf.aaau_qcdzz.AndSms;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.db.DB;
import com.bf.obj.agg.Agg;
import com.bf.obj.ball.Ball;
import com.bf.obj.lead.Lead;
import com.bf.sound.MUAU;
import com.bf.sound.MuAuPlayer;
import com.bf.tool.Eff;
import com.bf.tool.GameData;
import com.bf.tool.LayerData;
import com.bf.tool.UIB;

import java.util.ArrayList;

public class GameCanvas extends ICanvas {

	// log
	public final String LOGKEY = "GameCanvas";




	// images
	/*
	 * 用于加载图片， 该图片组在加载数据时加载，并在结束时卸载
	 */
	// png
	private int[] imageNumsPNG = {
			28, 29, 31, 33, 47, 52, 53, 54, 57, 58, 59, 60, 61, 70, 71, 72,
			73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 86, 87, 88, 89, 90, 91,
			92, 93, 94, 95, 96, 97, 98, 99
	};
	// jpg
	private int[] imageNumsJPG = {

	};
	// others
	private ArrayList<Integer> imageAsPNG = new ArrayList<Integer>();
	/**
	 * Both lists are rebuilt by loadingImage from the id arrays above plus GameData tables, and
	 * disingData passes the same lists to Pic.disImage, so the ids released are exactly the ids
	 * last loaded.
	 */
	private ArrayList<Integer> imageAsJPG = new ArrayList<Integer>();

	
	




	// 游戏数据

	private int bg;

	/**
	 * Countdown shown at the top of the screen. It starts at 99 and runTime lowers it by one each
	 * time TC - TO reaches 1000.
	 */
	private int GT;
	/**
	 * TO marks the start of the current countdown step and TC the latest reading of T.getTimec().
	 * Both are reset together after each step and on a revive.
	 */
	private long TC, TO;
	/**
	 * layerc is the current level read from DB; layero comes from LayerData. A win advances to the
	 * next level only while layerc < layero - 1, otherwise the final screen is shown.
	 */
	private int layerc, layero;
	/**
	 * Three entries copied from LayerData.aggNum[layerc] and loaded into SpxCtrl together with
	 * entries 0, 1 and 2 before the Lead, Agg and Ball are built.
	 */
	private int[] aggIndex = new int[3];
	/**
	 * scorec is the real score and scorecT the value drawn; runScore moves scorecT one step toward
	 * scorec per frame, so addScore's +10 shows as a ten-frame count-up.
	 */
	private int scorec, scorecT;
	/**
	 * phA and phB are the two health values, clamped at 0 by leadPh and aggPh. phO is the full
	 * value used as the divisor in paintUp, and it is set to 100 everywhere in this class.
	 */
	private int phO, phA, phB;

	// Lead数据
	public Lead lead;
	public Agg agg;
	public Ball ball;

	// 其他数据
	private boolean isGameOver;
	private int cursorX, cursorY;
	
	/**
	 * Static, so it survives across GameCanvas instances. It indexes strjifei and selects the
	 * price in the revive dialog; each paid revive raises it by one, and declining or lacking
	 * funds resets it to 0.
	 */
	public static int jifeiCount;
	/**
	 * Set before the revive dialog is posted and cleared by both of its buttons, so at most one
	 * dialog is pending at a time.
	 */
	public static boolean isInto;
	/**
	 * Revive prompts indexed by jifeiCount. The positive button charges the matching price: 10, 50
	 * or 100 jinbi for indexes 0 to 2, and 1, 10 or 50 baoshi for 3, 4 and the rest.
	 */
	public static String[] strjifei = {
		"是否花费10金币购买复活？",
		"是否花费50金币购买复活？",
		"是否花费100金币购买复活？",
		"是否花费1宝石购买复活？",
		"是否花费10宝石购买复活？",
		"是否花费50宝石购买复活？",
	};
	
	// 游戏中所需用到的游戏流程控制、标志值
	private int status;
	/**
	 * status only ever takes status_0 here, and gameplay input and logic run only when status2 is
	 * status2_ and status3 is not status3_0.
	 */
	private final int status_ = -1;
	private final int status_0 = 0, status_1 = 1;

	/**
	 * Screen shown over play. status2_ (-1) means active play; 0 is pause, 1 pass, 2 failure, 3
	 * final victory, 4 story, 5 help and 6 transition, each set up through setStatus2.
	 */
	private int status2;
	private final int status2_ = -1;
	private final int status2_0 = 0, status2_1 = 1, status2_2 = 2,
			status2_3 = 3, status2_4 = 4, status2_5 = 5, status2_6 = 6;

	/**
	 * status3_0 shows the sound overlay drawn by paintMenu3, which takes all touches; status3_
	 * means no overlay.
	 */
	private int status3;
	private final int status3_ = -1;
	private final int status3_0 = 0;

	private int pause;
	private final int pause_ = -1, pause_0 = 0, pause_1 = 1, pause_2 = 2;

	/**
	 * Sub-page of the pause screen: -1 is the main pause menu and 1 the help page. Cases 0 and 2
	 * have no effect anywhere in this class.
	 */
	private int pauseSel;

	/**
	 * Figures handed to Eff.eff.initPass on the pass screen. Indexes 0 and 1 are only raised
	 * through setPassData; indexes 2 and 3 take the remaining time and score when a level is won.
	 */
	private int[] passData = new int[4];

	public GameCanvas() {
	}




	/**
	 * 初始化流程控制数据
	 */
	private void initDataA() {
		// Picks one background index; loadingImage then loads only that background image, so bg
		// must be set before loadingImage runs.
		bg = T.getRandom(GameData.bg.length);

		GT = 99;
		// Starts the first countdown step from the current time reading.
		TC = TO = T.getTimec();

		layerc = DB.db.getLayer();
		layero = LayerData.layero;
		scorec = scorecT = DB.db.getScore();
		phO = 100;
		phB = 100;
		phA = 100;

		isGameOver = false;
		cursorX = cursorY = 0;
	}

	/**
	 * 初始化内部数据
	 */
	private void initDataB() {
		initLead();
		initStatus();
		initPass();

		initTest();

		UIB.uib.refUIB();
	}

	private void initLead() {
		// layerc must already be set by initDataA, since it indexes LayerData.aggNum here.
		for (int i = 0; i < aggIndex.length; i++) {
			aggIndex[i] = LayerData.aggNum[layerc][i];
		}

		SpxCtrl.sc.loadingData(new int[] { 0, 1, 2, aggIndex[0], aggIndex[1],
				aggIndex[2] }, 18);
		lead = new Lead();
		agg = new Agg();
		ball = new Ball();
	}

	private void initStatus() {
		// A returning player (DB.db.getIsold()) goes straight to the transition screen. Others see
		// the story, then help, then the transition, which switches to play when it finishes.
		setStatus(status_0);

		if (DB.db.getIsold()) {
			setStatus2(status2_6);
		} else {
			setStatus2(status2_4);
		}

		setStatus3(status3_);

		setPause(pause_0);

		setPauseSel(-1);
	}

	private void initPass() {
		for (int i = 0; i < passData.length; i++) {
			passData[i] = 0;
		}
	}

	private void initTest() {

	}

	@Override
	public void keyAction() {
		// Touch handling goes from the top layer down: the sound overlay first, then any status2
		// screen, then gameplay. Several screens reuse the same UIB button objects, so each branch
		// sets the button's rectangle before keyAction; otherwise the button would keep whatever
		// rectangle another screen last gave it.
		switch (status3) {
		case status3_0: {
			UIB.uib.tbsl.setTBData(137, 387, 120, 120);
			UIB.uib.tbsl.keyAction(mPoint);
			// Left button leaves for the main menu; right button closes the overlay, which leads
			// setStatus3 to reinitialise the pause screen.
			if (UIB.uib.tbsl.getTouchClick()) {
				comeMenu();
			} else {
				UIB.uib.tbsr
						.setTBData(663, 387, 120, 120);
				UIB.uib.tbsr.keyAction(mPoint);
				if (UIB.uib.tbsr.getTouchClick()) {
					setStatus3(status3_);
				}
			}
			break;
		}
		default: {
			switch (status2) {
			case status2_0: {
				switch (pauseSel) {
				case 0: {
					break;
				}
				case 1: {
					UIB.uib.tbsr.setTBData(652, 398,
							140, 90);
					UIB.uib.tbsr.keyAction(mPoint);
					if (UIB.uib.tbsr.getTouchClick()) {
						setPauseSel(-1);
					}
					break;
				}
				case 2: {
					break;
				}
				default: {
					// Main pause menu with three stacked buttons: resume (play continues), help
					// (pauseSel 1) and sound (opens the status3 overlay). Within a branch, a click
					// on an earlier button hides the later ones for that call.
					UIB.uib.tb_u.setTBData(w_fixed / 2, 158, 290, 80);
					UIB.uib.tb_u.keyAction(mPoint);
					if (UIB.uib.tb_u.getTouchClick()) {
						setStatus2(status2_);
					} else {
						UIB.uib.tb_s.setTBData(w_fixed / 2, 241, 290, 80);
						UIB.uib.tb_s.keyAction(mPoint);
						if (UIB.uib.tb_s.getTouchClick()) {
							setPauseSel(1);
						} else {
							UIB.uib.tb_d.setTBData(w_fixed / 2, 324, 290,
									80);
							UIB.uib.tb_d.keyAction(mPoint);
							if (UIB.uib.tb_d.getTouchClick()) {
								setStatus3(status3_0);
							}
						}
					}
					break;
				}
				}
				break;
			}
			case status2_1: {
				UIB.uib.tb_s.setTBData(w_fixed / 2, 408, 200, 80);
				UIB.uib.tb_s.keyAction(mPoint);
				if (UIB.uib.tb_s.getTouchClick()) {
					// Pass screen button restarts the game canvas, which loads again with the
					// level that saveDB(0) has just stored.
					comeGame();
				}
				break;
			}
			case status2_2: {
				// Failure screen: the left button retries the level, the right one returns to the
				// menu.
				UIB.uib.tbsl.setTBData(107, 442,
						210, 100);
				UIB.uib.tbsl.keyAction(mPoint);
				if (UIB.uib.tbsl.getTouchClick()) {
					comeGame();
				} else {
					UIB.uib.tbsr.setTBData(693, 442,
							210, 100);
					UIB.uib.tbsr.keyAction(mPoint);
					if (UIB.uib.tbsr.getTouchClick()) {
						comeMenu();
					}
				}
				break;
			}
			case status2_3: {
				UIB.uib.tbsr.setTBData(673, 443, 255,
						100);
				UIB.uib.tbsr.keyAction(mPoint);
				if (UIB.uib.tbsr.getTouchClick()) {
					comeMenu();
				}
				break;
			}
			case status2_4: {
				// Story screen: the button covers the whole fixed screen, so a tap anywhere moves
				// on to help.
				UIB.uib.tb_s.setTBData(w_fixed / 2, h_fixed / 2, w_fixed,
						h_fixed);
				UIB.uib.tb_s.keyAction(mPoint);
				if (UIB.uib.tb_s.getTouchClick()) {
					setStatus2(status2_5);
				}
				break;
			}
			case status2_5: {
				UIB.uib.tbsr.setTBData(652, 398,
						140, 90);
				UIB.uib.tbsr.keyAction(mPoint);
				if (UIB.uib.tbsr.getTouchClick()) {
					setStatus2(status2_6);
				}
				break;
			}
			case status2_6: {
				break;
			}
			default: {
				switch (status) {
				case status_0: {
					// Top-right button opens the pause screen. The top-left button is tested so
					// that its touches stop here, but it does nothing.
					UIB.uib.tb_r.setTBData(761, 30, 70,
							70);
					UIB.uib.tb_r.keyAction(mPoint);
					if (UIB.uib.tb_r.getTouchClick()) {
						setStatus2(status2_0);
					} else {
						UIB.uib.tb_l.setTBData(41, 30,
								70, 70);
						UIB.uib.tb_l.keyAction(mPoint);
						if (UIB.uib.tb_l.getTouchClick()) {
						} else {
							UIB.uib.tbsr.setTBData(w_fixed - 60, 364,
									100, 100);
							UIB.uib.tbsr.keyAction(mPoint);
							if (UIB.uib.tbsr.getTouchClick()) {
								lead.setJump();
							} else {
								// The first touch point is kept whenever one exists, so the attack
								// uses the latest position even if the touch moved before the
								// click registered.
								if (mPoint.get(0) != null) {
									cursorX = mPoint.get(0).x;
									cursorY = mPoint.get(0).y;
								}
								UIB.uib.tb_s.setTBData(w_fixed / 2, 170 + 20,
										w_fixed, 170);
								UIB.uib.tb_s.keyAction(mPoint);
								if (UIB.uib.tb_s.getTouchClick()) {
									lead.setAttack(cursorX, cursorY);
								}
							}
						}
					}
					break;
				}
				}
				break;
			}
			}
			break;
		}
		}
	}

	@Override
	public void run() {
		// Runs before the state checks, so the score count-up keeps going on the pause and result
		// screens.
		runScore();

		switch (status3) {
		case status3_0: {
			return;
		}
		}
		// Any status2 value other than status2_ freezes play, so the objects, the timer and
		// runTime advance only in active play.
		switch (status2) {
		case status2_0: {
			switch (pauseSel) {
			case 0: {
				return;
			}
			}
			return;
		}
		case status2_1: {
			return;
		}
		case status2_2: {
			return;
		}
		case status2_3: {
			return;
		}
		case status2_4: {
			return;
		}
		case status2_5: {
			return;
		}
		case status2_6: {
			return;
		}
		}
		switch (status) {
		case status_0: {
			// Objects advance before runTime checks health, so damage dealt this frame can end the
			// match in the same frame.
			runLead();
			runTime();
			return;
		}
		}
		return;
	}

	/**
	 * 分数动画
	 */
	private void runScore() {
		if (scorec > scorecT) {
			scorecT++;
		}
		if (scorec < scorecT) {
			scorecT--;
		}
	}

	private void runLead() {
		ball.run();
		lead.run();
		agg.run();
	}
	/**
	 * 关于英雄的逻辑*********************************************
	 * @param j
	 */
	public void leadPh(int j){
		// Health never goes below 0; with phO at 100, leadPh(30) from 100 leaves 70 and a later
		// leadPh(80) leaves 0.
		phA -= j;
		if(phA <= 0){
			phA = 0;
		}
	}
	/**
	 * 关于对手的逻辑*********************************************
	 * @param i
	 */
	public void aggPh(int i){
		phB -= i;
		if(phB <= 0){
			phB = 0;
		}
	}
	/***********************************************************/
	private void runTime() {
		if (!isGameOver) {
			// Both values are checked together, so a frame that empties both health values still
			// ends the match once.
			if (phA <= 0 || phB <= 0) {	// 只要死了一个，游戏就结束了。
				isGameOver = true;
			}
			
			TC = T.getTimec();
			// Step example: GT starts at 99, so 99 steps bring it to 0 and the 100th sets
			// isGameOver instead of decrementing.
			if (TC - TO >= 1000) {
				if (GT > 0) {
					GT--;
				} else {
					isGameOver = true;
				}
				TC = TO = T.getTimec();
			}
		} else {
			// A tie, including a time-out at equal health, counts as a win. Each branch changes
			// status2 away from status2_, so run stops calling runTime and this result code runs
			// once per match end.
			if(phA < phB){	// 失败
				setStatus2(status2_0);
				if(!isInto){
					isInto = true;
					// Keeps the index inside strjifei, which has six entries (0 to 5).
					if(jifeiCount >= 5){
						jifeiCount = 5;
					}
					// The dialog is built inside a Runnable posted to AndSms.handler, so it
					// appears from that handler's thread, not inside run(); the button listeners
					// later write this canvas's fields from there.
					AndSms.handler.post(new Runnable() {
						@Override
						public void run() {
							new AlertDialog.Builder(BFFAActivity.bffa)
		            		.setMessage(
		            				strjifei[jifeiCount])
		            		.setNegativeButton(
		            				"否",
		            				new DialogInterface.OnClickListener() {
		            					@Override
		                                public void onClick(DialogInterface dialog, int which) {
		                                	MuAuPlayer.muaup.aupStart(MUAU.AU_2);
		                                	// Declining moves from the pause state set at the loss
		                                	// to the failure screen and resets the revive price
		                                	// for the next loss.
		                                	setStatus2(status2_2);
		                                	jifeiCount = 0;
		                                	isInto = false;
		                                	isGameOver = true;
		                                }
		                            }
		            		)
		            		.setPositiveButton("是", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Each successful case restores the countdown, the timer and
									// full health and persists the new balance. status2 stays at
									// status2_0, so play resumes only after the player leaves the
									// pause menu. On insufficient funds the price resets and the
									// player is sent to the menu.
									switch(jifeiCount){
									case 0:
										if(AndSms.jinbi >= 10){
											AndSms.jinbi -= 10;
											GT = 99;
							            	TC = TO = T.getTimec();
							            	phO = 100;
							            	phA = 100;
							            	phB = 100;
							            	isGameOver = false;
							            	
							            	jifeiCount ++;
							            	Toast.makeText(BFFAActivity.bffa, "复活成功", Toast.LENGTH_LONG).show();
							            	
							            	AndSms.saveMessageData();
										}else{
											jifeiCount = 0;
											BFFAActivity.bffa.showGameMenuCanvas();
											Toast.makeText(BFFAActivity.bffa, "金币不足", Toast.LENGTH_LONG).show();
										}
										break;
									case 1:
										if(AndSms.jinbi >= 50){
											AndSms.jinbi -= 50;
											jifeiCount ++;
											GT = 99;
							            	TC = TO = T.getTimec();
							            	phO = 100;
							            	phA = 100;
							            	phB = 100;
							            	isGameOver = false;
							            	Toast.makeText(BFFAActivity.bffa, "复活成功", Toast.LENGTH_LONG).show();
							            	
							            	AndSms.saveMessageData();
										}else{
											jifeiCount = 0;
											BFFAActivity.bffa.showGameMenuCanvas();
											Toast.makeText(BFFAActivity.bffa, "金币不足", Toast.LENGTH_LONG).show();
										}
										break;
									case 2:
										if(AndSms.jinbi >= 100){
											AndSms.jinbi -= 100;
											jifeiCount ++;
											GT = 99;
							            	TC = TO = T.getTimec();
							            	phO = 100;
							            	phA = 100;
							            	phB = 100;
							            	isGameOver = false;
							            	Toast.makeText(BFFAActivity.bffa, "复活成功", Toast.LENGTH_LONG).show();
							            	
							            	AndSms.saveMessageData();
										}else{
											jifeiCount = 0;
											BFFAActivity.bffa.showGameMenuCanvas();
											Toast.makeText(BFFAActivity.bffa, "金币不足", Toast.LENGTH_LONG).show();
										}
										break;
									case 3:
										if(AndSms.baoshi >= 1){
											AndSms.baoshi -= 1;
											jifeiCount ++;
											GT = 99;
							            	TC = TO = T.getTimec();
							            	phO = 100;
							            	phA = 100;
							            	phB = 100;
							            	isGameOver = false;
							            	Toast.makeText(BFFAActivity.bffa, "复活成功", Toast.LENGTH_LONG).show();
							            	
							            	AndSms.saveMessageData();
										}else{
											jifeiCount = 0;
											BFFAActivity.bffa.showGameMenuCanvas();
											Toast.makeText(BFFAActivity.bffa, "宝石不足", Toast.LENGTH_LONG).show();
										}
										break;
									case 4:
										if(AndSms.baoshi >= 10){
											AndSms.baoshi -= 10;
											jifeiCount ++;
											GT = 99;
							            	TC = TO = T.getTimec();
							            	phO = 100;
							            	phA = 100;
							            	phB = 100;
							            	isGameOver = false;
							            	Toast.makeText(BFFAActivity.bffa, "复活成功", Toast.LENGTH_LONG).show();
							            	
							            	AndSms.saveMessageData();
										}else{
											jifeiCount = 0;
											BFFAActivity.bffa.showGameMenuCanvas();
											Toast.makeText(BFFAActivity.bffa, "宝石不足", Toast.LENGTH_LONG).show();
										}
										break;
									// Handles index 5 and any value above 4.
									default:
										if(AndSms.baoshi >= 50){
											AndSms.baoshi -= 50;
											jifeiCount ++;
											GT = 99;
							            	TC = TO = T.getTimec();
							            	phO = 100;
							            	phA = 100;
							            	phB = 100;
							            	isGameOver = false;
							            	Toast.makeText(BFFAActivity.bffa, "复活成功", Toast.LENGTH_LONG).show();
							            	
							            	AndSms.saveMessageData();
										}else{
											jifeiCount = 0;
											BFFAActivity.bffa.showGameMenuCanvas();
											Toast.makeText(BFFAActivity.bffa, "宝石不足", Toast.LENGTH_LONG).show();
										}
										break;
									}
					            	
									isInto = false;
								}
							}).show();
						}
					});
				}
			}else if (layerc < layero - 1) {
				// Level won with more levels left: advance and save first, then fill passData,
				// because setStatus2(status2_1) hands passData to Eff.eff.initPass immediately.
				saveDB(0);
				passData[2] = GT;
				passData[3] = scorec;

				MuAuPlayer.muaup.aupStart(MUAU.AU_1);
				setStatus2(status2_1);
			} else {
				// Last level won: only the score is stored, since there is no next level to
				// unlock.
				saveDB(1);
				// 已经胜利结局了
				setStatus2(status2_3);
			}
		}
	}

	/********************************************** 自定义函数 **************************************************/
	public void setPassData(int i){
		// Raises one counter of passData; i must be 0 to 3.
		passData[i] ++;
	}
	public void addScore(){
		scorec += 10;
	}
	/********************************************************************************************/
	@Override
	public void paint(Canvas g, Paint p) {
		// The debug and test passes run after the scene, so they are drawn on top of it.
		paintStatus(g, p);

		paintDebug(g, p);
		paintTest(g, p);
	}

	public void paintShady1(Canvas g, Paint p) {
		p.setColor(Color.rgb(0, 0, 0));
		p.setStyle(Paint.Style.FILL);
		// The fill is translucent black over the whole fixed screen. Alpha goes back to 255
		// because the same Paint is shared with later draws.
		p.setAlpha(100);
		g.drawRect(0, 0, w_fixed, h_fixed, p);
		p.setAlpha(255);
	}

	public void paintShady2(Canvas g, Paint p, int x1, int y1, int x2, int y2) {
		p.setColor(Color.rgb(0, 0, 0));
		p.setStyle(Paint.Style.FILL);
		p.setAlpha(100);
		g.drawRect(x1, y1, x2, y2, p);
		p.setAlpha(255);
	}

	/**
	 * 绘制游戏流程逻辑
	 * 
	 * @param g
	 * @param p
	 */
	private void paintStatus(Canvas g, Paint p) {
		// While the sound overlay is open, only the overlay is drawn, not the game beneath it.
		switch (status3) {
		case status3_: {
			paintBg(g, p);
			paintGame(g, p);

			paintMenu2(g, p);
			break;
		}
		default: {
			paintMenu3(g, p);
			break;
		}
		}
	}

	/**
	 * 绘制背景
	 * 
	 * @param g
	 * @param p
	 */
	private void paintBg(Canvas g, Paint p) {
		// Background is centred on the fixed screen; image 70 is drawn centred at y 200 on top of
		// it.
		T.TP.paintImage(g, p, Pic.imageSrcs(GameData.bg[bg]), w_fixed / 2,
				h_fixed / 2, 0);
		T.TP.paintImage(g, p, Pic.imageSrcs(70),
				w_fixed / 2, 200, 0);
	}

	/**
	 * 绘制游戏
	 * 
	 * @param g
	 * @param p
	 */
	private void paintGame(Canvas g, Paint p) {
		paintUp(g, p);
		paintDown(g, p);
		paintMiddle(g, p);
	}

	/**
	 * 绘制游戏上部
	 * 
	 * @param g
	 * @param p
	 */
	private void paintUp(Canvas g, Paint p) {
		int yT = 69;

		// Dark strip from y 26 to 111 behind the top bar, which is centred at yT.
		paintShady2(g, p, 0, 26, w_fixed, 111);
		T.TP.paintImage(g, p, Pic.imageSrcs(71),
				w_fixed / 2, yT, 0);

		// a ph
		int w_A = Pic.imageSrcs(73).getWidth();
		int h_A = Pic.imageSrcs(73).getHeight();
		g.save();
		// The clip keeps the left phA/phO share of the bar: for a bar 200 wide at x 252, phA 40
		// clips from 152 to 232, so the bar empties toward the left end.
		g.clipRect(252 - (w_A / 2), yT - (h_A / 2),
				252 - (w_A / 2) + (phA * w_A / phO), yT + (h_A / 2));
		T.TP.paintImage(g, p, Pic.imageSrcs(73),
				252, yT, 0);
		g.restore();
		// a icon
		T.TP.paintImage(g, p,
				Pic.imageSrcs(52),
				80, yT, 0);

		// b ph
		int w_B = Pic.imageSrcs(72).getWidth();
		int h_B = Pic.imageSrcs(72).getHeight();
		g.save();
		// The opponent bar is clipped from the left by the lost share: with width 200 and phB 75
		// the clip starts 50 pixels in, so it empties toward the right end.
		g.clipRect(550 - (w_B / 2) + ((phO - phB) * w_B / phO),
				yT - (h_B / 2), 550 + (w_B / 2), yT + (h_B / 2));
		T.TP.paintImage(g, p, Pic.imageSrcs(72),
				550, yT, 0);
		g.restore();

		// layer
		if (layerc / 7 != layero / 7) {
			// When layerc and layero fall in different groups of seven, frame layerc % 7 of seven
			// is drawn from GameData.layer1[layerc / 7] (layerc 9 gives table entry 1, frame 2);
			// otherwise image 81 is shown.
			T.TP.paintImageX_FV(g, p,
					Pic.imageSrcs(GameData.layer1[layerc / 7]),
					717, yT, layerc % 7, 7, 0);
		} else {
			T.TP.paintImage(g, p, Pic
					.imageSrcs(81), 717,
					yT, 0);
		}

		T.TP.paintImage(g, p,
				Pic.imageSrcs(74), w_fixed / 2,
				yT, 0);

		// time
		T.TP.paintNumberX(g, p,
				Pic.imageSrcs(75),
				GT, w_fixed / 2, yT, 0, 0);

		// pause
		switch (status2) {
		// Frame 0 of the pause icon during play and frame 1 on any other status2 screen.
		case status2_: {
			T.TP.paintImageX_FV(g, p,
					Pic.imageSrcs(79),
					767, 27, 0, 2, 0);
			break;
		}
		default: {
			T.TP.paintImageX_FV(g, p,
					Pic.imageSrcs(79),
					767, 27, 1, 2, 0);
			break;
		}
		}

	}

	/**
	 * lead
	 * 
	 * @param g
	 * @param p
	 */
	private void paintMiddle(Canvas g, Paint p) {
		paintLead(g, p);
	}

	/**
	 * 绘制游戏
	 * 
	 * @param g
	 * @param p
	 */
	private void paintLead(Canvas g, Paint p) {
		// Draw order sets the layering: the ball first, then the opponent, with the lead on top.
		ball.paint(g, p);
		agg.paint(g, p);
		lead.paint(g, p);
	}

	/**
	 * 绘制游戏下部
	 * 
	 * @param g
	 * @param p
	 */
	private void paintDown(Canvas g, Paint p) {
		T.TP.paintImage(g, p,
				Pic.imageSrcs(76),
				71, 460, 4);
		// Draws the animated scorecT, not scorec, so the number counts up toward the real score.
		T.TP.paintNumberX(g, p,
				Pic.imageSrcs(77),
				scorecT, 71, 460, 0,
				3);

		// Image drawn at the same spot as the jump button set in keyAction.
		T.TP.paintImage(g, p, Pic.imageSrcs(78),
				w_fixed - 60, 364, 0);

	}

	private void paintMenu2(Canvas g, Paint p) {
		paintMenu2_0(g, p);
		paintMenu2_1(g, p);
	}

	/**
	 * 绘制游戏半流程逻辑
	 * 
	 * @param g
	 * @param p
	 */
	private void paintMenu2_0(Canvas g, Paint p) {
		switch (status2) {
		case status2_: {
			break;
		}
		case status2_0:
		case status2_1:
		case status2_2:
		case status2_3:
		// Story and help (status2_4, status2_5) get no dimming, and neither does active play.
		case status2_6: {
			paintShady1(g, p);
			break;
		}
		}
	}

	private void paintMenu2_1(Canvas g, Paint p) {
		switch (status2) {
		case status2_0: {
			paintPause(g, p);
			break;
		}
		case status2_1: {
			paintPass(g, p);
			break;
		}
		case status2_2: {
			paintErr(g, p);
			break;
		}
		case status2_3: {
			paintAll(g, p);
			break;
		}
		case status2_4: {
			paintStroy(g, p);
			break;
		}
		case status2_5: {
			paintTeacher(g, p);
			break;
		}
		case status2_6: {
			paintTran(g, p);
			break;
		}
		}
	}

	/**
	 * 绘制暂停菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintPause(Canvas g, Paint p) {
		switch (pauseSel) {
		case 0: {
			break;
		}
		case 1: {
			Eff.eff.paintHelp(g, p);
			break;
		}
		case 2: {
			break;
		}
		default: {
			Eff.eff.paintPause(g, p);
			break;
		}
		}
	}

	/**
	 * 绘制过关菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintPass(Canvas g, Paint p) {
		Eff.eff.paintPass(g, p);
	}

	/**
	 * 绘制失败菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintErr(Canvas g, Paint p) {
		Eff.eff.paintErr(g, p);

	}

	/**
	 * 绘制胜利菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintAll(Canvas g, Paint p) {
		Eff.eff.paintAll(g, p);

	}

	/**
	 * 绘制故事菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintStroy(Canvas g, Paint p) {
		Eff.eff.paintStroy(g, p);

	}

	/**
	 * 绘制教学菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintTeacher(Canvas g, Paint p) {
		Eff.eff.paintHelp(g, p);
	}

	/**
	 * 绘制画面切换菜单
	 * 
	 * @param g
	 * @param p
	 */
	private void paintTran(Canvas g, Paint p) {
		Eff.eff.paintTran(g, p);

		// The switch to active play happens here, in the paint pass, once the transition effect
		// reports that it has finished.
		if (Eff.eff.getTran()) {
			setStatus2(status2_);
		}
	}

	private void paintMenu3(Canvas g, Paint p) {
		switch (status3) {
		case status3_0: {
			Eff.eff.paintSound(g, p);
			break;
		}
		}
	}

	/**
	 * 绘制调试画面
	 * 
	 * @param g
	 * @param p
	 */
	private void paintDebug(Canvas g, Paint p) {
		// Mirrors keyAction's branches, so it outlines exactly the buttons that accept touches in
		// the current state.
		switch (status3) {
		case status3_0: {
			UIB.uib.tbsl.paintDebug(g, p);
			UIB.uib.tbsr.paintDebug(g, p);
			break;
		}
		default: {
			switch (status2) {
			case status2_0: {
				switch (pauseSel) {
				case 0: {
					// none
					break;
				}
				case 1: {
					UIB.uib.tbsr.paintDebug(g, p);
					break;
				}
				case 2: {
					break;
				}
				default: {
					UIB.uib.tb_u.paintDebug(g, p);
					UIB.uib.tb_s.paintDebug(g, p);
					UIB.uib.tb_d.paintDebug(g, p);
					break;
				}
				}
				break;
			}
			case status2_1: {
				UIB.uib.tb_s.paintDebug(g, p);
				break;
			}
			case status2_2: {
				UIB.uib.tbsl.paintDebug(g, p);
				UIB.uib.tbsr.paintDebug(g, p);
				break;
			}
			case status2_3: {
				UIB.uib.tbsr.paintDebug(g, p);
				break;
			}
			case status2_4: {
				UIB.uib.tb_s.paintDebug(g, p);
				break;
			}
			case status2_5: {
				UIB.uib.tbsr.paintDebug(g, p);
				break;
			}
			case status2_6: {
				break;
			}
			default: {
				switch (status) {
				case status_0: {
					UIB.uib.tb_l.paintDebug(g, p);
					UIB.uib.tb_r.paintDebug(g, p);
					UIB.uib.tb_s.paintDebug(g, p);

					UIB.uib.tbsr.paintDebug(g, p);
					break;
				}
				}
				break;
			}
			}
			break;
		}
		}
	}

	private void paintTest(Canvas g, Paint p) {

	}

	public void loadingData() {
		// Order matters: initDataA sets bg and layerc, loadingImage needs bg, and initDataB needs
		// layerc and the loaded images.
		initDataA();

		loadingImage();

		initDataB();
	}

	public void disingData() {
		Pic.disImage(imageAsPNG, imageAsJPG);
	}

	private void loadingImage() {
		// Clearing first keeps a repeated load from listing ids twice.
		imageAsPNG.clear();
		imageAsJPG.clear();

		for (int intTemp : imageNumsPNG) {
			imageAsPNG.add(intTemp);
		}
		for (int intTemp : imageNumsJPG) {
			imageAsJPG.add(intTemp);
		}

		for (int i = 0; i < GameData.sound.length; i++) {
			imageAsPNG.add(GameData.sound[i]);
		}
		for (int i = 0; i < GameData.bg.length; i++) {
			// Only the chosen background is added, as a JPG.
			if (i == bg) {
				imageAsJPG.add(GameData.bg[i]);
			}
		}
		for (int i = 0; i < GameData.tran.length; i++) {
			imageAsPNG.add(GameData.tran[i]);
		}
		for (int i = 0; i < GameData.pause.length; i++) {
			imageAsPNG.add(GameData.pause[i]);
		}

		Pic.loadImage(imageAsPNG, imageAsJPG);
	}

	@Override
	public void runThread() {
	}
	/*
	 * canvas 各种接口
	 */
	public void pauseGame() {
		// Only active play is switched to the pause screen, so a story, help or result screen
		// already showing is left alone.
		if (status2 == status2_) {
			setStatus2(status2_0);
		}
	}

	public int getLayerc() {
		return layerc;
	}

	/************************************************* 设置控制参数 *************************************/
	private void setStatus(int i) {
		status = i;
		switch (status) {
		case status_0: {
			break;
		}
		}
	}

	private void setStatus2(int i) {
		status2 = i;
		switch (status2) {
		// Entering a state sets up its Eff screen. status2_1 reads passData at this moment, so
		// passData must be filled before the call.
		case status2_0: {
			Eff.eff.initPause();
			break;
		}
		case status2_1: {
			Eff.eff.initPass(passData);
			break;
		}
		case status2_2: {
			Eff.eff.initErr();
			break;
		}
		case status2_3: {
			Eff.eff.initAll();
			break;
		}
		case status2_4: {
			Eff.eff.initStroy();
			break;
		}
		case status2_5: {
			Eff.eff.initHelp(2);
			break;
		}
		case status2_6: {
			Eff.eff.initTran();
			break;
		}
		}
	}

	public void setStatus3(int i) {
		status3 = i;
		switch (status3) {
		// Closing the sound overlay resets the pause menu effect it returns to.
		case status3_: {
			Eff.eff.initPause();
			break;
		}
		case status3_0: {
			Eff.eff.initSound(2);
			break;
		}
		}
	}

	public void setPause(int i) {
		pause = i;
		switch (pause) {
		case pause_: {
			break;
		}
		case pause_0: {
			break;
		}
		case pause_1: {
			break;
		}
		case pause_2: {
			break;
		}
		}
	}

	public void setPauseSel(int i) {
		pauseSel = i;
		switch (pauseSel) {
		case -1: {
			// Returning to the main pause menu reinitialises it; the help page starts at help
			// index 0, while the pre-game help in setStatus2 uses index 2.
			Eff.eff.initPause();
			break;
		}
		case 0: {
			break;
		}
		case 1: {
			Eff.eff.initHelp(0);
			break;
		}
		case 2: {
			break;
		}
		}
	}

	/**************************************************************************************/
	private void comeMenu() {
		// Agg, Ball and Lead are cleared before the activity switches canvas.
		clear();

		BFFAActivity.bffa.showGameMenuCanvas();
	}

	private void comeGame() {
		clear();

		BFFAActivity.bffa.showGameCanvas();
	}

	private void clear() {
		agg.clear();
		ball.clear();
		lead.clear();
	}

	// /////////////////////////////////////// DB 存储数据类

	/**
	 * 存储数据
	 * 
	 * @param i
	 *            0 为通关，1 为全部通完
	 */
	private void saveDB(int i) {
		// Case 0 stores the next level and the score, case 1 only the score; any other value
		// stores nothing new, and DB.db.saveDB() runs in every case.
		switch (i) {
		case 0: {
			DB.db.setLayer(layerc + 1);
			DB.db.setScore(scorec);
			break;
		}
		case 1: {
			DB.db.setScore(scorec);
			break;
		}
		}
		DB.db.saveDB();
	}
}
