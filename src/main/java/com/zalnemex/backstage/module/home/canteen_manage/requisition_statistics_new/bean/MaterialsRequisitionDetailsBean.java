/*
 * Shown on the order screen as a header of its fields plus one editable row per material; from the
 * list, id opens it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.util.List;

/** A requisition order with its lines. */
public class MaterialsRequisitionDetailsBean {
    public int id;
    public String order_no;
    public String house_name;
    public String create_time;
    public double total_price;
    public List<Materials> materiel_list;
}
