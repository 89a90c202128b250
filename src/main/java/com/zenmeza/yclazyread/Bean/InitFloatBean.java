package com.zenmeza.yclazyread.Bean;

/**
 * Names a floating view; posted when one is shown.
 */
public class InitFloatBean {
    private FloatType floatType;

    public InitFloatBean(FloatType floatType) {
        this.floatType = floatType;
    }

    public enum FloatType {
        read
    }
}
