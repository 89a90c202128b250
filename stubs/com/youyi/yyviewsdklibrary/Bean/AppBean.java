package com.youyi.yyviewsdklibrary.Bean;

/**
 * Stand-in for the UI library's app record; the app reads only its package name.
 */
public class AppBean {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
