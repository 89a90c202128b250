/*
 * Lists Android app stores, each with a display name, the store app's package name and a download
 * page URL. A package name here fits the packName argument of a market search intent that targets
 * one store, and the URL points to where that store app can be downloaded.
 */
package com.zenmeza.yclazyread.Dev.Search;

public enum APPEnum {
    HuaWei("华为", "com.huawei.appmarket", "http://downloads.example/storehuawei"),
    MI("小米", "com.xiaomi.market", "http://downloads.example/storemi"),
    OPPO("oppo", "com.heytap.market", "http://downloads.example/storeoppo"),
    ViVO("vivo", "com.bbk.appstore", "http://downloads.example/storevivo"),
    Tencent("应用宝", "com.tencent.android.qqdownloader", "http://downloads.example/storeqq"),
    T360("360", "com.qihoo.appstore", "http://sj.360.cn/index.html"),
    KuAn("酷安", "com.coolapk.market", "http://downloads.example/storekuan"),
    PP("PP助手", "com.pp.assistant", "http://downloads.example/storepp"),
    BaiDu("百度", "com.baidu.appsearch", "http://downloads.example/storebaidu");

    private String name;
    private String packName;
    private String dowUrl;

    APPEnum(String name, String packName, String dowUrl) {
        this.name = name;
        this.packName = packName;
        this.dowUrl = dowUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so this setter and the other setters change the
     * value for every user of the constant for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getDowUrl() {
        return dowUrl;
    }

    public void setDowUrl(String dowUrl) {
        this.dowUrl = dowUrl;
    }
}
