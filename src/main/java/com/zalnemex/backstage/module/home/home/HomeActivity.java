/*
 * Shows the signed-in user and one button for each module the server grants, and opens the
 * matching screen on a tap. onCreate asks HomeModelImpl for the home info, passing the current
 * admin value, and the answer comes back through the HomeListener callbacks. Each failure callback
 * shows its text in the state view. onSucceed first saves the admin value, org, name, groups and
 * materials module id to preferences, then hides the state view and rebuilds the buttons on the UI
 * thread. openApp maps each entry's code to a screen and passes the entry's gid where that screen
 * takes one.
 */
package com.zalnemex.backstage.module.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.ui.RequisitionListActivity;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;
import com.zalnemex.backstage.module.home.home.model.HomeModel;
import com.zalnemex.backstage.module.home.home.model.HomeModelImpl;
import com.zalnemex.backstage.module.home.msg.msg_list.view.MsgListActivity;
import com.zalnemex.backstage.module.statistics.StatisticsActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.AdminRepairProgressActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManListActivity;
import com.zalnemex.backstage.module.home.material_manage.MaterialManageWebViewActivity;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.ui.RechargeActivity;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.ArrayList;

/** The home screen: the signed-in user and an entry for each module the server grants. */
public class HomeActivity extends BaseFragmentActivity implements HomeModel.HomeListener {
    private TextView mUser;
    private TextView mState;
    private LinearLayout mApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_home);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.app_name);
        mUser = (TextView) findViewById(R.id.tv_user);
        mState = (TextView) findViewById(R.id.tv_state);
        mApps = (LinearLayout) findViewById(R.id.ll_apps);
        new HomeModelImpl(this, this).getHomeInfo(admin);
    }

    @Override
    public void showLoading() {
        // The loading text stays until onSucceed hides the state view or a failure callback
        // replaces it.
        showState("加载中…");
    }

    @Override
    public void showError(String msg) {
        showState(msg);
    }

    @Override
    public void sessionOutOfData(String msg) {
        showState(msg);
    }

    @Override
    public void requestError() {
        showState(getString(R.string.request_failed));
    }

    private void showState(final String msg) {
        // Views are touched only through runOnUiThread, so the model's callbacks may arrive on any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mState.setVisibility(View.VISIBLE);
                mState.setText(msg);
            }
        });
    }

    @Override
    public void onSucceed(final HomeBean.BodyBean body) {
        // These preferences are written on the calling thread before any view change, so other
        // screens can read them as soon as this callback has run.
        PreferenceHelper.writeInt(this, "admin", body.admin);
        PreferenceHelper.writeInt(this, "org_id", body.org_id);
        PreferenceHelper.writeString(this, "user_name", body.name);
        // The groups are copied into an ArrayList, which is Serializable, as GroupBean is.
        PreferenceHelper.putObject(this, "group_list", new ArrayList<>(body.group_list));
        // Stores the id of the entry whose code is "materials". If several entries match, the last
        // one wins; if none match, the preference keeps its old value.
        for (AppBean app : body.app_list) {
            if ("materials".equals(app.code)) PreferenceHelper.writeInt(this, "app_id_materials", app.id);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Copies the server's admin value into the inherited admin field, so later reads
                // of that field see this value.
                admin = body.admin;
                mState.setVisibility(View.GONE);
                mUser.setText(body.name + "  " + body.org_name);
                // Clearing first keeps a second successful answer from doubling the buttons.
                mApps.removeAllViews();
                for (final AppBean app : body.app_list) {
                    Button entry = new Button(HomeActivity.this);
                    entry.setText(app.name);
                    entry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openApp(app);
                        }
                    });
                    mApps.addView(entry);
                }
            }
        });
    }

    /** Opens the screen of a module entry. */
    private void openApp(AppBean app) {
        // A switch on a String throws NullPointerException when code is null. An unknown code
        // falls to default and does nothing.
        switch (app.code) {
            case "msg":
                startActivity(new Intent(this, MsgListActivity.class));
                break;
            case "requisition":
                startActivity(new Intent(this, RequisitionListActivity.class).putExtra("gid", app.gid));
                break;
            // Opens the same list screen as "requisition"; the only difference is the extra "stat"
            // set to true.
            case "requisition_stat":
                startActivity(new Intent(this, RequisitionListActivity.class).putExtra("gid", app.gid).putExtra("stat", true));
                break;
            case "statistics":
                startActivity(new Intent(this, StatisticsActivity.class).putExtra("gid", app.gid));
                break;
            case "repair_man":
                startActivity(new Intent(this, RepairManListActivity.class).putExtra("gid", app.gid));
                break;
            case "repair_admin":
                startActivity(new Intent(this, AdminRepairProgressActivity.class).putExtra("gid", app.gid));
                break;
            case "materials":
                startActivity(new Intent(this, MaterialManageWebViewActivity.class).putExtra("gid", app.gid));
                break;
            case "recharge":
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            default:
                break;
        }
    }
}
