/*
 * A button on the new-order screen; its id becomes the order's house id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

/** A team (house) that takes materials. */
public class RequisitionTeamBean {
    public int id;
    public String name;
}
