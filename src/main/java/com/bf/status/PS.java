/*
 * Game settings: frame rate, storage key, feature switches, screen and font sizes, and a resource
 * list. A gameFPS of 30 gives a frame period of about 33 ms (1000/30). picEnData alternates a file
 * name with a numeric string, giving 99 pairs for the names 1 to 99. They are ordered as strings,
 * so "10.png" comes before "2.png", and any reader must step through the array by two.
 */
package com.bf.status;

public class PS {
    ////游戏参数配置////
    public static final int gameFPS=30;
    public static final String DBKEY="QCDZZ";
    public static final boolean IS_BTOOTH=false;//是否可连接蓝牙
    public static final boolean IS_PLAYLOGOVIDEO=false;//是否播放LOGO动画
    public static final boolean IS_DEBUG=false;
    public static final boolean IS_OPENSENSOR=true;//是否开启重力感应
    public static final boolean IS_ADATOUCHPOINT=true;//是否将多点触摸变为单点触摸
    /**
     * Unlike the other switches, these two are not final, so music and effects can be turned on or
     * off at runtime; both start off.
     */
    public static boolean IS_SoundMU=false,IS_SoundAU=false;//开启和关闭音乐
    public static final boolean IS_LOADSPXDB=false;//是否加载SPX数据包和DB数据
    public static final boolean IS_LOADFONT=false;
    public static final boolean IS_LOADDEFFONT=false;

    ////游戏尺寸配置////
    public static final int screenType=1;//0:VGA;  1:WVGA;  2:1080P;  3:AVOR
    public static final int picEnStatus=2;
    //gamesize 0:640*480
    //gamesize 1:800*480
    //gamesize 2:1920*1080
    //gamesize 3:800*552
    public static final int screenw=800;
    /**
     * screenw and screenh give the 800*480 size that screenType 1 stands for in the list above;
     * changing one without the other leaves them out of step.
     */
    public static final int screenh=480;

    ////字体配置////
    public static final int FONTSIZE=25;
    public static final int FONT_LINEW=1;
    public static final int FONT_OFFSETW=1;
    public static final int FONT_OFFSETH=2;

    ////资源配置
    public final static  String[] picEnData = {//需要加密的资源
            "1.jpg","36650","10.png","3634","11.png","3297","12.png","794","13.png","787",
            "14.jpg","26230","15.png","25718","16.png","16559","17.png","15059","18.png","985",
            "19.png","67774","2.png","573","20.png","667","21.png","1695","22.png","1843",
            "23.png","2338","24.png","1738","25.png","2344","26.png","1579","27.png","2492",
            "28.png","15234","29.png","3687","3.png","418","30.png","3277","31.png","7614",
            "32.png","1410","33.png","1110","34.png","4236","35.png","13761","36.png","34691",
            "37.png","601","38.png","1677","39.png","1634","4.png","5007","40.png","1863",
            "41.png","3227","42.png","12684","43.png","9156","44.png","8337","45.png","884",
            "46.png","3452","47.png","2190","48.png","667","49.png","657","5.png","3524",
            "50.png","38248","51.png","39673","52.png","1642","53.png","10256","54.png","11713",
            "55.png","12415","56.png","13791","57.png","36546","58.png","5675","59.png","6881",
            "6.png","1370","60.png","3731","61.png","1174","62.jpg","28750","63.jpg","52701",
            "64.jpg","22526","65.jpg","33773","66.png","1240","67.png","1222","68.png","740",
            "69.png","1341","7.png","4931","70.png","9242","71.png","371","72.png","1058",
            "73.png","800","74.png","546","75.png","1871","76.png","869","77.png","1709",
            "78.png","9369","79.png","8260","8.png","1360","80.png","8535","81.png","11438",
            "82.png","3611","83.png","1201","84.png","1106","85.png","926","86.png","3376",
            "87.png","24057","88.png","3704","89.png","9129","9.png","10480","90.png","1252",
            "91.png","696","92.png","12860","93.png","5184","94.png","10239","95.png","7990",
            "96.png","14706","97.png","9570","98.png","5199","99.png","7537",};

    ////游戏参数初始化////
    public static void initDebug(){
    }

    /**
     * This array is neither final nor private, so any class can change its entries, which start as
     * the integers 1 to 8.
     */
    public static int[] imageSrcsNoDis={1,2,3,4,5,6,7,8};
}
