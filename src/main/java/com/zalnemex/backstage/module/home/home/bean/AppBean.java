/*
 * Describes one module entry of the home screen and, nested in it, a group with an id and a name.
 */
package com.zalnemex.backstage.module.home.home.bean;

import java.io.Serializable;

/** A module entry of the home screen; code tells the screen it opens, gid the group it works on. */
public class AppBean {
    public int id;
    public String name;
    public String code;
    public int gid;

    /**
     * Serializable, so HomeActivity can store the list of groups in preferences through putObject.
     */
    public static class GroupBean implements Serializable {
        public int id;
        public String name;
    }
}
