/*
 * Shared int constants: DIS and LOAD are MuAuPlayer's load states, and AU_0 to AU_6 are its
 * sound-effect keys.
 */
package com.bf.sound;

public class MUAU {
    public static int DIS = 0;
    public static int LOAD = 1;

    public static int AU_0 = 0;
    public static int AU_1 = 1;
    public static int AU_2 = 2;
    public static int AU_3 = 3;
    public static int AU_4 = 4;
    public static int AU_5 = 5;
    public static int AU_6 = 6;
}
