/*
 * Shows the evaluation page of the order serialized in the "repair_detail" argument. Only the
 * first entry of cmnt_list goes to EvaluateAdapter, and the empty label shows when there is none.
 * The adapter reports clicks back through click, and a click on the view with id detail opens
 * ReplyCommentActivity for that comment.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.ReplyCommentActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter.EvaluateAdapter;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

/** The evaluation page of an order ("repair_detail"): its comment and the replies; "reply" opens the reply screen. */
public class EvaluateFragment extends BaseFragment implements RepairItemClickListener.Callback {
    private RepairDetailBeanNew mBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_evaluate, container);
        mBean = (RepairDetailBeanNew) getArguments().getSerializable("repair_detail");
        MyRecycleView list = (MyRecycleView) view.findViewById(R.id.my_recycleView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        EvaluateAdapter adapter = new EvaluateAdapter(mContext, this);
        list.setAdapter(adapter);
        // A null list and an empty list both count as not rated; with no entry the adapter gets no
        // data.
        boolean rated = mBean.cmnt_list != null && !mBean.cmnt_list.isEmpty();
        if (rated) {
            adapter.setData(mBean.cmnt_list.get(0));
        }
        view.findViewById(R.id.tv_empty).setVisibility(rated ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void click(View v, int position) {
        if (v.getId() == R.id.detail) {
            Intent intent = new Intent(mContext, ReplyCommentActivity.class);
            // role is 1 when the stored "admin" preference is 8, else 0; an absent preference
            // counts as 0.
            intent.putExtra("role", PreferenceHelper.readInt(mContext, "admin", 0) == 8 ? 1 : 0);
            intent.putExtra("order_id", mBean.id);
            // The reply is attached to the first comment, the one given to the adapter, so this
            // relies on cmnt_list having an entry.
            intent.putExtra("parent_id", mBean.cmnt_list.get(0).id);
            startActivity(intent);
        }
    }

    /**
     * Image clicks are ignored.
     */
    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {
    }
}
