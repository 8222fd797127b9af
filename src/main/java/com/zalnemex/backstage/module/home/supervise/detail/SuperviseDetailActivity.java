/*
 * Shows one supervision item and its comments through SuperviseDetailModelImpl, which calls back
 * into this activity. initData asks for the item. The first content answer creates the comment
 * adapter and loads page 1; later content answers only refresh the text. mList holds the loaded
 * comments and mCount the server total. Comparing them decides whether the more button shows,
 * whether a new comment is appended and whether a delete forces a reload. One loading dialog
 * serves every request and is closed by showMessage on any answer.
 */
package com.zalnemex.backstage.module.home.supervise.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Urls;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;
import com.zalnemex.backstage.module.home.supervise.detail.model.SuperviseDetailModel;
import com.zalnemex.backstage.module.home.supervise.detail.model.SuperviseDetailModelImpl;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A supervision item (extras "voice_id" and the user's group "gid"): its content and public state,
 * its comments page by page; adds and deletes comments, makes the item public or private.
 */
public class SuperviseDetailActivity extends BaseActivity implements SuperviseDetailModel.OnDataLoadCallback,
        SuperviseDetailCommentAdapter.OnCommentItemClickListener {
    private static final int PSIZE = 10;

    private SuperviseDetailModel mModel;
    /**
     * Null until the first content answer, so the header's public/private button does nothing
     * before then.
     */
    private SuperviseDetailBean mDetail;
    private SuperviseDetailCommentAdapter mAdapter;
    private List<SuperviseCommentBean> mList = new ArrayList<>();
    private int mId;
    private int mGid;
    /**
     * Page most recently requested; a page-1 answer replaces mList and any other page appends.
     */
    private int mPage;
    private int mCount;
    /**
     * Index into mList saved when delete is tapped, used when the delete answer arrives.
     */
    private int mDeletePosition;
    /**
     * Null whenever no loading dialog is open.
     */
    private Dialog mLoading;
    private TextView mUser;
    private TextView mContent;
    private TextView mPublic;
    private TextView mMore;
    private EditText mInput;
    private RecyclerView mComments;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_supervise_detail);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "督办详情");
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HeaderHelper.setClickListener(this, R.id.header_right_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePublic();
            }
        });
        mUser = (TextView) findViewById(R.id.tv_voice_user);
        mContent = (TextView) findViewById(R.id.tv_voice_content);
        mPublic = (TextView) findViewById(R.id.tv_voice_public);
        mMore = (TextView) findViewById(R.id.tv_more);
        mInput = (EditText) findViewById(R.id.et_comment);
        mComments = (RecyclerView) findViewById(R.id.rv_comments);
        mComments.setLayoutManager(new LinearLayoutManager(this));
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the page after the last one requested.
                loadComments(mPage + 1);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra("voice_id", 0);
        mGid = getIntent().getIntExtra("gid", 0);
        mModel = new SuperviseDetailModelImpl(this, this);
        mModel.getSuperviseDetailContent(mId, mGid);
    }

    private void loadComments(int page) {
        mPage = page;
        // mPage is set before the request so the answer knows whether to clear the list.
        mModel.getSuperviseDetailCommentList(mId, mGid, page, PSIZE);
    }

    private void sendComment() {
        String text = mInput.getText().toString().trim();
        // Text that is empty after trimming, e.g. only spaces, shows a toast and sends nothing.
        if (text.isEmpty()) {
            MyToast.makeText(this, "请输入评论内容").show();
            return;
        }
        mModel.dealComment(Urls.SUPERVISE_ADD_REPLY, mId, text);
    }

    private void changePublic() {
        if (mDetail != null) {
            // The request toggles the state: a public item (is_public 1) becomes private,
            // otherwise public.
            mModel.dealPublicComment(mDetail.is_public == 1 ? Urls.SUPERVISE_CHANGE_TO_PRIVATE
                    : Urls.SUPERVISE_CHANGE_TO_PUBLIC, mId);
        }
    }

    private void showComments() {
        mAdapter.notifyDataSetChanged();
        // Example: 10 of 23 comments held shows the button; 23 of 23 hides it.
        mMore.setVisibility(mList.size() < mCount ? View.VISIBLE : View.GONE);
    }

    private void showMessage(String msg) {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
        // A null message only closes the dialog, which is how success callbacks without text end.
        if (msg != null) {
            MyToast.makeText(this, msg).show();
        }
    }

    @Override
    public void showLoading() {
        // Only one dialog exists at a time; a second request while it shows creates none.
        if (mLoading == null) {
            mLoading = DialogUtil.createLoadingHint(this, "加载中…", true);
        }
    }

    @Override
    public void onDetailContentFailed(String msg, int code) {
        showMessage(msg);
    }

    @Override
    public void onDetailContentSucceed(SuperviseDetailBean bean) {
        showMessage(null);
        mDetail = bean;
        // A missing uinfo leaves the name empty, so the line starts with the spaces and the time.
        mUser.setText((bean.uinfo == null ? "" : bean.uinfo.name) + "  " + bean.create_time);
        mContent.setText(bean.content);
        mPublic.setText(bean.is_public == 1 ? "已公开" : "未公开");
        // The header text names the action, the opposite of the current state.
        HeaderHelper.setTitle(this, R.id.header_right_tv, bean.is_public == 1 ? "设为私密" : "设为公开");
        // Built only on the first answer, so the state given to the adapter never changes
        // afterwards.
        if (mAdapter == null) {
            mAdapter = new SuperviseDetailCommentAdapter(bean.state);
            mAdapter.setData(mList);
            mAdapter.setOnCommentItemClickListener(this);
            mComments.setAdapter(mAdapter);
            loadComments(1);
        }
    }

    @Override
    public void onDetailCommentListSucceed(SuperviseCommentsBean bean) {
        showMessage(null);
        if (mPage == 1) {
            mList.clear();
        }
        if (bean.list != null) {
            mList.addAll(bean.list);
        }
        // The total from the latest page replaces any count adjusted locally after adding or
        // deleting.
        mCount = bean.count;
        showComments();
    }

    @Override
    public void onDealCommentFailed(String msg, int code) {
        showMessage(msg);
    }

    @Override
    public void onDealCommentSucceed(SuperviseCommentBean bean) {
        showMessage(null);
        mInput.setText("");
        // Pages not loaded yet bring the new comment with them.
        if (mList.size() >= mCount) {
            // Example: all 5 of 5 held, so the new comment is appended and the count becomes 6.
            // With 10 of 23 held it isn't added, and the count becomes 24.
            mList.add(bean);
        }
        mCount++;
        showComments();
    }

    @Override
    public void onDeleteBtnClicked(SuperviseDetailCommentAdapter.VH holder, int position) {
        mDeletePosition = position;
        // The server request uses the comment's own id and the item id; the row stays until the
        // answer arrives.
        mModel.deleteComment(Urls.SUPERVISE_DEL_REPLY, mList.get(position).id, mId);
    }

    @Override
    public void onDeleteCommentFailed(String msg, int code) {
        showMessage(msg);
    }

    @Override
    public void onDeleteCommentSucceed(String msg) {
        showMessage(msg);
        // Removed only after the server confirms, at the position saved when delete was tapped.
        mList.remove(mDeletePosition);
        mCount--;
        // The server's later pages moved up by one: while some are not loaded, start again at page 1.
        if (mList.size() < mCount) {
            // Example: 20 of 23 held, one deleted, leaves 19 of 22, so page 1 is fetched and
            // replaces the list.
            loadComments(1);
        }
        showComments();
    }

    @Override
    public void onPublicCommentFailed(String msg, int code) {
        showMessage(msg);
    }

    @Override
    public void onPublicCommentSucceed(String msg) {
        showMessage(msg);
        // The item is fetched again to show its new public state; the adapter already exists, so
        // comments are not reloaded.
        mModel.getSuperviseDetailContent(mId, mGid);
    }
}
