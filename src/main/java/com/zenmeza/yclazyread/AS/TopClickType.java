package com.zenmeza.yclazyread.AS;

public enum TopClickType {
    EXIT
}
