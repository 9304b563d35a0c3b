package com.bf.aaau_qcdzz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bf.status.PS;

import billing.Billing;

/**
 * Coins (jinbi) and gems (baoshi), kept on the device, and the shop's purchases.
 */
public class AndSms {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static int jinbi, baoshi;
	/**
	 * What each item sells, by the price in its image's name: coin items 0, 2, 4, 6, 8 (0.1, 2,
	 * 4, 8, 12) give 100 coins per unit of price, gem items 1, 3, 5, 7, 9 (1, 3, 6, 10, 15) one gem
	 * per unit, and item 10 (30) both.
	 */
	private static final int[] itemJinbi = { 10, 0, 200, 0, 400, 0, 800, 0, 1200, 0, 3000 };
	private static final int[] itemBaoshi = { 0, 1, 0, 3, 0, 6, 0, 10, 0, 15, 30 };
	private static SharedPreferences sp;

	public static void loadMessageData(Context context) {
		sp = context.getSharedPreferences(PS.DBKEY, Context.MODE_PRIVATE);
		jinbi = sp.getInt("jinbi", 0);
		baoshi = sp.getInt("baoshi", 0);
	}

	public static void saveMessageData() {
		sp.edit().putInt("jinbi", jinbi).putInt("baoshi", baoshi).commit();
	}

	/** Buys the item through the store; only a paid item adds what it sells. */
	public static void into_Message(int item, boolean b) {
		if (Billing.pay(item)) {
			jinbi += itemJinbi[item];
			baoshi += itemBaoshi[item];
			saveMessageData();
			Toast.makeText(BFFAActivity.bffa, "购买成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(BFFAActivity.bffa, "购买失败,未付款", Toast.LENGTH_SHORT).show();
		}
	}
}
