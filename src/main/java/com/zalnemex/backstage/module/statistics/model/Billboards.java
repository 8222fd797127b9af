/*
 * Data holder for a ranking answer: count alongside list, where each Billboard gives a name, a
 * count, and a feedback rate already formatted as text.
 */
package com.zalnemex.backstage.module.statistics.model;

import java.util.List;

/** The ranking of handlers by completed count. */
public class Billboards {
    public int count;
    public List<Billboard> list;

    public static class Billboard {
        public String name;
        public int count;
        public String feedback_rate;
    }
}
