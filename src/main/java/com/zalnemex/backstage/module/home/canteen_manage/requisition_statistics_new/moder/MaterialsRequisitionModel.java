/*
 * The list screen pages with page starting at 1 and psize 5. The order screen calls create or
 * modify with only the materials whose select_count is above 0.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;

import java.util.List;

/** Requests for the canteen requisition screens; each result goes to the screen's MyParentListener. */
public interface MaterialsRequisitionModel {
    void getMaterialsRequisitionList(String start_date, String end_date, int type, int gid, int page, int psize);

    void getMaterialsRequisitionDetails(int order_id);

    void getMaterialsStatisticsDetails(int delivery_id);

    void getMaterialsRequisitionCategoryList(int house_id, int warehouse_id, int gid, int stock_count, int is_transform, int is_processed);

    void getMaterialsRequisitionStatisticsList(int gid, String start_date, String end_date, int page, int psize);

    /**
     * The order screen passes refer_id 0, and type from its intent (1 by default).
     */
    void createMaterialsRequisitionOrder(int type, List<Materials> materials_list, int house_id, int refer_id);

    void modifyMaterialsRequisitionOrder(int order_id, List<Materials> materials_list);

    void getTeamList(int gid);
}
