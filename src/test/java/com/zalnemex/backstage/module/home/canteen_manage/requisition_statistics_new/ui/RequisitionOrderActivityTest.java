/*
 * Drives the requisition order screen against the test backend. One test creates a new order from
 * the materials in stock, where too large a count is refused without storing anything. The other
 * edits the counts of an existing order. Checks read the backend's requisitions and materials
 * tables directly, so they see what was stored and how stock moved.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.server.BackstageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequisitionOrderActivityTest {
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The count field of line i (rows are LinearLayouts; category titles are plain TextViews). */
    private static EditText count(LinearLayout lines, int i) {
        int seen = 0;
        for (int c = 0; c < lines.getChildCount(); c++) {
            if (lines.getChildAt(c) instanceof LinearLayout && seen++ == i) {
                return (EditText) ((LinearLayout) lines.getChildAt(c)).getChildAt(1);
            }
        }
        throw new AssertionError("no line " + i);
    }

    private int stock(int id) throws Exception {
        // Reads stock_count from the materials row with this id.
        return server.find("materials", id, "").get("stock_count").getAsInt();
    }

    @Test
    public void createsAnOrderFromTheStockAndShowsTheRefusalOfTooMuch() throws Exception {
        // type 2 and no order_id open the screen for a new order.
        Intent intent = new Intent().putExtra("gid", 11).putExtra("type", 2);
        RequisitionOrderActivity activity = Robolectric.buildActivity(RequisitionOrderActivity.class, intent).setup().get();
        LinearLayout teams = activity.findViewById(R.id.ll_teams);
        LinearLayout lines = activity.findViewById(R.id.ll_lines);
        // Two teams load first, and picking the first one loads its material lines.
        TestBackstage.until(() -> teams.getChildCount() == 2);
        teams.getChildAt(0).performClick();
        TestBackstage.until(() -> lines.getChildCount() == 3); // 粮油: 面粉, 食用油 (鸡蛋 has no stock)

        count(lines, 1).setText("11");
        activity.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(() -> "食用油库存不足，仅剩10桶".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, server.table("requisitions").size());

        count(lines, 0).setText("3");
        count(lines, 1).setText("");
        activity.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(activity::isFinishing);
        // The new order is the ninth row, at index 8. With 3 units, a total of 360.0 means 120 per
        // unit, and material 1's stock must read 37 afterwards.
        JsonObject order = server.table("requisitions").get(8).getAsJsonObject();
        assertEquals(2, order.get("type").getAsInt());
        assertEquals("面点班", order.get("house_name").getAsString());
        JsonArray orderLines = order.getAsJsonArray("materiel_list");
        assertEquals(1, orderLines.size());
        assertEquals(1, orderLines.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(3, orderLines.get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(360.0, order.get("total_price").getAsDouble(), 0.001);
        assertEquals(37, stock(1));
    }

    @Test
    public void modifiesTheCountsOfAnOrder() throws Exception {
        Intent intent = new Intent().putExtra("gid", 11).putExtra("order_id", 1);
        RequisitionOrderActivity activity = Robolectric.buildActivity(RequisitionOrderActivity.class, intent).setup().get();
        LinearLayout lines = activity.findViewById(R.id.ll_lines);
        TestBackstage.until(() -> lines.getChildCount() == 3);
        assertTrue(((TextView) activity.findViewById(R.id.tv_info)).getText().toString().contains("LL202612011"));
        assertEquals("2", count(lines, 0).getText().toString());

        count(lines, 0).setText("5");
        count(lines, 1).setText("0");
        activity.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(activity::isFinishing);
        JsonArray orderLines = server.find("requisitions", 1, "").getAsJsonArray("materiel_list");
        assertEquals(1, orderLines.size());
        assertEquals(5, orderLines.get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(37, stock(1));
        assertEquals(11, stock(2));
    }
}
