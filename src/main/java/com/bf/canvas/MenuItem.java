/*
 * A touchable menu button for the lcdui Graphics API. It holds a normal image and a selected image
 * and is drawn centred on posX and posY. A touch counts only if both the press and the release
 * land inside the item's box, which is centred on its position and sized from the normal image.
 * pointPressed must run before pointReleased, because the release checks the isTouchOn flag that
 * the press sets. The static helpers apply the same operations to an array, skipping null entries.
 */
package com.bf.canvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuItem {
	private Image imgNormal;
	private Image imgSelected;
	private short[] rect = new short[4];	

	private boolean isTouchOn = false;
	private boolean isSelected = false;

	private int posX;
	private int posY;

	private MenuItem() {
	}

	/* CUT NORMAL AND SELECTED IMAGES FROM SOURCE IMAGES */
	static MenuItem initWithImg(Image imgNormal,
			int srcX, int srcY, int srcWidth, int srcHeight,
			Image imgselected,
			int selectX, int selectY, int selectWidth, int selectHeight) {

		MenuItem item = new MenuItem();
		item.imgNormal = Image.createImage(imgNormal, srcX, srcY, srcWidth,
				srcHeight, 0);
		
		// Only the width and height stored here are used for hit testing, and getPointRect centres
		// them on the position. Values above 32767 wrap when cast to short.
		item.rect = new short[] { (short) srcX, (short) srcY, (short) srcWidth, (short) srcHeight };

		item.imgSelected = Image.createImage(imgselected, selectX, selectY,
				selectWidth, selectHeight, 0);
		return item;
	}

	/* USE WHOLE IMAGES */
	static MenuItem initWithImg(Image imgNormal, Image imgSelected) {

		MenuItem item = new MenuItem();
		item.imgNormal = imgNormal;
		// The box is the full size of the normal image, so the selected image is assumed to match
		// it for touch purposes.
		item.rect = new short[] {0,0,(short)imgNormal.getWidth(), (short)imgNormal.getHeight()};
		item.imgSelected = imgSelected;
		return item;
	}

	/* IS TOUCH IMG */
	public short[] getPointRect() {
		// Returns x, y, width, height for the box centred on the item's position. For example,
		// posX 100 with width 40 gives x 80 and width 40, so Tools accepts x from 80 to 120
		// inclusive.
		short[] temprect = {(short)(posX-rect[2]/2), (short)(posY-rect[3]/2), rect[2], rect[3] };
		return temprect;
	}

	public void setIsTouch(boolean isTouch) {
		isTouchOn = isTouch;
	}

	/* IS SELECTED IMG */	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isSelected() {
		return this.isSelected ;
	}

	/* POSITION IMG */
	public void setPosition(int x, int y) {
		posX = x;
		posY = y;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public boolean pointPressed(int x, int y) {
		boolean isRet = false;

		if (Tools.isPointInRect_XYWH(x, y, getPointRect())) {
			isRet = true;
			setIsTouch(isRet);
		}

		return isRet;
	}

	public boolean pointReleased(int x, int y) {
		boolean isRet = false;

		// A release without a matching press on this item is ignored.
		if (!isTouchOn) {
			return isRet;
		}

		if (Tools.isPointInRect_XYWH(x, y, getPointRect())) {
			isRet = true;
		}

		// The touch flag is cleared whether or not the release lands inside the box, so dragging
		// off the item cancels it.
		setIsTouch(false);

		return isRet;
	}

	public void paint(Graphics g) {
		// The selected image is shown when exactly one of isSelected and isTouchOn is true;
		// otherwise the normal image is shown. As a result, touching a selected item shows the
		// normal image.
		if (isSelected && isTouchOn) {
			g.drawImage(imgNormal, posX, posY,
					Graphics.VCENTER | Graphics.HCENTER);
		} else if (isTouchOn == false && isSelected == false) {
			g.drawImage(imgNormal, posX, posY,
					Graphics.VCENTER | Graphics.HCENTER);
		} else {
			g.drawImage(imgSelected, posX, posY, Graphics.VCENTER
					| Graphics.HCENTER);
		}
	}

	public void destory() {
		imgNormal = null;
		imgSelected = null;
		rect = null;		
	}

	/**
	 * Returns the index of the first item whose box contains the point, or -1. The loop stops at
	 * the first hit, so only that item gets its touch flag set.
	 */
	public static int pointPressed(MenuItem[] item, int xx, int yy) {
		int pressIndex = -1;
		for (int index = 0; index < item.length; index++) {
			if (item[index] != null) {
				if (item[index].pointPressed(xx, yy)) {
					pressIndex = index;
					break;
				}
			}
		}
		return pressIndex;
	}

	/**
	 * Because the loop stops at the first item that reports a click, items after it keep their
	 * touch flag until a later release.
	 */
	public static int pointReleased(MenuItem[] item, int xx, int yy) {
		int releaseIndex = -1;
		for (int index = 0; index < item.length; index++) {
			if (item[index] != null) {
				if (item[index].pointReleased(xx, yy)) {
					releaseIndex = index;
					break;
				}
			}
		}
		return releaseIndex;
	}

	public static void paint(Graphics g, MenuItem[] item) {
		for (int i = 0; i < item.length; i++) {
			if (item[i] != null) {
				item[i].paint(g);
			}
		}
	}

	/**
	 * Frees each item's images and also empties the slots in the caller's array.
	 */
	public static void Release(MenuItem[] item) {
		for (int i = 0; i < item.length; i++) {
			if (item[i] != null) {
				item[i].destory();
				item[i] = null;
			}
		}
	}
}
