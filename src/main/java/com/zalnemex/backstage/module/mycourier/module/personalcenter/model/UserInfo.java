/*
 * Serializable data holder that UserUtils saves whole under one preference key. getAccount may
 * return null, and UserUtils.getBalance then falls back to "0".
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import com.zalnemex.backstage.module.mycourier.module.common.model.Account;

import java.io.Serializable;

/** The signed-in user with his account (answer of GET_ACCOUNT). */
public class UserInfo implements Serializable {
    public String phone;
    public Account account;

    public Account getAccount() {
        return account;
    }
}
