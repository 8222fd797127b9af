/*
 * Holds one query's series. list may be null, which setQueryData treats as no rows.
 */
package com.zalnemex.backstage.module.statistics.model;

import java.util.List;

/** A query's series: one value per day. */
public class StatQuerys {
    public List<StatQuery> list;

    public static class StatQuery {
        public String date;
        public String value;
    }
}
