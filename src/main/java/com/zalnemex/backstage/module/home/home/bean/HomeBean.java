/*
 * Models the home-info response, whose body holds the user, their organisation, and the lists of
 * modules and groups.
 */
package com.zalnemex.backstage.module.home.home.bean;

import com.zalnemex.backstage.net.HttpResult;

import java.util.List;

public class HomeBean extends HttpResult<HomeBean.BodyBean> {
    /** The signed-in user and the modules he may open. */
    public static class BodyBean {
        public int uid;
        public String name;
        public int org_id;
        public String org_name;
        /**
         * HomeActivity saves this value to preferences and copies it into its admin field.
         */
        public int admin;
        public List<AppBean> app_list;
        public List<AppBean.GroupBean> group_list;
    }
}
