package com.zenmeza.yclazyread.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    public static String createID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Now as "HH:mm:ss", the form of the schedule's time pickers.
     */
    public static String getCurrentHour() {
        return getAlarmTime();
    }

    /**
     * Now as "HH:mm:ss", compared with the schedule's entries.
     */
    public static String getAlarmTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Today as "0" (Monday) … "6" (Sunday).
     */
    public static String getWeekDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return String.valueOf((day + 5) % 7);
    }
}
