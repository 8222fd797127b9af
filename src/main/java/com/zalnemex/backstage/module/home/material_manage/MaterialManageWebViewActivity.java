/*
 * Hosts the material requisition H5 pages in the JS-bridge web view that BaseWebViewActivity
 * provides. getPageUrl takes the group id from the intent extra, or else from the first stored
 * group, and stores it as garden_id. It then picks the list page, or the detail page when a
 * requisition id was passed. The getMappInfo bridge handler answers the page with the group id,
 * the materials app id and the user name. The addSign handler opens AddSignActivity and keeps the
 * bridge callback until onActivityResult stores the signature file and answers "succeed"; addFiles
 * exposes that file, and it is deleted in onSucceed and onDestroy.
 */
package com.zalnemex.backstage.module.home.material_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalnemex.backstage.module.commit.base.BaseWebViewActivity;
import com.zalnemex.backstage.module.commit.base.WebViewGatewayListener;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.mycourier.express.util.FileUtil;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialManageWebViewActivity extends BaseWebViewActivity implements WebViewGatewayListener {
    /**
     * 0 means no requisition_id extra was passed, and it selects the list page.
     */
    private int mRequisitionId = 0;
    private File mSingPath;
    /**
     * The bridge callback stored by addSign, answered only when a signature comes back.
     */
    private CallBackFunction mFunction;
    private int mGroupId;
    private List<AppBean.GroupBean> mGroupList;

    private static final int REQUEST_SIGN = 1;

    @Override
    public String getPageUrl() {
        // These fields are filled here rather than in initData, so they hold their defaults until
        // getPageUrl runs.
        mGroupList = (List<AppBean.GroupBean>) PreferenceHelper.getObject(mContext, "group_list");
        mRequisitionId = getIntent().getIntExtra("requisition_id", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);

        // With no gid extra the first stored group is used: a stored list with ids 7 and 9 gives
        // mGroupId 7. This requires the stored list to be non-empty.
        if (mGroupId == 0 && mGroupList != null) {
            AppBean.GroupBean groupBean = mGroupList.get(0);
            mGroupId = groupBean.id;
        }
        // The cookies give the page this group.
        PreferenceHelper.writeInt(mContext, "garden_id", mGroupId);

        // For example, requisition_id 15 opens RequisitionsOrderDetail.html?requisition_id=15, and
        // 0 opens RequisitionsList.html.
        return mRequisitionId == 0?
                "https://web.school-backend.example/schoolh5/material/RequisitionsList.html":
                "https://web.school-backend.example/schoolh5/material/RequisitionsOrderDetail.html?requisition_id=" + mRequisitionId;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void registerHandler() {
        registMappInfoHandler();
        registSignHandler();
    }

    @Override
    public Map<String, File> addFiles() {
        Map<String, File> fileMap = new HashMap<>();
        // The file is keyed by its absolute path. mSingPath is set only after a signature result,
        // so this expects a signature to have come back first.
        fileMap.put(mSingPath.getAbsolutePath(), mSingPath);
        return fileMap;
    }

    //允许在一级页面就退出
    @Override
    public boolean setBackPressed(String url) {
        boolean result = false;
        LogUtil.d("currentUrl==" + url);
        // Only the list page finishes the activity and returns true; on any other URL this returns
        // false and does not finish.
        if (url.contains("RequisitionsList")) {
            finish();
            result = true;
        }
        return result;
    }

    private void registMappInfoHandler() {
        mJsBridgeWebView.registerHandler("getMappInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                try {
                    // The page receives a JSON string with gid, app_id and user_name; app_id comes
                    // from the app_id_materials preference, which defaults to 0. If a
                    // JSONException occurs, no reply is sent.
                    JSONObject mappInfo = new JSONObject();
                    mappInfo.put("gid", mGroupId);
                    int appId = PreferenceHelper.readInt(mContext, "app_id_materials", 0);
                    mappInfo.put("app_id",appId);

                    UserInfo_ userInfo = new UserInfo_(mContext);
                    mappInfo.put("user_name", userInfo.getName());

                    function.onCallBack(mappInfo.toString());
                    LogUtil.d("mappInfo ::" + mappInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void registSignHandler() {
        mJsBridgeWebView.registerHandler("addSign", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("签名" + data);

                // The callback is stored rather than answered now. A second addSign before the
                // result arrives replaces it, so only the latest callback gets "succeed".
                Intent signIntent = new Intent(mContext, AddSignActivity.class);
                startActivityForResult(signIntent, REQUEST_SIGN);
                mFunction = function;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A result other than RESULT_OK, or a bean whose result code is false, leaves the page's
        // callback unanswered.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SIGN:
                    AddSignResultBean resultBean = intent.getExtras().getParcelable("save_path");
                    if (resultBean != null && resultBean.isResultCode()) {
                        LogUtil.d(resultBean.toString());
                        LogUtil.d("getPath ====" + resultBean.getSavePath().getPath());
                        LogUtil.d("getAbsolutePath === " + resultBean.getSavePath().getAbsolutePath());
                        // The file is kept for addFiles and for the deletion in onSucceed and
                        // onDestroy.
                        mSingPath = resultBean.getSavePath();

                        if (!TextUtils.isEmpty(mSingPath.getPath())) {
                            mFunction.onCallBack("succeed");
                        }
                    }
                    break;


            }
        }
    }

    @Override
    public void onSucceed(String msg) {
        // The file is deleted here, but mSingPath still refers to the deleted path.
        if (mSingPath != null) {
            FileUtil.deleteFile(mSingPath.getPath());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String message, int responseCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSingPath != null) {
            FileUtil.deleteFile(mSingPath.getPath());
        }
    }
}
