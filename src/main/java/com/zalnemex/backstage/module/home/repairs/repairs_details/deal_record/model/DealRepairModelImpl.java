/*
 * Fetches repair-related lists from the backstage API and hands the parsed results to the
 * DealRepairListener given to the constructor. getRepairUserList picks an endpoint from the admin
 * value and order_index, and getKeyWord picks one of two endpoints from its type. Both post an
 * empty parameter map through WebSev.postRequest with one of three inner callbacks. Each callback
 * reads the JSON body with Gson inside parseNetworkResponse and calls the listener there, leaving
 * onResponse empty. Transport errors reach onError, which reports the localized request_net_error
 * text.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWord;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWordBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.RepairUserBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DealRepairModelImpl implements DealRepairModel {

    /**
     * Set once in the constructor and shared by all three callbacks as the only place results are
     * reported.
     */
    private DealRepairListener mListener;
    private Context mContext;

    public DealRepairModelImpl(Context context, DealRepairListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }


    @Override
    public void getRepairUserList(int admin, int order_index) {
        // Stays empty when no branch below matches, and is still posted as is.
        String url = "";
        Map<String, String> mapParams = new HashMap<String, String>();
        // Only admin value 8 takes the first branch, with its own order_index set
        // (REPAIRMAN_ORDER_NUM, 113, 812). Any other admin value is checked against 123,
        // REPAIRMAN_ORDER_NUM and 706, so the same REPAIRMAN_ORDER_NUM leads to a different
        // endpoint depending on admin. For example, admin 8 with 812 reaches the mapp get_fettler
        // endpoint, while admin 3 with 123 reaches the wapp one.
        if (admin == 8) {
            //管理员
            if (order_index == Constant.REPAIRMAN_ORDER_NUM) {
                url = "https://api.backstage.example/corbie/cuckoo/mapp/order/get_orgs";
            } else if (order_index == 113) {
                url = "https://api.backstage.example/corbie/mapp/config/snap/org_list";
            } else if (order_index == 812) {
                url = "https://api.backstage.example/corbie/cuckoo/mapp/order/get_fettler";
            }
        } else if (order_index == 123) {
            //普通人员
            url = "https://api.backstage.example/corbie/cuckoo/wapp/order/get_fettler";
        } else if (order_index == Constant.REPAIRMAN_ORDER_NUM) {
            //维护人员
            url = "https://api.backstage.example/corbie/cuckoo/wapp/order/get_fettler";
        } else if (order_index == 706) {
            url = "https://api.backstage.example/corbie/wapp/config/snap/user_list";
        }

        // Whichever endpoint was chosen, the reply is parsed as RepairUserBean by
        // MyDealRepairBack.
        WebSev.postRequest(mContext, url, mapParams, new MyDealRepairBack());
    }

    //获取关键字
    @Override
    public void getKeyWord(int type) {
        Map<String, String> mapParams = new HashMap<String, String>();
        String url = "";
        // Type 1 selects the repair setting list, parsed as KeyWordBean by MyKeyWordBack. Any
        // other type, such as 0 or 2, selects the reason list, parsed as KeyWord by MyKeyWord. The
        // two type checks must stay in step, since each endpoint matches only its own response
        // class.
        if (type == 1) {
            url = "https://api.backstage.example/corbie/mapp/config/repair/setting_list";
        } else {
            url = "https://api.backstage.example/corbie/mapp/config/snap/setting/reason_list";
        }

        if (type == 1) {
            WebSev.postRequest(mContext, url, mapParams, new MyKeyWordBack());
        } else {
            WebSev.postRequest(mContext, url, mapParams, new MyKeyWord());
        }
    }

    //关键字类型重新定义
    class MyKeyWord extends Callback<KeyWord> {

        /**
         * The listener is called here, during parsing, not in onResponse. Only code 0 reaches the
         * listener, and a null body list is sent to onErrorKey. Any other code or a failed HTTP
         * status reports nothing, and a network error goes to onErrorKey.
         */
        @Override
        public KeyWord parseNetworkResponse(Response response, int id) throws Exception {

            KeyWord result = null;

            if (response.isSuccessful()) {
                // An OkHttp body can be read only once, so the string is kept and parsed from
                // here.
                String strResult = response.body().string();
                Gson gson = new Gson();
                result = gson.fromJson(strResult, KeyWord.class);
                if (result.getCode() == 0) {
                    List<KeyWord.BodyBean> bodyBean = result.getBody();
                    if (bodyBean != null) {
                        // key receives the list as parsed, even an empty one, unlike
                        // MyKeyWordBack, which treats an empty list as an error.
                        mListener.key(bodyBean);
                    } else {
                        mListener.onErrorKey(result.getMsg());
                    }
                }
            }
            return result;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mListener.onErrorKey(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(KeyWord response, int id) {

        }
    }

    /**
     * Parses the repair setting list. Code 0 with a non-empty delReasonList goes to onSucceedKey.
     * An empty or missing list goes to onErrorKey with the server message, and a network failure
     * with the local request_net_error text.
     */
    class MyKeyWordBack extends Callback<KeyWordBean> {
        @Override
        public KeyWordBean parseNetworkResponse(Response response, int id) throws Exception {
            // Logs the response summary before the status check, so failed HTTP responses are
            // logged too.
            LogUtil.d(response.toString());
            KeyWordBean result = null;
            if (response.isSuccessful()) {
                String strResult = response.body().string();
                LogUtil.e("KeyWordBean=="+strResult);
                Gson gson = new Gson();
                result = gson.fromJson(strResult, KeyWordBean.class);
                if (result.getCode() == 0) {
                    KeyWordBean.BodyBean bodyBean = result.getBody();
                    // A code-0 reply without a body reports nothing to the listener.
                    if (bodyBean != null) {
                        List<KeyWordBean.BodyBean.DelReasonListBean> listBeen = bodyBean.getDelReasonList();
                        if (listBeen != null && listBeen.size() != 0) {
                            mListener.onSucceedKey(listBeen);
                        } else {
                            mListener.onErrorKey(result.getMsg());
                        }
                    }
                }
            }
            return result;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mListener.onErrorKey(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(KeyWordBean response, int id) {

        }
    }

    /**
     * Parses the repair user list for getRepairUserList. Unlike the keyword callbacks, a non-zero
     * code is reported to onRepairUserError with the server's msg, while code 0 with a null body
     * reports nothing.
     */
    class MyDealRepairBack extends Callback<RepairUserBean> {

        @Override
        public RepairUserBean parseNetworkResponse(Response response, int id) throws Exception {
            RepairUserBean result = null;
            // The body is read before the status check, so the log below also shows failed HTTP
            // replies, which are then left unparsed and yield null.
            String strResult = response.body().string();
            LogUtil.e(strResult);


            if (response.isSuccessful()) {
                Gson gson = new Gson();

                result = gson.fromJson(strResult, RepairUserBean.class);

                if (result.getCode() == 0) {
                    if (result.getBody() != null) {
                        List<RepairUserBean.BodyBean> bodyBeanList = result.getBody();
                        // The list is passed on as parsed, so it may be empty.
                        mListener.onRepairUserSucceed(bodyBeanList);
                    }
                } else {
                    mListener.onRepairUserError(result.getMsg());
                }
            }
            return result;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Same network error text as the keyword callbacks, sent through the repair-user error
            // method.
            mListener.onRepairUserError(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(RepairUserBean response, int id) {

        }
    }
}
