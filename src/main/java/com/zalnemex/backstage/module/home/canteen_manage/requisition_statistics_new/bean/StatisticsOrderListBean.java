/*
 * One page of the statistics list, paged against count like MaterialsRequisitionBean.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.util.List;

/** A page of deliveries; count = all deliveries that match. */
public class StatisticsOrderListBean {
    public int count;
    public List<MaterialsStatisticsDetailsBean> list;
}
