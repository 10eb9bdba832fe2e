package com.jalretix.chasetest.ui.mfmbs.utils;

import java.util.regex.Pattern;

public class SplitDataClass {

    /** Splits text at each occurrence of the literal delimiter. */
    public static String[] split(String text, String delimiter) {
        return text.split(Pattern.quote(delimiter));
    }
}
