/*
 * Builds the game's screens and moves between them. onCreate loads saved progress and the coin and
 * gem balance, then goes through showLoading to the logo screen; the menu and match are reached
 * the same way. showLoading frees the current screen's data, shows the loading screen and runs the
 * next screen's loading on a background thread, with isLoading true until that load returns. The
 * back key opens the menu's exit confirm or pauses a match, and pause and resume free and reload
 * the audio when sound is on.
 */
package com.bf.aaau_qcdzz;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.i.IDisplay;
import com.bf.canvas.GameCanvas;
import com.bf.canvas.GameLogoCanvas;
import com.bf.canvas.GameMenuCanvas;
import com.bf.canvas.LoadingCanvas;
import com.bf.db.DB;
import com.bf.sound.MuAuPlayer;
import com.bf.status.PS;

import billing.Billing;

/**
 * The start: holds the four screens and moves between them through the loading screen.
 */
public class BFFAActivity extends Activity {
	/**
	 * Set in onCreate; AndSms and the opponent sprites reach the activity and gameCanvas only
	 * through this static.
	 */
	public static BFFAActivity bffa;
	public GameCanvas gameCanvas;
	/**
	 * Written by the loading thread and polled from other threads, so it is volatile.
	 */
	public volatile boolean isLoading;
	private LoadingCanvas loadingCanvas;
	private GameLogoCanvas gameLogoCanvas;
	private GameMenuCanvas gameMenuCanvas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bffa = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// DB and AndSms both read the preferences named PS.DBKEY, before any screen is built.
		DB.db.loadDB(this);
		AndSms.loadMessageData(this);
		setContentView(R.layout.main);

		loadingCanvas = new LoadingCanvas();
		gameLogoCanvas = new GameLogoCanvas();
		gameMenuCanvas = new GameMenuCanvas();
		// Built here and never null afterwards, so onPause can always call pauseGame.
		gameCanvas = new GameCanvas();
		showLoading(LoadingCanvas.LOGO, new Runnable() {
			public void run() {
				gameLogoCanvas.loadingData();
			}
		});
	}

	public void showGameMenuCanvas() {
		showLoading(LoadingCanvas.MENU, new Runnable() {
			public void run() {
				gameMenuCanvas.loadingData();
			}
		});
	}

	public void showGameCanvas() {
		showLoading(LoadingCanvas.GAME, new Runnable() {
			public void run() {
				gameCanvas.loadingData();
			}
		});
	}

	/** Frees the current screen's images and shows the loading screen while loading runs. */
	private void showLoading(int status, final Runnable loading) {
		// Only one of the three screens is freed; when none of them is current, nothing is freed.
		if (ICanvas.current == gameLogoCanvas) {
			gameLogoCanvas.disingData();
		} else if (ICanvas.current == gameMenuCanvas) {
			gameMenuCanvas.disingData();
		} else if (ICanvas.current == gameCanvas) {
			gameCanvas.disingData();
		}
		LoadingCanvas.status = status;
		// Set before the thread starts, so the thread's false can never be overwritten by this
		// true.
		isLoading = true;
		loadingCanvas.show();
		new Thread(new Runnable() {
			public void run() {
				loading.run();
				isLoading = false;
			}
		}).start();
	}

	/** Called by the loading screen once the sound-choice screen is loaded. */
	public void showImpl1() {
		gameLogoCanvas.show();
	}

	public void showImpl2() {
		gameMenuCanvas.show();
	}

	public void showImpl3() {
		gameCanvas.show();
	}

	/** Opens the menu's exit confirm. */
	public static void exitGame() {
		bffa.gameMenuCanvas.setStatus2(0);
	}

	public static void moreGame() {
		Billing.moreGames(bffa);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On any other screen, back goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ICanvas.current == gameMenuCanvas) {
				exitGame();
				return true;
			}
			if (ICanvas.current == gameCanvas) {
				gameCanvas.pauseGame();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called whichever screen is current.
		gameCanvas.pauseGame();
		if (PS.IS_SoundMU) {
			// The audio is stopped and freed while the game is away, and loaded anew on resume.
			MuAuPlayer.muaup.disMAData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (PS.IS_SoundMU) {
			MuAuPlayer.muaup.loadMAData();
			MuAuPlayer.muaup.mupStart();
		}
	}

	@Override
	protected void onDestroy() {
		// The view with id canvasView1 in layout main is cast to IDisplay and stopped.
		super.onDestroy();
		((IDisplay) findViewById(R.id.canvasView1)).stop();
	}
}
