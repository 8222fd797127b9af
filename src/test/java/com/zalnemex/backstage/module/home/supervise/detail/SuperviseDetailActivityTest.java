/*
 * Checks the comment screen for one item against the local test server, signed in as user 2. open
 * builds the screen with an item id and group id, then waits for the first comments. The tests
 * then page, add, delete and toggle visibility, checking both the list and the server's
 * voice_replies and voices tables. Row lookups scroll first, since only laid-out rows have view
 * holders.
 */
package com.zalnemex.backstage.module.home.supervise.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuperviseDetailActivityTest {
    /**
     * Comment list path; each load of a page, including a reload after a delete, adds one entry to
     * server.requests(LIST).
     */
    private static final String LIST = "/corbie/sparrow/mapp/reply/list";
    private BackstageServer server;
    private Activity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(int voiceId, int gid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperviseDetailActivity.class)
                .putExtra("voice_id", voiceId).putExtra("gid", gid);
        screen = Robolectric.buildActivity(SuperviseDetailActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.rv_comments);
        // Waiting for a nonzero count means the first list answer has been bound before any test
        // reads the screen.
        TestBackstage.until(() -> count() > 0);
    }

    private int count() {
        // Before the first answer there may be no adapter at all, which counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Scrolling lays the row out; the wait covers the layout pass before its holder can be read.
     */
    private View row(int position) throws Exception {
        list.scrollToPosition(position);
        TestBackstage.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsItemAndCommentsPageByPage() throws Exception {
        open(1, 11);
        assertEquals("东区食堂晚餐菜品太少，希望增加品种", text(screen.getWindow().getDecorView(), R.id.tv_voice_content));
        assertEquals("已公开", text(screen.getWindow().getDecorView(), R.id.tv_voice_public));
        assertEquals(10, count());
        assertEquals("1楼", text(row(0), R.id.tv_comment_floor));
        assertEquals("楼主", text(row(0), R.id.tv_comment_role));
        assertEquals("官方", text(row(2), R.id.tv_comment_role));
        assertEquals("11", server.requests(LIST).get(0).get("gid"));

        // Item 1 has 11 comments, so the more link adds the last 1 to the 10 of page one and then
        // hides.
        screen.findViewById(R.id.tv_more).performClick();
        TestBackstage.until(() -> count() == 11);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void deletingOnPageOneThenLoadingMoreShowsEveryCommentOnce() throws Exception {
        // The copy of the first reply gets a new id and layer 12, so it sorts after the rest. That
        // gives item 1 twelve comments.
        JsonObject twelfth = server.table("voice_replies").get(0).getAsJsonObject().deepCopy();
        twelfth.addProperty("id", 9100);
        twelfth.addProperty("layer_no", 12);
        twelfth.addProperty("content", "第十二条");
        server.table("voice_replies").add(twelfth);
        open(1, 11);
        // Deleting reloads page one (the second list request). It still shows 10 of the 11 left,
        // and more must add exactly the one remaining, with the twelfth comment at position 10,
        // neither skipped nor repeated.
        row(0).findViewById(R.id.tv_comment_delete).performClick();
        TestBackstage.until(() -> server.requests(LIST).size() == 2 && count() == 10);
        screen.findViewById(R.id.tv_more).performClick();
        TestBackstage.until(() -> count() == 11);
        assertEquals("第十二条", text(row(10), R.id.tv_comment_content));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void addsCommentButNotAnEmptyOne() throws Exception {
        open(2, 12);
        // An empty input only shows the toast and sends no add request.
        screen.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/corbie/sparrow/mapp/reply/add").isEmpty());

        ((TextView) screen.findViewById(R.id.et_comment)).setText("已安排检修");
        screen.findViewById(R.id.btn_send).performClick();
        // Item 2 starts with 2 comments; the new one is appended as the third, numbered floor 3,
        // under the signed-in user's name, and the input is cleared.
        TestBackstage.until(() -> count() == 3);
        assertEquals("已安排检修", text(row(2), R.id.tv_comment_content));
        assertEquals("3楼", text(row(2), R.id.tv_comment_floor));
        assertEquals("李主管", text(row(2), R.id.tv_comment_username));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.et_comment));
    }

    @Test
    public void deletesCommentAndKeepsListWhenServerRefuses() throws Exception {
        open(2, 12);
        // Dropping the table's last row, which is item 2's second comment, makes the server refuse
        // its delete; the list keeps both rows. Deleting row 0 then succeeds, leaving 1 row and 11
        // rows in the table, two fewer than the 13 at the start.
        server.table("voice_replies").remove(server.table("voice_replies").size() - 1);
        row(1).findViewById(R.id.tv_comment_delete).performClick();
        TestBackstage.until(() -> "评论不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count());

        row(0).findViewById(R.id.tv_comment_delete).performClick();
        TestBackstage.until(() -> count() == 1);
        assertEquals("已通知水电班检修", text(row(0), R.id.tv_comment_content));
        assertEquals(11, server.table("voice_replies").size());
    }

    @Test
    public void makesItemPublicAndPrivate() throws Exception {
        open(2, 12);
        View window = screen.getWindow().getDecorView();
        assertEquals("未公开", text(window, R.id.tv_voice_public));
        // The header button flips the item's public flag on the server, and its own label changes
        // to the opposite action.
        screen.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(() -> "已公开".equals(text(window, R.id.tv_voice_public)));
        assertEquals(1, server.find("voices", 2, "").get("is_public").getAsInt());
        assertEquals("设为私密", text(window, R.id.header_right_tv));

        screen.findViewById(R.id.header_right_tv).performClick();
        TestBackstage.until(() -> "未公开".equals(text(window, R.id.tv_voice_public)));
        assertEquals(0, server.find("voices", 2, "").get("is_public").getAsInt());
    }
}
