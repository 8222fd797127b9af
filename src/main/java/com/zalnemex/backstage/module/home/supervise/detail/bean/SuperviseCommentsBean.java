/*
 * Data holder for one page of comments: count is the total across all pages, while list holds only
 * the entries of the current page.
 */
package com.zalnemex.backstage.module.home.supervise.detail.bean;

import java.util.List;

/** A page of an item's comments and the count of all of them. */
public class SuperviseCommentsBean {
    public int count;
    public List<SuperviseCommentBean> list;
}
