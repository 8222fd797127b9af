/*
 * Term nests itself through children, so areas and items each form a tree of terms with ids and
 * names.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import java.util.List;

/** The filter terms of the repair lists: areas and items, each with its sub-terms. */
public class RepairSelectNewBean {
    public List<Term> areas;
    public List<Term> items;

    public static class Term {
        public int id;
        public String name;
        public List<Term> children;
    }
}
