/*
 * One app-wide number, public and not final, so any class may change it.
 */
package com.zalnemex.backstage.constant;

public class Constant {
    /** "repair_order" of the repair worker's screens; DealRepairModelImpl picks its lists by it. */
    public static int REPAIRMAN_ORDER_NUM = 101;
}
