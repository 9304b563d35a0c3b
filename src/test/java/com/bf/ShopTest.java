/*
 * Plays shop purchases and revives, reading the coin and gem balance in AndSms.
 */
package com.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allinone.bftool.i.ICanvas;
import com.bf.aaau_qcdzz.AndSms;
import com.bf.canvas.GameCanvas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import android.content.DialogInterface;

import billing.Billing;

@RunWith(GameTestRunner.class)
public class ShopTest {
	/**
	 * The pay flag is static in Billing, so it is reset after each test.
	 */
	@After
	public void unpaid() {
		Billing.setPaidForTest(false);
	}

	private void toShop() throws Exception {
		Play.start();
		Play.toMenu();
		Play.tap(750, 180);
	}

	@Test
	public void unpaidPurchaseChangesNothing() throws Exception {
		toShop();
		Play.tap(400, 449);
		// -1 here means the shop has no open item.
		assertEquals(-1, Play.field(ICanvas.current, "status2"));
		Play.tap(134, 171);
		// Unpaid, the failure toast shows and both balances stay 0.
		assertEquals("购买失败,未付款", ShadowToast.getTextOfLatestToast());
		assertEquals(0, AndSms.jinbi);
		assertEquals(0, AndSms.baoshi);
	}

	@Test
	public void paidPurchaseAddsCoinsThatLastOverRestart() throws Exception {
		toShop();
		Billing.setPaidForTest(true);
		Play.tap(238, 171);
		Play.tap(667, 252);
		// Items 2 and 10 give 200 and 3000 coins, so 3200, plus item 10's 30 gems.
		assertEquals(3200, AndSms.jinbi);
		assertEquals(30, AndSms.baoshi);
		// Only the in-memory balance is cleared, so 3200 after restart must come from the
		// preferences.
		AndSms.jinbi = 0;
		Play.restart();
		assertEquals(3200, AndSms.jinbi);
	}

	private GameCanvas lose(int coins) throws Exception {
		Play.start();
		GameCanvas game = Play.toMatch();
		AndSms.jinbi = coins;
		// jifeiCount is static, so each test resets it before losing.
		GameCanvas.jifeiCount = 0;
		// Emptying the lead's health ends the match; the dialog's positive answer asks to revive.
		game.leadPh(100);
		Play.advance(500);
		Play.answer(DialogInterface.BUTTON_POSITIVE);
		return game;
	}

	@Test
	public void reviveWithCoinsSpendsThemAndResumes() throws Exception {
		GameCanvas game = lose(15);
		// Reviving costs 10 of 15 coins and refills health to 100.
		assertEquals(5, AndSms.jinbi);
		assertEquals(100, Play.field(game, "phA"));
		Play.tap(400, 158);
		assertEquals(-1, Play.field(game, "status2"));
		Play.advance(500);
		assertEquals("GameCanvas", Play.screen());
	}

	@Test
	public void reviveWithoutCoinsGoesToMenu() throws Exception {
		lose(0);
		Play.advance(4000);
		assertEquals("GameMenuCanvas", Play.screen());
		// With no coins, the shortage toast shows and the game returns to the menu.
		assertTrue(ShadowToast.showedToast("金币不足"));
	}
}
