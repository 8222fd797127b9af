/*
 * Checks the web-based materials screen against the test backend: how home opens it, which page
 * url and cookies it loads, and how its JavaScript bridge answers page calls for app info, a
 * signature and a form upload. The call helper plays the page side, issuing a handler call and
 * reading the answer from the last script the WebView evaluated. The signature test walks from the
 * signing screen back into the page and on to the upload.
 */
package com.zalnemex.backstage.module.home.material_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.home.home.HomeActivity;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaterialManageWebViewActivityTest {
    private static final String PAGES = "https://web.school-backend.example/schoolh5/material/";
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MaterialManageWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(MaterialManageWebViewActivity.class, intent).setup().get();
    }

    /**
     * A detail page is named by requisition_id; no gid is given unless a test adds one.
     */
    private static Intent detail(int requisitionId) {
        return new Intent(RuntimeEnvironment.getApplication(), MaterialManageWebViewActivity.class)
                .putExtra("requisition_id", requisitionId);
    }

    /** The page calls handler; returns what the page is answered. */
    private static String call(Activity activity, String handler, String data) throws Exception {
        BridgeWebView web = activity.findViewById(R.id.web_view);
        web.callHandler(handler, data, handler);
        // Waits for a script whose argument list starts with the quoted handler name, which marks
        // the answer to this call.
        TestBackstage.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("(\"" + handler + "\""));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // For sign answered with succeed, the script ends in ("sign","succeed"); the text between
        // the first parenthesis and the last character, wrapped in brackets, parses as a JSON
        // array whose element 1 is the answer.
        return new JSONArray("[" + js.substring(js.indexOf('(') + 1, js.length() - 1) + "]").getString(1);
    }

    @Test
    public void homeOpensTheListPageAnIdOpensItsDetailAndBackOnTheListFinishes() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout apps = home.findViewById(R.id.ll_apps);
        TestBackstage.until(() -> apps.getChildCount() > 0);
        // Every entry with this title is clicked, because the loop does not stop at the first
        // match.
        for (int i = 0; i < apps.getChildCount(); i++) {
            Button entry = (Button) apps.getChildAt(i);
            if ("物料管理".equals(entry.getText().toString())) {
                entry.performClick();
            }
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        // Home must pass the stored group 11 as gid.
        assertEquals(11, started.getIntExtra("gid", 0));
        MaterialManageWebViewActivity list = open(started);
        String loaded = shadowOf((BridgeWebView) list.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(PAGES + "RequisitionsList.html", loaded);
        String cookies = CookieManager.getInstance().getCookie(loaded);
        // The page must get gid, uid and sid as cookies for its own url, taken from the extra and
        // from what TestBackstage.start(2) stored.
        assertTrue(cookies, cookies.contains("gid=11") && cookies.contains("uid=2") && cookies.contains("sid=s-1002"));
        list.onBackPressed();
        assertTrue(list.isFinishing());

        MaterialManageWebViewActivity page = open(detail(42));
        // The detail page appends the requisition id to its url as a query.
        assertEquals(PAGES + "RequisitionsOrderDetail.html?requisition_id=42",
                shadowOf((BridgeWebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void mappInfoFallsBackToTheFirstStoredGroup() throws Exception {
        // With no gid extra, the screen must fall back to the first group stored under group_list;
        // using id 12 rather than the usual 11 makes the fallback visible.
        AppBean.GroupBean group = new AppBean.GroupBean();
        group.id = 12;
        ArrayList<AppBean.GroupBean> groups = new ArrayList<>();
        groups.add(group);
        PreferenceHelper.putObject(RuntimeEnvironment.getApplication(), "group_list", groups);
        PreferenceHelper.writeInt(RuntimeEnvironment.getApplication(), "app_id_materials", 205);
        PreferenceHelper.writeString(RuntimeEnvironment.getApplication(), "user_name", "李主管");
        JSONObject info = new JSONObject(call(open(detail(42)), "getMappInfo", ""));
        assertEquals(12, info.getInt("gid"));
        assertEquals(205, info.getInt("app_id"));
        assertEquals("李主管", info.getString("user_name"));
    }

    @Test
    public void aSavedSignatureAnswersSucceedAndIsDeletedOnceUploaded() throws Exception {
        MaterialManageWebViewActivity page = open(detail(42).putExtra("gid", 11));
        BridgeWebView web = page.findViewById(R.id.web_view);
        // addSign makes the page start AddSignActivity for a result, and idling the looper lets
        // that start happen before it is read back.
        web.callHandler("addSign", "", "sign");
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult toSign = shadowOf(page).getNextStartedActivityForResult();
        AddSignActivity sign = Robolectric.buildActivity(AddSignActivity.class, toSign.intent).setup().get();
        sign.findViewById(R.id.btn_save).performClick();
        // Saving an empty pad must be refused with a toast and must keep the screen open.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        AddSignActivity.SignView pad = sign.findViewById(R.id.sign_view);
        // A press and a move form one stroke, which is enough for the save to go through.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
        sign.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        Intent result = shadowOf(sign).getResultIntent();
        // The result carries an AddSignResultBean whose file must already hold the drawn image.
        File file = ((AddSignResultBean) result.getParcelableExtra("save_path")).getSavePath();
        assertTrue(file.length() > 0);

        // Feeding the result back must make the page answer the sign call with succeed.
        shadowOf(page).receiveResult(toSign.intent, Activity.RESULT_OK, result);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith("(\"sign\",\"succeed\")"));

        // submitForm must post the params plus the saved signature to the url the page gives; the
        // upload's answer reaches the page with code 0.
        String answer = call(page, "submitForm",
                "{\"url\":\"https://api.canteen.example/swan/app/requisition/sign\",\"params\":{\"requisition_id\":\"42\"}}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
        JsonObject row = server.table("requisition_signs").get(0).getAsJsonObject();
        assertEquals("42", row.get("requisition_id").getAsString());
        // The backend row stores the file name under the file's absolute path, and the local file
        // must be gone once the upload has succeeded.
        assertEquals(file.getName(), row.get(file.getAbsolutePath()).getAsString());
        assertFalse(file.exists());
    }
}
