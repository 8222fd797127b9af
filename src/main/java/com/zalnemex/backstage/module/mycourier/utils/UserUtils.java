/*
 * Keeps the signed-in user's data as one object under the preference key user_info and reads it
 * back on every call, so the getters always reflect the last setUserInfo or setAccount. Reads
 * never return null: a missing or unexpected stored value becomes an empty UserInfo, which makes
 * getBalance give "0" and getUserPhone give null.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.mycourier.module.common.model.Account;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.PreferenceHelper;

/** The signed-in user's account as last fetched, kept in the preferences. */
public class UserUtils {
    private static final String KEY_USER_INFO = "user_info";

    private static UserInfo getUserInfo() {
        Object userInfo = PreferenceHelper.getObject(MyApplication.getContext(), KEY_USER_INFO);
        // The instanceof check covers both a missing entry and a value of another type. The empty
        // fallback is not saved.
        return userInfo instanceof UserInfo ? (UserInfo) userInfo : new UserInfo();
    }

    public static void setUserInfo(UserInfo userInfo) {
        PreferenceHelper.putObject(MyApplication.getContext(), KEY_USER_INFO, userInfo);
    }

    /** The balance in cents, as text ("0" before any is known). */
    public static String getBalance() {
        Account account = getUserInfo().getAccount();
        return account == null ? "0" : account.getBalance();
    }

    public static String getUserPhone() {
        return getUserInfo().phone;
    }

    /** The user of a GET_ACCOUNT answer; null unless the answer is a success. */
    public static UserInfo parseResult(String json) {
        HttpResult<UserInfo> result = new Gson().fromJson(json, new TypeToken<HttpResult<UserInfo>>() {
        }.getType());
        // Any nonzero code yields null even when a body was sent, so callers must check for null
        // before storing the result.
        return result.getCode() == 0 ? result.getBody() : null;
    }

    public static void setAccount(Account account) {
        // Read, modify, write: the stored phone is kept and only the account is replaced. When
        // nothing is stored yet, an empty UserInfo holding just this account is saved.
        UserInfo userInfo = getUserInfo();
        userInfo.account = account;
        setUserInfo(userInfo);
    }
}
