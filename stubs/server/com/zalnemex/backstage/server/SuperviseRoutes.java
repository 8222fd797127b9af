// Stand-in server: the supervision detail's routes, on the tables voices (the items) and
// voice_replies (their comments, floors layer_no counted per item).
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class SuperviseRoutes {
    private static final String BASE = "/corbie/sparrow/mapp/";

    static void register(BackstageServer server) {
        server.route(BASE + "voice/detail", params -> voice(server, params));
        server.route(BASE + "reply/list", params -> {
            int voiceId = voice(server, params).get("id").getAsInt();
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement row : server.table("voice_replies")) {
                if (row.getAsJsonObject().get("voice_id").getAsInt() == voiceId) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingInt(row -> row.getAsJsonObject().get("layer_no").getAsInt()));
            return BackstageServer.page(rows, BackstageServer.intParam(params, "page", 1),
                    BackstageServer.intParam(params, "psize", 10));
        });
        server.route(BASE + "reply/add", params -> {
            int voiceId = voice(server, params).get("id").getAsInt();
            String content = params.get("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackstageServer.Refusal(1, "评论内容不能为空");
            }
            JsonObject user = server.find("users", BackstageServer.intParam(params, "uid", 0), "用户不存在");
            int id = 0;
            int layer = 0;
            for (JsonElement row : server.table("voice_replies")) {
                JsonObject reply = row.getAsJsonObject();
                id = Math.max(id, reply.get("id").getAsInt());
                if (reply.get("voice_id").getAsInt() == voiceId) {
                    layer = Math.max(layer, reply.get("layer_no").getAsInt());
                }
            }
            JsonObject uinfo = new JsonObject();
            uinfo.add("name", user.get("name"));
            uinfo.addProperty("avatar", "");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id + 1);
            reply.addProperty("voice_id", voiceId);
            reply.addProperty("content", content.trim());
            reply.addProperty("uspace", 0);
            reply.addProperty("layer_no", layer + 1);
            reply.add("uid", user.get("id"));
            reply.add("uinfo", uinfo);
            reply.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            reply.addProperty("user_type", 2);
            server.table("voice_replies").add(reply);
            return reply;
        });
        server.route(BASE + "reply/delete", params -> {
            int id = BackstageServer.intParam(params, "reply_id", 0);
            int voiceId = BackstageServer.intParam(params, "voice_id", 0);
            JsonArray replies = server.table("voice_replies");
            for (int i = 0; i < replies.size(); i++) {
                JsonObject reply = replies.get(i).getAsJsonObject();
                if (reply.get("id").getAsInt() == id && reply.get("voice_id").getAsInt() == voiceId) {
                    replies.remove(i);
                    return new BackstageServer.Answer("删除成功", null);
                }
            }
            throw new BackstageServer.Refusal(1, "评论不存在或已删除");
        });
        server.route(BASE + "voice/public", params -> setPublic(server, params, 1, "已设为公开"));
        server.route(BASE + "voice/unpublic", params -> setPublic(server, params, 0, "已设为私密"));
    }

    private static JsonObject voice(BackstageServer server, Map<String, String> params) throws BackstageServer.Refusal {
        return server.find("voices", BackstageServer.intParam(params, "voice_id", 0), "督办事项不存在");
    }

    private static Object setPublic(BackstageServer server, Map<String, String> params, int value, String msg)
            throws BackstageServer.Refusal {
        voice(server, params).addProperty("is_public", value);
        return new BackstageServer.Answer(msg, null);
    }
}
