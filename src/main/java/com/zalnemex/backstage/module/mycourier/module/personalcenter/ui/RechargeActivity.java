/*
 * Screen for topping up the balance with a card number and password. initData fetches the account,
 * stores it through UserUtils and shows the balance in yuan. The recharge button posts the card
 * only after that load has succeeded; before then it shows a wait message and fetches the account
 * again. A successful card post opens RechargeConfirmActivity with this screen as its PayListener,
 * and the codes that come back in onRefresh repost the same card, clear the fields, or reload the
 * balance.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.library.net.Apis1;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.module.mycourier.utils.UnitUtil;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.HashMap;

/** 充值：余额、充值卡号和密码；卡被受理后由 RechargeConfirmActivity 确认到账，结果回到 onRefresh。 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, RechargeConfirmActivity.PayListener {
    private TextView mTvBalance;
    private EditText mEtCardNo;
    private EditText mEtCardPwd;
    /** Whether this screen has had the balance from the server; the card waits for it. */
    private boolean mBalanceLoaded;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.act_recharge);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.recharge);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mEtCardNo = (EditText) findViewById(R.id.et_card_no);
        mEtCardPwd = (EditText) findViewById(R.id.et_card_pwd);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAccount();
    }

    /**
     * Posts an empty form, so the server receives only the uid and sid that WebSev adds.
     */
    private void loadAccount() {
        WebSev.postRequest(mContext, Apis1.Urls.GET_ACCOUNT, new HashMap<String, String>(),
                new HttpJsonCallback<UserInfo>(new TypeToken<HttpResult<UserInfo>>() {
                }) {
                    @Override
                    public void onSuccess(UserInfo userInfo, int id) {
                        // The whole answer is stored first, so getBalance below reads the fresh
                        // account; when the account is null the screen shows 0.00.
                        UserUtils.setUserInfo(userInfo);
                        // Set before the text update. It is never reset, so one successful load is
                        // enough for the rest of this screen's life.
                        mBalanceLoaded = true;
                        mTvBalance.setText(UnitUtil.convertCent2Dollar(UserUtils.getBalance()));
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // A failure leaves mBalanceLoaded as it was, so the button keeps asking
                        // for a reload.
                        MyToast.makeText(mContext, msg).show();
                    }
                });
    }

    private void rechargeByCard() {
        HashMap<String, String> params = new HashMap<>();
        // Both fields are trimmed and read only when the request is built, so case 4 of onRefresh
        // resends whatever the fields hold at that moment.
        params.put("card_no", mEtCardNo.getText().toString().trim());
        params.put("card_pwd", mEtCardPwd.getText().toString().trim());
        WebSev.postRequest(mContext, Apis1.Urls.RECHARGE_BYCARD, params,
                new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
                }) {
                    @Override
                    public void onSuccess(Object result, int id) {
                        // The confirmation keeps its listener in a static field set through an instance.
                        new RechargeConfirmActivity().setPayListener(RechargeActivity.this);
                        // Runs only on code 0; the listener is handed over before the confirmation
                        // screen starts.
                        startActivity(new Intent(mContext, RechargeConfirmActivity.class));
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        MyToast.makeText(mContext, msg).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Taps on the button branch on mBalanceLoaded. The only other view given this listener is
        // the header back icon, which closes the screen.
        if (v.getId() == R.id.btn_recharge && mBalanceLoaded) {
            rechargeByCard();
        } else if (v.getId() == R.id.btn_recharge) {
            MyToast.makeText(mContext, "正在获取余额，请稍后再试").show();
            // Only the balance is retried here and the card is not sent, so the user must tap
            // again once the balance appears.
            loadAccount();
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh(int resultCode) {
        // resultCode comes from RechargeConfirmActivity: 4 reposts the card still in the fields, 5
        // clears both fields for a new card, and RESULT_OK reloads the balance to show the
        // credited amount. Any other code is ignored.
        switch (resultCode) {
            case 4://重新充值
                rechargeByCard();
                break;
            case 5://再次充值
                mEtCardNo.setText("");
                mEtCardPwd.setText("");
                break;
            case RESULT_OK:
                loadAccount();
                break;
            default:
                break;
        }
    }
}
