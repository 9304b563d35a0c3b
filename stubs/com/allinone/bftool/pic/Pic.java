/*
 * Stand-in for the game's framework (com.allinone.bftool): the numbered images, loaded from the
 * assets pic/N.png and pic/N.jpg and freed again, except PS.imageSrcsNoDis.
 */
package com.allinone.bftool.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.allinone.bftool.i.IDisplay;
import com.bf.status.PS;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Pic {
	private static final Bitmap[] images = new Bitmap[128];
	public static Bitmap systemA;

	public static Bitmap imageSrcs(int n) {
		return images[n];
	}

	public static void loadImage(ArrayList<Integer> pngList, ArrayList<Integer> jpgList) {
		load(pngList, ".png");
		load(jpgList, ".jpg");
	}

	private static void load(ArrayList<Integer> list, String type) {
		for (int n : list) {
			if (images[n] == null) {
				images[n] = decode("pic/" + n + type);
			}
		}
	}

	/** An image from the assets. */
	public static Bitmap decode(String name) {
		try (InputStream in = IDisplay.INSTANCE.getContext().getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("missing image " + name, e);
		}
	}

	public static void disImage(ArrayList<Integer> pngList, ArrayList<Integer> jpgList) {
		free(pngList);
		free(jpgList);
	}

	private static void free(ArrayList<Integer> list) {
		next: for (int n : list) {
			for (int keep : PS.imageSrcsNoDis) {
				if (keep == n) {
					continue next;
				}
			}
			images[n] = null;
		}
	}
}
