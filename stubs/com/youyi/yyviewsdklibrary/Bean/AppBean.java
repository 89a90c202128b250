package com.youyi.yyviewsdklibrary.Bean;

/**
 * Stand-in for the UI library's app record; the app holds lists of it but reads none of its members.
 */
public class AppBean {
}
