/*
 * Serializable data holder for one repair order's detail, decoded through a Gson TypeToken in
 * RepairModelImplNew2, so its public field names act as the JSON keys. The top-level type nests
 * the address, extra flags, the assigned repair user, and lists of trace steps, notes, problems
 * and comments that each carry image URLs. Notes, problems and comments share UserInfo for their
 * author, and comments nest their own replies and score entries. Every nested class is
 * Serializable too, so the whole tree can go through Java serialization.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

import java.io.Serializable;
import java.util.List;

public class RepairDetailBeanNew implements Serializable {

    public int id;
    public int status;
    public int state;
    public String order_no;
    public String status_desc;
    public String desc;
    public String item_one_name;
    public String item_two_name;
    /**
     * The count is a separate field from cmnt_list, and nothing in this class keeps the two in
     * step.
     */
    public int cmnt_count;
    public String create_time;
    public int is_cmnted;
    public int is_problem;
    public int is_noted;
    public int is_trans;
    /**
     * Nested objects are plain references, so they stay null when the response omits them.
     */
    public AddrInfo addr_info;
    public ExtraInfo extra_info;
    public List<String> img_list;
    public List<TraceBean> trace_list;
    public List<NoteBean> note_list;
    public List<ProblemBean> problem_list;
    public List<CmntBean> cmnt_list;
    public RepairUser repair_user;

    public static class AddrInfo implements Serializable {

        public int id;
        public String name;
        public String desc;
        public String area_one_name;
        public String area_two_name;
        public String zone_name;
        public String phone;
    }

    public static class TraceBean implements Serializable {

        public String action;
        public String content;
        public String remark;
        public String create_time;
        public List<String> img_list;
    }

    public static class NoteBean implements Serializable {
        public int id;
        public String desc;
        public UserInfo user_info;
        public String create_time;
        public List<String> img_list;
    }

    /**
     * Has the same fields as NoteBean but stays a distinct type, so notes and problems cannot be
     * mixed up in the lists.
     */
    public static class ProblemBean implements Serializable {
        public int id;
        public String desc;
        public UserInfo user_info;
        public String create_time;
        public List<String> img_list;
    }

    public static class UserInfo implements Serializable {
        public int id;
        public String name;
        public String avatar;
        public String phone;
    }

    public static class CmntBean implements Serializable {
        /**
         * Comment ids are Strings while order_id and parent_id are ints here; ReplyBean below
         * holds both its id and parent_id as Strings.
         */
        public String id;//留言id
        public int order_id;//订单id（来自主订单）
        public int parent_id;//消息父id
        public UserInfo user_info;//留言用户信息
        public String content;//留言详情
        public String create_time;//留言时间
        public int is_cmnted;
        public int uspace;
        public int avg_score;
        public int campus_id;

        /**
         * 回复留言
         */
        public List<ReplyBean> reply_list;
        /**
         * 评分
         */
        public List<ScoreBean> score_list;


        public static class ReplyBean implements Serializable {
            public String id;
            public String parent_id;
            public UserInfo user_info;
            public String content;
            public String create_time;
        }

        public static class ScoreBean implements Serializable {

            /**
             * Each score entry pairs a setting id and display label with an integer value.
             */
            public int setting_id;
            public String label;
            public int val;

        }
    }

    public static class RepairUser implements Serializable {

        public int id;
        public String name;
        public String phone;
    }

    public static class ExtraInfo implements Serializable {

        /**
         * The flags are ints rather than booleans, matching the other is_ fields on the top-level
         * type.
         */
        public int is_org_trans;
        public int is_user_trans;
        public int is_accept_comment;
    }
}
