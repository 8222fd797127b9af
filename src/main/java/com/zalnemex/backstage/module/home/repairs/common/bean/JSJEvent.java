/*
 * EventBus payload holding a key and a row position. Only the key has a getter.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

/** EventBus event: a key telling the receivers what changed, and the list row it concerns. */
public class JSJEvent {
    private final String key;
    private final int position;

    /**
     * The position defaults to 0.
     */
    public JSJEvent(String key) {
        this(key, 0);
    }

    public JSJEvent(String key, int position) {
        this.key = key;
        this.position = position;
    }

    public String getKey() {
        return key;
    }
}
