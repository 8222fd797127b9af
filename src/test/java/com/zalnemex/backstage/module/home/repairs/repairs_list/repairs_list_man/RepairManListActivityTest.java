/*
 * Checks the repair list screen against a local test server: paging, row actions, filtering, and
 * the empty and error states. Each test calls open, or starts the server itself, so that tearDown
 * has a server to stop. The activity is built with group id 11, and the tests wait for page one of
 * 10 rows before acting. From there they trace each request the screen sends, reading it back
 * through server.requests on the query path, along with what the list and loading overlay show.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.home.HomeActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RepairManListActivityTest {
    /**
     * Path of the list query; the index into server.requests(QUERY) is the order the queries were
     * sent, starting at 0 for page one.
     */
    private static final String QUERY = "/corbie/cuckoo/wapp/order/query";
    private BackstageServer server;
    private RepairManListActivity activity;
    private RecyclerView list;
    /**
     * Overlay that covers the list while loading; child 2 holds its message and child 3 its retry
     * button, as the tests read them.
     */
    private AloadingView loading;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The failure must be queued before the activity is built, because building it sends the first
     * query.
     */
    private void open(int uid, boolean failFirst) throws Exception {
        server = TestBackstage.start(uid);
        if (failFirst) {
            server.failOnce(QUERY, 5, "服务维护中");
        }
        activity = Robolectric.buildActivity(RepairManListActivity.class, new Intent().putExtra("gid", 11)).setup().get();
        list = activity.findViewById(R.id.recycle_view);
        loading = activity.findViewById(R.id.aloading_view);
    }

    /**
     * Page one always has 10 rows in this data, so a count of exactly 10 means the first answer
     * has been bound.
     */
    private void untilPageOne() throws Exception {
        TestBackstage.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions not laid out, so this works only
     * for rows on screen, such as row 0.
     */
    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    @Test
    public void homeEntryOpensTheListOfItsGroup() throws Exception {
        server = TestBackstage.start(1);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout apps = home.findViewById(R.id.ll_apps);
        // The app buttons appear only after the home data arrives, so the click waits for at least
        // one child.
        TestBackstage.until(() -> apps.getChildCount() > 0);
        apps.getChildAt(0).performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RepairManListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra("gid", 0));
    }

    @Test
    public void showsPageOneAndLoadsTheNextPagesUntilTheEnd() throws Exception {
        open(1, false);
        untilPageOne();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("西区-3号宿舍楼", rowText(0, R.id.street_title));
        assertEquals("处理完成", rowText(0, R.id.start_deal));
        assertEquals("11", server.requests(QUERY).get(0).get("gid"));
        // Each scroll to the bottom asks for the next page. Page two brings the total to 20 rows,
        // and page three adds 3 for 23, which shows the data ends mid-page. The wait expects one
        // more than the row count, e.g. 20 + 1 = 21.
        for (int pages = 2; pages <= 3; pages++) {
            list.scrollBy(0, 100000);
            int rows = pages == 2 ? 20 : 23;
            TestBackstage.until(() -> list.getAdapter().getItemCount() == rows + 1);
            assertEquals(String.valueOf(pages), server.requests(QUERY).get(pages - 1).get("page"));
        }
        // After the short third page the footer reports TheEnd.
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(list));
        // A further scroll at the end must send no fourth query; the count stays at 3, one per
        // page.
        list.scrollBy(0, 100000);
        TestBackstage.until(() -> true);
        assertEquals(3, server.requests(QUERY).size());
    }

    @Test
    public void rowActionsOpenTheirScreensAndFinishingReloads() throws Exception {
        open(1, false);
        untilPageOne();
        row(0, R.id.item).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairManDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("order_id", 0));
        assertEquals(3, detail.getIntExtra("org_id", 0));
        row(0, R.id.phone).performClick();
        assertEquals("tel:13900001001", Shadows.shadowOf(activity).getNextStartedActivity().getData().toString());
        row(0, R.id.forward_work).performClick();
        Intent forward = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSubMitActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals(123, forward.getIntExtra("operation", 0));
        assertEquals(11, forward.getIntExtra("gid", 0));

        // Finishing a job changes the order on the server and then reloads page one. That gives
        // the second query, with the overlay hidden once it answers.
        row(0, R.id.start_deal).performClick();
        TestBackstage.until(() -> server.requests(QUERY).size() == 2 && loading.getVisibility() == View.GONE);
        assertEquals("维修完成", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.find("orders", 1001, "").get("status").getAsInt());
        // The row text is rechecked after the reload rather than right away, because row 0 is
        // rebound only when the new answer arrives.
        TestBackstage.until(() -> "水管漏水，102室".equals(rowText(0, R.id.desc)));
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        open(1, false);
        untilPageOne();
        activity.findViewById(R.id.tv_item).performClick();
        TestBackstage.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Picking the third entry sends both item ids with page reset to 1. The answer has 9 rows,
        // fewer than the 10 of a full page, so the footer goes straight to TheEnd.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestBackstage.until(() -> server.requests(QUERY).size() == 2 && list.getAdapter().getItemCount() == 9);
        Map<String, String> query = server.requests(QUERY).get(1);
        assertEquals("21", query.get("item_one_id"));
        assertEquals("31", query.get("item_two_id"));
        assertEquals("1", query.get("page"));
        assertEquals("水电-水管漏水", ((TextView) activity.findViewById(R.id.tv_item)).getText().toString());
        assertTrue(rowText(0, R.id.desc).startsWith("水管漏水"));
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(list));
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws Exception {
        // User 4's data gives an empty first answer, so the overlay stays visible with its empty
        // message.
        open(4, false);
        TestBackstage.until(() -> "暂无数据".equals(((TextView) loading.getChildAt(2)).getText().toString()));
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    @Test
    public void serverErrorShowsTheErrorViewAndRetryReloads() throws Exception {
        // The first query fails, so the retry button shows; a click sends the query again, and the
        // second answer fills page one.
        open(1, true);
        Button retry = (Button) loading.getChildAt(3);
        TestBackstage.until(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("加载失败", ((TextView) loading.getChildAt(2)).getText().toString());
        retry.performClick();
        untilPageOne();
        assertEquals(View.GONE, loading.getVisibility());
    }
}
