/*
 * Response wrapper whose body is a list of BodyBean, which declares no fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import com.zalnemex.backstage.net.HttpResult;

import java.util.List;

/** The snap reason list. */
public class KeyWord extends HttpResult<List<KeyWord.BodyBean>> {
    public static class BodyBean {
    }
}
