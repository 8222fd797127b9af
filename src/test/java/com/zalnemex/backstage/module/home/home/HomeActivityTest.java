/*
 * Checks the home screen against the test backend. A good session fills the user line, builds one
 * entry per row of the apps table, and stores the groups and the admin value in preferences. An
 * outdated session or a failing info request shows a message in the state line instead of entries.
 */
package com.zalnemex.backstage.module.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsUserAndEntriesAndStoresGroups() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout apps = home.findViewById(R.id.ll_apps);
        TestBackstage.until(() -> apps.getChildCount() > 0);
        assertEquals(server.table("apps").size(), apps.getChildCount());
        assertEquals("维修进行中", ((TextView) apps.getChildAt(0)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_user)).getText().toString().contains("李主管"));
        // group_list is read back through getObject, so the screen must have stored it with
        // putObject as a serialized list; the first group is 11, the gid the other tests use.
        @SuppressWarnings("unchecked")
        List<AppBean.GroupBean> groups = (List<AppBean.GroupBean>) PreferenceHelper.getObject(home, "group_list");
        assertEquals(11, groups.get(0).id);
        assertEquals(8, PreferenceHelper.readInt(home, "admin", 0));
    }

    @Test
    public void expiredSessionAndServerErrorShowTheirMessage() throws Exception {
        // A stale session id, unlike the one start stored, makes the backend refuse the session,
        // and the state line must show the expected text.
        PreferenceHelper.writeString(org.robolectric.RuntimeEnvironment.getApplication(), "key_sid", "s-old");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        TextView state = home.findViewById(R.id.tv_state);
        TestBackstage.until(() -> state.getText().toString().contains("过期"));

        // Restoring s-1002 passes the session check, so the failure below comes only from
        // failOnce: code 3 with its message, shown as is in the state line, leaving no entries.
        PreferenceHelper.writeString(home, "key_sid", "s-1002");
        server.failOnce("/corbie/hummer/mapp/index/info", 3, "服务维护中");
        HomeActivity again = Robolectric.setupActivity(HomeActivity.class);
        TextView againState = again.findViewById(R.id.tv_state);
        TestBackstage.until(() -> "服务维护中".equals(againState.getText().toString()));
        assertEquals(0, ((LinearLayout) again.findViewById(R.id.ll_apps)).getChildCount());
    }
}
