/*
 * Shows a work order's number, its status description and its trace list, all taken from the
 * "bundle" intent extra. The trace list arrives as element 0 of the parcelable list under "list".
 * Two fields with different element types both point at that one list, and the adapter is given
 * the RepairDetailBeanNew view of it. Clicks on the trace buttons come back through click(View,
 * int).
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.MyTraceListBean;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RepairStatusDetailActivity extends BaseFragmentActivity implements RepairItemClickListener.Callback {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.order_name_pre)
    TextView mOrderNamePre;
    @InjectView(R.id.order_id)
    TextView mOrderId;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.order_status)
    TextView mOrderStatus;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;

    private Bundle mBundle;
    private MyDetailListAdapter mListAdapter;
    List<RepairDetailBeanNew.TraceBean> mTraceListBeen;
    /**
     * Holds the bundle's "list" as a raw list, and only element 0 is read from it.
     */
    ArrayList mList = new ArrayList();
    List<MyTraceListBean.TraceBean> mTraceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRootView(R.layout.activity_repair_status_detail);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.street_mate_status);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mBundle = getIntent().getBundleExtra("bundle");
        // When admin equals 8, the prefix label changes to the repair-order wording. For any other
        // value it keeps the layout's text.
        if (admin == 8) {
            mOrderNamePre.setText("报修工单：");
        }
        if (mBundle != null) {
            LogUtil.e("order_no==" + mBundle.getString("order_no"));
            mOrderId.setText(mBundle.getString("order_no"));
            mOrderStatus.setText(mBundle.getString("status_desc"));
            // The caller must put a non-empty list under "list". If the key is missing, get(0)
            // meets null and throws; if the list is empty, it throws IndexOutOfBoundsException.
            mList = mBundle.getParcelableArrayList("list");
            // Both casts are unchecked casts of the same element, so mTraceListBeen and mTraceList
            // name one list. The element type is checked only when an item is read as a given bean
            // type.
            mTraceListBeen = (List) mList.get(0);
            mTraceList = (List) mList.get(0);
            mMyRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mListAdapter = new MyDetailListAdapter(this, this, 1);
            mListAdapter.setData(mTraceListBeen);
            mListAdapter.notifyDataSetChanged();
            mMyRecycleView.setAdapter(mListAdapter);
        }

    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }

    @Override
    public void click(View v, int position) {
        // The two trace buttons share one branch. Here position indexes mTraceListBeen, the same
        // list the adapter was given.
        switch (v.getId()) {
            case R.id.detail_trace_btn_1:
            case R.id.detail_trace_btn_2:
                RepairDetailBeanNew.TraceBean bean = mTraceListBeen.get(position);
                break;
            default:
                break;
        }
    }
}
