package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

public class AssignRepairPeopleBean {
}
