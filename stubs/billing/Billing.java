/*
 * Stand-in for the app store's billing and more-games services, which can't be had here: every
 * purchase is answered unpaid unless a test's own call sets it, and more games is not on offer.
 */
package billing;

import android.content.Context;
import android.widget.Toast;

public class Billing {
	private static boolean paid;

	/** Only for a test: whether purchases are answered paid. */
	public static void setPaidForTest(boolean answer) {
		paid = answer;
	}

	/** Asks the store for the item; true when it was paid. */
	public static boolean pay(int item) {
		return paid;
	}

	public static void moreGames(Context context) {
		Toast.makeText(context, "更多游戏暂不可用", Toast.LENGTH_SHORT).show();
	}
}
