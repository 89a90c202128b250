package com.zenmeza.yclazyread.AS;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's accessibility service: it only performs the swipe gestures of ActionAsSDK.
 */
public class ActionAsService extends AccessibilityService {

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        ActionAsSDK.getInstance().setService(this);
        EventBus.getDefault().post(new OpenAsBean());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ActionAsSDK.getInstance().setService(null);
        EventBus.getDefault().post(new OpenAsBean());
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // No events are read: the service only dispatches gestures.
    }

    @Override
    public void onInterrupt() {
    }
}
