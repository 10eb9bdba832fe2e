/*
 * Resource IDs for three array resources, resolved through Android's Resources.
 */
package com.jalretix.chasetest.ui;

public final class R$array {
    public static int nav_menu = 0x7f030000;
    public static int nav_menu_card = 0x7f030001;
    public static int nav_menu_uat = 0x7f030002;
}
