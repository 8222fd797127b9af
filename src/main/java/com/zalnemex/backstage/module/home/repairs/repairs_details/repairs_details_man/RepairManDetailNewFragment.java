/*
 * Shows one repair order to a repair worker, filled from a RepairDetailBeanNew passed in the
 * fragment arguments, and offers buttons that depend on the order's state. onCreateView binds the
 * views, sets up the image grid and the trace list, attaches a presenter and reads the arguments,
 * then fills the screen through initData only when the bean is present. Clicks dial numbers, open
 * other screens, post EventBus events or ask the presenter to start or end the order. The
 * presenter reports back through showLoading, onFailed and setData, which manage a loading dialog
 * and post a refresh event for the list row. order_id and repair_sub, set while the view is
 * created, are shared by onClick and setData.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 我的报修工人详情
 */
public class RepairManDetailNewFragment extends BaseFragment implements View.OnClickListener, RepairItemClickListener.Callback, RepairView2<HttpResult> {

    @InjectView(R.id.street_title)
    TextView mStreetTitle;
    @InjectView(R.id.ask_btn)
    Button mIsProblem;
    @InjectView(R.id.assign_btn)
    Button mIsTrans;
    @InjectView(R.id.order_status)
    TextView mOrderStatus;
    @InjectView(R.id.tv_order_id)
    TextView mTvOrderId;
    @InjectView(R.id.create_time)
    TextView mCreateTime;
    @InjectView(R.id.desc)
    TextView mDesc;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.username)
    TextView mUsername;
    @InjectView(R.id.my_recycleView)
    MyRecycleView grid_recycleView;
    @InjectView(R.id.my_listview)
    MyRecycleView mMyListView;
    @InjectView(R.id.repair_man)
    TextView mRepairMan;
    @InjectView(R.id.repair_phone)
    TextView mRepairPhone;
    @InjectView(R.id.repair_layout)
    LinearLayout mRepairLayout;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;
    /**
     * Built lazily by showLoading and then reused for later requests.
     */
    private Dialog mHintDialog;
    /**
     * Stays null when the arguments carry no "repair_detail" entry; initData is then skipped.
     */
    private RepairDetailBeanNew mBodyBean;
    private MyDetailListAdapter mListAdapter;
    private MyDetailGridImgAdapter mImgAdapter;
    private int order_id;
    /**
     * Copied from the bean's state in initData; it stays 0 without a bean, so start_deal does
     * nothing and setData posts no event.
     */
    private int repair_sub;
    @InjectView(R.id.add_record)
    Button add_record;
    @InjectView(R.id.forward_work)
    Button forward_work;
    @InjectView(R.id.start_deal)
    Button start_deal;
    @InjectView(R.id.more)
    TextView mMore;
    @InjectView(R.id.phone)
    TextView mPhone;
    @InjectView(R.id.record_request)
    Button record_request;
    private Bundle mBundle;
    /**
     * The row index in the calling list, sent back in the refresh events that setData posts.
     */
    private int mPosition;
    protected RepairPresenterImplNew2 mRepairPresenter;
    /**
     * The group id passed as "gid" when the order is forwarded.
     */
    private int mGroupId;
    private ArrayList<String> mTitleList;
    @InjectView(R.id.btn_layout)
    LinearLayout btn_layout;

    public RepairManDetailNewFragment() {
        mTitleList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_man_repair_detail_content_new, container);
        // Must come before the layout-manager and adapter calls below, since the view fields are
        // null until injection.
        ButterKnife.inject(this, view);
        // Order images are shown three per row.
        grid_recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyListView.setLayoutManager(new LinearLayoutManager(mContext));
        mImgAdapter = new MyDetailGridImgAdapter(mContext);
        // Passing this routes the adapter's button clicks to click() below.
        mListAdapter = new MyDetailListAdapter(mContext, this, 0);
        // The trace list gets its adapter at once, while the image grid only gets one in initData
        // when there are images.
        mMyListView.setAdapter(mListAdapter);
        mBundle = getArguments();
        mTitleList.add("请选择");
        mRepairPresenter = new RepairPresenterImplNew2(mContext);
        // Attaching here makes the presenter deliver its results to showLoading, onFailed and
        // setData.
        mRepairPresenter.attachView(RepairManDetailNewFragment.this);
        if (mBundle != null) {
            mBodyBean = (RepairDetailBeanNew) mBundle.getSerializable("repair_detail");
            // getInt returns 0 when the key is missing, so order_id is 0 for arguments without it.
            order_id = mBundle.getInt("order_id");
            LogUtil.e("order_id==" + order_id);
            mPosition = mBundle.getInt("list_position", 0);
            mGroupId = mBundle.getInt("gid", 0);
        }
        // Without a bean the views keep their layout defaults, and the buttons are not adjusted
        // for state.
        if (mBodyBean != null) {
            initData();
        }
        return view;
    }

    /**
     * 根据状态来显示按钮
     * 1 待处理 显示转交 和 开始处理
     * 2 进行中 显示 处理完成 和 添加记录/查看记录
     * 3 已处理 隐藏
     */
    private void initButtonShow(int repair_sub) {
        // States other than 1, 2 and 3 leave the buttons as the layout defines them.
        switch (repair_sub) {
            case 1:
                LogUtil.e("待处理");
                add_record.setVisibility(View.GONE);
                // An is_user_trans of 2 hides forwarding, and any other value shows it; state 2
                // applies the same rule.
                forward_work.setVisibility(mBodyBean.extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                break;
            case 2:  //is_noted 是否记录(0=没记录继续添加，1=已记录顶部改为查看记录)
                LogUtil.e("进行中");
                add_record.setVisibility(View.VISIBLE);
                // In state 1 start_deal keeps its layout text; here it becomes "finish handling",
                // which matches the end request that onClick sends in state 2.
                start_deal.setText("处理完成");
                forward_work.setVisibility(mBodyBean.extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                if (mBodyBean.is_noted == 0) {
                    add_record.setText("添加记录");
                } else {
                    add_record.setText("查看记录");
                }
                break;
            case 3:
                LogUtil.e("已处理");
                // A handled order hides the whole button row, including start_deal and
                // forward_work.
                btn_layout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.phone, R.id.more, R.id.add_record, R.id.record_request, R.id.forward_work, R.id.start_deal, R.id.repair_phone})
    @Override
    public void onClick(View view) {
        // The same extras go on every click, though only the cases that open DealSubMitActivity
        // use this intent.
        Intent intent = new Intent();
        if (mBundle != null) {
            // Falls back to 0 when the arguments lack "repair_order".
            intent.putExtra("repair_order", mBundle.getInt("repair_order"));
        }
        intent.putExtra("order_id", order_id);
        intent.putExtra("repair_sub", repair_sub);

        switch (view.getId()) {
            /**客户电话**/
            case R.id.phone:
                if (mBodyBean != null) {
                    RepairDetailBeanNew.AddrInfo addrInfoBean = mBodyBean.addr_info;
                    if (addrInfoBean != null) {
                        // Nothing happens when the bean or its addr_info is null.
                        Utils.callPhone(mContext, addrInfoBean.phone);
                    }
                }
                break;
            /**维修人电话**/
            case R.id.repair_phone:
                if (mBodyBean != null) {
                    RepairDetailBeanNew.RepairUser repairUserBean = mBodyBean.repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(mContext, repairUserBean.phone);
                    }
                }
                break;

            case R.id.more:
                if (mBodyBean != null) {
                    Intent moreIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", mBodyBean.order_no);
                    bundle.putString("status_desc", mBodyBean.status_desc);
                    if (mBodyBean.trace_list != null) {
                        List<RepairDetailBeanNew.TraceBean> traceListBeen = mBodyBean.trace_list;
                        // The whole trace list is added as a single element. For example, three
                        // trace entries give a list of size 1 whose only item is that list.
                        ArrayList list = new ArrayList<>();
                        list.add(traceListBeen);
                        bundle.putParcelableArrayList("list", list);
                        moreIntent.putExtra("bundle", bundle);
                        moreIntent.setClass(mContext, RepairStatusDetailActivity.class);
                        startActivity(moreIntent);
                    }
                }
                break;
            case R.id.record_request://报问题
                // For a handled order this button posts the "viewpager_detail_evaluate" event
                // instead of opening the submit screen.
                if (repair_sub == 3) { //已处理则 跳转到评价
                    EventBus.getDefault().post(new JSJEvent("viewpager_detail_evaluate"));
                } else {
                    // Request code 0 is the one onActivityResult checks, so a successful submit
                    // closes the host activity.
                    intent.putExtra("operation", 6);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivityForResult(intent,0);
                }
                break;
            case R.id.start_deal:
                if (repair_sub == 1) { //开始处理
                    // State 1 sends the start request and state 2 the end request. Other states
                    // send nothing, and the reply arrives in setData or onFailed.
                    mRepairPresenter.executeDeal("https://api.example/corbie/cuckoo/wapp/order/start", order_id);
                } else if (repair_sub == 2) { //处理完毕
                    mRepairPresenter.executeDeal("https://api.example/corbie/cuckoo/wapp/order/end", order_id);
                }
                break;
            case R.id.forward_work://转交
                // Operation 123 together with the group id opens the submit screen for forwarding.
                intent.putExtra("operation", 123);
                intent.putExtra("gid", mGroupId);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.add_record:
                // is_noted 0 opens the add-record screen with operation 4 and status 0. Any other
                // value shows "view record" and posts the "viewpager_detail_record" event.
                if (mBodyBean.is_noted == 0) {//添加记录
                    intent.putExtra("operation", 4);
                    intent.putExtra("status", 0); // 0 添加记录
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivityForResult(intent,0);
                } else {
                    add_record.setText("查看记录");
                    EventBus.getDefault().post(new JSJEvent("viewpager_detail_record"));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a screen opened here finishes the host activity.
        if (requestCode==0&&resultCode==Activity.RESULT_OK){
            getActivity().finish();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the injector's reset.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {
    }

    @Override
    public void click(View v, int position) {
        // Both trace buttons behave the same: they open the status screen for the entry at
        // position.
        switch (v.getId()) {
            case R.id.detail_trace_btn_1:
            case R.id.detail_trace_btn_2:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (mBodyBean != null && mBodyBean.trace_list != null) {
                    // get(position) throws if the position is past the end of the list.
                    if (mBodyBean.trace_list.get(position) != null) {
                        RepairDetailBeanNew.TraceBean reasonInfoBean = mBodyBean.trace_list.get(position);
                        if (reasonInfoBean != null) {
                            intent.setClass(mContext, RepairStatusActivity.class);
                            // The clicked entry goes in the bundle under the keys the status screen reads.
                            bundle.putString("name", reasonInfoBean.action);
                            bundle.putString("reason", reasonInfoBean.remark);
                            bundle.putString("create_time", reasonInfoBean.create_time);
                            // The "imgList" key is added only when the entry has at least one
                            // image, so the status screen sees no key otherwise.
                            if (reasonInfoBean.img_list != null && reasonInfoBean.img_list.size() > 0) {
                                bundle.putStringArrayList("imgList", new ArrayList<>(reasonInfoBean.img_list));
                            }
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        } else {
                            MyToast.makeText(mContext, "暂无数据").show();
                        }
                    }
                }
                break;
            case R.id.phone_2:
                if (mBodyBean != null) {
                    List<RepairDetailBeanNew.TraceBean> trace_list = mBodyBean.trace_list;
                }
                break;
        }
    }


    public interface OnShowSelectDialogListener {
        void showBottomDialog(List<TeamBean> teamBeen);
    }

    /**
     * 为页面设置数据
     */
    private void initData() {
        // repair_sub must be set before initButtonShow and before any click, since both branch on
        // it.
        repair_sub = mBodyBean.state;
        initButtonShow(repair_sub);
        // Joins the two category names with a dash, for example "Water" and "Pipe" give
        // "Water-Pipe".
        mStreetTitle.setText(mBodyBean.item_one_name + "-" + mBodyBean.item_two_name);
        // Each badge is hidden when its flag is 0 and shown for any other value.
        mIsTrans.setVisibility(mBodyBean.is_trans == 0 ? View.GONE : View.VISIBLE);
        mIsProblem.setVisibility(mBodyBean.is_problem == 0 ? View.GONE : View.VISIBLE);
        mTvOrderId.setText(mBodyBean.order_no);
        mCreateTime.setText(Tools.getCreateTime(mBodyBean.create_time));
        mOrderStatus.setText(mBodyBean.status_desc);

        RepairDetailBeanNew.RepairUser repairUserBean = mBodyBean.repair_user;
        if (repairUserBean != null) {
            mRepairLayout.setVisibility(View.VISIBLE);
            mRepairMan.setText(repairUserBean.name);
            // Reads the same phone as repairUserBean.phone.
            mRepairPhone.setText(mBodyBean.repair_user.phone);
        } else {
            mRepairLayout.setVisibility(View.GONE);
        }

        if (mBodyBean.addr_info == null) {
            // Without address info the button shows a call prompt and the address and name are
            // blanked.
            mPhone.setText("拨打电话");
            mAddress.setText("");
            mUsername.setText("");
        } else {
            mPhone.setText(mBodyBean.addr_info.phone);
            // The two area names and the detail are joined with no separator, for example "A", "B"
            // and "C" give "ABC".
            mAddress.setText(mBodyBean.addr_info.area_one_name + mBodyBean.addr_info.area_two_name + mBodyBean.addr_info.desc);
            mUsername.setText(mBodyBean.addr_info.name);
        }
        if (TextUtils.isEmpty(mBodyBean.desc)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(mBodyBean.desc);
        }

        // The grid is hidden and gets no adapter when the order has no images.
        if (mBodyBean.img_list == null || mBodyBean.img_list.size() == 0) {
            grid_recycleView.setVisibility(View.GONE);
        } else {
            grid_recycleView.setVisibility(View.VISIBLE);
            mImgAdapter.setData(mBodyBean.img_list);
            grid_recycleView.setAdapter(mImgAdapter);
        }
        // The trace list is refreshed on every call, with or without images.
        mListAdapter.setData(mBodyBean.trace_list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The dialog is built at most once and shown again for each request. onFailed and setData
        // dismiss it, so they depend on showLoading having run first.
        if (mHintDialog == null) {
            mHintDialog = createHintDialog();
        }
        mHintDialog.show();
    }

    @Override
    public void onFailed(String reason,int code) {
        mHintDialog.dismiss();
        MyToast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(HttpResult data) {
        // Shows the server's message, then tells the list screen which row to refresh.
        mHintDialog.dismiss();
        MyToast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
        // State 1 posts the wait-deal change event and state 2 the in-progress one, both with
        // mPosition; state 3 posts nothing. repair_sub itself is not updated here.
        if (repair_sub==1){
            EventBus.getDefault().post(new JSJEvent("repair_man_wait_deal_change_data", mPosition));
        }else  if (repair_sub==2){
            EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data", mPosition));
        }
    }

    public Dialog createHintDialog() {
        return DialogUtil.createLoadingHint(mContext, "", true);
    }
}
