// Stand-in server: the push messages and the state of the order a message is about.
package com.zalnemex.backstage.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MsgRoutes {

    static void register(BackstageServer server) {
        server.route("/corbie/mapp/push/list", params -> {
            int uid = BackstageServer.intParam(params, "uid", 0);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement row : server.table("messages")) {
                if (row.getAsJsonObject().get("uid").getAsInt() == uid) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonElement row) -> row.getAsJsonObject().get("create_time").getAsString()).reversed());
            return BackstageServer.page(rows, BackstageServer.intParam(params, "page", 1), BackstageServer.intParam(params, "psize", 10));
        });
        server.route("/corbie/mapp/repair/order/state", params -> state(server, "orders", params.get("order_id")));
        server.route("/corbie/mapp/snap/order/state", params -> state(server, "snap_orders", params.get("order_id")));
    }

    /** {state} of the order, or no body with a message when the store has no such order. */
    private static Object state(BackstageServer server, String table, String orderId) {
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                JsonObject body = new JsonObject();
                body.add("state", row.getAsJsonObject().get("state"));
                return body;
            }
        }
        return new BackstageServer.Answer("订单不存在", null);
    }
}
