/*
 * Answer type whose HttpResult body is typed as BodyBean, so callers read the order state through
 * getState.
 */
package com.zalnemex.backstage.getui.bean;

import com.zalnemex.backstage.net.HttpResult;

public class GetuiStatusBean extends HttpResult<GetuiStatusBean.BodyBean> {
    /** The state of the order a message is about. */
    public static class BodyBean {
        public int state;

        public int getState() {
            return state;
        }
    }
}
