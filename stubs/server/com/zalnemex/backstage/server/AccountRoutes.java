// Stand-in server: the user's account and card recharge. Billing stays unpaid: every card is
// refused and no balance ever grows by itself; only a test's own credit() call raises one.
package com.zalnemex.backstage.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AccountRoutes {

    static void register(BackstageServer server) {
        server.route("/corbie/acc/app/account/getbyuid", params -> {
            int uid = BackstageServer.intParam(params, "uid", 0);
            JsonObject body = new JsonObject();
            body.add("phone", server.find("users", uid, "用户不存在").get("phone"));
            body.add("account", account(server, uid));
            return body;
        });
        server.route("/corbie/acc/srecharge/bycard", params -> {
            throw new BackstageServer.Refusal(30001, "充值卡无效或已被使用");
        });
    }

    /** A test's call: adds cents to the balance of uid's account. */
    public static void credit(BackstageServer server, int uid, int cents) throws BackstageServer.Refusal {
        synchronized (server.store) {
            JsonObject account = account(server, uid);
            account.addProperty("balance", String.valueOf(Integer.parseInt(account.get("balance").getAsString()) + cents));
        }
    }

    private static JsonObject account(BackstageServer server, int uid) throws BackstageServer.Refusal {
        for (JsonElement row : server.table("accounts")) {
            if (row.getAsJsonObject().get("uid").getAsInt() == uid) {
                return row.getAsJsonObject();
            }
        }
        throw new BackstageServer.Refusal(1, "账户不存在");
    }
}
