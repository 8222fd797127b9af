/*
 * Drives AdminRepairProgressActivity with the server started for uid 2. The left list holds
 * workers with their order counts; the right list holds the selected worker's orders for the
 * chosen tab. open builds the screen for gid 11, keeps both lists in fields and clicks a tab,
 * after which tests wait on adapter counts. Further tests cover the entry from HomeActivity,
 * assigning through a dialog, forwarding through DealSubMitActivity (after which the orders list
 * reloads), the done tab's comment button, and the error text.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.home.HomeActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminRepairProgressActivityTest {
    /**
     * Path of the orders request, used to read the repair_uid of the most recent load.
     */
    private static final String DOING = "/corbie/cuckoo/mapp/order/doing_list";
    private BackstageServer server;
    private AdminRepairProgressActivity activity;
    private RecyclerView left;
    private RecyclerView right;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(int tab) throws Exception {
        activity = Robolectric.buildActivity(AdminRepairProgressActivity.class, new Intent().putExtra("gid", 11)).setup().get();
        left = activity.findViewById(R.id.rv_left);
        right = activity.findViewById(R.id.rv_right);
        activity.findViewById(tab).performClick();
    }

    /**
     * Returns the TextView itself so callers can click it, read its text or read its color.
     */
    private TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void homeEntryOpensTheScreen() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout apps = home.findViewById(R.id.ll_apps);
        // The home app entries appear after loading, so the test waits until a second entry exists
        // before clicking it.
        TestBackstage.until(() -> apps.getChildCount() > 1);
        apps.getChildAt(1).performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AdminRepairProgressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra("gid", 0));
    }

    @Test
    public void showsUsersWithCountsAndPickingAnotherUserOrForwardingAnOrderReloads() throws Exception {
        open(R.id.tv_tab_2);
        // Both lists must reach their counts: 2 workers on the left and 10 orders on the right for
        // the first worker.
        TestBackstage.until(() -> left.getAdapter().getItemCount() == 2 && right.getAdapter().getItemCount() == 10);
        assertEquals("王师傅(23)", text(left, 0, R.id.tv_name).getText().toString());
        assertEquals("赵师傅(2)", text(left, 1, R.id.tv_name).getText().toString());
        assertEquals("王师傅", text(right, 0, R.id.repair_man).getText().toString());

        // Picking the second worker reloads the right list with repair_uid 3, and that worker's
        // name turns blue.
        text(left, 1, R.id.tv_name).performClick();
        TestBackstage.until(() -> right.getAdapter().getItemCount() == 2);
        assertEquals("3", server.requests(DOING).get(server.requests(DOING).size() - 1).get("repair_uid"));
        assertEquals("赵师傅", text(right, 0, R.id.repair_man).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.blue_0f9cfe), text(left, 1, R.id.tv_name).getCurrentTextColor());

        // The forward button starts DealSubMitActivity with order_id 1024 and repair_order 101.
        text(right, 0, R.id.bt_forward).performClick();
        Intent forward = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSubMitActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals(1024, forward.getIntExtra("order_id", 0));
        assertEquals(101, forward.getIntExtra("repair_order", 0));

        // admin 8 is stored before the form is built, so its choices are the three departments.
        // Submitting with the second department checked and no text reloads the orders list down
        // to one row.
        PreferenceHelper.writeInt(activity, "admin", 8);
        DealSubMitActivity form = Robolectric.buildActivity(DealSubMitActivity.class, forward).setup().get();
        ListView departments = form.findViewById(R.id.lv_choices);
        TestBackstage.until(() -> departments.getCount() == 3);
        departments.setItemChecked(1, true);
        form.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(() -> right.getAdapter().getItemCount() == 1);
        assertEquals("门锁损坏，125室", text(right, 0, R.id.desc).getText().toString());
    }

    @Test
    public void draggingTheOrdersColumnShowsEachOrderOnceInTheServersOrder() throws Exception {
        int[] ids = {1001, 1002, 1003, 1004, 1005, 1006, 1024, 1025};
        // Moves the first six ids to uid 3, so that worker owns exactly the eight orders in ids,
        // in that order.
        for (int i = 0; i < 6; i++) {
            server.find("orders", ids[i], "").addProperty("repair_uid", 3);
        }
        open(R.id.tv_tab_2);
        TestBackstage.until(() -> left.getAdapter().getItemCount() == 2);
        text(left, 1, R.id.tv_name).performClick();
        TestBackstage.until(() -> right.getAdapter().getItemCount() == 8);
        List<String> shown = new ArrayList<>();
        // Each step records the visible child whose adapter position equals the next index, so
        // each order is counted once and in adapter order. 60 steps of 40 px scroll 2400 px. If a
        // row is never visible between steps, no later row can match and the count falls short of
        // 8.
        for (int step = 0; step < 60; step++) {
            for (int i = 0; i < right.getChildCount(); i++) {
                if (right.getChildAdapterPosition(right.getChildAt(i)) == shown.size()) {
                    shown.add(((TextView) right.getChildAt(i).findViewById(R.id.desc)).getText().toString());
                }
            }
            right.scrollBy(0, 40);
        }
        assertEquals(ids.length, shown.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(server.find("orders", ids[i], "").get("desc").getAsString(), shown.get(i));
        }
    }

    @Test
    public void assignMovesTheOrderToTheChosenPerson() throws Exception {
        open(R.id.tv_tab_1);
        TestBackstage.until(() -> right.getAdapter().getItemCount() == 1);
        // Assigning opens a dialog, and choosing item 1 gives order 1026 to uid 3 with status 2
        // and empties the list.
        text(right, 0, R.id.bt_assign).performClick();
        TestBackstage.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestBackstage.until(() -> right.getAdapter().getItemCount() == 0);
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.find("orders", 1026, "").get("repair_uid").getAsInt());
        assertEquals(2, server.find("orders", 1026, "").get("status").getAsInt());
    }

    @Test
    public void doneTabShowsTheCommentCountAndOpensTheDetail() throws Exception {
        open(R.id.tv_tab_3);
        TestBackstage.until(() -> right.getAdapter().getItemCount() == 1);
        TextView finish = text(right, 0, R.id.bt_finish);
        // The done tab's button shows the comment count, and tapping it opens the detail screen
        // for order 1027.
        assertEquals("查看评论(1)", finish.getText().toString());
        finish.performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairManDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1027, detail.getIntExtra("order_id", 0));
    }

    @Test
    public void serverErrorShowsTheErrorText() throws Exception {
        // The failure is armed before the screen opens, so its first orders load fails and the
        // error text becomes visible.
        server.failOnce(DOING, 5, "服务维护中");
        open(R.id.tv_tab_2);
        TextView error = activity.findViewById(R.id.tv_error);
        TestBackstage.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("服务维护中", error.getText().toString());
    }
}
