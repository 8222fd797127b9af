/*
 * Parsed from the list query's JSON by field name, so the field names must match the server's
 * keys. count is the total across all pages, not the size of list. The admin screen compares it
 * with the rows it holds to decide whether more pages exist.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import java.util.List;

/** A page of repair orders: the total, the rows and (admin lists) the repair users with their counts. */
public class RepairBeanNew {
    public int count;
    public List<ListBean> list;
    public List<RepairUser> user_list;

    /**
     * One order row. id and org_id open the detail screen, and addr_info, which may be null,
     * supplies the phone to call.
     */
    public static class ListBean {
        public int id;
        public int org_id;
        public int status;
        public String status_desc;
        public String create_time;
        public String finish_time;
        public String desc;
        public String item_one_name;
        public String item_two_name;
        public int is_noted;
        public int is_cmnted;
        public int cmnt_count;
        public int is_problem;
        public int is_trans;
        public List<String> img_list;
        public AddrInfoBean addr_info;
        public RepairUserBean repair_user;
        public ExtraInfoBean extra_info;

        public static class AddrInfoBean {
            public String name;
            public String phone;
            public String desc;
            public String zone_name;
            public String area_one_name;
            public String area_two_name;
        }

        public static class RepairUserBean {
            public String name;
            public String phone;
        }
    }

    public static class ExtraInfoBean {
        public int is_user_trans;
        public int is_org_trans;
    }

    /** A repair user of the admin's lists, with the number of his orders in the list's status. */
    public static class RepairUser {
        /**
         * Sent back as repair_uid to load only this user's orders.
         */
        public int id;
        public String name;
        public int count;
    }
}
