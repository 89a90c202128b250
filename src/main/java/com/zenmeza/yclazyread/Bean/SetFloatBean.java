/*
 * Pairs a show-or-hide flag with a float type from InitFloatBean. isShow defaults to false, but
 * the constructor sets both fields, and either can be changed later through its setter.
 */
package com.zenmeza.yclazyread.Bean;

public class SetFloatBean {
    private boolean isShow = false;
    private InitFloatBean.FloatType floatType;

    public SetFloatBean(boolean isShow, InitFloatBean.FloatType floatType) {
        this.isShow = isShow;
        this.floatType = floatType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public InitFloatBean.FloatType getFloatType() {
        return floatType;
    }

    public void setFloatType(InitFloatBean.FloatType floatType) {
        this.floatType = floatType;
    }
}
