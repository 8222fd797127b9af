/*
 * Opens RomeListActivity with the extras the inspection task screen passes, then checks the room
 * ListView, the loading view's message and how the screen closes. Those extras are a title, an
 * empty target list, a Bundle holding a MyAreaInfoBean, and evaluate_type. The server is started
 * before and stopped after every test. As a result, each activity built by open sends its room
 * request to a fresh server. state reads the message TextView at child index 2 of the
 * AloadingView.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.view_tools.AloadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RomeListActivityTest {
    private static final String ROOMS = "/corbie/lark/wapp/inspect/task/room_list";
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as the inspection task screen starts it. */
    private static RomeListActivity open(int floorId) {
        // gid, area_id and task_id are fixed at 11, 701 and 601, and only floor_id varies. All
        // four come back as form fields of the room request, which is checked near the end of the
        // first test.
        MyAreaInfoBean area = new MyAreaInfoBean();
        area.gid = 11;
        area.area_id = 701;
        area.task_id = 601;
        area.floor_id = floorId;
        Bundle bundle = new Bundle();
        // The area bean travels inside a nested Bundle under "bundle", not as a direct extra of
        // the intent.
        bundle.putParcelable("area_info", area);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RomeListActivity.class)
                .putExtra("title_str", "1号宿舍楼")
                .putParcelableArrayListExtra("target_list", new ArrayList<PollingBean.BodyBean.ListBean.TargetListBean>())
                .putExtra("bundle", bundle)
                .putExtra("evaluate_type", 1);
        return Robolectric.buildActivity(RomeListActivity.class, intent).setup().get();
    }

    private static String state(Activity activity) {
        AloadingView view = activity.findViewById(R.id.aloadingView);
        return ((TextView) view.getChildAt(2)).getText().toString();
    }

    @Test
    public void showsTheRoomsOfTheFloor() throws Exception {
        RomeListActivity activity = open(801);
        ListView list = activity.findViewById(R.id.room_list);
        // The adapter is set only once the room response arrives, so the test waits for it before
        // counting.
        TestBackstage.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Each adapter item is a plain string made of the room name, two spaces and the inspection
        // status.
        assertEquals("101室  已巡检", list.getAdapter().getItem(0));
        assertEquals("102室  未巡检", list.getAdapter().getItem(1));
        assertEquals("1号宿舍楼", ((TextView) activity.findViewById(R.id.header_middle_title)).getText().toString());
        Map<String, String> form = server.requests(ROOMS).get(0);
        // The four fields are joined into one string so a single assert shows all of them on
        // failure.
        assertEquals("11 701 601 801", form.get("gid") + " " + form.get("area_id") + " " + form.get("task_id") + " " + form.get("floor_id"));
    }

    @Test
    public void unknownFloorAndServerErrorShowTheirMessage() throws Exception {
        // Floor 899 yields no rooms, so the loading view shows the empty-floor message instead of
        // a list.
        RomeListActivity empty = open(899);
        TestBackstage.until(() -> "该楼层暂无房间".equals(state(empty)));

        // The failure is armed only after the first activity has reached its state, so only the
        // second open meets it. The server's message is then shown verbatim.
        server.failOnce(ROOMS, 500, "服务维护中");
        RomeListActivity failed = open(801);
        TestBackstage.until(() -> "服务维护中".equals(state(failed)));
    }

    @Test
    public void headerAndKeyBackReturnOkAndOtherKeysPassOn() {
        RomeListActivity header = open(801);
        // The header back arrow and KEYCODE_BACK both finish with RESULT_OK, not RESULT_CANCELED.
        header.findViewById(R.id.header_left_iv).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(header).getResultCode());
        assertTrue(header.isFinishing());

        RomeListActivity key = open(801);
        key.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(key).getResultCode());
        assertTrue(key.isFinishing());

        RomeListActivity volume = open(801);
        // Other keys make onKeyDown return false and leave the activity open.
        assertFalse(volume.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(volume.isFinishing());
    }
}
