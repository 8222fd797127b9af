/*
 * Exercises DealSubMitActivity for order 1002 with three operation values: 123 in the forwarding
 * tests, 4 for notes and 6 for problem reports. Each test checks the server's order record
 * afterwards. open starts the server for a uid and stores the admin preference, then builds the
 * form; the admin value decides whether the choices list holds workers or departments. submit
 * types into the description and taps the header's right text. assertDone waits for the activity
 * to finish, then checks the toast and RESULT_OK.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DealSubMitActivityTest {
    /**
     * Prefix of the work-order endpoints whose recorded requests are inspected.
     */
    private static final String W = "/corbie/cuckoo/wapp/order/";
    private BackstageServer server;
    private DealSubMitActivity form;

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView open(int uid, int admin, int operation) throws Exception {
        server = TestBackstage.start(uid);
        // The admin preference is written before the activity is built. The admin test then sees
        // exactly one department request right after setup.
        PreferenceHelper.writeInt(RuntimeEnvironment.getApplication(), "admin", admin);
        Intent intent = new Intent().putExtra("operation", operation).putExtra("order_id", 1002)
                .putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM).putExtra("repair_sub", 2);
        form = Robolectric.buildActivity(DealSubMitActivity.class, intent).setup().get();
        return (ListView) form.findViewById(R.id.lv_choices);
    }

    private void submit(String text) throws Exception {
        ((EditText) form.findViewById(R.id.et_description)).setText(text);
        form.findViewById(R.id.header_right_tv).performClick();
    }

    private JsonObject order() throws Exception {
        return server.find("orders", 1002, "");
    }

    private void assertDone(String msg) throws Exception {
        TestBackstage.until(form::isFinishing);
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }

    @Test
    public void forwardsToTheChosenWorker() throws Exception {
        ListView list = open(1, 0, 123);
        TestBackstage.until(() -> list.getCount() == 2);
        assertEquals("赵师傅", list.getItemAtPosition(0));
        // Without a checked item, submitting only shows a toast and no forwarding request is
        // recorded.
        submit("");
        assertEquals("请选择转交对象", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(W + "trans_user").isEmpty());

        list.setItemChecked(0, true);
        submit("他更熟悉门锁");
        assertDone("已转交给赵师傅");
        // Forwarding to the first worker sets repair_uid to 3 and is_trans to 1 on the order.
        assertEquals(3, order().get("repair_uid").getAsInt());
        assertEquals(1, order().get("is_trans").getAsInt());
    }

    @Test
    public void adminForwardsToADepartment() throws Exception {
        // With uid 2 and admin 8 the list holds three departments, loaded with a single get_orgs
        // call.
        ListView list = open(2, 8, 123);
        TestBackstage.until(() -> list.getCount() == 3);
        assertEquals(1, server.requests("/corbie/cuckoo/mapp/order/get_orgs").size());
        assertEquals("水电班", list.getItemAtPosition(1));
        list.setItemChecked(1, true);
        submit("");
        assertDone("已转给水电班");
        assertEquals(4, order().get("org_id").getAsInt());
        // Forwarding to a department sets org_id to 4 and clears repair_uid to 0. The empty
        // description is accepted here.
        assertEquals(0, order().get("repair_uid").getAsInt());
    }

    @Test
    public void addsANote() throws Exception {
        open(1, 0, 4);
        submit("换了新锁芯");
        assertDone("记录已添加");
        JsonArray notes = order().getAsJsonArray("note_list");
        assertEquals("换了新锁芯", notes.get(notes.size() - 1).getAsJsonObject().get("desc").getAsString());
        assertEquals(1, order().get("is_noted").getAsInt());
    }

    @Test
    public void reportsAProblemWithAReason() throws Exception {
        ListView list = open(1, 0, 6);
        TestBackstage.until(() -> list.getCount() == 3);
        list.setItemChecked(2, true);
        submit("明天再来");
        assertDone("问题已上报");
        // The stored problem text is the chosen reason's label, a full-width colon, then the typed
        // text.
        assertEquals("现场无人：明天再来", order().getAsJsonArray("problem_list").get(0).getAsJsonObject().get("desc").getAsString());
        assertEquals(1, order().get("is_problem").getAsInt());
    }

    @Test
    public void emptyNoteAndServerErrorKeepTheForm() throws Exception {
        open(1, 0, 4);
        // A whitespace-only note is rejected with a toast before any request is sent.
        submit("  ");
        assertEquals("请填写记录内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(W + "note/add").isEmpty());

        // The armed failure's message is toasted, the form stays open and the note list stays at 0
        // entries.
        server.failOnce(W + "note/add", 3, "工单已关闭");
        submit("换了新锁芯");
        TestBackstage.until(() -> "工单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(0, order().getAsJsonArray("note_list").size());
    }
}
