/*
 * Keeps one Timer that checks saved schedules every second. checkStartTime collects the enabled
 * TimeBeans of all SaveBeans into three maps keyed by their time string. It then starts the timer,
 * whose task compares TimeUtils.getAlarmTime() and getWeekDay() with those maps. On a match it
 * posts an EXIT event or the matching SaveBean over EventBus.
 */
package com.zenmeza.yclazyread.App;

import android.util.Log;

import com.zenmeza.yclazyread.AS.TopClickType;
import com.zenmeza.yclazyread.AS.TopClickTypeBean;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.Bean.TimeBean;
import com.zenmeza.yclazyread.Util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时器工具
 */

public class TimeAlarmUtil {

    /**
     * Static pair owned by this class; cancelTimer stops and clears both.
     */
    private static TimerTask timerTask = null;
    private static Timer timer = null;

    /**
     * 检查开始执行
     */
    public static void checkStartTime() {
        // Cancelling first means a rebuild with no enabled times leaves no timer running.
        cancelTimer();
        // All three maps share the time key; when two beans use the same time string, the last one
        // read wins in every map, so they stay consistent.
        Map<String, String> timeMap = new HashMap<>();
        Map<String, SaveBean> saveBeanMap = new HashMap<>();
        Map<String, TimeBean> timeBeanMap = new HashMap<>();
        List<SaveBean> list = SaveBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (SaveBean bean : list) {
                List<TimeBean> timeBeanList = bean.getTime_list();
                // Configurations with no time list or an empty one add nothing.
                if (timeBeanList == null || timeBeanList.size() == 0) {
                    continue;
                }
                for (TimeBean timeBean : timeBeanList) {
                    if (timeBean.isEnable()) {
                        //是否开放这个时间
                        timeMap.put(timeBean.getTime(), timeBean.getWeek());
                        saveBeanMap.put(timeBean.getTime(), bean);
                        timeBeanMap.put(timeBean.getTime(), timeBean);
                    }
                }
            }
        }
        if (timeMap.size() > 0) {
            //定时器开启设置
            startTimerAlarm(timeMap, saveBeanMap, timeBeanMap);

        } else {
            //定时器关闭设置
            cancelTimer();
        }
    }

    //定时器
    private static void startTimerAlarm(Map<String, String> timeMap, Map<String, SaveBean> saveBeanMap, Map<String, TimeBean> timeBeanMap) {
        //关闭上一个
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d("TimeAlarmUtil", "定时启动……");
                try {
                    String alarmTime = TimeUtils.getAlarmTime();
                    // Fires only when the current alarm time is a key and its week string contains
                    // the value getWeekDay returns.
                    if (timeMap.containsKey(alarmTime) && timeMap.get(alarmTime).contains(TimeUtils.getWeekDay())) {
                        // A stop entry posts an exit event instead of the configuration.
                        if (timeBeanMap.get(alarmTime).isStop()) {
                            //退出
                            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                        } else {
                            SaveBean saveBean = saveBeanMap.get(alarmTime);
                            EventBus.getDefault().post(saveBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // First run after 1 s, then every 1 s on the Timer's background thread, so EventBus posts
        // start from that thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    //关闭定时器
    private static void cancelTimer() {
        // A cancelled Timer cannot be reused, so both are nulled and startTimerAlarm always builds
        // new ones.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
