package com.zenmeza.yclazyread.wxapi;

import android.os.Handler;
import android.os.Looper;

import com.zenmeza.yclazyread.AD.OnBasicListener;

/**
 * Stand-in for the account server's client. There is no account server here: each request fails (on the main
 * thread), and OnOffLine never fires.
 */
public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    public void findUserBean(final OnBasicListener listener, OnOffLine onOffLine) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.result(false, "无法连接账号服务器");
            }
        });
    }

    public interface OnOffLine {
        void result(boolean login);
    }
}
