/*
 * Builds the records page from the serialized order in the "repair_detail" argument. Every note,
 * then every problem, is inflated into one row with text and a three-column picture grid, and the
 * rows are appended to a LinearLayout. The empty label shows only when no row was added.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

/** The records page of an order ("repair_detail"): its notes, then its problems. */
public class DealRecordFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_deal_record, container);
        LinearLayout records = (LinearLayout) view.findViewById(R.id.ll_records);
        // The argument must be present; a null bean fails on the next line.
        RepairDetailBeanNew bean = (RepairDetailBeanNew) getArguments().getSerializable("repair_detail");
        if (bean.note_list != null) {
            for (RepairDetailBeanNew.NoteBean note : bean.note_list) {
                addRecord(records, note.desc, note.user_info, note.create_time, note.img_list);
            }
        }
        if (bean.problem_list != null) {
            for (RepairDetailBeanNew.ProblemBean problem : bean.problem_list) {
                // Problem rows differ from note rows only by the label put before their text.
                addRecord(records, "问题：" + problem.desc, problem.user_info, problem.create_time, problem.img_list);
            }
        }
        // The label also shows when both lists exist but are empty, because the count is of rows
        // added.
        view.findViewById(R.id.tv_empty).setVisibility(records.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    private void addRecord(LinearLayout records, String desc, RepairDetailBeanNew.UserInfo user, String time, List<String> pictures) {
        // The row is inflated without being attached and is added last. A null user gives a blank
        // name instead of failing.
        View row = getLayoutInflater().inflate(R.layout.item_deal_record, records, false);
        ((TextView) row.findViewById(R.id.desc)).setText(desc);
        ((TextView) row.findViewById(R.id.name)).setText(user == null ? "" : user.name);
        ((TextView) row.findViewById(R.id.create_time)).setText(time);
        MyRecycleView grid = (MyRecycleView) row.findViewById(R.id.grid_recycleView);
        // Three columns match MyDetailGridImgAdapter's cell height of a third of the screen width.
        grid.setLayoutManager(new GridLayoutManager(mContext, 3));
        MyDetailGridImgAdapter adapter = new MyDetailGridImgAdapter(mContext);
        // Data is set before setAdapter, so no notify is needed; a null picture list gives an
        // empty grid.
        adapter.setData(pictures);
        grid.setAdapter(adapter);
        records.addView(row);
    }
}
