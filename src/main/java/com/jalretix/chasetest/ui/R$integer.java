/*
 * Holds IDs of integer resources, read with Resources.getInteger; the field names pair each one
 * with an input such as a PIN, OTP, name or amount.
 */
package com.jalretix.chasetest.ui;

public final class R$integer {
    /**
     * These two capitalized names hold the lowest entry indexes, 0x0000 and 0x0001, of the 0x0b
     * integer type.
     */
    public static int DigitsAfterZero = 0x7f0b0000;
    public static int DigitsBeforeZero = 0x7f0b0001;
    public static int acc_num_length = 0x7f0b0004;
    public static int account_num_length = 0x7f0b0005;
    public static int amtDecimalMaxLen = 0x7f0b0006;
    public static int amtMaxLen = 0x7f0b0007;
    public static int answer_length = 0x7f0b0008;
    public static int biller_num_length = 0x7f0b000a;
    public static int chase_acc_num_length = 0x7f0b000d;
    public static int comment_length = 0x7f0b000e;
    public static int credit_card_num_length = 0x7f0b0017;
    public static int email_length = 0x7f0b001a;
    public static int id_num_length = 0x7f0b001d;
    public static int local_bank_acc_num_length = 0x7f0b001e;
    public static int maxAmtWithOutDeci = 0x7f0b0044;
    public static int mem_num_length = 0x7f0b0045;
    public static int merchant_length = 0x7f0b0046;
    public static int mobile_num_length = 0x7f0b0047;
    /**
     * mpin_length and pin_length are separate IDs, so each must be looked up on its own even if
     * both resolve to the same number.
     */
    public static int mpin_length = 0x7f0b0048;
    public static int name_length = 0x7f0b005e;
    public static int national_id_length = 0x7f0b005f;
    public static int nick_name_length = 0x7f0b0060;
    public static int otp_length = 0x7f0b0061;
    public static int passport_id_length = 0x7f0b0062;
    public static int pin_length = 0x7f0b0063;
    public static int remarks_length = 0x7f0b0064;
    public static int sbm_ben_name_length = 0x7f0b0065;
}
