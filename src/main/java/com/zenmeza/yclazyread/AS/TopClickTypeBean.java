package com.zenmeza.yclazyread.AS;

/**
 * Posted on EventBus for a command to the running configuration.
 */
public class TopClickTypeBean {
    private TopClickType type;
    private String msg;

    public TopClickTypeBean(TopClickType type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public TopClickType getType() {
        return type;
    }
}
