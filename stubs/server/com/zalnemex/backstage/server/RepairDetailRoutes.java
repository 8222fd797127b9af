// Stand-in server: the routes of a repair order's action form and detail screens.
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class RepairDetailRoutes {
    private static final String W = "/corbie/cuckoo/wapp/order/";

    static void register(BackstageServer server) {
        server.route(W + "get_fettler", params -> {
            JsonArray workers = new JsonArray();
            for (JsonElement row : server.table("users")) {
                JsonObject user = row.getAsJsonObject();
                if (user.get("admin").getAsInt() != 8 && user.get("id").getAsInt() != BackstageServer.intParam(params, "uid", 0)) {
                    workers.add(person(user));
                }
            }
            return workers;
        });
        server.route("/corbie/cuckoo/mapp/order/get_orgs", params -> server.table("departments"));
        server.route("/corbie/mapp/config/repair/setting_list", params -> {
            JsonObject body = new JsonObject();
            body.add("delReasonList", server.table("reasons"));
            return body;
        });
        server.route(W + "trans_user", params -> {
            JsonObject order = order(server, params);
            JsonObject user = server.find("users", BackstageServer.intParam(params, "user_id", 0), "维修人员不存在");
            order.add("repair_uid", user.get("id"));
            order.add("repair_user", person(user));
            order.addProperty("state", 1);
            order.addProperty("is_trans", 1);
            trace(order, "转交", "转交给" + user.get("name").getAsString(), params.get("remark"));
            return new BackstageServer.Answer("已转交给" + user.get("name").getAsString(), null);
        });
        server.route("/corbie/cuckoo/mapp/order/trans_org", params -> {
            JsonObject order = order(server, params);
            JsonObject org = server.find("departments", BackstageServer.intParam(params, "org_id", 0), "部门不存在");
            order.add("org_id", org.get("id"));
            order.addProperty("repair_uid", 0);
            order.remove("repair_user");
            order.addProperty("status", 1);
            order.addProperty("status_desc", "待分派");
            order.addProperty("state", 0);
            order.addProperty("is_trans", 1);
            trace(order, "转部门", "转给" + org.get("name").getAsString(), params.get("remark"));
            return new BackstageServer.Answer("已转给" + org.get("name").getAsString(), null);
        });
        server.route(W + "note/add", params -> {
            JsonObject order = order(server, params);
            String desc = required(params, "desc");
            boolean problem = BackstageServer.intParam(params, "type", 1) == 2;
            JsonArray list = order.getAsJsonArray(problem ? "problem_list" : "note_list");
            JsonObject note = new JsonObject();
            note.addProperty("id", order.get("id").getAsInt() * 100 + list.size() + 1);
            note.addProperty("desc", desc);
            note.add("user_info", person(server.find("users", BackstageServer.intParam(params, "uid", 0), "用户不存在")));
            note.addProperty("create_time", now());
            note.add("img_list", new JsonArray());
            list.add(note);
            order.addProperty(problem ? "is_problem" : "is_noted", 1);
            return new BackstageServer.Answer(problem ? "问题已上报" : "记录已添加", note);
        });
        server.route(W + "detail", params -> order(server, params));
        server.route(W + "start", params -> {
            step(order(server, params), 1, 2, "开始维修");
            return new BackstageServer.Answer("已开始维修", null);
        });
        server.route(W + "end", params -> {
            JsonObject order = order(server, params);
            if (order.get("status").getAsInt() != 2) {
                throw new BackstageServer.Refusal(1, "工单不在处理中");
            }
            // Ends an order in progress, started or not.
            step(order, Math.max(1, order.get("state").getAsInt()), 3, "完成维修");
            order.addProperty("status", 3);
            order.addProperty("status_desc", "已完成");
            order.addProperty("finish_time", now());
            return new BackstageServer.Answer("维修完成", null);
        });
        BackstageServer.Route reply = params -> {
            JsonObject order = order(server, params);
            String content = required(params, "content");
            for (JsonElement row : order.getAsJsonArray("cmnt_list")) {
                JsonObject comment = row.getAsJsonObject();
                if (comment.get("id").getAsString().equals(params.get("parent_id"))) {
                    JsonArray replies = comment.getAsJsonArray("reply_list");
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", params.get("parent_id") + "-" + (replies.size() + 1));
                    answer.addProperty("parent_id", params.get("parent_id"));
                    answer.add("user_info", person(server.find("users", BackstageServer.intParam(params, "uid", 0), "用户不存在")));
                    answer.addProperty("content", content);
                    answer.addProperty("create_time", now());
                    replies.add(answer);
                    return new BackstageServer.Answer("回复成功", answer);
                }
            }
            throw new BackstageServer.Refusal(1, "评论不存在");
        };
        server.route(W + "cmnt/reply", reply);
        server.route("/corbie/cuckoo/mapp/order/cmnt/reply", reply);
    }

    /** The worker's progress moves from state from to state to, with a trace entry. */
    private static void step(JsonObject order, int from, int to, String action) throws BackstageServer.Refusal {
        if (order.get("state").getAsInt() != from) {
            throw new BackstageServer.Refusal(1, "工单状态已变化，请刷新");
        }
        order.addProperty("state", to);
        trace(order, action, order.getAsJsonObject("repair_user").get("name").getAsString() + action, "");
    }

    private static String required(Map<String, String> params, String key) throws BackstageServer.Refusal {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new BackstageServer.Refusal(1, "内容不能为空");
        }
        return value;
    }

    private static JsonObject order(BackstageServer server, Map<String, String> params) throws BackstageServer.Refusal {
        return server.find("orders", BackstageServer.intParam(params, "order_id", 0), "工单不存在");
    }

    static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        person.add("id", user.get("id"));
        person.add("name", user.get("name"));
        person.add("phone", user.get("phone"));
        return person;
    }

    private static void trace(JsonObject order, String action, String content, String remark) {
        JsonObject trace = new JsonObject();
        trace.addProperty("action", action);
        trace.addProperty("content", content);
        trace.addProperty("remark", remark == null ? "" : remark);
        trace.addProperty("create_time", now());
        trace.add("img_list", new JsonArray());
        order.getAsJsonArray("trace_list").add(trace);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
