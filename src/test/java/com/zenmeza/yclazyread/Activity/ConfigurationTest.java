/*
 * Drives the life of a configuration on MainActivityNew under Robolectric. Each test builds a
 * fresh home screen, works its list rows and the AddSaveActivity form through clicks and dialogs,
 * then checks both the row texts and the records read back through SaveBeanSqlUtil. The list
 * starts with four stored configurations, so the row after them, at position 4, carries the add
 * button. Changes made on another screen show in the list only after the home screen is paused and
 * resumed. Membership is off unless a test sets it, which keeps the five-configuration limit and
 * the member-only choices in force.
 */
package com.zenmeza.yclazyread.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Adding, editing, renaming and deleting configurations from the main screen.
 */
public class ConfigurationTest extends AppTestBase {
    /**
     * Kept as the controller rather than the activity, so tests can call pause().resume() to make
     * the list reload from the database.
     */
    private ActivityController<MainActivityNew> mMain;
    private ListView mList;

    @Before
    public void setUp() {
        mMain = Robolectric.buildActivity(MainActivityNew.class).setup();
        mList = mMain.get().findViewById(R.id.id_listview);
    }

    /**
     * Reads every record anew on each call, so the result reflects writes made since the last
     * call; tests index it in stored order, with a new record at the end.
     */
    private static List<SaveBean> stored() {
        return SaveBeanSqlUtil.getInstance().searchAll();
    }

    /**
     * Opens the row's action popup; in these tests choice 0 edits, 1 renames and 2 deletes.
     */
    private void openPopup(int position) {
        row(mList, position).findViewById(R.id.bt_edit).performClick();
    }

    @Test
    public void addStoresTheNewConfigurationAndListsIt() {
        row(mList, 4).findViewById(R.id.bt_add).performClick();
        AddSaveActivity add = startNext(AddSaveActivity.class);
        // A new configuration defaults to the left direction, a 2000 ms pause, 10 repeats and a
        // 300 ms swipe.
        assertTrue(((RadioButton) add.findViewById(R.id.direct_left)).isChecked());
        assertEquals("2000毫秒 10次 300毫秒", text(add, R.id.id_stop_time) + " " + text(add, R.id.id_repeat) + " " + text(add, R.id.id_swip_time));

        ((MyEditView) add.findViewById(R.id.edit_name)).setText("翻书");
        add.findViewById(R.id.direct_down).performClick();
        add.findViewById(R.id.id_stop_time_edit).performClick();
        // Choice 0 of the pause popup is the fixed pause; choice 1, the random range, needs
        // membership.
        choosePopup(0);
        typeAndConfirm("1500");
        add.findViewById(R.id.id_repeat_edit).performClick();
        typeAndConfirm("7");
        add.findViewById(R.id.id_swip_time_edit).performClick();
        typeAndConfirm("400");
        add.findViewById(R.id.tb_menu).performClick();

        assertTrue(add.isFinishing());
        // Index 4 is the new record, appended after the four existing ones; its direction is
        // stored as the word down, and the typed numbers land as repeat 7, pause 1500 and swipe
        // 400.
        SaveBean saved = stored().get(4);
        assertEquals("翻书 down 7 1500 400", saved.getSave_name() + " " + saved.getAction_direct() + " " + saved.getAction_repeat() + " " + saved.getStop_duration() + " " + saved.getSwip_duration());
        // Without the reload, position 4 would still show the add row instead of the new
        // configuration.
        mMain.pause().resume();
        // The detail joins direction and repeat count, so down with 7 gives 向下滑动7次.
        assertEquals("翻书 向下滑动7次", text(row(mList, 4), R.id.id_name) + " " + text(row(mList, 4), R.id.id_detail));
    }

    @Test
    public void aMissingNameOrANumberThatIsNoneChangesNothing() {
        AddSaveActivity add = start(AddSaveActivity.class);
        add.findViewById(R.id.id_repeat_edit).performClick();
        // Non-numeric input raises the conversion toast and leaves the label at its default of 10.
        typeAndConfirm("abc");
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("10次", text(add, R.id.id_repeat));

        // With no name the save is refused: a prompt toast appears, the form stays open and the
        // store keeps its four records.
        add.findViewById(R.id.tb_menu).performClick();
        assertEquals("请先输入名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(4, stored().size());
    }

    @Test
    public void editChangesTheSameRecord() {
        openPopup(1);
        choosePopup(0);
        AddSaveActivity edit = startNext(AddSaveActivity.class);
        // Row 1 holds the stored down configuration with 50 repeats, and the form opens filled
        // from it.
        assertTrue(((RadioButton) edit.findViewById(R.id.direct_down)).isChecked());
        assertEquals("50次", text(edit, R.id.id_repeat));
        edit.findViewById(R.id.id_repeat_edit).performClick();
        typeAndConfirm("3");
        edit.findViewById(R.id.tb_menu).performClick();

        // Editing rewrites record 1 in place: the count stays 4, the name is unchanged and the
        // repeat becomes 3.
        assertEquals(4, stored().size());
        assertEquals("向下翻页 3", stored().get(1).getSave_name() + " " + stored().get(1).getAction_repeat());
    }

    @Test
    public void renameChangesRowAndRecordButNotToAnEmptyName() {
        View row = row(mList, 0);
        // Two passes on the same row. The first renames it to 上翻. The second tries an empty name;
        // its dialog opens pre-filled with 上翻, the empty result is rejected, and both row and
        // record keep 上翻.
        for (String name : new String[]{"上翻", ""}) {
            row.findViewById(R.id.bt_edit).performClick();
            choosePopup(1);
            AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
            EditText editText = input.findViewById(android.R.id.edit);
            assertEquals(name.isEmpty() ? "上翻" : "向上翻页", editText.getText().toString());
            editText.setText(name);
            input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals("上翻", text(row, R.id.id_name));
        assertEquals("上翻", stored().get(0).getSave_name());
    }

    @Test
    public void deleteAsksFirst() {
        openPopup(3);
        choosePopup(2);
        assertEquals("删除后无法恢复，您确认要删除改配置么？", text(dialog().getWindow().getDecorView(), R.id.tv_msg));
        dialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling the confirmation keeps all four records.
        assertEquals(4, stored().size());

        openPopup(3);
        choosePopup(2);
        clickSure();
        assertEquals(3, stored().size());
        // Three records remain while the adapter counts 4: the three configurations plus the add
        // row.
        assertEquals(4, mList.getAdapter().getCount());
    }

    @Test
    public void membershipRulesStayInForce() {
        // A fifth record brings a non-member to the limit, so after the reload the add row at
        // position 5 shows the limit message and starts no screen.
        save("第五组", "up", 1, 1000, 300);
        mMain.pause().resume();
        row(mList, 5).findViewById(R.id.bt_add).performClick();
        assertEquals("普通用户最多只能添加5组配置哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(nextStarted());

        AddSaveActivity add = start(AddSaveActivity.class);
        add.findViewById(R.id.id_stop_time_edit).performClick();
        choosePopup(1);
        assertEquals("此功能需要会员才可以支持哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("2000毫秒", text(add, R.id.id_stop_time));
        // Clears the earlier dialog, so the next assertion reads only the one raised by the
        // custom-direction button.
        ShadowAlertDialog.reset();
        add.findViewById(R.id.direct_set).performClick();
        assertEquals("此功能需要会员才可以支持哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused choice leaves the direction on left.
        assertTrue(((RadioButton) add.findViewById(R.id.direct_left)).isChecked());
        assertFalse(((RadioButton) add.findViewById(R.id.direct_set)).isChecked());
    }

    @Test
    public void membersSetARandomPause() {
        // Membership unlocks the random pause range.
        YYPaySDK.setVip(RuntimeEnvironment.getApplication(), true);
        AddSaveActivity add = start(AddSaveActivity.class);
        ((MyEditView) add.findViewById(R.id.edit_name)).setText("随机");
        add.findViewById(R.id.id_stop_time_edit).performClick();
        choosePopup(1);
        ((EditText) dialog().findViewById(R.id.id_edit2)).setText("3000");
        // The range dialog takes the upper bound, 3000, in its second field and the typed value,
        // 1000, as the lower bound, and shows 1000～3000毫秒.
        typeAndConfirm("1000");
        assertEquals("1000～3000毫秒", text(add, R.id.id_stop_time));
        add.findViewById(R.id.tb_menu).performClick();

        SaveBean saved = stored().get(4);
        // The range is stored in the other field as lower#upper, here 1000#3000, and reopening the
        // record by its save_id formats it back.
        assertEquals("1000#3000", saved.getOther());
        AddSaveActivity again = start(AddSaveActivity.class, new Intent().putExtra("save_id", saved.getSave_id()));
        assertEquals("1000～3000毫秒", text(again, R.id.id_stop_time));
    }
}
