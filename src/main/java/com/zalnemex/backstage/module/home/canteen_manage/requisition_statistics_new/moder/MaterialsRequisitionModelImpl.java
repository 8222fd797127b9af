/*
 * Sends the canteen requisition and warehouse requests for one screen and hands the parsed replies
 * to a single MyParentListener. Each public method builds a string-to-string parameter map, posts
 * it through WebSev.postRequest, and passes an anonymous HttpJsonCallback whose TypeToken tells
 * the parser which bean to build. Every callback follows the same order: showLoading when the
 * request starts, then exactly one of onFailed or onSucceed. All methods share one listener, so
 * the listener has to tell the replies apart by the runtime type of the object it receives. The
 * create and modify calls also turn a Materials list into a JSON array string first.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsCategoryBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsStatisticsDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.RequisitionTeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.StatisticsOrderListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state, so several requests can be in flight at once. They all report to the
 * same listener, and their replies may arrive in any order.
 */
public class MaterialsRequisitionModelImpl implements MaterialsRequisitionModel {


    /**
     * Passed unchanged to WebSev.postRequest on every call and never used for anything else here.
     */
    private Context mContext;
    /**
     * The single sink for loading, failure and success events from every request this class
     * starts. It is never null-checked, so it must be set before any request method is called.
     */
    private MyParentListener mListener;

    /**
     * Only stores both references. No request is sent until one of the interface methods is
     * called.
     */
    public MaterialsRequisitionModelImpl(Context mContext, MyParentListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void getMaterialsRequisitionList(String start_date, String end_date, int type, int gid, int page, int psize) {
        // Returns one page of requisition orders filtered by date range, type and gid. page and
        // psize are passed straight through and not checked.
        String url = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_list";
        Map<String, String> params = new HashMap<>();
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        // Every int parameter is sent as its decimal string, so a value of 0 is sent as "0" and is
        // never left out.
        params.put("type", String.valueOf(type));
        params.put("gid", String.valueOf(gid));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        // The empty anonymous TypeToken subclass keeps the full generic type
        // HttpResult<MaterialsRequisitionBean> available to Gson at runtime, which type erasure
        // would otherwise lose.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterialsRequisitionBean>(new TypeToken<HttpResult<MaterialsRequisitionBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                // The parent onBefore runs before showLoading, so any setup it does happens before
                // the listener reacts.
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The failure is forwarded with the callback's mCode field, not the request id.
                // The listener therefore gets the same second argument on every failure path in
                // this class.
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(MaterialsRequisitionBean result, int id) {
                // The listener gets the parsed payload bean itself, not the HttpResult that wraps
                // it.
                mListener.onSucceed(result);
            }
        });
    }

    @Override
    public void getMaterialsRequisitionDetails(int order_id) {
        // Fetches one requisition order by order_id. The reply is a
        // MaterialsRequisitionDetailsBean, so the listener can tell it apart from the list reply
        // by its type.
        String url = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_detail";
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterialsRequisitionDetailsBean>(new TypeToken<HttpResult<MaterialsRequisitionDetailsBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(MaterialsRequisitionDetailsBean result, int id) {
                mListener.onSucceed(result);
            }
        });

    }

    @Override
    public void getMaterialsStatisticsDetails(int delivery_id) {
        // Fetches one warehouse delivery record by delivery_id. This is the detail view that pairs
        // with getMaterialsRequisitionStatisticsList.
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/delivery/detail";
        Map<String, String> params = new HashMap<>();
        params.put("delivery_id", String.valueOf(delivery_id));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterialsStatisticsDetailsBean>(new TypeToken<HttpResult<MaterialsStatisticsDetailsBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(MaterialsStatisticsDetailsBean result, int id) {
                mListener.onSucceed(result);
            }
        });
    }

    /**
     * 获取原材料集合列表（source 固定为 1）
     * @param gid                   项目id
     * @param is_transform          是否生成成品（1是，0否）
     */
    @Override
    public void getMaterialsRequisitionCategoryList(int house_id, int warehouse_id, int gid, int stock_count, int is_transform, int is_processed) {
        // Alongside the fixed source value, all six arguments are sent unchanged as strings.
        // HashMap does not keep the order in which the keys are put.
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/materiel/list";
        Map<String, String> params = new HashMap<>();
        params.put("house_id", String.valueOf(house_id));
        params.put("warehouse_id", String.valueOf(warehouse_id));
        params.put("gid", String.valueOf(gid));
        params.put("source", String.valueOf(1));
        params.put("is_transform", String.valueOf(is_transform));
        params.put("stock_count", String.valueOf(stock_count));
        params.put("is_processed", String.valueOf(is_processed));
        // The reply is a JSON array, so the TypeToken names ArrayList<MaterialsCategoryBean>, and
        // that concrete list is what reaches onSucceed.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<ArrayList<MaterialsCategoryBean>>(new TypeToken<HttpResult<ArrayList<MaterialsCategoryBean>>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(ArrayList<MaterialsCategoryBean> result, int id) {
                mListener.onSucceed(result);
            }
        });
    }

    @Override
    public void getMaterialsRequisitionStatisticsList(int gid, String start_date, String end_date, int page, int psize) {
        // Paged history of warehouse deliveries for one gid within a date range. Each entry's id
        // is what getMaterialsStatisticsDetails expects as delivery_id.
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/delivery/history";
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        // The parsed StatisticsOrderListBean goes to the listener unchanged. Paging is left
        // entirely to the caller.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<StatisticsOrderListBean>(new TypeToken<HttpResult<StatisticsOrderListBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(StatisticsOrderListBean result, int id) {
                mListener.onSucceed(result);
            }
        });
    }

    @Override
    public void createMaterialsRequisitionOrder(int type, List<Materials> materials_list, int house_id, int refer_id) {
        // Each Materials becomes one object with id, unit_price and count, where count comes from
        // select_count. For example, two items give [{"id":..,"unit_price":..,"count":..},{...}].
        // An empty list gives "[]".
        JSONArray materiel_list = new JSONArray();
        try {
            // A null materials_list throws NullPointerException here, before any request is sent.
            for (Materials materials : materials_list) {
                JSONObject materials_json = new JSONObject();
                materials_json.put("id", materials.id);
                materials_json.put("unit_price", materials.unit_price);
                materials_json.put("count", materials.select_count);
                materiel_list.put(materials_json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_add";
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // The whole array is sent as one form field holding a JSON string, not as nested form
        // fields.
        params.put("materiel_list", materiel_list.toString());
        params.put("house_id", String.valueOf(house_id));
        params.put("refer_id", String.valueOf(refer_id));
        // The payload type is the raw HttpResult. Whatever the server returns inside the outer
        // result is parsed as another HttpResult and passed to the listener.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<HttpResult>(new TypeToken<HttpResult<HttpResult>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(HttpResult result, int id) {
                mListener.onSucceed(result);
            }
        });
    }

    @Override
    public void modifyMaterialsRequisitionOrder(int order_id, List<Materials> materials_list) {
        // Builds the same id, unit_price and count array as createMaterialsRequisitionOrder. Both
        // loops must stay in step if the item format changes.
        JSONArray materiel_list = new JSONArray();
        try {
            for (Materials materials : materials_list) {
                JSONObject materials_json = new JSONObject();
                materials_json.put("id", materials.id);
                materials_json.put("unit_price", materials.unit_price);
                materials_json.put("count", materials.select_count);
                materiel_list.put(materials_json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_update";
        Map<String, String> params = new HashMap<>();
        // Only order_id and the list are sent. The type, house_id and refer_id given at creation
        // are not sent again here.
        params.put("order_id", String.valueOf(order_id));
        params.put("materiel_list", materiel_list.toString());
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<HttpResult>(new TypeToken<HttpResult<HttpResult>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(HttpResult result, int id) {
                mListener.onSucceed(result);
            }
        });
    }

    @Override
    public void getTeamList(int gid) {
        // Looks up the teams for one gid. The reply is parsed as List<RequisitionTeamBean>, and
        // that list is what onSucceed receives.
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/house/get_ids";
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<RequisitionTeamBean>>(new TypeToken<HttpResult<List<RequisitionTeamBean>>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<RequisitionTeamBean> result, int id) {
                mListener.onSucceed(result);
            }
        });
    }
}
