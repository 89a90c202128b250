package com.zenmeza.yclazyread.Bean;

/**
 * One schedule entry of a configuration: at time ("HH:mm:ss"), on the weekdays in week ("0" Monday … "6" Sunday),
 * start the configuration, or stop the running one when isStop.
 */
public class TimeBean {
    private String time;
    private String week;
    private boolean enable;
    private boolean isStop;

    public TimeBean(String time, String week, boolean enable, boolean isStop) {
        this.time = time;
        this.week = week;
        this.enable = enable;
        this.isStop = isStop;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }
}
