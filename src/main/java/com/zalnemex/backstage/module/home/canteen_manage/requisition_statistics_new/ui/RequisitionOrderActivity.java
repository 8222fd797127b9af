/*
 * Shows one requisition order or builds a new one. initData asks for the order's details when
 * "order_id" is above 0, otherwise for the teams; a team button then asks for that team's
 * materials. onSucceed tells the answers apart by class and builds rows, adding each material to
 * mMaterials and its count field to mCounts at the same index. The submit button reads those
 * fields and sends modify or create, and the screen closes when an HttpResult answer arrives.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsCategoryBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.RequisitionTeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder.MaterialsRequisitionModelImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One requisition order: with extra "order_id" its details, whose counts can be changed and
 * submitted; without, a new order: pick the team, then set the counts of the materials in stock.
 */
public class RequisitionOrderActivity extends RequisitionBaseActivity {
    /**
     * Above 0 means editing that order; 0, the default, means a new one.
     */
    private int mOrderId;
    private int mGid;
    /**
     * Id of the picked team, sent as house_id on create; it stays 0 if no team was picked.
     */
    private int mHouseId;
    private TextView mInfo;
    private LinearLayout mTeams;
    private LinearLayout mLines;
    /**
     * mMaterials and mCounts are parallel: index i holds a material and the field its count is
     * typed into.
     */
    private final List<Materials> mMaterials = new ArrayList<>();
    private final List<EditText> mCounts = new ArrayList<>();

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_requisition_order);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HeaderHelper.setTitle(this, R.id.header_right_tv, "提交");
        HeaderHelper.setClickListener(this, R.id.header_right_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mInfo = (TextView) findViewById(R.id.tv_info);
        mTeams = (LinearLayout) findViewById(R.id.ll_teams);
        mLines = (LinearLayout) findViewById(R.id.ll_lines);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mOrderId = getIntent().getIntExtra("order_id", 0);
        mGid = getIntent().getIntExtra("gid", 0);
        mModel = new MaterialsRequisitionModelImpl(this, this);
        if (mOrderId > 0) {
            HeaderHelper.setTitle(this, R.id.header_middle_title, "领料单详情");
            mModel.getMaterialsRequisitionDetails(mOrderId);
        } else {
            HeaderHelper.setTitle(this, R.id.header_middle_title, "新建领料单");
            mInfo.setText("请选择班组");
            mModel.getTeamList(mGid);
        }
    }

    private void submit() {
        // E.g. fields "3", "" and "0" yield one chosen material with select_count 3; the others
        // get 0 and are left out.
        List<Materials> chosen = new ArrayList<>();
        for (int i = 0; i < mMaterials.size(); i++) {
            String count = mCounts.get(i).getText().toString().trim();
            Materials m = mMaterials.get(i);
            // A blank field counts as 0; a number beyond int range makes parseInt throw
            // NumberFormatException, which is not caught here.
            m.select_count = count.isEmpty() ? 0 : Integer.parseInt(count);
            if (m.select_count > 0) {
                chosen.add(m);
            }
        }
        if (mOrderId > 0) {
            mModel.modifyMaterialsRequisitionOrder(mOrderId, chosen);
        } else {
            // New orders take the type the list passed (1 if none) and refer_id 0.
            mModel.createMaterialsRequisitionOrder(getIntent().getIntExtra("type", 1), chosen, mHouseId, 0);
        }
    }

    private void pickTeam(RequisitionTeamBean team) {
        mHouseId = team.id;
        mInfo.setText("班组：" + team.name);
        // Each pick asks anew, and the category answer replaces the rows of the previous team.
        mModel.getMaterialsRequisitionCategoryList(team.id, 0, mGid, 1, 0, 0);
    }

    /**
     * Adds a heading and one row per material; it does not clear, so callers clear first when
     * replacing rows.
     */
    private void addLines(String title, List<Materials> materials) {
        TextView head = new TextView(this);
        head.setText(title);
        mLines.addView(head);
        for (Materials m : materials) {
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            name.setText(m.name + "  ¥" + m.unit_price + "/" + m.unit + "  库存" + m.stock_count);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            EditText count = new EditText(this);
            count.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Prefills an existing count; 0 or less shows as blank, which submit reads as 0.
            count.setText(m.count > 0 ? String.valueOf(m.count) : "");
            // screenWidth comes from BaseActivity.onCreate, which sets it before initUI and
            // initData.
            row.addView(count, new LinearLayout.LayoutParams(screenWidth / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
            mLines.addView(row);
            mMaterials.add(m);
            mCounts.add(count);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSucceed(Object data) {
        hideLoading();
        // An HttpResult answer is taken as the submit's result: a toast, then the screen closes.
        if (data instanceof HttpResult) {
            MyToast.makeText(this, "提交成功").show();
            finish();
        } else if (data instanceof MaterialsRequisitionDetailsBean) {
            MaterialsRequisitionDetailsBean d = (MaterialsRequisitionDetailsBean) data;
            mInfo.setText(d.order_no + "  " + d.house_name + "\n" + d.create_time + "  合计 ¥" + d.total_price);
            addLines("领料明细", d.materiel_list);
        } else if (!((List<?>) data).isEmpty() && ((List<?>) data).get(0) instanceof RequisitionTeamBean) {
            for (final RequisitionTeamBean team : (List<RequisitionTeamBean>) data) {
                Button button = new Button(this);
                button.setText(team.name);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickTeam(team);
                    }
                });
                mTeams.addView(button);
            }
        } else {
            // Any other answer, an empty list included, is read as the category list: old rows and
            // both parallel lists are cleared before rebuilding.
            mLines.removeAllViews();
            mMaterials.clear();
            mCounts.clear();
            for (MaterialsCategoryBean category : (List<MaterialsCategoryBean>) data) {
                addLines(category.name, category.materiel_list);
            }
        }
    }
}
