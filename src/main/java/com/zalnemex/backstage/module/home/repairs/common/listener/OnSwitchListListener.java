/*
 * A single-method callback that receives an int index.
 */
package com.zalnemex.backstage.module.home.repairs.common.listener;

/** The host of a repair list: a list asks it to switch (reload) lists after a change. */
public interface OnSwitchListListener {
    void onSwitch(int index);
}
