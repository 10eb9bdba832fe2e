/*
 * Maps color resource names to integer IDs; Resources.getColor or ContextCompat.getColor turns an
 * ID into the ARGB value to draw with.
 */
package com.jalretix.chasetest.ui;

public final class R$color {
    /**
     * Each field is only a lookup key, so passing it directly where a color int is expected draws
     * the wrong color.
     */
    public static int black = 0x7f060030;
    public static int blackColor = 0x7f060031;
    public static int blue_dashboard = 0x7f060038;
    public static int edittextcolor = 0x7f060090;
    public static int green = 0x7f06009f;
    public static int greycolor = 0x7f0600a2;
    public static int intrestedcolor = 0x7f0600a8;
    public static int lightgreen = 0x7f0600aa;
    public static int lightgreycolor = 0x7f0600ab;
    public static int primary = 0x7f06033d;
    public static int primarydark = 0x7f060347;
    public static int red = 0x7f06034b;
    public static int transparent = 0x7f060363;
    public static int white = 0x7f060366;
}
