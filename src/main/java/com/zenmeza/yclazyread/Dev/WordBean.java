package com.zenmeza.yclazyread.Dev;

/**
 * A keyword and how often it occurs.
 */
public class WordBean {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
