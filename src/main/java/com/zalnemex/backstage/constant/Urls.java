/*
 * Holds the absolute URL strings the app uses to reach its backend endpoints and its H5 material
 * pages. Each endpoint is built by joining one of three host constants with a fixed path, and the
 * endpoints are grouped by feature: account and home, repair orders, express cabinet, snapshots,
 * inspection, supervision, push, and material and warehouse. No state changes and nothing needs to
 * be called in order. Every field is a compile-time constant, so javac copies each value into the
 * classes that read it, and those classes must be recompiled after any value here changes. The
 * host constants must stay declared above the endpoints, because a constant initializer that names
 * a field declared later by its simple name is an illegal forward reference.
 */
package com.zalnemex.backstage.constant;

/**
 * Has only static constants and no methods, so callers read fields such as Urls.LOGIN directly and
 * never create an instance. Paths follow a service-segment-then-client pattern, such as
 * /cuckoo/mapp/... next to /cuckoo/wapp/.... Some paths have no leading service segment, such as
 * /mapp/notice/list, and those sit directly under the host. Some pairs of constants resolve to the
 * same string: GET_WAREHOUSE_LIST and DIRECT_ENTRY_WAREHOURSE, WAREHOURSE_MATERIELBEAN_LIST and
 * WAREHOUSE_MATERIEL_LIST, and EXWAREHOURSE_DETAIL and STATISTICS_DELIVERY_ORDER_DETAILS. Each is
 * still its own constant, so editing one leaves its twin unchanged.
 */
public class Urls {
    /**
     * Base for nearly every endpoint in this class. It has no trailing slash, and every path
     * joined to it starts with one. LOGIN therefore resolves to this value followed by
     * /rosefinch/mapp/staff/login with a single separator. Adding a trailing slash here would put
     * a double slash into every endpoint. Changing this value moves every endpoint built on it at
     * once, except the two built on API_HOST_TEMP and the H5 pages built on API_HOST_WEB_SERVER.
     */
    public static final String API_HOST_SERVER = "https://api.campus-backstage.example/corbie";
    /**
     * Within this class, only UPLOAD_AVATAR and MAPP_UPGRADE_CHECK are built on this host. It
     * currently holds the same literal as API_HOST_SERVER, so those two endpoints resolve exactly
     * as if they used the main host. Identical string constants are interned by the language, so
     * the two hosts are even the same String instance. Pointing this value somewhere else
     * redirects only avatar upload and upgrade check and leaves the other endpoints on the main
     * host.
     */
    public static final String API_HOST_TEMP = "https://api.campus-backstage.example/corbie";
    //物料h5界面API（有的接口走这个）
    public static final String API_HOST_WEB_SERVER = "https://web.campus-backstage.example/schoolh5/material";


    /*--------------------手机基础功能模块----------------------*/
    //登录
    public static final String LOGIN = API_HOST_SERVER + "/rosefinch/mapp/staff/login";
    //修改密码
    public static final String MODIFY_PWD = API_HOST_SERVER + "/rosefinch/mapp/staff/modify_pwd";
    //重置密码
    public static final String RESET_PWD = API_HOST_SERVER + "/rosefinch/mapp/staff/reset_pwd";
    //发送PCode
    public static final String PCODE_SEND = API_HOST_SERVER + "/rosefinch/mapp/staff/pcode/send";
    //修改基本信息
    public static final String USER_UPDATE = API_HOST_SERVER + "/rosefinch/mapp/staff/update";
    //上传头像
    public static final String UPLOAD_AVATAR = API_HOST_TEMP + "/rosefinch/mapp/staff/upload_avatar";
    //主页信息
    public static final String INDEX = API_HOST_SERVER + "/hummer/mapp/index/info";
    //更新密码
    public static final String UPDATE_PWD = API_HOST_SERVER + "/rosefinch/mapp/staff/update_pwd";
    //反馈
    public static final String FEEDBACK = API_HOST_SERVER + "/rosefinch/mapp/staff/feedback";
    //检查更新
    public static final String MAPP_UPGRADE_CHECK = API_HOST_TEMP + "/rosefinch/mapp/upgrade/check";
    //消息列表
    public static final String MSG_INFO = API_HOST_SERVER + "/mapp/index/msg_info";
    //公告列表
    public static final String NOTICE_LIST = API_HOST_SERVER + "/mapp/notice/list";
    //公告详细内容
    public static final String MAPP_NOTICE_DETAIL = API_HOST_SERVER + "/mapp/notice/detail";

    /*--------------------手机驿站讲解模块----------------------*/
    //手机端首页引导页
    public static final String MAPP_INTRO_PROTOCOl = API_HOST_SERVER + "/hummer/mapp/intro/protocol";
    //手机端首页问题列表
    public static final String MAPP_INTRO_PROBLEM_LIST = API_HOST_SERVER + "/hummer/mapp/intro/problem_list";
    //主页启动屏部分
    public static final String MAPP_INDEX_SCREEN_IMG = API_HOST_SERVER + "/rosefinch/mapp/campus/info";

    /*--------------------手机报修模块----------------------*/
    /*--------------------手机报修管理者接口----------------------*/
    //分派人员列表
    public static final String USER_LIST = API_HOST_SERVER + "/mapp/config/repair/user_list";
    //获取自定义参数列表
    public static final String MAPP_CONFIG_REPAIR_SETTING_LIST = API_HOST_SERVER + "/mapp/config/repair/setting_list";
    //获取维修人员列表
    public static final String MAPP_MATE_PERSON_LIST = API_HOST_SERVER + "/cuckoo/mapp/order/get_fettler";
    //获取组织
    public static final String ORG_LIST = API_HOST_SERVER + "/cuckoo/mapp/order/get_orgs";
    //报修者确认工单未完成状态（拒绝维修）
    public static final String ORDER_STOP = API_HOST_SERVER + "/mapp/repair/order/stop";
    //设置工单备注
    public static final String CMNT_TOGGLE = API_HOST_SERVER + "/mapp/repair/order/cmnt_toggle";
    //转派工单
    public static final String REANSFER_ORG = API_HOST_SERVER + "/mapp/repair/order/transfer_org";
    //工单修改派工人
    public static final String REASSIGN_USER = API_HOST_SERVER + "/mapp/repair/order/reassign_user";

    //快递柜接口
    //订单列表
    public static final String GET_ORDER_LIST = API_HOST_SERVER + "/mapp/cabzoo/order/list";
    //获取快递列表
    public static final String GET_EXPRESS_LIST = API_HOST_SERVER + "/mapp/cabzoo/express/list";
    //手机查询物流跟踪信息
    public static final String SEARCH_EXPRESS_TRACE_LIST = API_HOST_SERVER + "/mapp/cabzoo/express/trace_list";
    //订单详情
    public static final String GET_ORDER_DETAIL = API_HOST_SERVER + "/mapp/cabzoo/order/detail";

    //WEB/MAPP-APP接口
    //分派报修人员
    public static final String ASSIGN_USER = API_HOST_SERVER + "/mapp/repair/order/assign_user";
    //一键开箱
    public static final String A_KEY_OPEN_BOX = API_HOST_SERVER + "/mapp/cabzoo/pickup/sendcmd";
    //获取取件码匹配订单信息
    public static final String PICK_UP_SUCCESS = API_HOST_SERVER + "/mapp/cabzoo/pickup/checking";


    /*--------------------手机报修配置和查询统计----------------------*/

    //WEB/MAPP-APP手机接口
    //获取报修查询的分类
    public static final String REPAIR_QUERY_TERMS = API_HOST_SERVER + "/cuckoo/mapp/config/get_terms";
    //报修转部门
    public static final String REPAIR_TURN_DEPARTMENT = API_HOST_SERVER + "/cuckoo/mapp/order/trans_org";
    //报修转人员
    public static final String REPAIR_AGAIN_REASSIGN = API_HOST_SERVER + "/cuckoo/mapp/order/assign_user";
    //报修完成（未维修成功）
    public static final String REPAIR_FINISH = API_HOST_SERVER + "/cuckoo/mapp/order/stop";
    //记录报修结果
    public static final String MAPP_REPAIR_ORDER_STATE = API_HOST_SERVER + "/mapp/repair/order/state";
    //报修中工单列表
    public static final String MAPP_REPAIR_ORDER_QUERY = API_HOST_SERVER + "/cuckoo/mapp/order/list";
    //全部完成工单列表
    public static final String MAPP_REPAIR_ORDER_QUERY_DEAL = API_HOST_SERVER + "/cuckoo/mapp/order/done_list";
    //进度查询工单列表
    public static final String MAPP_REPAIR_ORDER_QUERY_PROGRESS = API_HOST_SERVER + "/cuckoo/mapp/order/doing_list";
    //搜索工单列表
    public static final String REPAIRS_SEARCH_LIST = API_HOST_SERVER + "/cuckoo/mapp/order/search";
    //添加工单备注
    public static final String MAPP_CMNT_REPLY = API_HOST_SERVER + "/cuckoo/mapp/order/cmnt/reply";
    //报修工单详情界面
    public static final String ORDER_DETAIL = API_HOST_SERVER + "/cuckoo/mapp/order/detail";

    /*--------------------维修人员报修接口----------------------*/
    //获取报修查询的分类
    public static final String WAPP_REPAIR_QUERY_TERMS = API_HOST_SERVER + "/cuckoo/wapp/config/get_terms";
    //工单列表
    public static final String WAPP_REPAIR_ORDER_QUERY = API_HOST_SERVER + "/cuckoo/wapp/order/query";
    //搜索工单列表
    public static final String WAPP_REPAIRS_SEARCH_LIST = API_HOST_SERVER + "/cuckoo/wapp/order/search";
    //工单详情
    public static final String WAPP_ORDER_DETAIL = API_HOST_SERVER + "/cuckoo/wapp/order/detail";
    //开始维修
    public static final String WAPP_REPAIR_ORDER_SIGNIN = API_HOST_SERVER + "/cuckoo/wapp/order/start";
    //结束维修
    public static final String WAPP_START_DEAL = API_HOST_SERVER + "/cuckoo/wapp/order/end";
    //工单转人员
    public static final String WAPP_CARE_OF = API_HOST_SERVER + "/cuckoo/wapp/order/trans_user";
    //可转的维修人员列表
    public static final String WAPP_CONFIG_REPAIR_USER_LIST = API_HOST_SERVER + "/cuckoo/wapp/order/get_fettler";
    //添加工单备注
    public static final String WAPP_CMNT_REPLY = API_HOST_SERVER + "/cuckoo/wapp/order/cmnt/reply";
    //添加笔记
    public static final String WAPP_ADD_NOTE = API_HOST_SERVER + "/cuckoo/wapp/order/note/add";
    //修改笔记
    public static final String WAPP_UPDATE_NOTE = API_HOST_SERVER + "/cuckoo/wapp/order/note/update";

    //手机维修人员统计报修的数据情况
    //昨日报修统计
    public static final String STATISTICS_TARGET_REPAIR_YESTERDAY = API_HOST_SERVER + "/cuckoo/mapp/stat/yesterday";
    //数据统计
    public static final String STATISTICS_REPAIR_QUERY = API_HOST_SERVER + "/cuckoo/mapp/stat/query";
    //报修统计数据列表
    public static final String STATISTICS_REPAIR_RANK_LIST = API_HOST_SERVER + "/cuckoo/mapp/stat/rank_list";

    /*--------------------手机抓拍模块----------------------*/
    //抓拍指派人员
    public static final String SNAP_ORDER_ASSIGN = API_HOST_SERVER + "/mapp/snap/order/assign_user";
    //抓拍指派可选人员
    public static final String SNAP_ORDER_ASSIGN_USER_LIST = API_HOST_SERVER + "/mapp/config/snap/user_list";
    //抓拍驳回
    public static final String SNAP_ORDER_STOP = API_HOST_SERVER + "/mapp/snap/order/stop";
    //大图抓拍列表
    public static final String MAPP_SNAP_ORDER_LIST = API_HOST_SERVER + "/mapp/snap/order/order_list";
    //大图抓拍状态
    public static final String MAPP_SNAP_ORDER_STATE = API_HOST_SERVER + "/mapp/snap/order/state";
    //抓拍转人员、重新指派人员
    public static final String SNAP_ORDER_REASSIGN = API_HOST_SERVER + "/mapp/snap/order/reassign_user";
    //抓拍转部门
    public static final String MAPP_MATE_CARE_OF_DEPARTMENT = API_HOST_SERVER + "/mapp/snap/order/transfer_org";

    //获取抓拍驳回原因列表
    public static final String SNAP_ORDER_REASON_LIST = API_HOST_SERVER + "/mapp/config/snap/setting/reason_list";
    //获取抓拍转部门可选列表
    public static final String SNAP_ORDER_TRANSFER_ORG_LIST = API_HOST_SERVER + "/mapp/config/snap/org_list";
    //抓拍可转的人员列表
    public static final String WAPP_MATE_CARE_OF_USER_LIST = API_HOST_SERVER + "/wapp/config/snap/user_list";
    //大图抓拍转人员
    public static final String WAPP_MATE_CARE_OF = API_HOST_SERVER + "/wapp/snap/order/transfer_user";
    //手机大图抓拍列表
    public static final String WAPP_SNAP_ORDER_LIST = API_HOST_SERVER + "/wapp/snap/order/order_list";

    /*--------------------手机大图抓拍统计----------------------*/
    //大图抓拍数据统计
    public static final String STATISTICS_MATE_QUERY = API_HOST_SERVER + "/mapp/snap/stat/query";
    //统计排行列表
    public static final String STATISTICS_MATE_RANK_LIST = API_HOST_SERVER + "/mapp/snap/stat/rank_list";


    /*--------------------手机报表统计----------------------*/
    //昨日抓拍统计
    public static final String STATISTICS_TARGET_MATE_YESTERDAY = API_HOST_SERVER + "/mapp/snap/stat/yesterday";

    /*--------------------手机巡检模块----------------------*/
    //手机巡检查询统计
    public static final String STATISTICS_POLLING_QUERY = API_HOST_SERVER + "/mapp/inspect/stat";
    //手机巡检查询列表
    public static final String STATISTICS_POLLING_RANK_LIST = API_HOST_SERVER + "/mapp/inspect/rank_list";
    //昨日巡检统计
    public static final String STATISTICS_TARGET_POLLING_YESTERDAY = API_HOST_SERVER + "/mapp/inspect/stat/yesterday";

    /*-------------------    手机监督中心---------------------*/
    public static final String SUPERVISE_LIST= API_HOST_SERVER+"/sparrow/mapp/voice/list";
    /**
     * Detail endpoint for the same voice resource as SUPERVISE_LIST above it. It resolves to the
     * main host followed by /sparrow/mapp/voice/detail. List, detail, search, publish, unpublish,
     * org transfer, org list, config and public list all sit under /sparrow/mapp/voice, while the
     * three comment endpoints below sit under /sparrow/mapp/reply. A change to that shared prefix
     * therefore has to be made in each of these constants, since every one repeats its full path.
     */
    public static final String SUPERVISE_DETAIL= API_HOST_SERVER+"/sparrow/mapp/voice/detail";
    //转派组织机构
    public static final String SUPERVISE_TRANS_ORG=API_HOST_SERVER+"/sparrow/mapp/voice/trans_org";
    //组织机构列表
    public static final String SUPERVISE_TRANS_ORG_LIST=API_HOST_SERVER+"/sparrow/mapp/voice/org_list";
    //发布监督中心
    public static final String SUPERVISE_CHANGE_TO_PUBLIC=API_HOST_SERVER+"/sparrow/mapp/voice/public";
    //取消公开
    public static final String SUPERVISE_CHANGE_TO_PRIVATE=API_HOST_SERVER+"/sparrow/mapp/voice/unpublic";
    //监督中心搜索
    public static final String SUPERVISE_SEARCH=API_HOST_SERVER+"/sparrow/mapp/voice/search";
    //获取配置文件
    public static final String SUPERVISE_CONFIG=API_HOST_SERVER+"/sparrow/mapp/voice/get_conf";
    //公开列表
    public static final String SUPERVISE_LIST_PUBLIC=API_HOST_SERVER+"/sparrow/mapp/voice/pub_list";
    //评论列表
    public static final String SUPERVISE_LIST_REPLY=API_HOST_SERVER+"/sparrow/mapp/reply/list";
    //添加评论
    public static final String SUPERVISE_ADD_REPLY=API_HOST_SERVER+"/sparrow/mapp/reply/add";
    //删除评论
    public static final String SUPERVISE_DEL_REPLY=API_HOST_SERVER+"/sparrow/mapp/reply/delete";

    /*--------------------手机推送模块----------------------*/
    //注册令牌
    public static final String PUSH_REGISTER = API_HOST_SERVER + "/bulbul/mapp/token/regist";
    //取消令牌
    public static final String PUSH_CANCLE = API_HOST_SERVER + "/bulbul/mapp/token/cancel";
    //推送列表
    public static final String PUSHMSG_LIST = API_HOST_SERVER + "/mapp/push/list";

    /*---------------------手机巡检模块----------------------*/
    /*------------------手机巡检item列表----------------------*/
    //获取所有项目列表
    public static final String SWAN_POLLING_ITEM_LIST = API_HOST_SERVER + "/swan/app/inspect/project/list";
    //通过search或者id等搜索获取项目列表
    public static final String SWAN_POLLING_ITEM_DETAIL = API_HOST_SERVER + "/swan/app/inspect/project/detail";
    //新建任务
    public static final String SWAN_CREATE_POLLING_TASK = API_HOST_SERVER + "/swan/app/inspect/task/add";
    //班组列表
    public static final String GET_TEAM_LIST = API_HOST_SERVER + "/swan/app/warehouse/house/get_ids";
    //班组选择列表
    public static final String SELECT_TEAM = API_HOST_SERVER + "/swan/app/warehouse/team/list";
    //2.任务列表页面
    //获取巡检任务列表
    public static final String SWAPP_APP_INSPERT_TASK_LIST = API_HOST_SERVER + "/swan/app/inspect/task/list";
    //4.1获取任务的巡检分区列表
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_PARTITION_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/partition_list";
    //4.2获取任务的巡检食堂列表
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_CANTEEN_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/canteen_list";
    //4.3获取任务的巡检房屋列表
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_HOUSE_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/house_list";
    //4.4获取任务的巡检仓库列表
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_WAREHOUSE_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/warehouse_list";
    //4.5获取任务的巡检班组列表
    public static final String SWAPP_APP_INSPERT_TASK_OBJECT_TEAM_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/team_list";
    //5.巡检结果
    //上传巡检结果和辅助信息
    public static final String SWAP_APP_INSPERT_RESULT_SAVE = API_HOST_SERVER + "/swan/app/inspect/result/save";
    //上传图片获取网络地址
    public static final String SWAPP_APP_INSPERT_RESULT_UPLOADING_IMG = API_HOST_SERVER + "/swan/app/inspect/result/upload_img";
    //完成巡检任务项
    public static final String SWAP_APP_INSPERT_RESULT_COMPLETE = API_HOST_SERVER + "/swan/app/inspect/result/complete";
    //获取当前任务的备注
    public static final String SWAN_APP_INSPERT_TASK_REMARK = API_HOST_SERVER + "/swan/app/inspect/task/remark";
    //更新当前任务的备注
    public static final String SWAN_APP_INSPECT_TASK_SAVE_REMARK = API_HOST_SERVER + "/swan/app/inspect/task/save_remark";

    //获取巡检任务执行地址
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_OBJECT_DETAIL = API_HOST_SERVER + "/swan/app/inspect/task/object_detail";


    /*-------------------    云端管理巡检---------------------*/
    //楼层巡检列表
    public static final String LARK_WAPP_INSPERT_TASK_FLOOR_LIST_FOR_FLOOR = API_HOST_SERVER + "/lark/wapp/inspect/task/floor/list_for_floor";
    //更新巡检结果
    public static final String LARK_WAPP_INSPERT_RESULT_UPDATE = API_HOST_SERVER + "/lark/wapp/inspect/result/update";
    //图片上传
    public static final String LARK_WAPP_INSPERT_RESULT_UPLOAD_IMG = API_HOST_SERVER + "/lark/wapp/inspect/result/upload_img";
    //添加巡检结果
    public static final String LARK_WAPP_INSPERT_RESULT_SAVE = API_HOST_SERVER + "/lark/wapp/inspect/result/add";
    //获取房间信息
    public static final String LARK_WAPP_INSPERT_RESULT_OBJECT_DETAIL = API_HOST_SERVER + "/lark/wapp/inspect/result/object_detail";

    /*-------------------------------------------巡检系列------------------------------------------*/
    /*--------------  集中巡检	---------------*/
    //楼巡
    public static final String WAPP_INSPERT_TASK_FLOOR_LIST_FOR_ROOM = API_HOST_SERVER + "/lark/wapp/inspect/task/floor/list_for_room";
    //房间
    public static final String WAPP_INSPERT_TASK_ROOM_LIST = API_HOST_SERVER + "/lark/wapp/inspect/task/room_list";
    //集中巡检
    public static final String WAPP_INSPERT_TASK_UNDONE_LIST = API_HOST_SERVER + "/lark/wapp/inspect/task/undone_list";
    /**
     * Counterpart of WAPP_INSPERT_TASK_UNDONE_LIST above it: both sit under
     * /lark/wapp/inspect/task and differ only in the last segment. This one resolves to the main
     * host followed by /lark/wapp/inspect/task/done_list. The same /lark/wapp/inspect prefix is
     * also used by the floor-list and result constants in the earlier inspection block. The
     * /swan/app/inspect constants form a separate path family, so they are not interchangeable
     * with these. It is the last constant built on API_HOST_SERVER before the H5 page constants,
     * which switch to API_HOST_WEB_SERVER and end in .html file names rather than API paths.
     */
    public static final String WAPP_INSPERT_TASK_DONE_LIST = API_HOST_SERVER + "/lark/wapp/inspect/task/done_list";

  /*----------------------------------------------      物料	 ---------------------------------------*/

    /*---------------物料h5界面接口--------------*/
    //领用单列表
    public static final String H5_MATERIAL_MANAGE=API_HOST_WEB_SERVER+"/RequisitionsList.html";
    //领用单详情
    public static final String H5_MATERIAL_MANAGE_DETAIL=API_HOST_WEB_SERVER+"/RequisitionsOrderDetail.html";





 /*-----------------   物料申请-----------------*/

    //采购管理
    //采购订单列表
    public static final String PURCHASE_LIST = API_HOST_SERVER+"/swan/app/purchase/purchase/list";
    //采购订单详情
    public static final String PURCHASE_DETAIL= API_HOST_SERVER+"/swan/app/purchase/purchase/order_detail";
    /*--进入仓库--*/
    //待入库列表
    public static final String SELECT_REQUESTION=API_HOST_SERVER +"/swan/app/purchase/requisition/unentry_order_list";
    //采购供应商列表
    public static final String GET_PURCHASE_PRIVIDER_LIST = API_HOST_SERVER+"/swan/app/purchase/supplier/list";
    //仓库入库 列表
    public static final String WAREHOURSING_LIST = API_HOST_SERVER +"/swan/app/warehouse/entry/list";
    //入库单搜索
    public static final String GET_WAREHOUSE_LIST = API_HOST_SERVER+"/swan/app/warehouse/entry/query_aggr";
    //直接入库物料查询
    public static final String DIRECT_ENTRY_WAREHOURSE = API_HOST_SERVER+"/swan/app/warehouse/entry/query_aggr";
    //直接入库提交物料
    public static final String DIRECT_ENTRY_WAREHOURSE_COMMIT = API_HOST_SERVER+"/swan/app/warehouse/entry/add";
    /*--明细表--*/
    //仓库入库 明细表
    public static final String WAREHOURSING_ENTRY_DETAIL = API_HOST_SERVER +"/swan/app/warehouse/entry/detail";
    //仓库物料信息
    public static final String WAREHOURSE_MATERIELBEAN_LIST = API_HOST_SERVER+"/swan/app/warehouse/materiel/list";
    //仓库物料列表
    public static final String WAREHOUSE_MATERIEL_LIST = API_HOST_SERVER+"/swan/app/warehouse/materiel/list";
    //条码扫描物料信息
    public static final String SCAN_MATERIEL = API_HOST_SERVER+"/swan/app/warehouse/materiel/scan";
    /*---出库---*/
    //物料出库列表
    public static final String EXWAREHOURSE_LIST = API_HOST_SERVER +"/swan/app/warehouse/delivery/list";
    //物料出库-mapp端点击列表进入明细页面
    public static final String EXWAREHOURSE_DETAIL = API_HOST_SERVER +"/swan/app/warehouse/delivery/detail";
    //创建领用单
    public static final String CREATE_REQUISITION_ORDER = API_HOST_SERVER +"/swan/app/purchase/requisition/order_add";
    //领用单修改
    public static final String MODIFY_REQUISITION_ORDER=API_HOST_SERVER+"/swan/app/purchase/requisition/order_update";
    //领用单详情
    public static final String REQUISITION_ORDER_DETAILS = API_HOST_SERVER +"/swan/app/purchase/requisition/order_detail";
    //物料领用历史统计列表
    public static final String MATERIEL_REQUISITION_HISTORY_LIST = API_HOST_SERVER +"/swan/app/purchase/requisition/order_list";
    //领用统计
    public static final String REQUISITION_ORDER_STATISTICS_LIST = API_HOST_SERVER +"/swan/app/warehouse/delivery/history";
    //添加出库单
    public static final String ADD_DELIVER_ORDER = API_HOST_SERVER +"/swan/app/warehouse/delivery/order/add";
    //出库单详情
    public static final String STATISTICS_DELIVERY_ORDER_DETAILS = API_HOST_SERVER +"/swan/app/warehouse/delivery/detail";
    //仓库详情
    public static final String GET_WAREHOUSE_INFO=API_HOST_SERVER +"/swan/app/warehouse/house/get_warehouse_info";

}
