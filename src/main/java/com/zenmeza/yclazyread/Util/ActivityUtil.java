package com.zenmeza.yclazyread.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {
    /**
     * Opens the activity; from a context that is no Activity it starts a new task.
     */
    public static void skipActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
