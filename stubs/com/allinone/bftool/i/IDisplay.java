/*
 * Stand-in for the game's framework (com.allinone.bftool): the view that runs the current
 * screen's frames at PS.gameFPS on the main looper, paints them into an 800x480 buffer shown
 * scaled, and turns touches into ICanvas.mPoint and the screen's pointPressed / pointReleased.
 */
package com.allinone.bftool.i;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bf.status.PS;

public class IDisplay extends View implements Runnable {
	public static IDisplay INSTANCE;
	/** One frame buffer for the process, so that screens may keep the canvas they are given. */
	private static final Bitmap buffer = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed, Bitmap.Config.ARGB_8888);
	private static final Canvas bufferCanvas = new Canvas(buffer);
	private final Paint paint = new Paint();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public IDisplay(Context context, AttributeSet attrs) {
		super(context, attrs);
		INSTANCE = this;
		paint.setAntiAlias(true);
		paint.setTextSize(PS.FONTSIZE);
		handler.post(this);
	}

	public Bitmap getBuffImage() {
		return buffer;
	}

	/** One frame, after posting the next. */
	public void run() {
		handler.postDelayed(this, 1000 / PS.gameFPS);
		ICanvas screen = ICanvas.current;
		if (screen == null) {
			return;
		}
		screen.keyAction();
		if (screen == ICanvas.current) {
			screen.run();
			screen.runThread();
			screen.paint(bufferCanvas, paint);
			invalidate();
		}
	}

	/** Stops the frames, as when the activity closes. */
	public void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(buffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		if (PS.IS_ADATOUCHPOINT && index != 0) {
			return true;
		}
		for (int i = 0; i < (PS.IS_ADATOUCHPOINT ? 1 : event.getPointerCount()); i++) {
			ICanvas.mPoint.put(event.getPointerId(i), toScreen(event, i));
		}
		Point p = toScreen(event, index);
		ICanvas screen = ICanvas.current;
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			if (screen != null) {
				screen.pointPressed(p.x, p.y);
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			ICanvas.mPoint.remove(event.getPointerId(index));
			if (screen != null && action != MotionEvent.ACTION_CANCEL) {
				screen.pointReleased(p.x, p.y);
			}
		}
		return true;
	}

	private Point toScreen(MotionEvent event, int i) {
		float w = getWidth() > 0 ? getWidth() : ICanvas.w_fixed, h = getHeight() > 0 ? getHeight() : ICanvas.h_fixed;
		return new Point((int) (event.getX(i) * ICanvas.w_fixed / w), (int) (event.getY(i) * ICanvas.h_fixed / h));
	}
}
