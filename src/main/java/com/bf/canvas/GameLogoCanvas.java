/*
 * A two-state screen that asks the player whether to play with sound and then opens the game menu.
 * loadingData() loads this screen's images and puts it straight into state logo_1, which draws the
 * sound prompt through Eff and shows two touch boxes. State logo_0 only counts frames in run()
 * before switching to logo_1. Touching the left box turns music and effects on and starts music;
 * touching the right box turns both off. Either choice ends by calling
 * BFFAActivity.bffa.showGameMenuCanvas(). disingData() frees the same image lists that
 * loadingImage() filled.
 */
package com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.sound.MuAuPlayer;
import com.bf.status.PS;
import com.bf.tool.Eff;
import com.bf.tool.GameData;
import com.bf.tool.UIB;

import java.util.ArrayList;

public class GameLogoCanvas extends ICanvas{

/********************************************************************************/
	
	public final String LOGKEY="GameLogoCanvas";
	
	/**
	 * Values for the logo field; run(), keyAction(), paintStatus() and paintDebug() each switch on
	 * it.
	 */
	public final int logo_0=0;
	public final int logo_1=1;
	public int logo;

	/**
	 * Frame counter for logo_0. With tickLimit 30, run() increments it over 30 calls and switches
	 * to logo_1 on the 31st.
	 */
	private int tickCount;
	private int tickLimit;
	
/********************************************************************************/	
	private int imageNumsPNG[]={11};
	private int imageNumsJPG[]={0};
	private ArrayList<Integer> imageAsPNG=new ArrayList<Integer>();
	private ArrayList<Integer> imageAsJPG=new ArrayList<Integer>();
	
/********************************************************************************/	
	
	
	public GameLogoCanvas(){
	}
	
	private void initData(){
		// setLogo is called rather than assigning logo directly, so that Eff.eff.initSound(0) also
		// runs for logo_1.
		setLogo(logo_1);
		tickCount=0;
		tickLimit=30;
		
		UIB.uib.refUIB();
	}
	
	public void keyAction(){
		switch(logo){
		case logo_1:
			// The box data is set again before every keyAction call, and then the current touch
			// point mPoint is tested against it.
			UIB.uib.tbsl.setTBData(137, 387, 120, 120);
			UIB.uib.tbsl.keyAction(mPoint);
			if(UIB.uib.tbsl.getTouchClick()){
				/* SOUND ON */
				
				PS.IS_SoundMU=true;
				PS.IS_SoundAU=true;
				
				MuAuPlayer.muaup.loadMAData();
				MuAuPlayer.muaup.mupStart();
				
				BFFAActivity.bffa.showGameMenuCanvas();
			}else{
				// The right box is tested only when the left box reported no click, so a single
				// touch can pick at most one option.
				UIB.uib.tbsr.setTBData(663, 387, 120, 120);
				UIB.uib.tbsr.keyAction(mPoint);	
				if(UIB.uib.tbsr.getTouchClick()){
					keyPressIng(65536);
					
					/* SOUND OFF */
					
					PS.IS_SoundMU=false;
					PS.IS_SoundAU=false;
					
					BFFAActivity.bffa.showGameMenuCanvas();
				}
			}
			break;
		}	
	}
	
	public void run(){
		/* LOGIC */
		switch(logo){
		case logo_0:
			if(tickCount<tickLimit){
				tickCount++;
			}else{
				/* RESET */
				tickCount=0;
				setLogo(logo_1);
			}
			break;
		}
		
	}
	
	public void runThread() {
		
	}


	public void paint(Canvas canvas, Paint paint){
		/* DRAW */
		paintStatus(canvas, paint);
		paintDebug(canvas, paint);		
		paintTest(canvas, paint);
	}
	
	private void paintStatus(Canvas canvas, Paint paint){
		switch(logo){
		case logo_1:
			/* DRAW SOUND */
			Eff.eff.paintSound(canvas, paint);
			break;
		}
	}
	
	private void paintDebug(Canvas canvas, Paint paint){
		switch(logo){
		case logo_1:
			UIB.uib.tbsl.paintDebug(canvas, paint);
			UIB.uib.tbsr.paintDebug(canvas, paint);
			break;
		}	
	}
	
	private void paintTest(Canvas canvas, Paint paint){
		
	}

		
	private void setLogo(int logo){
		this.logo=logo;
	
		switch(logo){
		case logo_1:
			// Entering logo_1 prepares the sound prompt that paintStatus draws.
			Eff.eff.initSound(0);
			break;
		}
	}

/********************************************************************************/
	
	public void loadingData(){
		// Images are loaded before initData runs.
		loadingImage();
		
		initData();
	}
	
	public void disingData(){
		Pic.disImage(imageAsPNG, imageAsJPG);
	}
	
	private void loadingImage(){
		imageAsPNG.clear();
		imageAsJPG.clear();
		
		for(int intTemp:imageNumsPNG)
			imageAsPNG.add(intTemp);
		
		for(int intTemp:imageNumsJPG)
			imageAsJPG.add(intTemp);
		
		// Every GameData.sound entry is added to the PNG list, so these images are loaded and
		// later freed together with this screen's own images.
		for(int i=0;i<GameData.sound.length;i++){
			imageAsPNG.add(GameData.sound[i]);
		}
		
		Pic.loadImage(imageAsPNG, imageAsJPG);
	}

}
