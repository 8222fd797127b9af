/*
 * Contract of the list presenter. attachView and detachView come from MyParentPresenter, and every
 * request answers through the attached RepairViewNew. getRepairListData takes every filter at
 * once; callers pass 0 for those they don't use.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;

/** Requests of the repair lists; results come back through the attached RepairViewNew. */
public interface RepairPresenterNew extends MyParentPresenter<RepairViewNew> {
    void getRepairListData(String url, int gid, int zone_id, int status, int repair_uid, int area_one_id,
                           int area_two_id, int item_one_id, int item_two_id, int page, int psize);

    void startDeal(String url, int order_id);

    void assignRepairMan(String url, int order_id, int repair_uid);
}
