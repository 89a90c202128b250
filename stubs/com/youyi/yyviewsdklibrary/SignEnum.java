package com.youyi.yyviewsdklibrary;

/**
 * Stand-in for the UI library's list of expected signing certificates (SHA-1, upper-case hex). The real digest is
 * not known here, so no certificate matches it.
 */
public enum SignEnum {
    alijia2021("unknown");

    private final String sign;

    SignEnum(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
