/*
 * Holds shared color and image-group tables as public static int arrays. Each color is an {R,G,B}
 * triple with components from 0 to 255. colorsAIn lists nine colors, and the first eight come in
 * repeated pairs, so indexes 0–1, 2–3, 4–5 and 6–7 each give the same color.
 */
package com.bf.tool;

public class GameData {
    //画笔RGB
    public static int[][] colorsAIn={
            {228,255,150},{228,255,150},
            {220,225,119},{220,225,119},
            {213,255,89},{213,255,89},
            {209,255,74},{209,255,74},
            {203,255,45}};
    public static int[] colorsAOut={79,68,68};
    public static int[] strRGB_A={255,201,38};
    public static int[] strRGB_B={255,225,146};
    public static int[] strRGBin_A={225,198,61};
    public static int[] strRGBout_A={126,29,20};
    public static int[] strRGBin_B={225,225,146};
    public static int[] strRGBout_B={126,29,20};
    public static int[] tipRGB={255,238,170};
    public static int[] tipRGBin={225,198,61};
    public static int[] tipRGBout={126,29,20};
    public static int[] shopSelRGBin={255,255,146};
    public static int[] shopSelRGBout={126,29,20};
    public static int[] shopNSelRGBin={115,139,113};
    public static int[] shopNSelRGBout={38,90,13};
    public static int[] bgShopSel={51, 114, 128};
    public static int[] fontColorI={255,200,29};
    public static int[] fontColorO={100,0,223};

    //图片组
    public static int[] sound={9,10,12,13};
    public static int[] menu2={11,34,86};
    public static int[] menuW={21,22,23,24,25,26,27};
    public static int[] help={29,30,60};
    /**
     * The first two entries are both 33, so those positions give the same image number.
     */
    public static int[] back={33,33,61};
    public static int[] match={38,39,40};
    public static int[] matchTxt={42,43,44};
    public static int[] layer1={53,54};
    public static int[] layer2={55,56};
    /**
     * bg and tran each hold four consecutive image numbers.
     */
    public static int[] bg={62,63,64,65};
    public static int[] tran={66,67,68,69};
    public static int[] pause={83,84,85};
}
