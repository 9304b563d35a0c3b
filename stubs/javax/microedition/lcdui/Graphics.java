/*
 * Stand-in for the J2ME drawing bridge (javax.microedition.lcdui): draws J2ME images on an
 * Android canvas, with J2ME's anchors and a replaceable clip.
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;

public class Graphics {
	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32;
	private final Canvas canvas;
	private int clipSave = -1;

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		int w = img.getWidth(), h = img.getHeight();
		int left = (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
		int top = (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
		canvas.drawBitmap(img.bitmap, left, top, null);
	}

	/** Replaces the clip with the rectangle x, y, w, h. */
	public void setClip(int x, int y, int w, int h) {
		if (clipSave >= 0 && clipSave < canvas.getSaveCount()) {
			canvas.restoreToCount(clipSave);
		}
		clipSave = canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}
}
