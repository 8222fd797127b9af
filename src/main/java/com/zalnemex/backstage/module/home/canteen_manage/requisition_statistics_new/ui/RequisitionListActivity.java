/*
 * Lists requisition orders or, with the "stat" extra, deliveries, five per request, filtered by
 * the typed start and end dates and the gid extra. load sends a page request through mModel.
 * onSucceed either shows a tapped delivery in a dialog or adds a page of rows, keeping mIds in
 * step with the adapter so a tap maps to an id. Page 1 replaces the list and later pages append to
 * it; the more button stays while fewer rows than the total are loaded. Coming back to the screen
 * reloads page 1.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsStatisticsDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.StatisticsOrderListBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder.MaterialsRequisitionModelImpl;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Requisition orders of one type, page by page (a tap opens the order); with extra "stat" the
 * deliveries between two dates (a tap shows the delivery).
 */
public class RequisitionListActivity extends RequisitionBaseActivity {
    /**
     * Rows per request: a total of 12 fills over pages 1, 2 and 3, giving 5, 10, then 12 rows.
     */
    private static final int PSIZE = 5;
    private boolean mStat;
    private int mGid;
    /**
     * Order type for the list and for new orders; the type buttons switch it between 1 and 2.
     */
    private int mType = 1;
    /**
     * The last page shown; "more" asks for mPage + 1.
     */
    private int mPage = 1;
    /** The page asked for last; it becomes mPage when its answer arrives. */
    private int mAsked = 1;
    private EditText mStart;
    private EditText mEnd;
    private Button mMore;
    private ArrayAdapter<String> mAdapter;
    /**
     * The id of each adapter row, at the same index; addRow and the page-1 clear keep the two
     * lists the same length.
     */
    private final List<Integer> mIds = new ArrayList<>();

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_requisition_list);
        mStat = getIntent().getBooleanExtra("stat", false);
        HeaderHelper.setTitle(this, R.id.header_middle_title, mStat ? "领料统计" : "领料单");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStart = (EditText) findViewById(R.id.et_start);
        mEnd = (EditText) findViewById(R.id.et_end);
        mMore = (Button) findViewById(R.id.btn_more);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.lv_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mIds directly, which holds because rows and ids are
                // only added and cleared together.
                open(mIds.get(position));
            }
        });
        findViewById(R.id.btn_type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType(1);
            }
        });
        findViewById(R.id.btn_type2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType(2);
            }
        });
        findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A query starts over from page 1 with the dates typed now.
                load(1);
            }
        });
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(mPage + 1);
            }
        });
        // The statistics view has no type filter and no new-order button.
        if (mStat) {
            findViewById(R.id.ll_types).setVisibility(View.GONE);
        } else {
            HeaderHelper.setTitle(this, R.id.header_right_tv, "新建");
            HeaderHelper.setClickListener(this, R.id.header_right_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mGid and mType are read at tap time, so a new order takes the type currently
                    // shown.
                    startActivity(new Intent(RequisitionListActivity.this, RequisitionOrderActivity.class)
                            .putExtra("gid", mGid).putExtra("type", mType));
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mGid = getIntent().getIntExtra("gid", 0);
        mModel = new MaterialsRequisitionModelImpl(this, this);
        // mModel must exist before load, so the first load happens here and not in initUI.
        load(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, e.g. after an order has been created or changed.
        load(1);
    }

    private void showType(int type) {
        mType = type;
        load(1);
    }

    private void load(int page) {
        // The page is only remembered here, not applied: a failed request leaves mPage as it was,
        // so "more" asks for the same page again.
        mAsked = page;
        String start = mStart.getText().toString().trim();
        String end = mEnd.getText().toString().trim();
        if (mStat) {
            mModel.getMaterialsRequisitionStatisticsList(mGid, start, end, page, PSIZE);
        } else {
            mModel.getMaterialsRequisitionList(start, end, mType, mGid, page, PSIZE);
        }
    }

    private void open(int id) {
        if (mStat) {
            mModel.getMaterialsStatisticsDetails(id);
        } else {
            startActivity(new Intent(this, RequisitionOrderActivity.class).putExtra("gid", mGid).putExtra("order_id", id));
        }
    }

    @Override
    public void onSucceed(Object data) {
        hideLoading();
        // A statistics detail answer only opens the dialog; paging state and rows are left alone.
        if (data instanceof MaterialsStatisticsDetailsBean) {
            MaterialsStatisticsDetailsBean d = (MaterialsStatisticsDetailsBean) data;
            StringBuilder text = new StringBuilder(d.house_name + "  " + d.create_time);
            for (Materials m : d.materiel_list) {
                text.append("\n").append(m.name).append("  ").append(m.count).append(m.unit).append(" × ¥").append(m.unit_price);
            }
            text.append("\n合计 ¥").append(d.total_price);
            new AlertDialog.Builder(this).setTitle(d.delivery_no).setMessage(text).setPositiveButton("确定", null).show();
            return;
        }
        // Only now does the page count as shown.
        mPage = mAsked;
        // Page 1 is a fresh query, so the earlier rows are removed.
        if (mPage == 1) {
            mIds.clear();
            mAdapter.clear();
        }
        int count;
        if (data instanceof MaterialsRequisitionBean) {
            count = ((MaterialsRequisitionBean) data).count;
            for (MaterialsRequisitionDetailsBean d : ((MaterialsRequisitionBean) data).list) {
                addRow(d.id, d.order_no + "  " + d.house_name + "\n" + d.create_time + "  ¥" + d.total_price);
            }
        } else {
            // Any answer that is not an order page is taken as a delivery page.
            count = ((StatisticsOrderListBean) data).count;
            for (MaterialsStatisticsDetailsBean d : ((StatisticsOrderListBean) data).list) {
                addRow(d.id, d.delivery_no + "  " + d.house_name + "\n" + d.create_time + "  ¥" + d.total_price);
            }
        }
        // E.g. with count 12, after page 2 the 10 rows are fewer than 12, so "more" stays; after
        // page 3, 12 rows hide it.
        mMore.setVisibility(mIds.size() < count ? View.VISIBLE : View.GONE);
    }

    private void addRow(int id, String text) {
        mIds.add(id);
        mAdapter.add(text);
    }
}
