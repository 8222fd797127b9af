/*
 * Shows street-report statistics for the user's organisation. Requests send org_id from mUserInfo
 * rather than group and zone ids, and the top fragment is put in its hidden-view mode with three
 * metrics instead of four. On every resume it labels the top fragment, then posts a summary
 * request and a type 1 trend request; Gson parses each reply, which is drawn only for code 0 with
 * a body. Tab clicks store the chosen query type or day span in base-class fields and query again.
 * The ranking request also sends the user id kept in preferences, and the feedback rate column of
 * the bottom list stays hidden.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.statistics.base.StatisticsBaseFragment;
import com.zalnemex.backstage.module.statistics.model.Billboards;
import com.zalnemex.backstage.module.statistics.model.StatIndex;
import com.zalnemex.backstage.module.statistics.model.StatQuerys;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StatisticsStreetMateFragment extends StatisticsBaseFragment {

    /**
     * Total from the latest ranking reply, overwritten on each successful response.
     */
    private int count;

    /**
     * Rows of the latest ranking reply; they are cleared and refilled on success, and also cleared
     * when a bottom day tab is clicked.
     */
    private ArrayList<Billboards.Billboard> mList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        if(mStatisticTopFragment != null) {
            mStatisticTopFragment.setHideView();
        }
        initUi();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged");
    }

    /**
     * Sets three titles and three query tab texts, leaving the fourth slots that the repair view
     * uses untouched.
     */
    protected void initUi() {
        mStatisticTopFragment.setHideView();
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title1, "昨日完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title2, "未完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title3, "平均处理时间");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query1, "已完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query2, "未完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query3, "平均处理时间");
    }

    /**
     * Both requests go out at once; type 1 matches the first query tab, and mSelectDays comes from
     * the base class.
     */
    public void initData() {
        getStatYesterday();
        getStatQuery(mSelectDays, 1);
    }

    /**
     * Hides the feedback rate column each time this hook runs.
     */
    @Override
    public void initDragNextData() {
        mStatisticsBottomFragment.setVisibilityFeedbackRate(View.GONE);
    }

    /**
     * The org id is read from mUserInfo, so that object must be set before the fragment resumes.
     */
    private void getStatYesterday() {
        Map<String, String> params = new HashMap<>();
        params.put("org_id", "" + mUserInfo.getOrg_id());
        WebSev.postRequest(getActivity(), "https://api.campus-service.example/corbie/mapp/snap/stat/yesterday", params, new MyStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                HttpResult<StatIndex> result = gson.fromJson(response,
                        new TypeToken<HttpResult<StatIndex>>() {
                        }.getType());
                if (result != null && result.getCode() == 0) {
                    if (result.getBody() != null) {
                        setUIData(result.getBody());
                    }
                }
            }
        });
    }

    /**
     * Works like the repair trend query but is keyed by org_id; type is final so the reply is
     * drawn for the type that was requested.
     */
    private void getStatQuery(int days, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("org_id", "" + mUserInfo.getOrg_id());
        params.put("days", "" + days);
        params.put("type", "" + type);
        WebSev.postRequest(getActivity(), "https://api.campus-service.example/corbie/mapp/snap/stat/query", params, new MyStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                Gson gson = new Gson();
                HttpResult<StatQuerys> result = gson.fromJson(response,
                        new TypeToken<HttpResult<StatQuerys>>() {
                        }.getType());
                if (result != null && result.getCode() == 0) {
                    if (result.getBody() != null) {
                        setStatQueryUIData(result.getBody(), type);
                    }
                }
            }
        });
    }

    /**
     * uid is read from preferences under key_uid, and -1 is sent when none is stored. For example,
     * a 7-day request sends org_id, days=7 and that uid.
     */
    private void getBillboard(int days) {
        Map<String, String> params = new HashMap<>();
        params.put("org_id", String.valueOf(mUserInfo.getOrg_id()));
        params.put("days", String.valueOf(days));
        params.put("uid", String.valueOf(PreferenceHelper.readInt(getActivity(), "key_uid", -1)));
        WebSev.postRequest(getActivity(), "https://api.campus-service.example/corbie/mapp/snap/stat/rank_list", params, new MyStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                Gson gson = new Gson();
                HttpResult<Billboards> result = gson.fromJson(response,
                        new TypeToken<HttpResult<Billboards>>() {
                        }.getType());
                if (result != null && result.getCode() == 0) {
                    if (result.getBody() != null) {
                        count = result.getBody().count;
                        mList.clear();
                        mList.addAll(result.getBody().list);
                        mStatisticsBottomFragment.setData(mList);
                        // The column is hidden again after every load, as initDragNextData also
                        // does.
                        mStatisticsBottomFragment.setVisibilityFeedbackRate(View.GONE);
                        mStatisticsBottomFragment.setLoadFinishUI();
                    }
                }
            }
        });
    }

    /**
     * Skips a null summary and shows each value in its string form, with no empty-string check.
     * Average time gets the 小时 suffix, so 3 shows as 3小时.
     */
    public void setUIData(StatIndex statIndex) {
        if(statIndex != null){
            mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, "" + statIndex.complete_count);
            mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, "" + statIndex.expire_count);
            mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, statIndex.avg_time + "小时");
        }
    }

    /**
     * Only indexes 1 to 3 send a request, one per query tab of this view; every index is still
     * stored in mSelectQuery.
     */
    @Override
    public void clickQueryTop(int index) {
        mSelectQuery = index;
        switch (index) {
            case 1:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case 2:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case 3:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Days 7, 15 and 30 query again with the stored query type; any other value is kept for the
     * next request.
     */
    @Override
    public void clickDaysTop(int index) {
        mSelectDays = index;
        switch (index) {
            case 7:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case 15:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case 30:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Empties the local rows, then fetches the ranking for 1, 7, 15 or 30 days; any other value is
     * stored with no request.
     */
    @Override
    public void clickBottomDaysTop(int index) {
        mBillboardDays = index;
        mList.clear();
        switch (index) {
            case 1:
                getBillboard(mBillboardDays);
                break;
            case 7:
                getBillboard(mBillboardDays);
                break;
            case 15:
                getBillboard(mBillboardDays);
                break;
            case 30:
                getBillboard(mBillboardDays);
                break;
        }
    }

    /**
     * Uses the day span last stored in mBillboardDays.
     */
    @Override
    public void initBottomData() {
        getBillboard(mBillboardDays);
    }

    @Override
    public void onLoadMore() {

    }
}
