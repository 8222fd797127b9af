/*
 * Shows the rooms of one floor and whether each has been inspected, fetching them as soon as the
 * view is created. onCreateView reads the MyAreaInfoBean from the "area_info" argument and starts
 * the request through RoomListModelImpl, with this fragment as listener. Each callback posts its
 * view change through onUi, which drops it once the fragment has left its activity. succeed turns
 * the rooms into text rows for a plain ArrayAdapter, and every failure shows its text in the
 * loading view.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.model.RoomListModel;
import com.zalnemex.backstage.module.home.polling.polling_main.room.model.RoomListModelImpl;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

/** The rooms of the floor in the "area_info" argument, each with whether the task has inspected it. */
public class RoomListFragment extends BaseFragment implements RoomListModel.RoomListListener {
    private AloadingView mLoadingView;
    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_room_list, container);
        mLoadingView = (AloadingView) view.findViewById(R.id.aloadingView);
        mListView = (ListView) view.findViewById(R.id.room_list);
        // The arguments must hold "area_info", or this line throws before any request is made.
        MyAreaInfoBean area = getArguments().getParcelable("area_info");
        // The request starts only after both views are looked up, so the callbacks always find
        // them set.
        new RoomListModelImpl(mContext, this).getData(area.gid, area.area_id, area.task_id, area.floor_id);
        return view;
    }

    /** Runs r on the main thread while the fragment is still in its activity. */
    private void onUi(Runnable r) {
        // getActivity is null once the fragment is detached, and the callback is then silently
        // dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    private void showMessage(final String msg) {
        onUi(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showError(msg, 0, false);
            }
        });
    }

    @Override
    public void showLoading() {
        onUi(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showLoading();
            }
        });
    }

    @Override
    public void succeed(final List<RoomBean.BodyBean> list) {
        // A null or empty list returns without touching the views, so the loading view keeps
        // whatever it was showing.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Rows are built on the calling thread, and only the finished list is posted.
        final List<String> rows = new ArrayList<>();
        for (RoomBean.BodyBean room : list) {
            // Each row is the name, two spaces and a status label. Only is_inspected 1 gets the
            // inspected label, so a room with 0 or 2 shows as not inspected.
            rows.add(room.name + "  " + (room.is_inspected == 1 ? "已巡检" : "未巡检"));
        }
        onUi(new Runnable() {
            @Override
            public void run() {
                mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                mLoadingView.showContent();
            }
        });
    }

    @Override
    public void showEmptyView(String msg) {
        showMessage(msg);
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showNetError(String msg) {
        // Falls back to the refresh prompt when the error carries no text.
        showMessage(TextUtils.isEmpty(msg) ? getString(R.string.aloading_refresh) : msg);
    }

    @Override
    public void sessionOutOfData(String msg) {
        showMessage(msg);
    }

    @Override
    public void requestError(String msg) {
        showMessage(msg);
    }
}
