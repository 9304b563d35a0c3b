/*
 * Stand-in for the J2ME drawing bridge (javax.microedition.lcdui): an image from the assets'
 * root, or a part of another image.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;

import com.allinone.bftool.pic.Pic;

public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image createImage(String name) {
		return new Image(Pic.decode(name));
	}

	/** The part x, y, w, h of img; only transform 0 (none) is used. */
	public static Image createImage(Image img, int x, int y, int w, int h, int transform) {
		return new Image(Bitmap.createBitmap(img.bitmap, x, y, w, h));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
