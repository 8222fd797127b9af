/*
 * One page of the order list; the list screen shows "more" while fewer rows than count are loaded.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.util.List;

/** A page of requisition orders; count = all orders that match. */
public class MaterialsRequisitionBean {
    public int count;
    public List<MaterialsRequisitionDetailsBean> list;
}
