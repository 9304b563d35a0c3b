/*
 * Drives the game's main menu screen. It covers a timed intro animation, a paged centre button
 * between two sliding arrows, sub-screens for sound and help, two full-screen overlays, and a shop
 * grid of purchase buttons. loadingData must run first, because it loads the images and then
 * builds the shop buttons and menu geometry that later code reads. Each frame the host calls run
 * to advance the animations, keyAction to test the shared UIB touch buttons, and paint to draw,
 * while the MenuItem buttons are driven through pointPressed and pointReleased. Three ints select
 * what is active: status is the current page, statusSel the open sub-screen or shop, and status2
 * an overlay that takes priority over both.
 */
package com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.bf.aaau_qcdzz.AndSms;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.sound.MUAU;
import com.bf.sound.MuAuPlayer;
import com.bf.status.PS;
import com.bf.tool.Eff;
import com.bf.tool.GameData;
import com.bf.tool.UIB;

import java.util.ArrayList;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameMenuCanvas extends ICanvas {
	public final String LOGKEY = "GameMenuCanvas";
	public static int GST_GAME_SHOP = 100;
	public static int GST_GAME_SHOPMENU = 101;	
	/** 资源文件 **/
	private int[] imageNumsPNG = new int[] {
		11, 15, 16, 17, 18, 19, 20, 28, 29, 30, 31, 32, 33, 34, 35, 36,
		37, 41, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56,
	};
	
	private int[] imageNumsJPG = new int[] {
		14,
	};

	/**
	 * Page and sub-screen codes. status uses 0 and 3 to 6 as pages, while statusSel holds status_
	 * (-1) for the main menu, a page number for that page's opened sub-screen, or status_shop.
	 */
	private final int status_ = -1;
	private final int status_0 = 0;
	private final int status_1 = 1;
	private final int status_2 = 2;
	private final int status_3 = 3;
	private final int status_4 = 4;
	private final int status_5 = 5;
	private final int status_6 = 6;
	private final int status_shop = 52;

	private int status;

	/**
	 * Overlay codes for status2. status2_ means no overlay, so input and painting fall through to
	 * statusSel.
	 */
	private final int status2_ = -1;
	private final int status2_0 = 0;
	private final int status2_1 = 1;

	private int status2;

	private int statusSel;

	private int menuSta;
	/**
	 * Nine x/y shake offsets that intro stage 2 applies to the background in order. The first pair
	 * is {0,0}, so the image comes to rest once the index resets to 0.
	 */
	private int[][] menu2Spr = new int[][] {
			new int[2], { -2, -2 }, { 2, 2 }, { -2, 2 }, { 2, -2 },
			{ -2, -2 }, { 2, 2 }, { -2, 2 }, { 2, -2 } };
	private int menu3ZCur;
	private int menu2Cur;
	private int menu2ZCur;
	private int menu1ZCur;
	private int menuWSta;
	private int menu3Cur;
	/**
	 * One 24-step cycle of vertical offsets rising to 2 and falling to -2, looped without end by
	 * intro stage 4 to bob image 19.
	 */
	private int[] menu3Spr = new int[] { 
			0, 0, 0, 1, 1, 1, 2, 2, 2, 1, 1, 1,
			0, 0, 0, -1, -1, -1, -2, -2, -2, -1, -1, -1, 		
	};
	/**
	 * The arrows use accelerating motion: each tick moves menuW1X by menuW1CurSpe, which then
	 * grows by menuW1AddSpe and is reset to menuW1StaSpe whenever a target in menuW1FinX is
	 * reached.
	 */
	private int menuW1StaSpe;
	private int menuW1CurSpe;
	private int[] menuW1FinX = new int[2];
	private int menuW1AddSpe;
	private int menuW1X;
	private int menuW1Y;
	/**
	 * Width scale of the centre page label in tenths (10 means full width), grown and shrunk by
	 * runMenuW.
	 */
	private int menuW2ZCur;
	
	private int menuW2Dir;
	
	public static boolean isHeng;
	/**
	 * Created from the first Canvas painted that needs it and reused on later frames to draw the
	 * MenuItem buttons.
	 */
	public static Graphics gb;
	public static Image jifeibg;
	/** 金币条 **/
	public static Image jinbibg;
	/** 宝石条 **/
	public static Image baoshibg;
	/** 资金 **/
	public static Image xinjin0, xinjin00, xinjin1, xinjin11, xinjin2, xinjin22,
			xinjin3, xinjin33, xinjin4, xinjin44;
	/** 宝石 **/
	public static Image baoshi0, baoshi00, baoshi1, baoshi11, baoshi2, baoshi22,
			baoshi3, baoshi33, baoshi4, baoshi44;
	/** 其他按钮 **/
	public static Image dalibao0, dalibao00, jinbijiajia0, jinbijiajia00,
			baoshijiajia0, baoshijiajia00, shopMenu0, shopMenu00, exit0, exit00;
	public static Image numImg;
	/**
	 * Indices 0 to 9 are two rows of purchase buttons, 10 another purchase button, 11 the shop's
	 * back button, 12 the main menu's shop button and 13 the main menu's more-games button. The
	 * release handlers dispatch on these indices.
	 */
	public static MenuItem[] jifeiMenu = new MenuItem[14];
	/**
	 * While true, releases on the main menu's shop and more-games buttons are ignored.
	 */
	public static boolean isPointreturn;

	/**
	 * The id lists are created here rather than in loadingImage, which only clears and refills
	 * them, so disingData releases whatever was last loaded.
	 */
	public GameMenuCanvas() {
		imageAsPNG = new ArrayList<Integer>();
		imageAsJPG = new ArrayList<Integer>();
	}
	
	/**
	 * Resets the score effect, the three status values and both animations; it is called by
	 * loadingData after the images are loaded.
	 */
	private void initData() {
		Eff.eff.initSco();
		initStatus();
		initMenu();
		initMenuW();
	}
	
	private void initStatus() {
		setStatus(status_0);
		setStatusSel(status_);
		setStatus2(status2_);
	}

	private void initMenu() {
		menuSta = 0;
		menu3ZCur = 0;
		menu1ZCur = 0;
		menu2ZCur = 60;
		menu2Cur = 0;
		menu3Cur = 0;
	}

	/**
	 * Example: if image 20 is 80 wide, the arrow starts at -40, off the left edge, and heads for
	 * (w_fixed - 80) / 2. The right arrow is drawn at w_fixed - menuW1X, so the two move as mirror
	 * images.
	 */
	private void initMenuW() {
		menuWSta = 0;
		// Reads a loaded image's width, so this must run after loadingImage.
		menuW1X = -Pic.imageSrcs(20).getWidth() / 2;
		menuW1Y = 449;
		menuW1FinX[0] = (w_fixed - Pic.imageSrcs(20).getWidth()) / 2;
		menuW1FinX[1] = 262;
		menuW1StaSpe = 2;
		menuW1CurSpe = menuW1StaSpe;
		menuW1AddSpe = 3;
		menuW2ZCur = 0;
		menuW2Dir = 0;
	}

	@Override
	public void keyAction() {
		// Overlays in status2 are checked first; only with no overlay (the default branch) does
		// input reach the sub-screens and the main menu.
		switch (status2) {
		default:
			// The shop returns here because its buttons are handled through pointPressed and
			// pointReleased.
			switch (statusSel) {
			case status_0:
			case status_1:
			case status_2:
			case status_6:
			case status_shop:
				return;
			case status_3:
				// The shared UIB buttons are reused by several screens with different rectangles,
				// so each one is given its rectangle again just before being tested.
				UIB.uib.tbsl.setTBData(137, 387, 120, 120);
				UIB.uib.tbsl.keyAction(mPoint);
				if (UIB.uib.tbsl.getTouchClick()) {
					// The left button switches both sound flags on, loads the audio data and
					// starts music, then returns to the main menu. The right button below switches
					// them off, stops all playback and releases the data.
					PS.IS_SoundMU = true;
					PS.IS_SoundAU = true;
					MuAuPlayer.muaup.loadMAData();
					MuAuPlayer.muaup.mupStart();
					setStatusSel(status_);
					return;
				}
				UIB.uib.tbsr.setTBData(663, 387, 120, 120);
				UIB.uib.tbsr.keyAction(mPoint);
				if (UIB.uib.tbsr.getTouchClick()) {
					PS.IS_SoundMU = false;
					PS.IS_SoundAU = false;
					MuAuPlayer.muaup.mupStop();
					MuAuPlayer.muaup.aupStopAll();
					MuAuPlayer.muaup.disMAData();
					setStatusSel(status_);
					return;
				}
				return;
			case status_4:
			case status_5:
				// Help pages have one button, which closes them.
				UIB.uib.tbsr.setTBData(652, 398, 140, 90);
				UIB.uib.tbsr.keyAction(mPoint);
				if (UIB.uib.tbsr.getTouchClick()) {
					setStatusSel(status_);
				}
				return;
			}
			// 此处进行了主界面按键点击操作
			UIB.uib.tb_l.setTBData(menuW1X, menuW1Y, 80, 80);  //左边的按钮
			UIB.uib.tb_l.keyAction(mPoint);
			// setMenu acts only while the arrows are idle, so taps during a slide are dropped.
			if (UIB.uib.tb_l.getTouchClick()) {
				setMenu(-1);
				return;
			}

			UIB.uib.tb_r.setTBData(w_fixed - menuW1X, menuW1Y, 80, 80);  //右边的按钮
			UIB.uib.tb_r.keyAction(mPoint);
			if (UIB.uib.tb_r.getTouchClick()) {
				setMenu(1);
				return;
			}
			
			UIB.uib.tb_s.setTBData(w_fixed / 2, menuW1Y, 194, 70);    //功能按钮
			UIB.uib.tb_s.keyAction(mPoint);

			// The centre button acts on the current page: pages 3 to 5 open their sub-screen, page
			// 6 exits the game, and page 0 opens the status2_1 overlay.
			if (UIB.uib.tb_s.getTouchClick()) {
				switch (status) {
				case status_3:
				case status_4:
				case status_5:
					setStatusSel(status);
					break;
				case status_6:
					BFFAActivity.exitGame();
					break;
				case status_0:
					setStatus2(status2_1);
					break;
				default:

				}
			}
			return;
		case status2_0:
			// In this overlay the left button finishes the activity and the right one closes the
			// overlay.
			UIB.uib.tbsl.setTBData(137, 387, 120, 120);
			UIB.uib.tbsl.keyAction(mPoint);
			if (UIB.uib.tbsl.getTouchClick()) {
				BFFAActivity.bffa.finish();
				return;
			}
			UIB.uib.tbsr.setTBData(663, 387, 120, 120);
			UIB.uib.tbsr.keyAction(mPoint);
			if (UIB.uib.tbsr.getTouchClick()) {
				setStatus2(status2_);
				return;
			}
			return;
		case status2_1:
			// The hit area spans the whole screen, so any tap on this overlay switches to the game
			// canvas.
			UIB.uib.tb_s.setTBData(w_fixed / 2, h_fixed / 2, w_fixed, h_fixed);
			UIB.uib.tb_s.keyAction(mPoint);
			if (UIB.uib.tb_s.getTouchClick()) {
				BFFAActivity.bffa.showGameCanvas();
			}
			return;
		}
	}

	/**
	 * Only state 2 (arrows at rest, label fully shown) accepts a page turn. It starts state 3 and
	 * stores the direction, which pageMenu uses once the label has shrunk away.
	 */
	private void setMenu(int dir) {
		switch (menuWSta) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			menuWSta++;
			menuW2Dir = dir;
			break;
		default:
		}
	}

	/**
	 * Steps through the pages with wraparound and skips pages 1 and 2 by recursing in the same
	 * direction. Example: from 0 with dir -1, status becomes -1 and wraps to 6; from 3 with dir -1
	 * it goes to 2, then 1, then 0. The recursion ends because 0 and 3 to 6 are never skipped.
	 */
	private void pageMenu(int dir) {
		status += dir;
		if (status > status_6) {
			status = status_0;
		}
		if (status < status_0) {
			status = status_6;
		}
		if (status == status_1 || status == status_2) {
			pageMenu(dir);
		}
	}

	@Override
	public void run() {
		// Animations freeze while an overlay or a page sub-screen is open. They keep running on
		// the main menu and in the shop, whose code 52 is not listed.
		switch (status2) {
		case status2_0:
		case status2_1:
			return;
		}
		switch (statusSel) {
		case status_0:
		case status_1:
		case status_2:
		case status_3:
		case status_4:
		case status_5:
		case status_6:
			return;
		}
		runMenu();
		runMenuW();
	}

	/**
	 * Intro sequence, one step per tick. Stage 0 grows menu1ZCur from 0 to 10 in ten ticks. Stage
	 * 1 shrinks menu2ZCur 60, 54, ..., 12, then to 6, which is clamped to 10 (nine ticks). Stage 2
	 * walks once through menu2Spr, stage 3 grows menu3ZCur to 10, and stage 4 loops menu3Spr.
	 */
	private void runMenu() {
		switch (menuSta) {
		case 0:
			menu1ZCur++;
			if (menu1ZCur >= 10) {
				menu1ZCur = 10;
				menuSta++;
			}
			break;
		case 1:
			menu2ZCur -= 6;
			if (menu2ZCur <= 10) {
				menu2ZCur = 10;
				menuSta++;
			}
			break;
		case 2:
			if (menu2Cur < menu2Spr.length - 1) {
				menu2Cur++;
			} else {
				menu2Cur = 0;
				menuSta++;
			}
			break;
		case 3:
			menu3ZCur++;
			if (menu3ZCur >= 10) {
				menu3ZCur = 10;
				menuSta++;
			}
			break;
		case 4:
			if (menu3Cur < menu3Spr.length - 1) {
				menu3Cur++;
			} else {
				menu3Cur = 0;
			}
			break;
		}
	}

	/**
	 * Arrow and label states: 0 slides the arrows to menuW1FinX[0]; 1 slides them back to
	 * menuW1FinX[1] while the label grows; 2 waits for setMenu; 3 slides out while the label
	 * shrinks; 4 repeats 1, then returns to 2.
	 */
	private void runMenuW() {
		switch (menuWSta) {
		case 0:
		case 3:
			if (menuWSta == 3) {
				menuW2ZCur--;
			}
			// With start speed 2 and increase 3, the arrow moves 2, 5, 8, 11 ... pixels on
			// successive ticks until it is clamped at the target.
			menuW1X += menuW1CurSpe;
			menuW1CurSpe += menuW1AddSpe;
			if (menuW1X >= menuW1FinX[0]) {
				menuW1X = menuW1FinX[0];
				menuW1CurSpe = menuW1StaSpe;
				// In state 3 the arrow may reach its target before menuW2ZCur hits 0. It then
				// stays in state 3, clamped each tick, until the label is gone. Only then does it
				// play the sound and turn the page, so the new label grows from zero.
				if (menuWSta == 3) {
					if (menuW2ZCur <= 0) {
						menuW2ZCur = 0;
						MuAuPlayer.muaup.aupStart(MUAU.AU_0);
						pageMenu(menuW2Dir);
						menuWSta++;
					}
				} else {
					menuWSta++;
				}
			}
			break;
		case 1:
		case 4:
			menuW2ZCur++;
			menuW1X -= menuW1CurSpe;
			menuW1CurSpe += menuW1AddSpe;
			if (menuW1X <= menuW1FinX[1]) {
				menuW1X = menuW1FinX[1];
				menuW1CurSpe = menuW1StaSpe;
				// Leaving state 1 or 4 needs both the arrow at rest and a label scale of at least
				// 10. State 4 goes back to idle state 2 instead of moving on.
				if (menuW2ZCur >= 10) {
					if (menuWSta == 4) {
						menuWSta = 2;
					} else {
						menuWSta++;
					}
				}
			}
			break;
		}
	}

	@Override
	public void runThread() {
		}
	
	/** 初始化计费商店的图片和按钮 **/
	public static void initJifei() {
			// Loads the shop images and builds all fourteen jifeiMenu entries, each from two image
			// regions. The shared position 310, 292 is replaced before drawing: by
			// drawJifeihengping for items 0 to 11 and by paintMenu_1 for items 12 and 13.
			jifeibg = Tools.loadImage("beijing");
			int srcX = 0;
			int srcY = 0;
			int DestX = 0;
			int DestY = 0;
			/*------初始化资金按钮--------*/
			xinjin0 = Tools.loadImage("0.1");
			xinjin00 = Tools.loadImage("0.1-1");

			jifeiMenu[0] = MenuItem.initWithImg(xinjin0, srcX, srcY,
					xinjin0.getWidth(), xinjin0.getHeight(), xinjin00, DestX,
					DestY, xinjin00.getWidth(), xinjin00.getHeight());
			jifeiMenu[0].setPosition(310, 292);
			xinjin1 = Tools.loadImage("2");
			xinjin11 = Tools.loadImage("2-1");
			jifeiMenu[1] = MenuItem.initWithImg(xinjin1, srcX, srcY,
					xinjin1.getWidth(), xinjin1.getHeight(), xinjin11, DestX,
					DestY, xinjin11.getWidth(), xinjin11.getHeight());
			jifeiMenu[1].setPosition(310, 292);

			xinjin2 = Tools.loadImage("4");
			xinjin22 = Tools.loadImage("4-1");
			jifeiMenu[2] = MenuItem.initWithImg(xinjin2, srcX, srcY,
					xinjin2.getWidth(), xinjin2.getHeight(), xinjin22, DestX,
					DestY, xinjin22.getWidth(), xinjin22.getHeight());
			jifeiMenu[2].setPosition(310, 292);

			xinjin3 = Tools.loadImage("8");
			xinjin33 = Tools.loadImage("8-1");
			jifeiMenu[3] = MenuItem.initWithImg(xinjin3, srcX, srcY,
					xinjin3.getWidth(), xinjin3.getHeight(), xinjin33, DestX,
					DestY, xinjin33.getWidth(), xinjin33.getHeight());
			jifeiMenu[3].setPosition(310, 292);

			xinjin4 = Tools.loadImage("12");
			xinjin44 = Tools.loadImage("12-1");
			jifeiMenu[4] = MenuItem.initWithImg(xinjin4, srcX, srcY,
					xinjin4.getWidth(), xinjin4.getHeight(), xinjin44, DestX,
					DestY, xinjin44.getWidth(), xinjin44.getHeight());
			jifeiMenu[4].setPosition(310, 292);

			baoshi0 = Tools.loadImage("1");
			baoshi00 = Tools.loadImage("1-1");

			jifeiMenu[5] = MenuItem.initWithImg(baoshi0, srcX, srcY,
					baoshi0.getWidth(), baoshi0.getHeight(), baoshi00, DestX,
					DestY, baoshi00.getWidth(), baoshi00.getHeight());
			jifeiMenu[5].setPosition(310, 292);
			baoshi1 = Tools.loadImage("3");
			baoshi11 = Tools.loadImage("3-1");
			jifeiMenu[6] = MenuItem.initWithImg(baoshi1, srcX, srcY,
					baoshi1.getWidth(), baoshi1.getHeight(), baoshi11, DestX,
					DestY, baoshi11.getWidth(), baoshi11.getHeight());
			jifeiMenu[6].setPosition(310, 292);

			baoshi2 = Tools.loadImage("6");
			baoshi22 = Tools.loadImage("6-1");
			jifeiMenu[7] = MenuItem.initWithImg(baoshi2, srcX, srcY,
					baoshi2.getWidth(), baoshi2.getHeight(), baoshi22, DestX,
					DestY, baoshi22.getWidth(), baoshi22.getHeight());
			jifeiMenu[7].setPosition(310, 292);

			baoshi3 = Tools.loadImage("10");
			baoshi33 = Tools.loadImage("10-1");
			jifeiMenu[8] = MenuItem.initWithImg(baoshi3, srcX, srcY,
					baoshi3.getWidth(), baoshi3.getHeight(), baoshi33, DestX,
					DestY, baoshi33.getWidth(), baoshi33.getHeight());
			jifeiMenu[8].setPosition(310, 292);

			baoshi4 = Tools.loadImage("15");
			baoshi44 = Tools.loadImage("15-1");

			jifeiMenu[9] = MenuItem.initWithImg(baoshi4, srcX, srcY,
					baoshi4.getWidth(), baoshi4.getHeight(), baoshi44, DestX,
					DestY, baoshi44.getWidth(), baoshi44.getHeight());
			jifeiMenu[9].setPosition(310, 292);

			 /** 其他按钮 **/
			dalibao0 = Tools.loadImage("30");
			dalibao00 = Tools.loadImage("30-1");
			jifeiMenu[10] = MenuItem.initWithImg(dalibao0, srcX, srcY,
					dalibao0.getWidth(), dalibao0.getHeight(), dalibao00, DestX,
					DestY, dalibao00.getWidth(), dalibao00.getHeight());
			jifeiMenu[10].setPosition(310, 292);
			/*------初始化返回按钮--------*/
			exit0 = Tools.loadImage("fanhui");
			exit00 = Tools.loadImage("fanhui1");
			jifeiMenu[11] = MenuItem.initWithImg(exit0, srcX, srcY,
					exit0.getWidth(), exit0.getHeight(), exit00, DestX, DestY,
					exit00.getWidth(), exit00.getHeight());
			jifeiMenu[11].setPosition(310, 292);

			/*------初始化商店按钮--------*/
			shopMenu0 = Tools.loadImage("shangdian");
			shopMenu00 = Tools.loadImage("shangdian1");
			jifeiMenu[12] = MenuItem.initWithImg(shopMenu0, srcX, srcY,
					shopMenu0.getWidth(), shopMenu0.getHeight(), shopMenu00,
					DestX, DestY, shopMenu00.getWidth(), shopMenu00.getHeight());
			jifeiMenu[12].setPosition(310, 292);

			jinbibg = Tools.loadImage("jibitiao");
			baoshibg  = Tools.loadImage("zhuanshitiao");
			numImg = Tools.loadImage("shuzi");
			
			Image more = Tools.loadImage("bt_continue");
			// Both regions of this item come from one strip: the left half from x 0 and the right
			// half from x width / 2.
			jifeiMenu[13] = MenuItem.initWithImg(more, srcX, srcY,
					more.getWidth()/2, more.getHeight(), more, more.getWidth()/2,
					DestY, more.getWidth()/2, more.getHeight());
			jifeiMenu[13].setPosition(30, 750);

	}

	/**
	 * Draws the shop: the background centred at 400, 240, two bars at y 60, items 0 to 11 at fixed
	 * places, and the two AndSms values as digits. Expressions such as 2 * 67 and 55 + 4 * 29
	 * evaluate to 134 and 171.
	 */
	public void drawJifeihengping(Graphics gb) {
		//画商店背景图片
		gb.drawImage(jifeibg, 400, 240, Graphics.HCENTER | Graphics.VCENTER);

		//画金币条和宝石条
		gb.drawImage(jinbibg, 268, 60, Graphics.HCENTER | Graphics.VCENTER);
		gb.drawImage(baoshibg, 490, 60, Graphics.HCENTER | Graphics.VCENTER);
		
		jifeiMenu[0].setPosition(2 * 67, 55 + 4 * 29);
		jifeiMenu[1].setPosition(2 * 119, 55 + 4 * 29);
		jifeiMenu[2].setPosition(345, 55 + 4 * 29);
		jifeiMenu[3].setPosition(451, 55 + 4 * 29);
		jifeiMenu[4].setPosition(558, 55 + 4 * 29);

		jifeiMenu[5].setPosition(2 * 67, 327);
		jifeiMenu[6].setPosition(2 * 119, 327);
		jifeiMenu[7].setPosition(345, 327);
		jifeiMenu[8].setPosition(451, 327);
		jifeiMenu[9].setPosition(558, 327);

		jifeiMenu[10].setPosition(667, 252);
		
		jifeiMenu[11].setPosition(62, 432);
		

		// length - 2 is 12, so the main menu's items 12 and 13 are not drawn in the shop.
		for (int i = 0; i < jifeiMenu.length - 2; i++) {
			jifeiMenu[i].paint(gb);
		}

		// 画金币数值
		drawImageNumber(gb, numImg, AndSms.jinbi + "", 
				new short[] { 116 * 2, 49, 100, 100 / 2 });
		//画宝石数值
		drawImageNumber(gb, numImg, AndSms.baoshi + "", 
				new short[] { 225 * 2, 49, 100, 100 / 2 });
		
	}

	/**
	 * ===透明底，0~9,的图片池===数字+显示位置+显示宽高
	 * 
	 * @param g
	 * @param pool
	 *            资源
	 * @param content
	 *            内容
	 * @param boundage
	 *            宽高
	 */
	public static final void drawImageNumber(Graphics g,
			Image pool, String content, short[] boundage) {
		// pool is a strip of equal cells side by side. Each character is drawn by clipping to one
		// cell-sized box and shifting the strip left so the wanted cell lands in it. Example: with
		// 20-pixel cells, "305" at x 232 draws '3' clipped to 232–252 with the strip at 172, and
		// '5' clipped to 272–292 with the strip at 272 - 100 = 172.
		int digWidth = pool.getWidth() / 10;
		int digHeight = pool.getHeight();
		int boundageX = boundage[0], boundageY = boundage[1];
		for (int i = 0; i < content.length(); i++) {
			int y = 0;
			switch (content.charAt(i)) {
			case '%':
				y = 10;
				break;
			default:
				y = content.charAt(i) - '0';
				break;
			}
			g.setClip(i * digWidth + boundageX, boundageY, digWidth, digHeight);
			g.drawImage(pool, i * digWidth + boundageX - y * digWidth,
					boundageY, Graphics.LEFT | Graphics.TOP);

		}
		// Restores a full-screen clip so later drawing is not cut to the last digit's box.
		g.setClip(0, 0, w_fixed, h_fixed);
	}

	public void drawJifeishuping(Graphics gb) {

	}

	/**
	 * On the main menu, only the shop and more-games buttons receive presses.
	 */
	public void pointerPressedJifeiMenu(int x, int y) {
		jifeiMenu[12].pointPressed(x, y);
		jifeiMenu[13].pointPressed(x, y);
	}

	/**
	 * 当前界面在释放点击按钮时
	 */
	public void pointReleased(int x, int y) {
		// Sub-screens ignore these events, the shop gets its full button set, and the main menu
		// (status_) falls to default.
		switch (statusSel) {
			case status_0:
			case status_1:
			case status_2:
			case status_3:
			case status_4:
			case status_5:
			case status_6:
				break;
			// A case label needs a constant, so status_shop must stay final with a literal value.
			case status_shop:
				pointerReleasedJifei(x, y);
				return;
			default:
				pointerReleasedJifeiMenu(x, y);
				break;
		}
	}

	/**
	 * 当前界面在点下点击按钮时
	 */
	public void pointPressed(int x, int y) {
		switch (statusSel) {
		case status_0:
		case status_1:
		case status_2:
		case status_3:
		case status_4:
		case status_5:
		case status_6:
			break;
		case status_shop: // 商店
			pointerPressedJifei(x, y);
			break;
		default:
			pointerPressedJifeiMenu(x, y);
		}
	}


	/**
	 *
	 * 当前界面在释放点击按钮时
	 *
	 */
	public void pointerReleasedJifeiMenu(int x, int y) {
		// statusSel is set directly, skipping setStatusSel, so initMenu is not called and the
		// intro does not restart when the shop opens.
		if (!isPointreturn) {
			switch (MenuItem.pointReleased(jifeiMenu, x, y)) {
				case 12:
					statusSel = status_shop;
					break;
				case 13:
					BFFAActivity.moreGame();
					break;
			}
		}
	}

	public void pointerPressedJifei(int x, int y) {
		// Presses reach items 0 to 11, matching what drawJifeihengping paints.
		for (int i = 0; i < jifeiMenu.length - 2; i++) {
			jifeiMenu[i].pointPressed(x, y);
		}
	}

	public void pointerReleasedJifei(int x, int y) {
		// Items map to message codes: the first row (0 to 4) sends the even codes 0 to 8, the
		// second row (5 to 9) sends the odd codes 1 to 9, item 10 sends 10, and item 11 leaves the
		// shop.
		switch (MenuItem.pointReleased(jifeiMenu, x, y)) {
		case 10:
			AndSms.into_Message(10, false);
			break;
		case 0:
			AndSms.into_Message(0, false);
			break;
		case 1:
			AndSms.into_Message(2, false);
			break;
		case 2:
			AndSms.into_Message(4, false);
			break;
		case 3:
			AndSms.into_Message(6, false);
			break;
		case 4:
			AndSms.into_Message(8, false);
			break;
		case 5:
			AndSms.into_Message(1, false);
			break;
		case 6:
			AndSms.into_Message(3, false);
			break;
		case 7:
			AndSms.into_Message(5, false);
			break;
		case 8:
			AndSms.into_Message(7, false);
			break;
		case 9:
			AndSms.into_Message(9, false);
			break;
		case 11:
			// Assigned directly, so initMenu is skipped and the main menu resumes its animation
			// where it stopped.
			statusSel = status_;
			break;
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Overlays paint after the menu layer so they appear on top. paintDebug then outlines the
		// touch buttons that keyAction tests in the same state.
		paintStatus(canvas, paint);
		paintDebug(canvas, paint);
		paintTest(canvas, paint);
	}
	
	private void paintStatus(Canvas canvas, Paint paint) {
		paintMenu_0(canvas, paint);
		paintMenu_1(canvas, paint);
		paintMenu2_0(canvas, paint);
		paintMenu2_1(canvas, paint);
	}

	private void paintMenu_0(Canvas canvas, Paint paint) {
		switch (statusSel) {
		case status_0:
		case status_1:
		case status_2:
		case status_3:
		case status_4:
		case status_5:
		case status_6:
			break;
		default:
			break;
		}
	}

	/**
	 * The default branch draws the main menu, so it runs for status_ and for any unlisted code.
	 */
	private void paintMenu_1(Canvas canvas, Paint paint) {
		switch (statusSel) {
		case status_0:
		case status_1:
		case status_2:
		case status_6:
			break;
		case status_3:
			Eff.eff.paintSound(canvas, paint);
			break;
		case status_4:
		case status_5:
			Eff.eff.paintHelp(canvas, paint);
			break;
		case status_shop:
			if (gb == null) {
				gb = new Graphics(canvas);
			}
			drawJifeihengping(gb);
			return;
		default:
			// The background is offset by the current shake pair, which is {0,0} once stage 2 has
			// finished.
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(14), w_fixed / 2
					+ menu2Spr[menu2Cur][0], h_fixed / 2
					+ menu2Spr[menu2Cur][1], 0);
			int w;
			int h;
			
			// Scales are in tenths. menu1ZCur of 5 draws images 16 and 17 at half size, and
			// subtracting h keeps their bottom edges at y 446.
			w = Pic.imageSrcs(16).getWidth() * menu1ZCur / 10;
			h = Pic.imageSrcs(16).getHeight() * menu1ZCur / 10;
			T.TP.paintImageZoom(canvas, paint, Pic.imageSrcs(16), 4 - 28, 446
					- h, w, h);
			w = Pic.imageSrcs(17).getWidth() * menu1ZCur / 10;
			h = Pic.imageSrcs(17).getHeight() * menu1ZCur / 10;
			T.TP.paintImageZoom(canvas, paint, Pic.imageSrcs(17), w_fixed + 9
					- w, 446 - h, w, h);

			// Image 18 starts at six times its size (menu2ZCur 60) and shrinks to normal, but is
			// hidden during stage 0.
			if (menuSta > 0) {
				w = Pic.imageSrcs(18).getWidth() * menu2ZCur / 10;
				h = Pic.imageSrcs(18).getHeight() * menu2ZCur / 10;
				T.TP.paintImageZoom(canvas, paint, Pic.imageSrcs(18),
						(w_fixed - w) / 2, 327 - h / 2, w, h);
			}

			// Only the width is scaled, so image 19 opens sideways, while menu3Spr moves it up and
			// down.
			w = Pic.imageSrcs(19).getWidth() * menu3ZCur / 10;
			h = Pic.imageSrcs(19).getHeight();
			T.TP.paintImageZoom(canvas, paint, Pic.imageSrcs(19),
					(w_fixed - w) / 2, 150 + menu3Spr[menu3Cur] - h / 2,
					w, h);

			Eff.eff.paintSco(canvas, paint);

			T.TP.paintImage(canvas, paint, Pic.imageSrcs(20), menuW1X, menuW1Y, 0,
					4);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(20), w_fixed - menuW1X,
					menuW1Y, 0);
			// The label image is chosen by the current page through GameData.menuW. Its width
			// follows menuW2ZCur, so it vanishes before a page change and grows back afterwards.
			w = Pic.imageSrcs(GameData.menuW[status]).getWidth() * menuW2ZCur / 10;
			h = Pic.imageSrcs(GameData.menuW[status]).getHeight();
			T.TP.paintImageZoom(canvas, paint, Pic.imageSrcs(GameData.menuW[status]),
					w_fixed / 2 - w / 2, menuW1Y - h / 2, w, h);
			//显示商店和更多游戏按钮
			if (gb == null) {
				gb = new Graphics(canvas);
			}
			// Items 12 and 13 are placed here every frame because drawJifeihengping only positions
			// items 0 to 11.
			jifeiMenu[12].setPosition(750, 180);
			jifeiMenu[12].paint(gb);
			
			jifeiMenu[13].setPosition(100, 450);
			jifeiMenu[13].paint(gb);
			break;
		}
	}

	private void paintMenu2_0(Canvas canvas, Paint paint) {
		switch (status2) {
		case status2_0:
		case status2_1:
			return;
		}
	}

	private void paintMenu2_1(Canvas canvas, Paint paint) {
		// Overlay layers drawn after the main menu, so they cover it.
		switch (status2) {
		case status2_0:
			Eff.eff.paintSound(canvas, paint);
			break;
		case status2_1:
			Eff.eff.paintLayer(canvas, paint);
			break;
		}
	}

	private void paintDebug(Canvas canvas, Paint paint) {
			// Mirrors keyAction's branching, so only the buttons live in the current state are
			// outlined.
			switch (status2) {
			case status2_0:
				UIB.uib.tbsl.paintDebug(canvas, paint);
				UIB.uib.tbsr.paintDebug(canvas, paint);
				return;
			case status2_1:
				UIB.uib.tb_s.paintDebug(canvas, paint);
				return;
			}
			switch (statusSel) {
			case status_0:
			case status_1:
			case status_2:
			case status_6:
				break;
			case status_3:
				UIB.uib.tbsl.paintDebug(canvas, paint);
				UIB.uib.tbsr.paintDebug(canvas, paint);
				return;
			case status_4:
			case status_5:
				UIB.uib.tbsr.paintDebug(canvas, paint);
				return;
			default:
				UIB.uib.tb_l.paintDebug(canvas, paint);
				UIB.uib.tb_r.paintDebug(canvas, paint);
				UIB.uib.tb_s.paintDebug(canvas, paint);
				break;
			}
	}

	private void paintTest(Canvas canvas, Paint paint) {
	}

	public void setStatus(int status) {
		this.status = status;
		switch (status) {
		case status_0:
			break;
		case status_1:
			break;
		}
	}

	public void setStatusSel(int statusSel) {
		// Side effects on entry: returning to status_ replays the intro through initMenu, 3
		// prepares the sound screen in mode 0, and 4 or 5 prepare help page 0 or 1.
		this.statusSel = statusSel;
		switch (statusSel) {
		case status_:
			initMenu();
			break;
		case status_3:
			Eff.eff.initSound(0);
			break;
		case status_4:
		case status_5:
			Eff.eff.initHelp(statusSel - 4);
			break;
		}
	}

	public void setStatus2(int status2) {
		// Closing an overlay (status2_) also replays the intro. status2_0 prepares the sound
		// screen in mode 1, and status2_1 prepares the layer drawn by paintMenu2_1.
		this.status2 = status2;
		switch (status2) {
		case status2_:
			initMenu();
			break;
		case status2_0:
			Eff.eff.initSound(1);
			break;
		case status2_1:
			Eff.eff.initLayer();
			break;
		}
	}

	public void loadingData() {
		// Images are loaded first because initData reads image 20's width in initMenuW.
		loadingImage();
		initData();
	}

	public void disingData() {
		// Releases the ids recorded by the most recent loadingImage call.
		Pic.disImage(imageAsPNG, imageAsJPG);
	}
	
	private ArrayList<Integer> imageAsPNG;
	private ArrayList<Integer> imageAsJPG;

	private void loadingImage() {
		// Both lists are cleared first so repeated loads do not accumulate duplicate ids. The
		// GameData id arrays are all appended to the PNG list, and initJifei loads its own images
		// through Tools at the end.
		imageAsPNG.clear();
		imageAsJPG.clear();
		for(int intTemp : imageNumsPNG) {
			imageAsPNG.add(intTemp);
		}
		for(int intTemp : imageNumsJPG) {
			imageAsJPG.add(intTemp);
		}
		for (int i = 0; i < GameData.sound.length; i++) {
			imageAsPNG.add(GameData.sound[i]);
		}
		for (int i = 0; i < GameData.menuW.length; i++) {
			imageAsPNG.add(GameData.menuW[i]);
		}
		for (int i = 0; i < GameData.match.length; i++) {
			imageAsPNG.add(GameData.match[i]);
		}
		for (int i = 0; i < GameData.matchTxt.length; i++) {
			imageAsPNG.add(GameData.matchTxt[i]);
		}			
		Pic.loadImage(imageAsPNG, imageAsJPG);
		initJifei();
	}

}
