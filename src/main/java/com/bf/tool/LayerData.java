/*
 * Tuning tables for the falling balls, the player, and the lead and converging lines, held as
 * public static int arrays of screen coordinates, sizes and speeds.
 */
package com.bf.tool;

public class LayerData {
    //下落球的初始配置
    public static int[][] ballLoc={{116,257},{274,308},{527,308},{685,257}};
    public static int ballWH=35;//图片即碰撞半径
    public static int[] ballSpe={10,12,14,16,18};//下落小球的下落速度
    public static final int ballFinY=282;//终点Y坐标
    /**
     * ballSpe, ballHp and ballScore each have five entries, one per ball type index; types 1 and 2
     * have zero health and zero score.
     */
    public static int[] ballHp={5,0,0,8,10};//对应类型的生命血
    public static int[] ballScore={10,0,0,20,40};//球的基础得分

    //玩家数据及配置
    public static final int[][] matchTyle={{707,35},{707,35},{707,35}};
    public static final int[][] layPeo={{675,295},{675,293},{679,294}};
    public static final int layero=15;//射出的子弹轨道间隔

    //玩家车前导弹道线配置
    public static final int[][] leadLoc={{178,310},{400,367},{624,310}};//每个道线发出的位置(x,y)
    public static final int[] leadWH={60,15,85,115};//发出线的宽W和高H,玩家坦克位置W,H
    public static final int[] leadSpe={8,8,8};//每个引导线的速度
    /**
     * Fifteen rows of three consecutive values that wrap from 17 back to 3, so row 13 is
     * {16,17,3}; aggSpe also has fifteen entries, one per row.
     */
    public static final int[][] aggNum={{3,4,5},{4,5,6},{5,6,7},{6,7,8},{7,8,9},{8,9,10},{9,10,11},{10,11,12},//0-7
            {11,12,13},{12,13,14},{13,14,15},{14,15,16},{15,16,17},{16,17,3},{17,3,4}};//0-14,道线0,1,2汇集
    public static final int[][] aggLoc={{279,221},{400,158},{521,221}};//汇集线的位置(x,y)
    public static final int[] aggWH={60,60,85,115};//汇集线的宽W和高H,玩家坦克位置W,H
    public static final int[] aggSpe={6,6,6,7,7,7,8,8,8,9,9,9,10,10,10};//每个汇聚线的线速度

    //预设脚本数据
    public static final int[][] leadLine={{0,234,0,480},{0,480,800,480},{800,234,800,480},{-10,234,-10,480},{0,490,800,490},{810,234,810,480}};//左外,下,右外,左内,上,右内
    /**
     * Each row in leadLine and aggLine is a segment {x1,y1,x2,y2}; the x values -10 and 810 lie
     * just outside the 800-wide screen.
     */
    public static final int[][] aggLine={{0,234,95,167},{95,167,726,167},{726,167,800,234},{-10,234,85,167},{95,157,726,157},{726,157,810,234}};//左外,上,右外,左内,上,右内
}
