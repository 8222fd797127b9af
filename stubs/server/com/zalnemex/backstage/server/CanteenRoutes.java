// Stand-in server: the canteen requisition routes (teams/houses, materials with stock, requisition
// orders, deliveries). Creating or modifying an order takes its counts from the stock.
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CanteenRoutes {
    private static final String APP = "/corbie/swan/app";

    static void register(BackstageServer server) {
        server.route(APP + "/warehouse/house/get_ids", params -> {
            JsonArray teams = new JsonArray();
            for (JsonElement row : server.table("houses")) {
                if (row.getAsJsonObject().get("gid").getAsInt() == BackstageServer.intParam(params, "gid", 0)) {
                    teams.add(row);
                }
            }
            return teams;
        });
        server.route(APP + "/warehouse/materiel/list", params -> {
            Map<Integer, JsonObject> categories = new LinkedHashMap<>();
            for (JsonElement row : server.table("materials")) {
                JsonObject m = row.getAsJsonObject();
                if (m.get("house_id").getAsInt() != BackstageServer.intParam(params, "house_id", 0)
                        || m.get("gid").getAsInt() != BackstageServer.intParam(params, "gid", 0)
                        || BackstageServer.intParam(params, "stock_count", 0) == 1 && m.get("stock_count").getAsInt() <= 0) {
                    continue;
                }
                JsonObject category = categories.get(m.get("category_id").getAsInt());
                if (category == null) {
                    category = new JsonObject();
                    category.add("id", m.get("category_id"));
                    category.add("name", m.get("category_name"));
                    category.add("materiel_list", new JsonArray());
                    categories.put(m.get("category_id").getAsInt(), category);
                }
                category.getAsJsonArray("materiel_list").add(m);
            }
            JsonArray body = new JsonArray();
            categories.values().forEach(body::add);
            return body;
        });
        server.route(APP + "/purchase/requisition/order_list", params -> {
            int type = BackstageServer.intParam(params, "type", 0);
            return filtered(server, "requisitions", params, row -> row.get("type").getAsInt() == type);
        });
        server.route(APP + "/warehouse/delivery/history", params -> filtered(server, "deliveries", params, row -> true));
        server.route(APP + "/purchase/requisition/order_detail", params -> {
            JsonObject order = server.find("requisitions", BackstageServer.intParam(params, "order_id", 0), "领料单不存在").deepCopy();
            for (JsonElement line : order.getAsJsonArray("materiel_list")) {
                int id = line.getAsJsonObject().get("id").getAsInt();
                line.getAsJsonObject().add("stock_count", server.find("materials", id, "物料不存在").get("stock_count"));
            }
            return order;
        });
        server.route(APP + "/warehouse/delivery/detail", params ->
                server.find("deliveries", BackstageServer.intParam(params, "delivery_id", 0), "出库单不存在"));
        server.route(APP + "/purchase/requisition/order_add", params -> {
            JsonObject house = server.find("houses", BackstageServer.intParam(params, "house_id", 0), "请选择班组");
            JsonArray lines = takeStock(server, new JsonArray(), params.get("materiel_list"));
            int id = 0;
            for (JsonElement row : server.table("requisitions")) {
                id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
            }
            id++;
            Date now = new Date();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("order_no", "LL" + new SimpleDateFormat("yyyyMMdd").format(now) + id);
            order.addProperty("type", BackstageServer.intParam(params, "type", 1));
            order.add("gid", house.get("gid"));
            order.add("house_id", house.get("id"));
            order.add("house_name", house.get("name"));
            order.addProperty("refer_id", BackstageServer.intParam(params, "refer_id", 0));
            order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            order.addProperty("total_price", total(lines));
            order.add("materiel_list", lines);
            server.table("requisitions").add(order);
            JsonObject body = new JsonObject();
            body.addProperty("order_id", id);
            return new BackstageServer.Answer("领料单已提交", body);
        });
        server.route(APP + "/purchase/requisition/order_update", params -> {
            JsonObject order = server.find("requisitions", BackstageServer.intParam(params, "order_id", 0), "领料单不存在");
            JsonArray lines = takeStock(server, order.getAsJsonArray("materiel_list"), params.get("materiel_list"));
            order.add("materiel_list", lines);
            order.addProperty("total_price", total(lines));
            JsonObject body = new JsonObject();
            body.add("order_id", order.get("id"));
            return new BackstageServer.Answer("领料单已修改", body);
        });
    }

    interface Filter {
        boolean keep(JsonObject row);
    }

    /** Rows of the gid between start_date and end_date (either may be empty), newest first, paged. */
    private static JsonObject filtered(BackstageServer server, String table, Map<String, String> params, Filter filter) {
        String start = params.getOrDefault("start_date", "");
        String end = params.getOrDefault("end_date", "");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement element : server.table(table)) {
            JsonObject row = element.getAsJsonObject();
            String day = row.get("create_time").getAsString().substring(0, 10);
            if (row.get("gid").getAsInt() == BackstageServer.intParam(params, "gid", 0) && filter.keep(row)
                    && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                rows.add(0, row);
            }
        }
        return BackstageServer.page(rows, BackstageServer.intParam(params, "page", 1), BackstageServer.intParam(params, "psize", 10));
    }

    /** Gives the old lines back to the stock and takes the posted ones; a count above stock is refused. */
    private static JsonArray takeStock(BackstageServer server, JsonArray old, String posted) throws BackstageServer.Refusal {
        Map<Integer, Integer> back = new HashMap<>();
        for (JsonElement line : old) {
            back.merge(line.getAsJsonObject().get("id").getAsInt(), line.getAsJsonObject().get("count").getAsInt(), Integer::sum);
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : JsonParser.parseString(posted == null ? "[]" : posted).getAsJsonArray()) {
            int count = element.getAsJsonObject().get("count").getAsInt();
            if (count <= 0) {
                continue;
            }
            JsonObject m = server.find("materials", element.getAsJsonObject().get("id").getAsInt(), "物料不存在");
            int left = m.get("stock_count").getAsInt() + back.getOrDefault(m.get("id").getAsInt(), 0);
            if (count > left) {
                throw new BackstageServer.Refusal(1, m.get("name").getAsString() + "库存不足，仅剩" + left + m.get("unit").getAsString());
            }
            JsonObject line = new JsonObject();
            for (String key : new String[]{"id", "name", "unit", "unit_price"}) {
                line.add(key, m.get(key));
            }
            line.addProperty("count", count);
            lines.add(line);
        }
        if (lines.size() == 0) {
            throw new BackstageServer.Refusal(1, "请选择物料");
        }
        back.forEach((id, count) -> addStock(server, id, count));
        for (JsonElement line : lines) {
            addStock(server, line.getAsJsonObject().get("id").getAsInt(), -line.getAsJsonObject().get("count").getAsInt());
        }
        return lines;
    }

    private static void addStock(BackstageServer server, int id, int count) {
        for (JsonElement row : server.table("materials")) {
            JsonObject m = row.getAsJsonObject();
            if (m.get("id").getAsInt() == id) {
                m.addProperty("stock_count", m.get("stock_count").getAsInt() + count);
            }
        }
    }

    private static double total(JsonArray lines) {
        double total = 0;
        for (JsonElement line : lines) {
            total += line.getAsJsonObject().get("unit_price").getAsDouble() * line.getAsJsonObject().get("count").getAsInt();
        }
        return total;
    }
}
