package com.bf;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.i.IDisplay;
import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.canvas.GameCanvas;
import com.bf.db.DB;
import com.bf.status.PS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the game as the host would and plays the steps given in -Dsteps, split by ';':
 * wait MS, tap X Y, back, yes, no, shot FILE, restart. Prints a line a step.
 */
@RunWith(GameTestRunner.class)
public class Play {
	static final int FRAME = 1000 / PS.gameFPS;
	static ActivityController<BFFAActivity> controller;
	private int toastsSeen;
	private AlertDialog dialogSeen;

	/**
	 * Starts the activity, with a stand-in for the sound device. Its tracks never reach their end in
	 * a session: the host's looping player posts twice the events each time a track ends.
	 */
	static void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		controller = Robolectric.buildActivity(BFFAActivity.class).setup();
	}

	static void restart() {
		controller.pause().stop().destroy();
		start();
	}

	/** Lets ms of time pass a frame at a time; the loading thread is given the real time it needs. */
	static void advance(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += FRAME) {
			for (int i = 0; i < 1000 && BFFAActivity.bffa.isLoading; i++) {
				Thread.sleep(10);
			}
			ShadowLooper.idleMainLooper(FRAME, TimeUnit.MILLISECONDS);
		}
	}

	/** A press at x, y of the 800x480 screen, held a few frames, then released. */
	static void tap(int x, int y) throws InterruptedException {
		View view = IDisplay.INSTANCE;
		float vx = x * view.getWidth() / 800f, vy = y * view.getHeight() / 480f;
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, vx, vy, 0));
		advance(3 * FRAME);
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, vx, vy, 0));
		advance(3 * FRAME);
	}

	static void back() throws InterruptedException {
		BFFAActivity activity = controller.get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		advance(FRAME);
	}

	static void answer(int button) throws InterruptedException {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		advance(FRAME);
	}

	/** From a start to the menu, sound off. */
	static void toMenu() throws InterruptedException {
		advance(4000);
		tap(663, 387);
		advance(4000);
	}

	/** From a start to a match in play, sound off, for a new or a returning player. */
	static GameCanvas toMatch() throws InterruptedException {
		toMenu();
		tap(400, 449);
		tap(400, 240);
		advance(4000);
		if (!DB.db.getIsold()) {
			tap(400, 240);
			tap(652, 398);
		}
		advance(2000);
		return BFFAActivity.bffa.gameCanvas;
	}

	/** A private field of the game's, read as the screen shows it. */
	static int field(Object o, String name) throws ReflectiveOperationException {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}

	static String screen() {
		return controller.get().isFinishing() ? "closed" : ICanvas.current.getClass().getSimpleName();
	}

	@Test
	public void play() throws Exception {
		start();
		for (String step : System.getProperty("steps", "wait 4000").split(";")) {
			String[] a = step.trim().split("\\s+");
			switch (a[0]) {
			case "wait":
				advance(Long.parseLong(a[1]));
				break;
			case "tap":
				tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "back":
				back();
				break;
			case "yes":
				answer(DialogInterface.BUTTON_POSITIVE);
				break;
			case "no":
				answer(DialogInterface.BUTTON_NEGATIVE);
				break;
			case "shot":
				try (FileOutputStream out = new FileOutputStream(a[1])) {
					IDisplay.INSTANCE.getBuffImage().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			case "restart":
				restart();
				break;
			case "":
				continue;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step.trim() + " -> " + screen() + news());
		}
	}

	/** Toasts and dialog text that are new since the last step. */
	private String news() {
		StringBuilder s = new StringBuilder();
		if (ShadowToast.shownToastCount() != toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			s.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
			dialogSeen = dialog;
			s.append(" | dialog: ").append(shadowOf(dialog).getMessage());
		}
		return s.toString();
	}
}
