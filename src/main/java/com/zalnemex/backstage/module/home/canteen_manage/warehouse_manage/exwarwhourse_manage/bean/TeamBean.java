/*
 * Holds a team as a numeric id and a name in public fields, with no behaviour.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

public class TeamBean {
    public int id;
    public String name;
}
