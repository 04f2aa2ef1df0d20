/*
 * Global constants: integer codes for button and availability states, position and option labels,
 * and DEVICE_TYPE, which BaseRequest sends as the device_type header. The String fields lack
 * final, so they can be reassigned.
 */
package com.Utility;

public class Configs {
    public static  final  int BUTTON_ENABLE = 1;
    public static String DEVICE_TYPE="2";
    public static final int BUTTON_DISABLE = 3;
    public static final int BUTTON_ACTIVE = 2;
    public static String POSITION_GK="GK";
    public static String POSITION_DF="DF";
    public static String POSITION_MF="MD";
    public static String POSITION_FW="FW";
    public static final int DISABLE=2;
    public static final int APPLIED=1;
    public static final int AVAIBLE=3;
    public static final int NOT_AVAILABLE=4;
    public static String TRIPLE_CAPTAIN="TRIPLE_CAPTAIN";
    public static String ALL_ATTACK="ALL_ATTACK";
    public static String GOLDEN_CARD="GOLDEN_CARD";


}
