/*
 * A named group of materials; the order screen shows name as a heading over its rows.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.util.List;

public class MaterialsCategoryBean {
    public String name;
    public List<Materials> materiel_list;
}
