/*
 * Holds one constant label string for about text.
 */
package com.bf.tool;

public class StrData {
	public static final String about="开发商:";
}
