/*
 * Contract for loading a supervision item and its comments, and for adding, deleting and
 * publishing comments. No method returns a value, so every outcome arrives through
 * OnDataLoadCallback, which has one success method and one failure method per operation; the
 * comment list has only a success method. dealComment, deleteComment and dealPublicComment take
 * the endpoint uri from the caller, so one method can serve more than one endpoint.
 */
package com.zalnemex.backstage.module.home.supervise.detail.model;

import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;

public interface SuperviseDetailModel {

    void getSuperviseDetailContent(int id, int gid);

    /**
     * page and psize choose the page; the answer's count is the total, not the size of this page.
     */
    void getSuperviseDetailCommentList(int id, int gid, int page, int psize);

    void dealComment(String uri, int id, String content);

    void deleteComment(String uri, int reply_id, int voice_id);

    void dealPublicComment(String uri, int id);

    interface OnDataLoadCallback {
        void showLoading();

        void onDetailContentFailed(String msg, int code);

        void onDetailContentSucceed(SuperviseDetailBean bean);

        void onDetailCommentListSucceed(SuperviseCommentsBean bean);

        void onDealCommentFailed(String msg, int code);

        void onDealCommentSucceed(SuperviseCommentBean bean);

        void onDeleteCommentFailed(String msg, int code);

        void onDeleteCommentSucceed(String msg);

        void onPublicCommentFailed(String msg, int code);

        void onPublicCommentSucceed(String msg);
    }
}
