// Stand-in server: the repair lists' routes (the worker's list and its filter terms; the admin's
// three lists, the assignable workers, assigning an order). Ending an order is RepairDetailRoutes'.
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

        // The admin's lists of status 1, 2, 3: the repair users holding orders of that status with their
        // counts, and a page of the orders of the posted repair_uid (0: the first of those users, or all).
        String[] lists = {"list", "doing_list", "done_list"};
        for (int i = 0; i < lists.length; i++) {
            final int status = i + 1;
            server.route("/corbie/cuckoo/mapp/order/" + lists[i], params -> {
                JsonArray users = new JsonArray();
                for (JsonElement row : server.table("users")) {
                    int count = orders(server, params, status, row.getAsJsonObject().get("id").getAsInt()).size();
                    if (count > 0) {
                        JsonObject user = RepairDetailRoutes.person(row.getAsJsonObject());
                        user.addProperty("count", count);
                        users.add(user);
                    }
                }
                int repairUid = BackstageServer.intParam(params, "repair_uid", 0);
                if (repairUid == 0 && users.size() > 0) {
                    repairUid = users.get(0).getAsJsonObject().get("id").getAsInt();
                }
                JsonObject body = BackstageServer.page(orders(server, params, status, repairUid),
                        BackstageServer.intParam(params, "page", 1), BackstageServer.intParam(params, "psize", 10));
                body.add("user_list", users);
                return body;
            });
        }

        // The workers (every user who is not an admin) an order can be assigned to.
        server.route("/corbie/cuckoo/mapp/order/get_fettler", params -> {
            JsonArray workers = new JsonArray();
            for (JsonElement row : server.table("users")) {
                if (row.getAsJsonObject().get("admin").getAsInt() != 8) {
                    workers.add(RepairDetailRoutes.person(row.getAsJsonObject()));
                }
            }
            return workers;
        });

        // The admin assigns an open order to a worker: it is in progress with him from now on.
        server.route("/corbie/cuckoo/mapp/order/assign_user", params -> {
            JsonObject order = server.find("orders", BackstageServer.intParam(params, "order_id", 0), "工单不存在");
            JsonObject user = server.find("users", BackstageServer.intParam(params, "repair_uid", 0), "维修人员不存在");
            order.add("repair_uid", user.get("id"));
            order.add("repair_user", RepairDetailRoutes.person(user));
            order.addProperty("status", 2);
            order.addProperty("state", 1);
            order.addProperty("status_desc", "进行中");
            return new BackstageServer.Answer("指派成功", new JsonObject());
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
