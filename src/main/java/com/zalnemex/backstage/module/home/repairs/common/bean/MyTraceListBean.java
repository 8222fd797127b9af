/*
 * An empty holder class whose nested TraceBean declares no fields.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

/** Only its nested type is named (RepairStatusDetailActivity's unread trace list). */
public class MyTraceListBean {

    public static class TraceBean {
    }
}
