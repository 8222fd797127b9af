// Stand-in server: the rooms of a floor of an inspection task's area.
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class InspectRoutes {

    static void register(BackstageServer server) {
        server.route("/corbie/lark/wapp/inspect/task/room_list", params -> {
            JsonObject task = server.find("inspect_tasks", BackstageServer.intParam(params, "task_id", 0), "巡检任务不存在");
            int areaId = BackstageServer.intParam(params, "area_id", 0);
            int floorId = BackstageServer.intParam(params, "floor_id", 0);
            if (task.get("gid").getAsInt() != BackstageServer.intParam(params, "gid", 0)
                    || !task.getAsJsonArray("area_ids").contains(new JsonPrimitive(areaId))) {
                throw new BackstageServer.Refusal(1, "巡检任务中没有该区域");
            }
            boolean floorOfArea = false;
            for (JsonElement floor : server.table("inspect_floors")) {
                floorOfArea |= floor.getAsJsonObject().get("id").getAsInt() == floorId
                        && floor.getAsJsonObject().get("area_id").getAsInt() == areaId;
            }
            JsonArray rooms = new JsonArray();
            for (JsonElement row : server.table("inspect_rooms")) {
                JsonObject room = row.getAsJsonObject();
                if (floorOfArea && room.get("floor_id").getAsInt() == floorId) {
                    JsonObject item = new JsonObject();
                    item.add("name", room.get("name"));
                    item.addProperty("is_inspected", task.getAsJsonArray("done_rooms").contains(room.get("id")) ? 1 : 0);
                    rooms.add(item);
                }
            }
            return rooms.size() == 0 ? new BackstageServer.Answer("该楼层暂无房间", rooms) : rooms;
        });
    }
}
