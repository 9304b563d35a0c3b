package com.bf.canvas;

import javax.microedition.lcdui.Image;

public final class Tools {
	/** 载入图片文件 */
	public final static Image loadImage(String pictureName) {
		// Adds ".png" to the name and returns null if creating the image throws any exception.
		Image img = null;
		try {
			img = Image.createImage(pictureName + ".png");
		} catch (Exception e) {
			img = null;
		}
		return img;
	}

	/**
	 * 判断一个点是否在某个点矩形区域内
	 * 
	 * @param x
	 *            点的X轴坐标
	 * @param y
	 *            点的Y轴坐标
	 * @param rX
	 *            矩形一角的X坐标
	 * @param rY
	 *            矩形一角的Y坐标
	 * @param rX1
	 *            矩形对角的X坐标
	 * @param rY1
	 *            矩形对角的Y坐标
	 */
	public final static boolean isPointInRect(int x, int y, int rX, int rY,
			int rX1, int rY1) {
		// The two corners can be given in either order. Each axis is checked between the smaller
		// and larger value, with both edges included.
		return ((rX > rX1) ? (x <= rX && x >= rX1) : (x >= rX && x <= rX1))
				&& ((rY > rY1) ? (y <= rY && y >= rY1) : (y >= rY && y <= rY1));
	}
	/**
	 * The block holds x, y, width, height and is converted to opposite corners, so a box of width
	 * w accepts w+1 columns.
	 */
	public static boolean isPointInRect_XYWH(int x,int y,short[] block){
		return isPointInRect(x, y, block[0],block[1], block[0]+block[2], block[1]+block[3]);
	}
	
	public static boolean isPointInRect_XYXY(int x,int y,short[] block){
		return isPointInRect(x, y, block[0],block[1], block[2], block[3]);
	}

	public final static boolean isRectIntersect(short[] rect1, short[] rect2) {
		if ((rect1 == null) || (rect2 == null))
			return false;
		// The rectangles are given as x1, y1, x2, y2 with the smaller values first. Rectangles
		// that only share an edge count as intersecting.
		return !((rect1[0] > rect2[2]) || (rect2[0] > rect1[2])
				|| (rect1[1] > rect2[3]) || (rect2[1] > rect1[3]));
	}
}
