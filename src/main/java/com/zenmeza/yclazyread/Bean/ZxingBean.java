/*
 * Plain data holder for six string fields, each with a getter and setter and no other logic.
 * Nothing is validated or defaulted, so every getter returns null until its setter is called, and
 * any string, including null, is accepted. No equals or hashCode is defined, so two instances
 * compare by identity.
 */
package com.zenmeza.yclazyread.Bean;

public class ZxingBean {
    private String type;
    private String autoID;
    private String autoName;
    private String userBrand;
    private String userModel;
    private String userID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
