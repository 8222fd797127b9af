/*
 * Drives the requisition list screen against the test backend. In order mode it pages through
 * orders, recovers from one failed page, filters by type and dates, and opens an order's details.
 * In statistics mode it filters by dates and shows a delivery summary in a dialog. Each test
 * starts the backend signed in as user 2 and stops it afterwards.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.server.BackstageServer;

import org.junit.After;
import org.junit.Before;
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
public class RequisitionListActivityTest {
    private static final String ORDERS = "/corbie/swan/app/purchase/requisition/order_list";
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the activity through its whole lifecycle with group 11 and the stat flag that selects
     * between the two modes tested below.
     */
    private RequisitionListActivity open(boolean stat) {
        Intent intent = new Intent().putExtra("gid", 11).putExtra("stat", stat);
        return Robolectric.buildActivity(RequisitionListActivity.class, intent).setup().get();
    }

    /**
     * Rows are compared through their toString, which the checks below expect to start with the
     * order or delivery number.
     */
    private static String row(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    @Test
    public void ordersByTypePageByPageSendTheDatesAndOpenTheDetails() throws Exception {
        RequisitionListActivity activity = open(false);
        ListView list = activity.findViewById(R.id.lv_list);
        View more = activity.findViewById(R.id.btn_more);
        // The first page holds 5 rows and leaves the more button visible.
        TestBackstage.until(() -> list.getCount() == 5);
        assertTrue(row(list, 0).startsWith("LL202612066"));
        assertEquals(View.VISIBLE, more.getVisibility());
        // The next order_list request fails with code 5 and this message, which the screen must
        // show as a toast; the list then grows only to 6, so the second click must fetch that same
        // page again.
        server.failOnce(ORDERS, 5, "系统繁忙");
        more.performClick();
        TestBackstage.until(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        more.performClick();
        TestBackstage.until(() -> list.getCount() == 6);
        // A second page of one row, shorter than the first page of 5, hides the more button.
        assertEquals(View.GONE, more.getVisibility());

        // Switching to the second type reloads the list from the start, giving 2 rows.
        activity.findViewById(R.id.btn_type2).performClick();
        TestBackstage.until(() -> list.getCount() == 2);
        ((EditText) activity.findViewById(R.id.et_start)).setText("2026-12-08");
        ((EditText) activity.findViewById(R.id.et_end)).setText("2026-12-31");
        activity.findViewById(R.id.btn_query).performClick();
        TestBackstage.until(() -> list.getCount() == 1);
        // requests records the parameters of every order_list call, and the last one must carry
        // both typed dates.
        List<Map<String, String>> sent = server.requests(ORDERS);
        assertEquals("2026-12-08", sent.get(sent.size() - 1).get("start_date"));
        assertEquals("2026-12-31", sent.get(sent.size() - 1).get("end_date"));

        // The single remaining row is order 8, and clicking it must start the order details screen
        // with that id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RequisitionOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("order_id", 0));
    }

    @Test
    public void statisticsNarrowByDatesAndShowTheDelivery() throws Exception {
        RequisitionListActivity activity = open(true);
        ListView list = activity.findViewById(R.id.lv_list);
        TestBackstage.until(() -> list.getCount() == 5);
        ((EditText) activity.findViewById(R.id.et_start)).setText("2026-12-02");
        ((EditText) activity.findViewById(R.id.et_end)).setText("2026-12-04");
        activity.findViewById(R.id.btn_query).performClick();
        // Narrowing the statistics to three days leaves 3 rows, the first starting with the
        // expected delivery number.
        TestBackstage.until(() -> list.getCount() == 3);
        assertTrue(row(list, 0).startsWith("CK20261204004"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The dialog may appear before its details arrive, so the wait is on a message naming the
        // expected item; only then is the total checked.
        TestBackstage.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("猪肉"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Shadows.shadowOf(dialog).getMessage().toString().contains("合计 ¥145.0"));
    }
}
