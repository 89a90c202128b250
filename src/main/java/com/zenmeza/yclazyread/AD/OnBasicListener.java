package com.zenmeza.yclazyread.AD;

public interface OnBasicListener {
    void result(boolean isOk, String des);
}
