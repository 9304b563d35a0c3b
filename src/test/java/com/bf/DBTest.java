/*
 * Checks that passing a stage saves stage and score across a restart.
 */
package com.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.canvas.GameCanvas;
import com.bf.db.DB;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class DBTest {
	@Test
	public void passSavesNextStageAndScoreOverRestart() throws Exception {
		Play.start();
		GameCanvas game = Play.toMatch();
		// -1 is a match in play; emptying the opponents' health gives 1, a pass.
		assertEquals(-1, Play.field(game, "status2"));
		game.addScore();
		game.aggPh(100);
		Play.advance(500);
		assertEquals(1, Play.field(game, "status2"));
		Play.restart();
		// The restart reloads stage 1 and score 10, the single addScore.
		assertEquals(1, DB.db.getLayer());
		assertEquals(10, DB.db.getScore());
		assertTrue(DB.db.getIsold());
		Play.toMenu();
		Play.tap(400, 449);
		Play.tap(400, 240);
		Play.advance(1500);
		// The menu taps continue a returning player's game at stage 1.
		assertEquals(6, Play.field(BFFAActivity.bffa.gameCanvas, "status2"));
		assertEquals(1, BFFAActivity.bffa.gameCanvas.getLayerc());
	}

	@Test
	public void lastStageSavesScoreAndKeepsStage() throws Exception {
		Play.start();
		// Stage 14 saved first: passing gives status 3, the stage stays 14 and score 500 becomes
		// 510.
		DB.db.setLayer(14);
		DB.db.setScore(500);
		DB.db.saveDB();
		Play.restart();
		GameCanvas game = Play.toMatch();
		game.addScore();
		game.aggPh(100);
		Play.advance(500);
		assertEquals(3, Play.field(game, "status2"));
		assertEquals(14, DB.db.getLayer());
		assertEquals(510, DB.db.getScore());
	}
}
