// Stand-in server: the route the materials pages send their signed forms to.
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class MaterialRoutes {

    static void register(BackstageServer server) {
        // A requisition's signature: the form (with the signature file's name) is kept as a row.
        server.route("/swan/app/requisition/sign", params -> {
            JsonArray signs = server.table("requisition_signs");
            JsonObject row = new JsonObject();
            row.addProperty("id", signs.size() + 1);
            params.forEach((key, value) -> {
                if (!key.startsWith("@") && !key.equals("sid")) {
                    row.addProperty(key, value);
                }
            });
            signs.add(row);
            return new BackstageServer.Answer("签名已提交", row);
        });
    }
}
