/*
 * Response wrapper whose body is a list of entries, each with an id and a name.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import com.zalnemex.backstage.net.HttpResult;

import java.util.List;

/** Who an order can be forwarded to: repair workers, or departments for an admin. */
public class RepairUserBean extends HttpResult<List<RepairUserBean.BodyBean>> {
    /**
     * DealSubMitActivity lists each name and posts the matching id as user_id or org_id.
     */
    public static class BodyBean {
        public int id;
        public String name;
    }
}
