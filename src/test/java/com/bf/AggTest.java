/*
 * Checks opponent collisions and the opponents' own throws, through GameCanvas fields read by
 * reflection.
 */
package com.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bf.canvas.GameCanvas;
import com.bf.obj.ball.BallSpr;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class AggTest {
	@Test
	public void leadBallThatHitsAnOpponentLowersItsHealthAndScores() throws Exception {
		Play.start();
		GameCanvas game = Play.toMatch();
		int score = Play.field(game, "scorec");
		BallSpr ball = game.ball.bs[1];
		// The ball is caught at opponent 0's centre and thrown upward, so it overlaps that
		// opponent when run checks collisions: health 100 drops by 5, score rises by 10, and the
		// rebound clears isLeadColl.
		ball.setCatch(game.agg.getAgg(0, 0), game.agg.getAgg(0, 1));
		ball.setThrow(game.agg.getAgg(0, 0), 0);
		game.agg.run();
		assertEquals(100 - 5, Play.field(game, "phB"));
		assertEquals(score + 10, Play.field(game, "scorec"));
		assertTrue(!ball.isLeadColl());
	}

	@Test
	public void opponentsFetchAndThrowAtTheLeads() throws Exception {
		Play.start();
		GameCanvas game = Play.toMatch();
		boolean thrown = false;
		// Allows up to 300 frames for an opponent to fetch a ball and throw it.
		for (int t = 0; t < 300 && !thrown; t++) {
			Play.advance(Play.FRAME);
			for (BallSpr ball : game.ball.bs) {
				thrown |= ball.isAggColl();
			}
		}
		assertTrue(thrown);
	}
}
