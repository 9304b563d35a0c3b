package com.bf.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.bf.status.PS;

/**
 * Saved progress: the stage reached and the score, kept in the preferences named PS.DBKEY.
 */
public class DB {
	public static DB db = new DB();
	private SharedPreferences sp;
	private int layer, score;
	private boolean isold;

	public void loadDB(Context context) {
		sp = context.getSharedPreferences(PS.DBKEY, Context.MODE_PRIVATE);
		layer = sp.getInt("layer", 0);
		score = sp.getInt("score", 0);
		isold = sp.getBoolean("isold", false);
	}

	public void saveDB() {
		isold = true;
		sp.edit().putInt("layer", layer).putInt("score", score).putBoolean("isold", isold).commit();
	}

	public int getLayer() {
		return layer;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/** True once progress has been saved, so a returning player skips the story. */
	public boolean getIsold() {
		return isold;
	}
}
