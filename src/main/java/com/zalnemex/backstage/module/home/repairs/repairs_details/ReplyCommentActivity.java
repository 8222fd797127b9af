/*
 * Lets the user write a reply to a comment on an order and publish it. Intent extras supply the
 * role, the order id, the parent comment id and a "from" value. The role picks one of two reply
 * endpoints and, on success, one of two EventBus events. The presenter is built and attached in
 * initUI, gets the result back through setData or onFailed, and is detached in onDestroy. A
 * counter shows the typed length out of 200.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.HeaderHelper;

import de.greenrobot.event.EventBus;

public class ReplyCommentActivity extends BaseActivity implements RepairView2<HttpResult> {
    @InjectView(R.id.header_left_tv)
    TextView mHeaderLeftTv;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    /**
     * The presenter is built as a raw type. This activity receives the HttpResult type through
     * RepairView2<HttpResult>.
     */
    private RepairPresenterNew2 mPresenter;
    /**
     * A role of 1 selects the "mapp" endpoint and the repair_deal_change_data event. Any other
     * value picks the "wapp" endpoint and the other event, and that includes 0, the default when
     * the extra is missing.
     */
    private int role;
    private int order_id = 0;
    private String parent_id;
    private int mFrom;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.act_reply_comment);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "回复评论");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "发布");
        HeaderHelper.setTitle(this, R.id.header_left_tv, "取消");
        // The presenter uses mContext to build its model inside attachView. attachView therefore
        // has to follow at once, before any reply can be sent.
        mPresenter = new RepairPresenterImplNew2(mContext);
        mPresenter.attachView(this);
        mEtDescription.setHint("请认真填写回复内容哦...");
        mEtDescription.addTextChangedListener(new MyTextWatcher());
        role = getIntent().getIntExtra("role", 0);
        order_id = getIntent().getIntExtra("order_id", 0);
        // This is null when the extra is missing, and it is sent as it is. When order_id is
        // missing, it is sent as 0.
        parent_id = getIntent().getStringExtra("parent_id");
        mFrom = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.header_left_tv, R.id.header_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.header_right_tv:
                // The text is trimmed before both the check and the send. Whitespace-only input is
                // not sent and asks for the reply instead.
                if (!StringUtil.isEmpty(mEtDescription.getText().toString().trim())) {
                    if (role == 1) {
                        mPresenter.commitReplyComment("https://api.backend.example/corbie/cuckoo/mapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim());
                    } else {
                        mPresenter.commitReplyComment("https://api.backend.example/corbie/cuckoo/wapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim());
                    }
                } else {
                    MyToast.makeText(mContext, "请输入回复内容").show();
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void setData(HttpResult httpResult) {
        // This runs only through the presenter's onSucceed. The event is posted before finish so
        // that screens listening for it can reload.
        MyToast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        if (role == 1) {
            EventBus.getDefault().post(new JSJEvent("repair_deal_change_data"));
        } else {
            EventBus.getDefault().post(new JSJEvent("repair_man_finish_change_data"));
        }
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed(String reason, int code) {
        // On failure the screen stays open and the typed text is kept, so the user can publish
        // again.
        MyToast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching nulls the presenter's view, so a reply that finishes after this is dropped and
        // does not reach a finished activity.
        mPresenter.detachView();
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole field is read untrimmed, so trailing spaces count. For example, "ok "
            // shows "3/200". The 200 is only text on the counter.
            String content = mEtDescription.getText().toString();
            int number = content.length();
            mTvNumber.setText(number + "/200");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
