package com.zenmeza.yclazyread.Util;

public class MathUtils {
    /**
     * Throws NumberFormatException for text that is no whole number.
     */
    public static int parseInt(String value) {
        return Integer.parseInt(value.trim());
    }
}
