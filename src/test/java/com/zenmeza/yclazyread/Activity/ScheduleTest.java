/*
 * Covers the timed entries of a configuration. A dialog with hour, minute and second pickers,
 * seven day boxes and a start or stop choice adds entries to the list on AddSaveActivity, and
 * saving stores them in the configuration's time list. At the chosen second, a start entry plays
 * the configuration and a stop entry halts it. Setup opens a fresh add screen named 定时, so every
 * save passes the name check. Week strings hold day digits 0 to 6, with Monday as 0, and the timer
 * tests wait a few real seconds while running the main looper.
 */
package com.zenmeza.yclazyread.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.Bean.TimeBean;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

/**
 * The start and stop times of a configuration, from the time dialog to the real timer.
 */
public class ScheduleTest extends AppTestBase {
    /**
     * Box i stands for day digit i; the list shows 024 as 一三五, that is Monday, Wednesday and
     * Friday.
     */
    private static final int[] DAYS = {R.id.id_bt0, R.id.id_bt1, R.id.id_bt2, R.id.id_bt3, R.id.id_bt4, R.id.id_bt5, R.id.id_bt6};
    private AddSaveActivity mAdd;
    private ListView mTimeList;

    @Before
    public void setUp() {
        mAdd = start(AddSaveActivity.class);
        ((MyEditView) mAdd.findViewById(R.id.edit_name)).setText("定时");
        mTimeList = mAdd.findViewById(R.id.id_time_listview);
    }

    /**
     * Adds an entry through the time dialog.
     */
    private void addEntry(LocalTime time, String week, boolean stop) {
        mAdd.findViewById(R.id.bt_add_time).performClick();
        setDialog(time, week, stop);
        dialog().findViewById(R.id.bv_sure).performClick();
    }

    /**
     * Checks each day box whose digit appears in week, so 56 checks only the last two, then picks
     * the stop or start radio.
     */
    private static void setDialog(LocalTime time, String week, boolean stop) {
        Dialog dialog = dialog();
        ((NumberPicker) dialog.findViewById(R.id.id_picker_hour)).setValue(time.getHour());
        ((NumberPicker) dialog.findViewById(R.id.id_picker_min)).setValue(time.getMinute());
        ((NumberPicker) dialog.findViewById(R.id.id_picker_second)).setValue(time.getSecond());
        for (int i = 0; i < 7; i++) {
            ((CheckBox) dialog.findViewById(DAYS[i])).setChecked(week.contains(String.valueOf(i)));
        }
        ((RadioButton) dialog.findViewById(stop ? R.id.bt_stop : R.id.bt_start)).setChecked(true);
    }

    private String entry(int position) {
        return text(row(mTimeList, position), R.id.id_name) + " " + text(row(mTimeList, position), R.id.id_detail);
    }

    /**
     * Turns the ISO day of week 1 to 7 into the entry's digit 0 to 6; plusDays(1) on a Sunday
     * gives 0, for the following Monday.
     */
    private static String today(int plusDays) {
        return String.valueOf(LocalDate.now().plusDays(plusDays).getDayOfWeek().getValue() - 1);
    }

    /**
     * Runs the main looper while real time passes.
     */
    private static void waitFor(Duration duration) throws InterruptedException {
        // Polls every 50 ms until the wall clock passes end, so work falling due in the meantime
        // runs; a zero or negative duration returns at once.
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void theDialogAddsEntriesThatTheConfigurationStores() {
        // A new entry defaults to every day and to start; cancelling adds nothing.
        mAdd.findViewById(R.id.bt_add_time).performClick();
        for (int day : DAYS) {
            assertTrue(((CheckBox) dialog().findViewById(day)).isChecked());
        }
        assertTrue(((RadioButton) dialog().findViewById(R.id.bt_start)).isChecked());
        dialog().findViewById(R.id.bv_cancel).performClick();
        assertEquals(0, mTimeList.getAdapter().getCount());

        addEntry(LocalTime.of(8, 30, 0), "024", false);
        addEntry(LocalTime.of(22, 5, 9), "56", true);
        // Each label gives the time and the action, then the chosen days.
        assertEquals("在08:30:00开始翻页 重复：一三五", entry(0));
        assertEquals("在22:05:09停止翻页 重复：六日", entry(1));
        mAdd.findViewById(R.id.tb_menu).performClick();

        // No home screen is started here, so the saved configuration sits at index 0; reopening it
        // by save_id lists both entries again.
        SaveBean saved = SaveBeanSqlUtil.getInstance().searchAll().get(0);
        AddSaveActivity again = start(AddSaveActivity.class, new Intent().putExtra("save_id", saved.getSave_id()));
        ListView list = again.findViewById(R.id.id_time_listview);
        assertEquals("在08:30:00开始翻页 重复：一三五", text(row(list, 0), R.id.id_name) + " " + text(row(list, 0), R.id.id_detail));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void entriesAreChangedSwitchedAndDeleted() {
        addEntry(LocalTime.of(8, 30, 0), "024", false);
        addEntry(LocalTime.of(9, 0, 0), "0", false);
        // Tapping an entry reopens the dialog filled from it: hour 8, with Tuesday unchecked
        // because 024 lacks 1.
        row(mTimeList, 0).performClick();
        assertEquals(8, ((NumberPicker) dialog().findViewById(R.id.id_picker_hour)).getValue());
        assertFalse(((CheckBox) dialog().findViewById(R.id.id_bt1)).isChecked());
        setDialog(LocalTime.of(7, 15, 0), "6", true);
        dialog().findViewById(R.id.bv_sure).performClick();
        ((CompoundButton) row(mTimeList, 0).findViewById(R.id.id_switch)).setChecked(false);
        idle();
        // With entry 0 switched off just above, the second entry is deleted, leaving one.
        tapWord(mTimeList.getChildAt(1).findViewById(R.id.id_del));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        mAdd.findViewById(R.id.tb_menu).performClick();

        List<TimeBean> stored = SaveBeanSqlUtil.getInstance().searchAll().get(0).getTime_list();
        assertEquals(1, stored.size());
        TimeBean bean = stored.get(0);
        // The remaining entry carries the changed values: 07:15:00, Sunday only, disabled, and a
        // stop entry.
        assertEquals("07:15:00 6 false true", bean.getTime() + " " + bean.getWeek() + " " + bean.isEnable() + " " + bean.isStop());
    }

    @Test
    public void aStartEntryPlaysItsConfigurationAtItsSecondAndAStopEntryStopsIt() throws InterruptedException {
        // The service must be connected before play can send gestures.
        connectService();
        LocalTime now = LocalTime.now().withNano(0);
        // Start is set at now plus 3 s and stop at plus 5 s, both on today's digit, so both fall
        // due today.
        addEntry(now.plusSeconds(3), today(0), false);
        addEntry(now.plusSeconds(5), today(0), true);
        mAdd.findViewById(R.id.tb_menu).performClick();

        // By plus 4 s the start entry has fired and 定时 is playing; two more seconds of looper
        // time, the 2000 ms default pause, bring the first swipe.
        waitFor(Duration.between(LocalTime.now(), now.plusSeconds(4)));
        assertEquals("定时", DataUtil.nowSaveBean.getSave_name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, gestures().size());

        waitFor(Duration.between(LocalTime.now(), now.plusSeconds(6)));
        // Past the stop at plus 5 s, a further minute of looper time adds no swipe, so the count
        // stays 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, gestures().size());
    }

    @Test
    public void disabledEntriesAndOtherWeekdaysDoNothing() throws InterruptedException {
        connectService();
        LocalTime now = LocalTime.now().withNano(0);
        // This entry is switched off right after it is added, and the next one is set for
        // tomorrow's day, so by plus 6 s neither has played anything.
        addEntry(now.plusSeconds(3), today(0), false);
        ((CompoundButton) row(mTimeList, 0).findViewById(R.id.id_switch)).setChecked(false);
        addEntry(now.plusSeconds(4), today(1), false);
        mAdd.findViewById(R.id.tb_menu).performClick();

        waitFor(Duration.between(LocalTime.now(), now.plusSeconds(6)));
        assertNull(DataUtil.nowSaveBean);
    }
}
