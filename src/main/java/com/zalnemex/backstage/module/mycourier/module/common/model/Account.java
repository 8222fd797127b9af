/*
 * Serializable, like the UserInfo that holds it, which UserUtils stores as one object. balance
 * stays text so it can go straight to UnitUtil.convertCent2Dollar.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/** A user's account; balance in cents, as text. */
public class Account implements Serializable {
    public String balance;

    public String getBalance() {
        return balance;
    }
}
