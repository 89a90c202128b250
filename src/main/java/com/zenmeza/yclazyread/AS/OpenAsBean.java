package com.zenmeza.yclazyread.AS;

/**
 * Posted on EventBus when the accessibility service connects or goes.
 */
public class OpenAsBean {
}
