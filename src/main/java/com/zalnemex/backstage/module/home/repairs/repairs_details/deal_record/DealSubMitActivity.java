/*
 * A form for one action on a repair order, chosen by the "operation" extra: forwarding, reporting
 * a problem, or by default adding a note. onCreate sets the titles and, for the first two actions,
 * starts a model request that fills a single-choice list. submit validates the input, builds the
 * parameters for the action and posts them. The model answers off the main thread, so its
 * callbacks move to the UI thread before touching the list. mIds and mNames stay parallel, index
 * for index, with the checked row.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Urls;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWord;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWordBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.RepairUserBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model.DealRepairModel;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model.DealRepairModelImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The action form of a repair order ("operation"): forward it (123) to a worker, or to a department
 * for an admin; add a note (4); report a problem (6) with a reason. On success the list reloads and
 * the caller gets RESULT_OK.
 */
public class DealSubMitActivity extends BaseFragmentActivity implements DealRepairModel.DealRepairListener {
    /**
     * Action codes from the "operation" extra; any other value, 4 by default, means a note.
     */
    private static final int FORWARD = 123;
    private static final int PROBLEM = 6;

    private ListView mChoices;
    private EditText mDescription;
    private int mOperation;
    /**
     * Filled together in onRepairUserSucceed, so the checked position indexes both lists. The
     * adapter wraps mNames itself, so adding to it and notifying updates the list.
     */
    private final List<Integer> mIds = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_deal_submit);
        // A missing extra gives 4, the note form.
        mOperation = getIntent().getIntExtra("operation", 4);
        HeaderHelper.setTitle(this, R.id.header_middle_title, mOperation == FORWARD ? "转交工单" : mOperation == PROBLEM ? "报问题" : "添加记录");
        HeaderHelper.setTitle(this, R.id.header_left_tv, "取消");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "提交");
        HeaderHelper.setClickListener(this, R.id.header_left_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HeaderHelper.setClickListener(this, R.id.header_right_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mChoices = (ListView) findViewById(R.id.lv_choices);
        mDescription = (EditText) findViewById(R.id.et_description);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, mNames);
        mChoices.setAdapter(mAdapter);
        DealRepairModelImpl model = new DealRepairModelImpl(this, this);
        if (mOperation == FORWARD) {
            mDescription.setHint("转交说明（选填）");
            model.getRepairUserList(admin, getIntent().getIntExtra("repair_order", 0));
        } else if (mOperation == PROBLEM) {
            mDescription.setHint("问题说明（选填）");
            // The reasons come back through onSucceedKey or onErrorKey.
            model.getKeyWord(1);
        } else {
            // Notes have no choice, so the list is hidden and only the text counts.
            mChoices.setVisibility(View.GONE);
            mDescription.setHint("请填写维修记录");
        }
    }

    private void submit() {
        // Trimmed so that text made only of spaces counts as empty.
        String text = mDescription.getText().toString().trim();
        // INVALID_POSITION when nothing is checked, which blocks forwarding and problems below.
        int checked = mChoices.getCheckedItemPosition();
        Map<String, String> params = new HashMap<>();
        // order_id from the intent, 0 if absent, is sent for every action.
        params.put("order_id", String.valueOf(getIntent().getIntExtra("order_id", 0)));
        // Notes and problems both post here; only forwarding changes the address.
        String url = Urls.WAPP_ADD_NOTE;
        if (mOperation == FORWARD || mOperation == PROBLEM) {
            if (checked == ListView.INVALID_POSITION) {
                MyToast.makeText(this, mOperation == FORWARD ? "请选择转交对象" : "请选择问题原因").show();
                return;
            }
        } else if (text.isEmpty()) {
            MyToast.makeText(this, "请填写记录内容").show();
            return;
        }
        if (mOperation == FORWARD) {
            // With admin 8 the id goes to REPAIR_TURN_DEPARTMENT as org_id, otherwise to
            // WAPP_CARE_OF as user_id. The remark may be empty.
            url = admin == 8 ? Urls.REPAIR_TURN_DEPARTMENT : Urls.WAPP_CARE_OF;
            params.put(admin == 8 ? "org_id" : "user_id", String.valueOf(mIds.get(checked)));
            params.put("remark", text);
        } else if (mOperation == PROBLEM) {
            params.put("type", "2");
            // Sends the reason name alone, or joined to the text: reason "Leak" with text "pipe"
            // sends "Leak：pipe".
            params.put("desc", text.isEmpty() ? mNames.get(checked) : mNames.get(checked) + "：" + text);
        } else {
            params.put("type", "1");
            params.put("desc", text);
        }
        WebSev.postRequest(this, url, params, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
        }) {
            @Override
            public void onSuccess(Object result, int id) {
                MyToast.makeText(mContext, getMsg()).show();
                // Posts the change event so EventBus subscribers can reload, then returns
                // RESULT_OK to the caller.
                EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data"));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure the form stays open with its input for another try.
                MyToast.makeText(mContext, msg).show();
            }
        });
    }

    private void showMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, msg).show();
            }
        });
    }

    /**
     * Appends without clearing, so each call adds rows; onCreate makes only one request.
     */
    @Override
    public void onRepairUserSucceed(final List<RepairUserBean.BodyBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (RepairUserBean.BodyBean bean : list) {
                    mIds.add(bean.id);
                    mNames.add(bean.name);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSucceedKey(List<KeyWordBean.BodyBean.DelReasonListBean> list) {
        // A reason extends RepairUserBean.BodyBean, so this copy is legal and reasons reuse the
        // same fill path with their id and name.
        onRepairUserSucceed(new ArrayList<RepairUserBean.BodyBean>(list));
    }

    @Override
    public void onRepairUserError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onErrorKey(String msg) {
        showMessage(msg);
    }

    /**
     * Not used by this form.
     */
    @Override
    public void key(List<KeyWord.BodyBean> body) {
    }
}
