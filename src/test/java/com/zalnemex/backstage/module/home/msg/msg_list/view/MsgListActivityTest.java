/*
 * Drives MsgListActivity under Robolectric against a BackstageServer and checks both what the
 * message list shows and which requests the server recorded. Each test starts the server before it
 * builds the activity, because the list's first page is fetched as the activity is set up.
 * loadedList and text are small helpers over the recycler view: the first waits for an exact row
 * count, and the second reads one TextView from a laid-out row. The three tests cover paging, what
 * tapping each kind of message does, and the expired-session and empty states.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {
    /**
     * Path used to look up the form fields the list sent with each page request.
     */
    private static final String LIST = "/corbie/mapp/push/list";
    /**
     * Every test assigns this field first, because tearDown calls stop on it unconditionally.
     */
    private BackstageServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the adapter count to equal rows exactly, so a count that jumps past rows keeps the
     * wait going instead of returning early.
     */
    private RecyclerView loadedList(MsgListActivity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.my_recycleView);
        TestBackstage.until(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * scroll to a row before reading it.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMessagesNewestFirstAndLoadsTheNextPage() throws Exception {
        server = TestBackstage.start(1);
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView list = loadedList(activity, 10);
        assertEquals("随手拍已办结", text(list, 0, R.id.title));
        assertEquals("2026-12-11 16:00:00", text(list, 0, R.id.time));

        // Scrolling to index 9, the last row of the first 10, makes the list request the next
        // page. The second recorded request carries page 2 and psize 10, and the list grows to 13
        // rows.
        list.scrollToPosition(9);
        loadedList(activity, 13);
        assertEquals("2", server.requests(LIST).get(1).get("page"));
        assertEquals("10", server.requests(LIST).get(1).get("psize"));
    }

    @Test
    public void tappingARepairMessageOpensItsOrderASnapMessageToastsItsStateAndANoticeSendsNothing() throws Exception {
        server = TestBackstage.start(1);
        // The org_id preference written here reappears as the org_id extra of the started detail
        // screen.
        PreferenceHelper.writeInt(RuntimeEnvironment.getApplication(), "org_id", 3);
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView list = loadedList(activity, 10);

        // Row 2 is a repair message. Tapping it first posts the order-state request with order_id
        // 1009, and only afterwards starts RepairManDetailNewActivity with order_id, org_id and
        // repair_order 101.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The start happens after the state request completes, so the test waits with peek before
        // taking the intent.
        TestBackstage.until(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairManDetailNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1009, started.getIntExtra("order_id", 0));
        assertEquals(3, started.getIntExtra("org_id", 0));
        assertEquals(101, started.getIntExtra("repair_order", 0));
        assertEquals("1009", server.requests("/corbie/mapp/repair/order/state").get(0).get("order_id"));

        // Row 1 is a snap message: tapping it shows its state in a toast instead of opening a
        // screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackstage.until(() -> "订单状态：1".equals(ShadowToast.getTextOfLatestToast()));

        // Row 3 may be outside the laid-out area, so the test scrolls to it and waits for its view
        // holder before reading it.
        list.scrollToPosition(3);
        TestBackstage.until(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("系统通知", text(list, 3, R.id.title));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The repair and snap taps each made one state request, so a total of 2 proves the notice
        // tap sent nothing.
        assertEquals(2, server.requests("/corbie/mapp/repair/order/state").size() + server.requests("/corbie/mapp/snap/order/state").size());
    }

    @Test
    public void expiredSessionAndEmptyListShowTheirState() throws Exception {
        server = TestBackstage.start(1);
        // A stale session id makes the load fail. The loading view's child at index 2 is the
        // TextView that ends up holding the expired-session message.
        PreferenceHelper.writeString(RuntimeEnvironment.getApplication(), "key_sid", "s-old");
        AloadingView expired = Robolectric.buildActivity(MsgListActivity.class).setup().get().findViewById(R.id.aloadingView);
        TestBackstage.until(() -> ((TextView) expired.getChildAt(2)).getText().toString().contains("过期"));

        // Both the uid and the sid are changed before the second activity is built, and with them
        // the server answers with an empty list.
        PreferenceHelper.writeInt(RuntimeEnvironment.getApplication(), "key_uid", 2);
        PreferenceHelper.writeString(RuntimeEnvironment.getApplication(), "key_sid", "s-1002");
        AloadingView empty = Robolectric.buildActivity(MsgListActivity.class).setup().get().findViewById(R.id.aloadingView);
        TestBackstage.until(() -> "暂无数据".equals(((TextView) empty.getChildAt(2)).getText().toString()));
    }
}
