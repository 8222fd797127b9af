package com.zalnemex.backstage.module.home.repairs.common.model;

/**
 * Requests for the repair screens. Each call takes its full endpoint URL from the caller, so one
 * method can serve several endpoints.
 */
public interface RepairModel2 {
    /**
     * 获取分类
     *
     * @param url
     * @param group_id
     */
    void getSortList(String url, int group_id);

    /**
     * 获取指派的成员名单
     *
     * @param url
     * @param group_id
     */
    void getAssignPeopleList(String url, int group_id);

    /**
     * 获取详情
     *
     * @param url
     * @param order_id
     * @param org_id
     */
    void getDetail(String url, String order_id, int org_id);

    /**
     * 执行处理
     *
     * @param url
     * @param order_id
     */
    void executeDeal(String url, int order_id);

    /**
     * 回复留言
     *
     * @param url
     * @param order_id
     * @param parent_id
     * @param content
     */
    void commitReplyComment(String url, int order_id, String parent_id, String content);


}
