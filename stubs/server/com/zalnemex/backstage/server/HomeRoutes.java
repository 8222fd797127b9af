// Stand-in server: the home screen's route.
package com.zalnemex.backstage.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {

    static void register(BackstageServer server) {
        server.route("/corbie/hummer/mapp/index/info", params -> {
            int uid = BackstageServer.intParam(params, "uid", 1);
            for (JsonElement row : server.table("users")) {
                JsonObject user = row.getAsJsonObject();
                if (user.get("id").getAsInt() == uid) {
                    JsonObject body = new JsonObject();
                    body.addProperty("uid", uid);
                    body.add("name", user.get("name"));
                    body.add("org_id", user.get("org_id"));
                    body.add("org_name", user.get("org_name"));
                    body.add("admin", user.get("admin"));
                    body.add("app_list", server.table("apps"));
                    body.add("group_list", server.table("groups"));
                    return body;
                }
            }
            throw new BackstageServer.Refusal(1, "用户不存在");
        });
    }
}
