/*
 * Opens RepairManDetailNewActivity for an order and follows the screens it leads to. These are the
 * detail fragment in the pager, the start/end button, history, a trace's status, the picture
 * viewer, the records and evaluation pages, and the reply form. Secondary screens are built from
 * the intents the host recorded with getNextStartedActivity, through the same start helper. Every
 * controller made by start is kept in opened, so tearDown can pause, stop and destroy each one
 * before stopping the server. page finds a fragment by type among the host's fragments and counts
 * it only once its view exists, and the waits rely on that.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.ReplyCommentActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealRecordFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.EvaluateFragment;
import com.zalnemex.backstage.server.BackstageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepairManDetailNewActivityTest {
    private static final String W = "/corbie/cuckoo/wapp/order/";
    private BackstageServer server;
    /**
     * Filled by start in build order. tearDown walks it in that same order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(1);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Returns the activity after setup, with its controller recorded for teardown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private RepairManDetailNewActivity open(int orderId) throws Exception {
        // The position extra 4 comes back as the detail fragment's list_position argument, as the
        // first test checks.
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("org_id", 3)
                .putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM).putExtra("position", 4);
        RepairManDetailNewActivity host = start(RepairManDetailNewActivity.class, intent);
        // The pager's fragment may not have a view right after setup, so open waits for the detail
        // page.
        TestBackstage.until(() -> page(host, RepairManDetailNewFragment.class) != null);
        return host;
    }

    /**
     * Returns the first fragment of the type whose view is non-null, or null. Callers may
     * therefore call getView on a non-null result without a further check.
     */
    private static Fragment page(FragmentActivity host, Class<?> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * root must be an Activity or a View; any other object fails the cast to View.
     */
    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Reads the order's state field straight from the server record.
     */
    private int state(int orderId) throws Exception {
        return server.find("orders", orderId, "").get("state").getAsInt();
    }

    @Test
    public void showsTheServedOrderAndDialsItsPhone() throws Exception {
        RepairManDetailNewActivity host = open(1001);
        Fragment detail = page(host, RepairManDetailNewFragment.class);
        assertEquals("BX2026001001", text(detail.getView(), R.id.tv_order_id));
        assertEquals("门锁损坏，101室", text(detail.getView(), R.id.desc));
        assertEquals(4, detail.getArguments().getInt("list_position"));

        // The phone field starts a dial intent with a tel: URI rather than placing a call.
        detail.getView().findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());
    }

    @Test
    public void startThenEndOnOnePageMoveTheStateOnTheServer() throws Exception {
        RepairManDetailNewActivity host = open(1002);
        // With the start request failing once, the first tap only toasts the error and the state
        // stays 1. The second tap moves the state to 2 and relabels the same button. The third tap
        // on that button ends the repair and sets the state to 3.
        server.failOnce(W + "start", 5, "系统繁忙");
        page(host, RepairManDetailNewFragment.class).getView().findViewById(R.id.start_deal).performClick();
        TestBackstage.until(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, state(1002));
        page(host, RepairManDetailNewFragment.class).getView().findViewById(R.id.start_deal).performClick();
        TestBackstage.until(() -> "处理完成".equals(text(page(host, RepairManDetailNewFragment.class).getView(), R.id.start_deal)));
        assertEquals(2, state(1002));
        page(host, RepairManDetailNewFragment.class).getView().findViewById(R.id.start_deal).performClick();
        TestBackstage.until(() -> "维修完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, state(1002));
    }

    @Test
    public void moreOpensTheHistory() throws Exception {
        RepairManDetailNewActivity host = open(1001);
        page(host, RepairManDetailNewFragment.class).getView().findViewById(R.id.more).performClick();
        // The history screen shows the order number and two rows for order 1001.
        RepairStatusDetailActivity history = start(RepairStatusDetailActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("BX2026001001", text(history, R.id.order_id));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.my_recycleView)).getAdapter().getItemCount());
    }

    @Test
    public void aTraceOpensItsStatusAndItsSecondPictureTheViewer() throws Exception {
        RepairManDetailNewActivity host = open(1001);
        RecyclerView traces = (RecyclerView) page(host, RepairManDetailNewFragment.class).getView().findViewById(R.id.my_listview);
        // Order 1001 has two traces, and the second one's detail button opens its status screen.
        TestBackstage.until(() -> traces.getChildCount() == 2);
        traces.getChildAt(1).findViewById(R.id.detail_trace_btn_2).performClick();
        RepairStatusActivity status = start(RepairStatusActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("派单", text(status, R.id.name));
        assertEquals("请尽快处理", text(status, R.id.forward_des));
        assertEquals("2026-12-01 10:00:00", text(status, R.id.create_time));
        RecyclerView grid = (RecyclerView) status.findViewById(R.id.my_recycleView);
        // The status screen's grid shows three pictures. Tapping index 1 opens the viewer on page
        // 1 with the title "2/3", which is the position plus one over the count.
        TestBackstage.until(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();
        ShowPicActivity viewer = start(ShowPicActivity.class, shadowOf(status).getNextStartedActivity());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.header_middle_title));
    }

    @Test
    public void addRecordEventShowsTheRecordsPage() throws Exception {
        RepairManDetailNewActivity host = open(1001);
        // add_record switches the host pager to index 1, the records page. Its first child is the
        // note, and its second child is the problem, whose text starts with a prefix.
        page(host, RepairManDetailNewFragment.class).getView().findViewById(R.id.add_record).performClick();
        assertEquals(1, ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem());
        LinearLayout records = (LinearLayout) page(host, DealRecordFragment.class).getView().findViewById(R.id.ll_records);
        assertEquals("已到现场查看，需要更换水管", text(records.getChildAt(0), R.id.desc));
        assertEquals("王师傅", text(records.getChildAt(0), R.id.name));
        assertEquals("问题：缺少配件，需等待采购", text(records.getChildAt(1), R.id.desc));
    }

    @Test
    public void evaluationEventAndAReplyUnderTheComment() throws Exception {
        RepairManDetailNewActivity host = open(1027);
        View detail = page(host, RepairManDetailNewFragment.class).getView();
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.my_listview)).getAdapter().getItemCount()); // 3 of 4 traces
        // For order 1027 the record_request entry is visible, and tapping it moves the pager to
        // index 2, the evaluation page.
        assertTrue(detail.findViewById(R.id.record_request).isShown());
        detail.findViewById(R.id.record_request).performClick();
        assertEquals(2, ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem());
        TestBackstage.until(() -> comments(host, 1) != null);
        assertEquals("修得很快，谢谢师傅", text(comments(host, 1).getChildAt(0), R.id.desc));
        // The reply intent carries role 0, the order id, and the parent comment id as a string.
        comments(host, 1).getChildAt(0).findViewById(R.id.detail).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("role", -1));
        assertEquals(1027, intent.getIntExtra("order_id", 0));
        assertEquals("5001", intent.getStringExtra("parent_id"));

        ReplyCommentActivity reply = start(ReplyCommentActivity.class, intent);
        // An empty reply shows a toast and sends no reply request.
        reply.findViewById(R.id.header_right_tv).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(W + "cmnt/reply").isEmpty());
        ((EditText) reply.findViewById(R.id.et_description)).setText("谢谢您的评价");
        reply.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(reply::isFinishing);
        // After the reply screen finishes, the evaluation list grows to two rows with the reply at
        // index 1. The server's first comment then holds one reply.
        TestBackstage.until(() -> comments(host, 2) != null);
        assertEquals("谢谢您的评价", text(comments(host, 2).getChildAt(1), R.id.content));
        assertEquals(1, server.find("orders", 1027, "").getAsJsonArray("cmnt_list").get(0)
                .getAsJsonObject().getAsJsonArray("reply_list").size());
    }

    /** The evaluation page's list once it shows rows rows. */
    private static RecyclerView comments(FragmentActivity host, int rows) {
        // Returns null until the fragment has a view and the list's child count equals rows, so it
        // can serve directly as a wait condition.
        Fragment page = page(host, EvaluateFragment.class);
        RecyclerView list = page == null ? null : (RecyclerView) page.getView().findViewById(R.id.my_recycleView);
        return list != null && list.getChildCount() == rows ? list : null;
    }
}
