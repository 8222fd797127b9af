/*
 * All figures are strings as the server sends them, so they are shown without formatting;
 * praise_rate may be empty.
 */
package com.zalnemex.backstage.module.statistics.model;

/** Yesterday's figures: completed, unfinished, average handling hours and praise rate ("" when nothing was rated). */
public class StatIndex {
    public String complete_count;
    public String expire_count;
    public String avg_time;
    public String praise_rate;
}
