/*
 * Tests the statistics screen for group 11, opened as user 2, with org id 3 stored in preferences
 * before the screen is built. The screen holds a repair page and a snap page as fragments. page
 * finds the one of a given class once its view exists, and until waits for a text to appear. The
 * tests read the summary figures, the day series rows and the ranking rows, and check which ids
 * the queries send.
 */
package com.zalnemex.backstage.module.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.home.HomeActivity;
import com.zalnemex.backstage.module.statistics.ui.StatisticsRepairFragment;
import com.zalnemex.backstage.module.statistics.ui.StatisticsStreetMateFragment;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {
    private BackstageServer server;
    private StatisticsActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
        Context context = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so the snap queries read org id 3 from
        // preferences.
        PreferenceHelper.writeInt(context, "org_id", 3);
        screen = Robolectric.buildActivity(StatisticsActivity.class,
                new Intent(context, StatisticsActivity.class).putExtra("gid", 11)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The view of the shown fragment of that class. */
    private View page(Class<? extends Fragment> type) throws Exception {
        TestBackstage.until(() -> find(type) != null);
        return find(type);
    }

    /**
     * A fragment may be in the manager before its view exists, so only ones with a view count; the
     * first match is returned.
     */
    private View find(Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void until(View parent, int id, String text) throws Exception {
        TestBackstage.until(() -> text.equals(text(parent, id)));
    }

    @Test
    public void homeEntryOpensStatisticsOfItsGroup() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout apps = home.findViewById(R.id.ll_apps);
        TestBackstage.until(() -> apps.getChildCount() > 0);
        for (int i = 0; i < apps.getChildCount(); i++) {
            // The statistics entry is found by its label, since its place among the app buttons is
            // not fixed.
            if ("统计".equals(((TextView) apps.getChildAt(i)).getText().toString())) {
                apps.getChildAt(i).performClick();
            }
        }
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("gid", 0));
    }

    @Test
    public void repairPageShowsYesterdayAndDayTabChangesSeries() throws Exception {
        View repair = page(StatisticsRepairFragment.class);
        until(repair, R.id.tv_stat_yesterday, "1");
        assertEquals("12", text(repair, R.id.tv_stat_unfinished));
        assertEquals("1.9h", text(repair, R.id.tv_stat_average_time));
        assertEquals("0", text(repair, R.id.tv_stat_good_reputation));
        LinearLayout series = repair.findViewById(R.id.ll_stat_query);
        // The default series has 7 rows, one per day, with the newest last at index 6.
        TestBackstage.until(() -> series.getChildCount() == 7);
        assertEquals("2026-12-05    1", ((TextView) series.getChildAt(6)).getText().toString());

        // The 15-day tab rebuilds the series with 15 rows. The second stat query carries group id
        // 11, taken from the gid extra.
        repair.findViewById(R.id.tv_days_15).performClick();
        TestBackstage.until(() -> series.getChildCount() == 15);
        assertEquals("2026-11-21    0", ((TextView) series.getChildAt(0)).getText().toString());
        assertEquals("11", server.requests("/corbie/cuckoo/mapp/stat/query").get(1).get("group_id"));
    }

    @Test
    public void snapPageShowsYesterdayAndQueriesTheUsersOrg() throws Exception {
        page(StatisticsRepairFragment.class);
        // The repair page is awaited first so the tab switch happens after the screen has its
        // fragments.
        screen.findViewById(R.id.tv_tab_snap).performClick();
        View snap = page(StatisticsStreetMateFragment.class);
        until(snap, R.id.tv_stat_yesterday, "2");
        assertEquals("2", text(snap, R.id.tv_stat_unfinished));
        assertEquals("14.5小时", text(snap, R.id.tv_stat_average_time));
        // The snap page hides the fourth summary target.
        assertEquals(View.GONE, snap.findViewById(R.id.ll_stat_target4).getVisibility());

        // This tab switches the series to a figure whose last value, 14.5, matches the average
        // time shown above.
        snap.findViewById(R.id.tv_query3).performClick();
        LinearLayout series = snap.findViewById(R.id.ll_stat_query);
        TestBackstage.until(() -> "2026-12-05    14.5".equals(((TextView) series.getChildAt(6)).getText().toString()));
        // Every snap stat query, not just the first, must carry org id 3 from preferences.
        for (Map<String, String> form : server.requests("/corbie/mapp/snap/stat/query")) {
            assertEquals("3", form.get("org_id"));
        }
    }

    @Test
    public void rankingTabsListHandlersInOrder() throws Exception {
        View repair = page(StatisticsRepairFragment.class);
        LinearLayout rows = repair.findViewById(R.id.ll_rank);
        // The repair ranking starts with one row at 0%; the 7-day tab gives two rows, the first at
        // 100%.
        TestBackstage.until(() -> rows.getChildCount() == 1);
        assertEquals("1  赵师傅", text(rows.getChildAt(0), R.id.tv_rank_name));
        assertEquals("0%", text(rows.getChildAt(0), R.id.tv_rank_rate));
        repair.findViewById(R.id.tv_rank_7).performClick();
        TestBackstage.until(() -> rows.getChildCount() == 2);
        assertEquals("100%", text(rows.getChildAt(0), R.id.tv_rank_rate));

        screen.findViewById(R.id.tv_tab_snap).performClick();
        View snap = page(StatisticsStreetMateFragment.class);
        LinearLayout snapRows = snap.findViewById(R.id.ll_rank);
        TestBackstage.until(() -> snapRows.getChildCount() == 2);
        assertEquals("1  王师傅", text(snapRows.getChildAt(0), R.id.tv_rank_name));
        // The snap ranking sends the signed-in user's id, 2.
        assertEquals("2", server.requests("/corbie/mapp/snap/stat/rank_list").get(0).get("uid"));
        snap.findViewById(R.id.tv_rank_7).performClick();
        // The 7-day tab reorders the rows by count, so the wait checks the first name as well as
        // the row count. Snap rows hide their rate.
        TestBackstage.until(() -> snapRows.getChildCount() == 2 && "1  赵师傅".equals(text(snapRows.getChildAt(0), R.id.tv_rank_name)));
        assertEquals("2", text(snapRows.getChildAt(0), R.id.tv_rank_count));
        assertEquals("2  王师傅", text(snapRows.getChildAt(1), R.id.tv_rank_name));
        assertEquals(View.GONE, snapRows.getChildAt(0).findViewById(R.id.tv_rank_rate).getVisibility());
    }
}
