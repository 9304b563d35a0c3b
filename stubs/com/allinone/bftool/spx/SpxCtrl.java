/*
 * Stand-in for the framework's sprite renderer, whose sprite data is missing: one placeholder
 * image a sprite, from the assets spx/N.png.
 */
package com.allinone.bftool.spx;

import android.graphics.Bitmap;

import com.allinone.bftool.pic.Pic;

public class SpxCtrl {
	public static SpxCtrl sc = new SpxCtrl();
	Bitmap[] sprites = new Bitmap[0];

	/** Loads the sprites named by ids into a table of count entries. */
	public void loadingData(int[] ids, int count) {
		Bitmap[] loaded = new Bitmap[count];
		for (int id : ids) {
			loaded[id] = Pic.decode("spx/" + id + ".png");
		}
		sprites = loaded;
	}
}
