/*
 * Its id is sent with a reassignment, and its name is shown in the pick dialog.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

/** A repair worker an order can be assigned to. */
public class AssignRepairPeopleBean {
    public int id;
    public String name;
}
