/*
 * Shows the outcome of a recharge by polling the account balance until it rises above the locally
 * cached balance. initData shows the cached balance and a wait dialog, then posts
 * REQUEST_GET_ACCOUNT to a handler whose callback is this activity. Each request posts the server
 * reply back as RESPONSE_GET_ACCOUNT and, while queryAmount is true, schedules another request two
 * seconds later. A reply with a higher balance stops polling and shows the success panel; once
 * three requests have gone out without that, the next request message shows the failure panel and
 * a hint dialog. Every button and the back key go through leave, which sets the activity result
 * and notifies the static pay listener before finishing.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.library.net.Apis1;
import com.zalnemex.backstage.module.mycourier.library.view.JlbProgressDialog;
import com.zalnemex.backstage.module.mycourier.module.common.model.Account;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.module.mycourier.utils.UnitUtil;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 充值结果确认Activity
 */
public class RechargeConfirmActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Pixel width of the failure hint dialog, set to 85% of screenWidth each time that dialog
     * opens.
     */
    private double width;
    private Dialog dialog;
    /**
     * Number of balance requests sent so far; handleMessage sends at most three and treats the
     * next request message as failure.
     */
    private int queryTime;

    /**
     * Message codes handled in handleMessage: one sends a balance request, the other carries the
     * raw response string in obj.
     */
    private static final int REQUEST_GET_ACCOUNT = 0x01;
    private static final int RESPONSE_GET_ACCOUNT = 0x02;

    /**
     * Static, so a listener set through any instance is the one every instance calls from leave.
     */
    private static PayListener mPayListener;

    /**
     * While true, askAgain keeps scheduling requests; it is cleared on success or when the request
     * limit is reached.
     */
    private boolean queryAmount = true;
    private boolean isSuccess;//是否充值成功
    private JlbProgressDialog progressiveDialog;
    public static final String KEY_PAY_RESULT = "pay_result";
    /**
     * Passed both to setResult and to the listener; it starts as RESULT_CANCELED, so leaving
     * before any outcome reports a cancel.
     */
    public int result_code = RESULT_CANCELED;//是否充值成功
    private static final int PAY_STATUS_RETRY = 4;//重新充值
    private static final int PAY_STATUS_AGAIN = 5;//再次充值
    private LinearLayout ll_recharge_success, ll_recharge_failure;
    private Button btn_exitRechargeForSuccess, btn_againRecharge, btn_exitRechargeForFailure, btn_retryRecharge;
    private TextView tv_account_coin, tv_account_number;

    /**
     * Built with no Looper argument, so it uses the Looper of the thread creating the activity,
     * and network callbacks reach handleMessage on that thread.
     */
    Handler handler = new Handler(this);

    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.act_recharge_confirm);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.determine_recharge);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        btn_exitRechargeForSuccess = (Button) findViewById(R.id.btn_exitRechargeForSuccess);
        btn_againRecharge = (Button) findViewById(R.id.btn_againRecharge);
        btn_exitRechargeForFailure = (Button) findViewById(R.id.btn_exitRechargeForFailure);
        btn_retryRecharge = (Button) findViewById(R.id.btn_retryRecharge);

        tv_account_coin = (TextView) findViewById(R.id.tv_account_coin);
        tv_account_number = (TextView) findViewById(R.id.tv_account_number);

        ll_recharge_success = (LinearLayout) findViewById(R.id.ll_recharge_success);
        ll_recharge_failure = (LinearLayout) findViewById(R.id.ll_recharge_failure);

        btn_exitRechargeForSuccess.setOnClickListener(this);
        btn_againRecharge.setOnClickListener(this);
        btn_exitRechargeForFailure.setOnClickListener(this);
        btn_retryRecharge.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cached balance shown here is also the baseline that each server balance is compared
        // against.
        tv_account_coin.setText(UnitUtil.convertCent2Dollar(UserUtils.getBalance()));
        tv_account_number.setText(UserUtils.getUserPhone());
        openRechagerWaitDailog();
        // Sends the first request at once; every later request comes from askAgain.
        handler.sendEmptyMessage(REQUEST_GET_ACCOUNT);//获取最新余额
    }

    /**
     * 获取账户余额：结果交给 handler（RESPONSE_GET_ACCOUNT），未到账时稍后再查（REQUEST_GET_ACCOUNT）
     *
     * @param uid 用户id
     * @param sid 令牌
     */
    private void getAccount(String uid, String sid) {
        Logger.d("lk_test", getClass().getName() + ".getAccount:: run...");
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("sid", sid);
        // Both the response and the error path call askAgain, so polling continues after a failed
        // request; the attempt was already counted in handleMessage.
        WebSev.postRequest(mContext, Apis1.Urls.GET_ACCOUNT, params, new MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The raw string goes to the handler for parsing, so UI updates happen in
                // handleMessage.
                handler.obtainMessage(RESPONSE_GET_ACCOUNT, response).sendToTarget();
                askAgain();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                askAgain();
            }
        });
    }

    private void askAgain() {
        // isFinishing stops the loop once leave has called finish, so no more requests are queued
        // for a closing activity.
        if (queryAmount && !isFinishing()) {
            // The delay is counted from each reply, so requests are spaced about two seconds plus
            // the network time apart.
            handler.sendEmptyMessageDelayed(REQUEST_GET_ACCOUNT, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        // Both exit buttons report RESULT_OK, while again and retry report their own codes so the
        // caller can tell them apart. Any other view, such as the header back icon, keeps the
        // current result_code: RESULT_OK after a success, otherwise RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.btn_exitRechargeForSuccess:
                result_code = RESULT_OK;
                break;
            case R.id.btn_againRecharge:
                result_code = PAY_STATUS_AGAIN;
                break;
            case R.id.btn_exitRechargeForFailure:
                result_code = RESULT_OK;
                break;
            case R.id.btn_retryRecharge://重新支付按钮
                result_code = PAY_STATUS_RETRY;
                break;
            default:
                break;
        }
        leave();
    }

    /**
     * 等待充值结果
     */
    public void openRechagerWaitDailog() {
        // Stays up until a success or the request limit dismisses it.
        progressiveDialog = new JlbProgressDialog(this, getString(R.string.rechager_wait_hint));
        progressiveDialog.show();
    }

    /**
     * 充值失败提示对话框
     */
    public void openRechagerHintDailog() {
        // Kept in a field so a success response can dismiss the hint if it is still showing.
        dialog = new Dialog(mContext, R.style.dialog);
        LayoutInflater inflater = mContext.getLayoutInflater();
        View mview = inflater.inflate(R.layout.act_recharge_confirm_hint, null);
        Button btn_recharge_cancle = (Button) mview.findViewById(R.id.btn_recharge_cancle);
        Button btn_call_service_hotline = (Button) mview.findViewById(R.id.btn_call_service_hotline);
        btn_recharge_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leaves with the current result_code, which is still RESULT_CANCELED unless a
                // success was recorded.
                leave();
            }
        });

        btn_call_service_hotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from a string resource with dashes stripped; ACTION_DIAL only
                // opens the dialer with it and does not place the call.
                String str_telNum = getResources().getString(R.string.serviceHotLine).replaceAll("-", "");
                Intent intent_call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str_telNum));
                intent_call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_call);
                dialog.dismiss();
            }
        });

        dialog.setContentView(mview);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Example: screenWidth 1080 gives width 918.0, which is cast to 918 pixels.
        width = screenWidth * 0.85;
        p.width = (int) width;
        // Touches outside do not close the dialog, so only its two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(p);
        dialog.show();
    }

    /**
     * 返回并通知充值结果
     */
    private void leave() {
        Logger.e(TAG, "result_code_leave============" + result_code);
        // setResult must run before finish for the calling activity to receive the code.
        setResult(result_code);

        //通知充值结果
        mPayListener.onRefresh(result_code);
        finish();
    }

    @Override
    public void onBackPressed() {
        leave();
        super.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST_GET_ACCOUNT:
                Logger.d("lk_test", "queryTime = " + queryTime);
                // Requests are sent only when a positive uid is stored, and only then is the
                // counter raised.
                if (queryTime < 3) {
                    // uid and sid are read from preferences again for every request.
                    int uid = PreferenceHelper.readInt(mContext, "key_uid", -1);
                    if (uid > 0) {
                        String sid = PreferenceHelper.readString(mContext, "key_sid", "");
                        getAccount(uid + "", sid);
                        queryTime++;
                    }

                } else {
                    // Failure branch: stops the loop and drops any queued request messages before
                    // showing the failure panel.
                    queryAmount = false;
                    isSuccess = false;
                    handler.removeMessages(REQUEST_GET_ACCOUNT);
                    if (progressiveDialog != null)
                        progressiveDialog.dismiss();
                    if (!isSuccess) {
                        ll_recharge_success.setVisibility(View.GONE);
                        ll_recharge_failure.setVisibility(View.VISIBLE);
                        openRechagerHintDailog();
                    }

                }
                break;
            case RESPONSE_GET_ACCOUNT:
                String result = msg.obj.toString();
                Logger.d("lk_test", getClass().getName() + ".RESPONSE_GET_ACCOUNT:: result = " + result);
                UserInfo userInfo = UserUtils.parseResult(result);
                if (userInfo != null) {
                    Account account = userInfo.getAccount();
                    // Success is judged only by the server balance exceeding the cached one, both
                    // parsed as integers in cents. Example: cached 1000 and server 1500 means
                    // success; server 1000 leaves polling running.
                    if (account != null && (Integer.parseInt(account.getBalance()) > Integer.parseInt(UserUtils.getBalance()))) {
                        handler.removeMessages(REQUEST_GET_ACCOUNT);
                        queryAmount = false;
                        isSuccess = true;
                        tv_account_coin.setText(UnitUtil.convertCent2Dollar(account.getBalance()));
                        // Stores the new account through UserUtils after showing the new balance.
                        UserUtils.setAccount(account);
                        ll_recharge_success.setVisibility(View.VISIBLE);
                        ll_recharge_failure.setVisibility(View.GONE);
                        if (progressiveDialog != null)
                            progressiveDialog.dismiss();
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        // Recorded so that back, or the header back icon, leaves with RESULT_OK
                        // after a success.
                        result_code = RESULT_OK;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 充值回调结果信息
     *
     * @param listener 回调
     */
    public void setPayListener(PayListener listener) {
        mPayListener = listener;
    }

    /**
     * 充值结果回调接口
     */
    public interface PayListener {
        /**
         * resultCode is RESULT_OK, RESULT_CANCELED, PAY_STATUS_RETRY or PAY_STATUS_AGAIN.
         */
        void onRefresh(int resultCode);
    }
}
