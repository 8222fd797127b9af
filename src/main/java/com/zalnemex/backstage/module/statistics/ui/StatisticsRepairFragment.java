/*
 * Shows repair statistics for one group and zone. On every resume it reads group_id and zone_id
 * from the fragment arguments, labels four top metrics, then posts a request for yesterday's
 * summary and one for a trend query. Each request goes through WebSev with a MyStringCallback, and
 * Gson parses the reply into an HttpResult wrapper. A reply is drawn only when its code is 0 and
 * its body is non-null; failures are only logged. Tab clicks handled by the base class land in
 * clickQueryTop, clickDaysTop and clickBottomDaysTop, which store the choice in a field and query
 * again, so later requests reuse the last choices.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StatisticsRepairFragment extends StatisticsBaseFragment {

    /**
     * Day span for the trend query, starting at 7; the day tabs set it to 7, 15 or 30, and every
     * later trend request sends it.
     */
    private int mSelectDays = 7;

    /**
     * Total from the latest ranking reply, overwritten on each successful ranking response.
     */
    private int count;

    /**
     * Group sent with every request of this fragment; onResume reloads it from the arguments.
     */
    private int mGroupId;

    private int mZoneId;

    /**
     * Rows of the latest ranking reply; it is cleared and refilled before being handed to the
     * bottom fragment.
     */
    private ArrayList<Billboards.Billboard> mList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        if (mStatisticTopFragment != null) {
            mStatisticTopFragment.setShowView();
        }
        // The arguments are read on every resume, so ids set through refreshGroupId are replaced
        // by the argument values the next time the fragment resumes. Both keys must hold Integer
        // values for the casts to unbox.
        mGroupId = (int) getArguments().get("group_id");
        mZoneId = (int) getArguments().get("zone_id");
        initUi();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged");
    }

    /**
     * Sets the four titles and four query tab texts on the top fragment, calling
     * mStatisticTopFragment directly, so it must already be attached.
     */
    protected void initUi() {
        mStatisticTopFragment.setShowView();
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title1, "昨日完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title2, "未完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title3, "平均处理时间");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title4, "好评率");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query1, "已完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query2, "未完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query3, "平均处理时间");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query4, "好评率");
        
    }

    /**
     * Sends the summary request and a type 1 trend request for the current day span; the two
     * replies arrive independently and each fills its own part of the top fragment.
     */
    public void initData() {
        getStatYesterday(mGroupId, mZoneId);
        getStatQuery(mGroupId, mZoneId, mSelectDays, 1);
    }

    /**
     * Only stores the ids and sends no request; the next initData or tab click uses them, unless
     * onResume reloads the arguments first.
     */
    public void refreshGroupId(int group_id, int zone_id) {
        mGroupId = group_id;
        mZoneId = zone_id;
    }

    /**
     * Empty here, whereas the street fragment uses this hook to hide the feedback rate column.
     */
    @Override
    public void initDragNextData() {
    }

    /**
     * Fetches yesterday's summary for the given group and zone and passes a successful body to
     * setUIData.
     */
    private void getStatYesterday(int group_id, int zone_id) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("zone_id", String.valueOf(zone_id));
        WebSev.postRequest(getActivity(), "https://api.campus-service.example/corbie/cuckoo/mapp/stat/yesterday", params, new MyStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic argument, so Gson builds the body as
                // StatIndex rather than as a map.
                HttpResult<StatIndex> result = gson.fromJson(response,
                        new TypeToken<HttpResult<StatIndex>>() {
                        }.getType());
                // Any nonzero code or missing body is ignored, so the figures already on screen
                // stay as they are.
                if (result != null && result.getCode() == 0) {
                    if (result.getBody() != null) {
                        setUIData(result.getBody());
                    }
                }
            }
        });
    }

    /**
     * type is final so the callback draws the reply with the type that was requested, even if
     * mSelectQuery changes before the reply arrives. For example, days 15 and type 2 are sent as
     * the strings "15" and "2".
     */
    private void getStatQuery(int group_id, int zone_id, int days, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("zone_id", String.valueOf(zone_id));
        params.put("days", "" + days);
        params.put("type", "" + type);
        WebSev.postRequest(getActivity(), "https://api.campus-service.example/corbie/cuckoo/mapp/stat/query", params, new MyStringCallback() {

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
     * Fetches the ranking for a day span. On success it replaces count and mList, gives the list
     * to the bottom fragment, shows its feedback rate column and ends its loading state.
     */
    private void getBillboard(final int group_id, final int zone_id, final int days) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("zone_id", String.valueOf(zone_id));
        params.put("days", String.valueOf(days));
        WebSev.postRequest(getActivity(), "https://api.campus-service.example/corbie/cuckoo/mapp/stat/rank_list", params, new MyStringCallback() {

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
                        mStatisticsBottomFragment.setVisibilityFeedbackRate(View.VISIBLE);
                        mStatisticsBottomFragment.setLoadFinishUI();
                    }
                }
            }
        });
    }

    /**
     * Fills the four summary values, showing an empty string as 0. Average time always gets an h
     * suffix, so an avg_time of 2.5 shows as 2.5h and an empty one as 0h.
     */
    public void setUIData(StatIndex statIndex) {
        if (("").equals(statIndex.complete_count)){
            mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, "0");
        }else{
            mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, "" + statIndex.complete_count);
        }
        if (("").equals(statIndex.expire_count)){
            mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, "0");
        }else{
            mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, "" + statIndex.expire_count);
        }
        if (("").equals(statIndex.avg_time)){
            mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, "0"  + "h");

        }else{
            mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, statIndex.avg_time + "h");
        }
        if (("").equals(statIndex.praise_rate)){
            mStatisticTopFragment.setStatData(R.id.tv_stat_good_reputation, "0");
        }else{
            mStatisticTopFragment.setStatData(R.id.tv_stat_good_reputation, statIndex.praise_rate);
        }

    }

    /**
     * Stores the index before requesting, so later day changes reuse it. Indexes 1 to 4 send a
     * request of that type; any other index is stored but sends nothing until the next day click.
     */
    @Override
    public void clickQueryTop(int index) {
        mSelectQuery = index;
        switch (index) {
            case 1:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case 2:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case 3:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case 4:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Days 7, 15 and 30 query again with the stored query type; any other value is kept in
     * mSelectDays and is used only by the next request.
     */
    @Override
    public void clickDaysTop(int index) {
        mSelectDays = index;
        switch (index) {
            case 7:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case 15:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case 30:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Empties the local rows at once, then fetches the ranking for 1, 7, 15 or 30 days. Any other
     * value is stored in mBillboardDays with no request.
     */
    @Override
    public void clickBottomDaysTop(int index) {
        mBillboardDays = index;
        mList.clear();
        switch (index) {
            case 1:
                getBillboard(mGroupId, mZoneId, mBillboardDays);
                break;
            case 7:
                getBillboard(mGroupId, mZoneId, mBillboardDays);
                break;
            case 15:
                getBillboard(mGroupId, mZoneId, mBillboardDays);
                break;
            case 30:
                getBillboard(mGroupId, mZoneId, mBillboardDays);
                break;
        }
    }

    /**
     * Loads the ranking using the day span last stored in mBillboardDays.
     */
    @Override
    public void initBottomData() {
        getBillboard(mGroupId, mZoneId, mBillboardDays);
    }

    @Override
    public void onLoadMore() {

    }
}
