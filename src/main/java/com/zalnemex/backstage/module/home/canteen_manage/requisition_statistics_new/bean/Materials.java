/*
 * One material row, filled from server answers; the order screen sets select_count from its count
 * fields before submitting.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

/** A material: its stock and price; count = the count on an order, select_count = the count chosen. */
public class Materials {
    public int id;
    public String name;
    public String unit;
    public double unit_price;
    public int stock_count;
    public int count;
    public int select_count;
}
