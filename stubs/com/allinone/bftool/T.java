/*
 * Stand-in for the game's framework (com.allinone.bftool), which no registry serves: random
 * numbers, the clock, and the drawing, geometry, text and font helpers the game calls.
 */
package com.allinone.bftool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class T {
	private static final Random random = new Random();

	/** 0 .. n-1; 0 when n is not positive. */
	public static int getRandom(int n) {
		return n > 0 ? random.nextInt(n) : 0;
	}

	/** a .. b, both ends included. */
	public static int getRandom(int a, int b) {
		return a + getRandom(b - a + 1);
	}

	/** Milliseconds of the device's uptime clock, which the host advances frame by frame. */
	public static long getTimec() {
		return SystemClock.uptimeMillis();
	}

	/** Drawing. Anchors: 0 centre, 1 top-centre, 2 bottom-centre, 3 left-middle, 4 right-middle,
	 * 5 top-left, 6 top-right, 7 bottom-left, 8 bottom-right. Transforms: 0 none, 1 rotate 90,
	 * 2 rotate 180, 3 rotate 270 (clockwise), 4 mirror left-right, 6 mirror top-bottom. */
	public static class TP {
		/** Left edge of a w-wide box anchored at x. */
		static int left(int x, int w, int anchor) {
			switch (anchor) {
			case 3: case 5: case 7:
				return x;
			case 4: case 6: case 8:
				return x - w;
			default:
				return x - w / 2;
			}
		}

		/** Top edge of an h-high box anchored at y. */
		static int top(int y, int h, int anchor) {
			switch (anchor) {
			case 1: case 5: case 6:
				return y;
			case 2: case 7: case 8:
				return y - h;
			default:
				return y - h / 2;
			}
		}

		public static void paintImage(Canvas g, Paint p, Bitmap bmp, int x, int y, int anchor) {
			paintImage(g, p, bmp, x, y, anchor, 0);
		}

		public static void paintImage(Canvas g, Paint p, Bitmap bmp, int x, int y, int anchor, int trans) {
			int w = bmp.getWidth(), h = bmp.getHeight();
			boolean turned = trans == 1 || trans == 3;
			Matrix m = new Matrix();
			switch (trans) {
			case 1: m.setRotate(90); m.postTranslate(h, 0); break;
			case 2: m.setRotate(180); m.postTranslate(w, h); break;
			case 3: m.setRotate(270); m.postTranslate(0, w); break;
			case 4: m.setScale(-1, 1); m.postTranslate(w, 0); break;
			case 6: m.setScale(1, -1); m.postTranslate(0, h); break;
			}
			m.postTranslate(left(x, turned ? h : w, anchor), top(y, turned ? w : h, anchor));
			g.drawBitmap(bmp, m, p);
		}

		/** Scaled to w x h with its top-left corner at x, y; an empty size draws nothing. */
		public static void paintImageZoom(Canvas g, Paint p, Bitmap bmp, int x, int y, int w, int h) {
			if (w > 0 && h > 0) {
				g.drawBitmap(bmp, null, new Rect(x, y, x + w, y + h), p);
			}
		}

		/** One of frames equal slices laid side by side. */
		public static void paintImageX_FH(Canvas g, Paint p, Bitmap bmp, int x, int y, int frame, int frames, int anchor) {
			int fw = bmp.getWidth() / frames, h = bmp.getHeight();
			paintPart(g, p, bmp, new Rect(frame * fw, 0, frame * fw + fw, h), x, y, anchor);
		}

		/** One of frames equal slices stacked top to bottom. */
		public static void paintImageX_FV(Canvas g, Paint p, Bitmap bmp, int x, int y, int frame, int frames, int anchor) {
			int w = bmp.getWidth(), fh = bmp.getHeight() / frames;
			paintPart(g, p, bmp, new Rect(0, frame * fh, w, frame * fh + fh), x, y, anchor);
		}

		private static void paintPart(Canvas g, Paint p, Bitmap bmp, Rect src, int x, int y, int anchor) {
			int l = left(x, src.width(), anchor), t = top(y, src.height(), anchor);
			g.drawBitmap(bmp, src, new Rect(l, t, l + src.width(), t + src.height()), p);
		}

		/** The number's digits from a strip of 10 equal cells, gap pixels apart, the whole row anchored. */
		public static void paintNumberX(Canvas g, Paint p, Bitmap digits, int number, int x, int y, int gap, int anchor) {
			String s = String.valueOf(Math.abs(number));
			int cw = digits.getWidth() / 10, h = digits.getHeight();
			int l = left(x, s.length() * (cw + gap) - gap, anchor), t = top(y, h, anchor);
			for (int i = 0; i < s.length(); i++) {
				int d = s.charAt(i) - '0', cx = l + i * (cw + gap);
				g.drawBitmap(digits, new Rect(d * cw, 0, d * cw + cw, h), new Rect(cx, t, cx + cw, t + h), p);
			}
		}

		/** Turned by angle degrees about its own point (pivotX, pivotY), which lands on x, y. */
		public static void paintImageRotate(Canvas g, Paint p, Bitmap bmp, int pivotX, int pivotY, int angle, int x, int y) {
			Matrix m = new Matrix();
			m.setTranslate(-pivotX, -pivotY);
			m.postRotate(angle);
			m.postTranslate(x, y);
			g.drawBitmap(bmp, m, p);
		}
	}

	/** Geometry. */
	public static class TM {
		/** The points from (x1, y1) to (x2, y2), both ends included, one per pixel step. */
		public static int[][] getLine(int x1, int y1, int x2, int y2) {
			int n = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
			int[][] line = new int[n + 1][2];
			for (int i = 0; i <= n; i++) {
				line[i][0] = n == 0 ? x1 : x1 + Math.round((float) (x2 - x1) * i / n);
				line[i][1] = n == 0 ? y1 : y1 + Math.round((float) (y2 - y1) * i / n);
			}
			return line;
		}

		/** Whether the segment touches the rectangle (rx, ry, rw, rh), clipped Liang-Barsky style. */
		public static boolean intersectLineWithRect(int lx1, int ly1, int lx2, int ly2, int rx, int ry, int rw, int rh) {
			float dx = lx2 - lx1, dy = ly2 - ly1;
			float[] p = {-dx, dx, -dy, dy};
			float[] q = {lx1 - rx, rx + rw - lx1, ly1 - ry, ry + rh - ly1};
			float t0 = 0, t1 = 1;
			for (int i = 0; i < 4; i++) {
				if (p[i] == 0) {
					if (q[i] < 0) {
						return false;
					}
				} else {
					float t = q[i] / p[i];
					if (p[i] < 0) {
						t0 = Math.max(t0, t);
					} else {
						t1 = Math.min(t1, t);
					}
					if (t0 > t1) {
						return false;
					}
				}
			}
			return true;
		}

		/** Whether two rectangles overlap; rectangles that only share an edge do not. */
		public static boolean intersectRectWithRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
			return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
		}
	}

	/** Text in a box: wrapped to the width, each line filled in the inner colour over an outline. */
	public static class TS {
		public static void paintStringX(Canvas g, Paint p, String str, int x, int y, int w, int h,
				int[] inRGB, int[] outRGB, int outline, int lineGap) {
			List<String> lines = wrap(p, str, w);
			int lh = FG.getHeight(p) + lineGap;
			for (int i = 0; i < lines.size() && (i + 1) * lh <= h + lineGap; i++) {
				paintLine(g, p, lines.get(i), x, y + i * lh - p.getFontMetricsInt().ascent, inRGB, outRGB, outline);
			}
		}

		/** As paintStringX, the lines centred top to bottom in the box. */
		public static void paintStringX_V(Canvas g, Paint p, String str, int x, int y, int w, int h,
				int[] inRGB, int[] outRGB, int lineGap) {
			int lines = Math.min(wrap(p, str, w).size(), Math.max(1, h / (FG.getHeight(p) + lineGap)));
			int used = lines * (FG.getHeight(p) + lineGap) - lineGap;
			paintStringX(g, p, str, x, y + (h - used) / 2, w, h, inRGB, outRGB, 1, lineGap);
		}

		private static List<String> wrap(Paint p, String str, int w) {
			List<String> lines = new ArrayList<String>();
			int start = 0;
			while (start < str.length()) {
				int n = Math.max(1, p.breakText(str, start, str.length(), true, w, null));
				lines.add(str.substring(start, start + n));
				start += n;
			}
			return lines;
		}

		private static void paintLine(Canvas g, Paint p, String s, int x, int y, int[] in, int[] out, int outline) {
			Paint.Style style = p.getStyle();
			if (outline > 0) {
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(outline * 2);
				p.setColor(Color.rgb(out[0], out[1], out[2]));
				g.drawText(s, x, y, p);
			}
			p.setStyle(Paint.Style.FILL);
			p.setColor(Color.rgb(in[0], in[1], in[2]));
			g.drawText(s, x, y, p);
			p.setStyle(style);
			p.setStrokeWidth(0);
		}
	}

	/** Fonts. */
	public static class FG {
		public static int getHeight(Paint p) {
			Paint.FontMetricsInt fm = p.getFontMetricsInt();
			return fm.descent - fm.ascent;
		}
	}
}
