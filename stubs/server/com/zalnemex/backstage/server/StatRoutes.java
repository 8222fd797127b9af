// Stand-in server: the statistics routes, computed from the repair orders of a group (status 3 with
// its finish_time = completed, handler repair_user, rating = the comment's avg_score) and from the
// snap orders of an organisation (table snap_orders, state 3 = completed, handler deal_user).
// Days are counted back from the store's stat_today ("yyyy-MM-dd"): "yesterday" is the day before.
package com.zalnemex.backstage.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class StatRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A repair or snap order as the statistics see it. */
    private static class Job {
        LocalDateTime created;
        LocalDateTime finished;
        JsonObject handler;
        int score;
    }

    static void register(BackstageServer server) {
        register(server, "/corbie/cuckoo/mapp/stat/", params -> {
            List<Job> jobs = new ArrayList<>();
            int groupId = BackstageServer.intParam(params, "group_id", 0);
            for (JsonElement row : server.table("orders")) {
                JsonObject order = row.getAsJsonObject();
                if (order.get("gid").getAsInt() == groupId) {
                    JsonArray cmnts = order.getAsJsonArray("cmnt_list");
                    jobs.add(job(order, order.get("status").getAsInt() == 3, "repair_user",
                            cmnts == null || cmnts.size() == 0 ? 0 : cmnts.get(0).getAsJsonObject().get("avg_score").getAsInt()));
                }
            }
            return jobs;
        });
        register(server, "/corbie/mapp/snap/stat/", params -> {
            List<Job> jobs = new ArrayList<>();
            int orgId = BackstageServer.intParam(params, "org_id", 0);
            for (JsonElement row : server.table("snap_orders")) {
                JsonObject snap = row.getAsJsonObject();
                if (snap.get("org_id").getAsInt() == orgId) {
                    jobs.add(job(snap, snap.get("state").getAsInt() == 3, "deal_user", 0));
                }
            }
            return jobs;
        });
    }

    private static Job job(JsonObject row, boolean done, String handler, int score) {
        Job job = new Job();
        job.created = LocalDateTime.parse(row.get("create_time").getAsString(), TIME);
        job.finished = done ? LocalDateTime.parse(row.get("finish_time").getAsString(), TIME) : null;
        job.handler = row.getAsJsonObject(handler);
        job.score = score;
        return job;
    }

    private static void register(BackstageServer server, String base, Function<Map<String, String>, List<Job>> source) {
        server.route(base + "yesterday", params -> {
            List<Job> jobs = source.apply(params);
            LocalDate day = today(server).minusDays(1);
            JsonObject body = new JsonObject();
            body.addProperty("complete_count", value(jobs, day, 1));
            body.addProperty("expire_count", value(jobs, day, 2));
            body.addProperty("avg_time", value(jobs, day, 3));
            body.addProperty("praise_rate", value(jobs, day, 4));
            return body;
        });
        server.route(base + "query", params -> {
            List<Job> jobs = source.apply(params);
            int type = BackstageServer.intParam(params, "type", 1);
            LocalDate today = today(server);
            JsonArray list = new JsonArray();
            for (int i = BackstageServer.intParam(params, "days", 7); i >= 1; i--) {
                JsonObject row = new JsonObject();
                row.addProperty("date", today.minusDays(i).toString());
                row.addProperty("value", value(jobs, today.minusDays(i), type));
                list.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("list", list);
            return body;
        });
        server.route(base + "rank_list", params -> {
            LocalDate today = today(server);
            LocalDate from = today.minusDays(BackstageServer.intParam(params, "days", 1));
            Map<Integer, int[]> counts = new LinkedHashMap<>();
            Map<Integer, String> names = new LinkedHashMap<>();
            for (Job job : source.apply(params)) {
                if (job.finished != null && !job.finished.toLocalDate().isBefore(from)
                        && job.finished.toLocalDate().isBefore(today)) {
                    int id = job.handler.get("id").getAsInt();
                    names.put(id, job.handler.get("name").getAsString());
                    int[] count = counts.computeIfAbsent(id, k -> new int[2]);
                    count[0]++;
                    count[1] += job.score > 0 ? 1 : 0;
                }
            }
            List<Integer> ids = new ArrayList<>(counts.keySet());
            ids.sort((a, b) -> counts.get(a)[0] != counts.get(b)[0] ? counts.get(b)[0] - counts.get(a)[0] : a - b);
            JsonArray list = new JsonArray();
            for (int id : ids) {
                JsonObject row = new JsonObject();
                row.addProperty("name", names.get(id));
                row.addProperty("count", counts.get(id)[0]);
                row.addProperty("feedback_rate", 100 * counts.get(id)[1] / counts.get(id)[0] + "%");
                list.add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", list.size());
            body.add("list", list);
            return body;
        });
    }

    private static LocalDate today(BackstageServer server) {
        return LocalDate.parse(server.store.get("stat_today").getAsString());
    }

    /** type 1: completed on day; 2: unfinished at its end; 3: average hours of those completed; 4: praise rate of those rated. */
    private static String value(List<Job> jobs, LocalDate day, int type) {
        int done = 0;
        int open = 0;
        int rated = 0;
        int praised = 0;
        long minutes = 0;
        for (Job job : jobs) {
            LocalDate finished = job.finished == null ? null : job.finished.toLocalDate();
            if (day.equals(finished)) {
                done++;
                minutes += Duration.between(job.created, job.finished).toMinutes();
                rated += job.score > 0 ? 1 : 0;
                praised += job.score >= 4 ? 1 : 0;
            } else if (!job.created.toLocalDate().isAfter(day) && (finished == null || finished.isAfter(day))) {
                open++;
            }
        }
        switch (type) {
            case 1:
                return String.valueOf(done);
            case 2:
                return String.valueOf(open);
            case 3:
                return done == 0 ? "0" : BigDecimal.valueOf(minutes / 60.0 / done).setScale(1, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString();
            default:
                return rated == 0 ? "" : 100 * praised / rated + "%";
        }
    }
}
