/*
 * Tests WebSev request handling through an HttpJsonCallback that records its outcome. serverUrl
 * rewrites an absolute address to the test server, keeping the path, while the backstage.server
 * property is set. postRequest sends the session id and reports success, a nonzero server code, or
 * an unreachable server. The callback writes "ok:" or "failed:" plus a message into one slot,
 * which the tests wait on.
 */
package com.zalnemex.backstage.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;
import com.zalnemex.backstage.server.BackstageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class WebSevTest {
    private static final String INFO = "https://api.school-backend.example/corbie/hummer/mapp/index/info";
    private BackstageServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One array slot lets the anonymous callback store a result that the test's lambdas can then
     * poll.
     */
    private final String[] outcome = new String[1];
    private HttpJsonCallback<HomeBean.BodyBean> callback;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(1);
        callback = new HttpJsonCallback<HomeBean.BodyBean>(new TypeToken<HttpResult<HomeBean.BodyBean>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                outcome[0] = "failed:" + msg;
            }

            @Override
            public void onSuccess(HomeBean.BodyBean result, int id) {
                outcome[0] = "ok:" + result.name;
            }
        };
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property stops rewriting, so later tests see addresses unchanged.
        System.clearProperty("backstage.server");
    }

    @Test
    public void theSettingKeepsThePathAndSendsTheSession() throws Exception {
        // With the property set, only the host changes; the path is kept.
        assertEquals(server.url() + "/corbie/hummer/mapp/index/info", WebSev.serverUrl(INFO));
        WebSev.postRequest(context, INFO, new HashMap<>(), callback);
        TestBackstage.until(() -> outcome[0] != null);
        assertEquals("ok:王师傅", outcome[0]);
        assertEquals("s-1001", server.requests("/corbie/hummer/mapp/index/info").get(0).get("sid"));
        System.clearProperty("backstage.server");
        // Without the property, serverUrl returns its input unchanged.
        assertEquals(INFO, WebSev.serverUrl(INFO));
    }

    @Test
    public void aNonZeroCodeIsAFailureWithTheServersMessage() throws Exception {
        // A nonzero code counts as failure even though the answer arrived; the server's message
        // and code both reach the callback.
        server.failOnce("/corbie/hummer/mapp/index/info", 40001, "参数错误");
        WebSev.postRequest(context, INFO, new HashMap<>(), callback);
        TestBackstage.until(() -> outcome[0] != null);
        assertEquals("failed:参数错误", outcome[0]);
        assertEquals(40001, callback.getCode());
    }

    @Test
    public void anUnreachableServerFailsWithRequestFailed() throws Exception {
        // With the server stopped, the call fails with the network message and code -1.
        server.stop();
        WebSev.postRequest(context, INFO, new HashMap<>(), callback);
        TestBackstage.until(() -> outcome[0] != null);
        assertEquals("failed:请求失败，请检查网络", outcome[0]);
        assertEquals(-1, callback.mCode);
    }
}
