/*
 * Base for paged repair lists. It finds the list, the swipe layout, the loading view and two
 * filter labels, then runs the subclass's init. Once per created view it runs visible, the first
 * time the page is shown. Visibility arrives from two directions, setUserVisibleHint and
 * onViewCreated, and lazyLoad acts only when the view exists and the page is visible. The filter
 * fetches its terms once, lets the user pick one, stores that kind's two ids in the shared
 * protected fields and calls onRefresh, which the subclass implements to reload with them.
 */
package com.zalnemex.backstage.module.home.repairs.common.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Urls;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairSelectNewBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged repair list with a swipe reload and an area / item filter. init() runs once per view,
 * visible() the first time that view is shown to the user; the filter reloads through onRefresh.
 */
public abstract class RepairAllBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected int mGroupId;
    protected RecyclerView mXRecycle;
    protected SwipeRefreshLayout mSwipeItem;
    protected AloadingView mAloadingView;
    /**
     * Paging state shared with subclasses: page starts at 1 and psize asks for ten entries a page.
     */
    protected int page = 1;
    protected int psize = 10;
    /**
     * An id of 0 means no filter at that level; initId and the first dialog choice both set 0.
     */
    protected int area_one_id, area_two_id, item_one_id, item_two_id;
    protected boolean isVisibleToUser;
    private boolean isLoaded;
    private TextView mArea, mItem;
    private RepairSelectNewBean mTerms;

    protected abstract void init();

    protected abstract void visible();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_repair_list, container);
        mSwipeItem = (SwipeRefreshLayout) view.findViewById(R.id.swipe_item);
        mXRecycle = (RecyclerView) view.findViewById(R.id.recycle_view);
        mAloadingView = (AloadingView) view.findViewById(R.id.aloading_view);
        mArea = (TextView) view.findViewById(R.id.tv_area);
        mItem = (TextView) view.findViewById(R.id.tv_item);
        mArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(true);
            }
        });
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(false);
            }
        });
        // Reset here so that a view created again runs visible() again.
        isLoaded = false;
        // init runs after the views are found and before onViewCreated, so it may use the fields
        // above, but visible() has not run yet.
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint may have been set before the view existed, when setUserVisibleHint skipped
        // lazyLoad; reading it here catches that case.
        isVisibleToUser = getUserVisibleHint();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before onCreateView the view fields are still null, so loading waits for onViewCreated.
        if (getView() != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // isLoaded is set before visible() so that a nested call cannot run it twice.
        if (isVisibleToUser && !isLoaded) {
            isLoaded = true;
            visible();
        }
    }

    /** The list runs top to bottom in every orientation. */
    protected int getLayoutManagerOrientation(int configOrientation) {
        // The argument is ignored.
        return LinearLayoutManager.VERTICAL;
    }

    /** Clears the filter. */
    protected void initId() {
        // Only resets the ids and labels and does not reload, so callers follow it with their own
        // refresh.
        area_one_id = area_two_id = item_one_id = item_two_id = 0;
        mArea.setText(R.string.filter_area);
        mItem.setText(R.string.filter_item);
    }

    /** The terms are loaded once, on the first use of the filter. */
    private void showFilter(final boolean area) {
        // mTerms stays null while the first request is pending, and a failed request leaves it
        // null, so the next tap tries again.
        if (mTerms != null) {
            pickTerm(area);
            return;
        }
        // Each request gets a new presenter. Only setData and onFailed matter here; showLoading
        // does nothing.
        RepairPresenterImplNew2 presenter = new RepairPresenterImplNew2(mContext);
        presenter.attachView(new RepairView2<RepairSelectNewBean>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void setData(RepairSelectNewBean data) {
                mTerms = data;
                pickTerm(area);
            }

            @Override
            public void onFailed(String reason, int code) {
                MyToast.makeText(mContext, reason).show();
            }
        });
        presenter.getSortList(Urls.WAPP_REPAIR_QUERY_TERMS, mGroupId);
    }

    /** Offers "全部", each term and each term-child; the choice sets the two ids of that kind and reloads. */
    private void pickTerm(final boolean area) {
        // labels and ids are parallel lists indexed by the dialog's which. For area A (id 5) with
        // child B (id 7) they become labels [all, A, A-B] and ids [{0,0},{5,0},{5,7}]. Picking
        // index 2 sets area_one_id to 5 and area_two_id to 7 and shows "A-B".
        final List<String> labels = new ArrayList<>();
        final List<int[]> ids = new ArrayList<>();
        labels.add(getString(R.string.filter_all));
        ids.add(new int[]{0, 0});
        for (RepairSelectNewBean.Term term : area ? mTerms.areas : mTerms.items) {
            labels.add(term.name);
            ids.add(new int[]{term.id, 0});
            if (term.children != null) {
                for (RepairSelectNewBean.Term child : term.children) {
                    labels.add(term.name + "-" + child.name);
                    ids.add(new int[]{term.id, child.id});
                }
            }
        }
        new AlertDialog.Builder(mContext).setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (area) {
                    area_one_id = ids.get(which)[0];
                    area_two_id = ids.get(which)[1];
                    // Index 0 restores the default label instead of showing the "all" text.
                    mArea.setText(which == 0 ? getString(R.string.filter_area) : labels.get(which));
                } else {
                    item_one_id = ids.get(which)[0];
                    item_two_id = ids.get(which)[1];
                    mItem.setText(which == 0 ? getString(R.string.filter_item) : labels.get(which));
                }
                // Reloads with the new ids; the ids of the other kind are kept.
                onRefresh();
            }
        }).show();
    }
}
