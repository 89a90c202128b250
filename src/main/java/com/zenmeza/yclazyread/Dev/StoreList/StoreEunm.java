/*
 * Lists the app stores in a fixed order, each with a display label; StoreListActivity reads these
 * labels in declaration order as page titles.
 */
package com.zenmeza.yclazyread.Dev.StoreList;

public enum  StoreEunm {
    All("所有"),
    HuaWei("华为"),
    MI("小米"),
    OPPO("oppo"),
    ViVO("vivo"),
    Tencent("应用宝"),
    T360("360"),
    MeiZu("魅族"),
    WangDouJia("豌豆荚"),
    BaiDu("百度");

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    StoreEunm(String name) {
        this.name = name;
    }
}
