package com.bf.tool;

/**
 * The touch buttons the screens share: left and right soft buttons, up, select, down, left and
 * right.
 */
public class UIB {
	public static UIB uib = new UIB();
	public TouchButton tbsl = new TouchButton(), tbsr = new TouchButton(), tb_u = new TouchButton(),
			tb_s = new TouchButton(), tb_d = new TouchButton(), tb_l = new TouchButton(), tb_r = new TouchButton();

	/** Clears every button's press and click. */
	public void refUIB() {
		for (TouchButton tb : new TouchButton[] { tbsl, tbsr, tb_u, tb_s, tb_d, tb_l, tb_r }) {
			tb.ref();
		}
	}
}
