// Stand-in server: the repair lists' routes (the worker's list, its filter terms, ending an order).
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class RepairListRoutes {

    static void register(BackstageServer server) {
        // The signed-in worker's orders of a status, filtered by group, area and item, paged.
        server.route("/corbie/cuckoo/wapp/order/query", params -> BackstageServer.page(
                orders(server, params, BackstageServer.intParam(params, "status", 2), BackstageServer.intParam(params, "uid", 0)),
                BackstageServer.intParam(params, "page", 1), BackstageServer.intParam(params, "psize", 10)));

        server.route("/corbie/cuckoo/wapp/config/get_terms", params -> {
            JsonObject body = new JsonObject();
            body.add("areas", new JsonArray());
            body.add("items", new JsonArray());
            for (JsonElement term : server.table("terms")) {
                String type = term.getAsJsonObject().get("type").getAsString();
                body.getAsJsonArray("area".equals(type) ? "areas" : "items").add(term);
            }
            return body;
        });

        // The worker finishes one of his orders in progress.
        server.route("/corbie/cuckoo/wapp/order/end", params -> {
            JsonObject order = server.find("orders", BackstageServer.intParam(params, "order_id", 0), "工单不存在");
            if (order.get("status").getAsInt() != 2
                    || order.get("repair_uid").getAsInt() != BackstageServer.intParam(params, "uid", 0)) {
                throw new BackstageServer.Refusal(1, "工单不在处理中");
            }
            order.addProperty("status", 3);
            order.addProperty("state", 3);
            order.addProperty("status_desc", "已完成");
            order.addProperty("finish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return new BackstageServer.Answer("处理完成", new JsonObject());
        });
    }

    /** Orders of the group (if given) with this status and repair user (0: any), area and item ids (0: any). */
    static List<JsonElement> orders(BackstageServer server, Map<String, String> params, int status, int repairUid) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement row : server.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("status").getAsInt() == status
                    && (repairUid == 0 || order.get("repair_uid").getAsInt() == repairUid)
                    && matches(order, params, "gid") && matches(order, params, "area_one_id")
                    && matches(order, params, "area_two_id") && matches(order, params, "item_one_id")
                    && matches(order, params, "item_two_id")) {
                rows.add(order);
            }
        }
        return rows;
    }

    private static boolean matches(JsonObject order, Map<String, String> params, String key) {
        int wanted = BackstageServer.intParam(params, key, 0);
        return wanted == 0 || order.get(key).getAsInt() == wanted;
    }
}
