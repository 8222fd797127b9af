/*
 * Gathers the fixed values a networking layer shares: numeric result codes for HTTP and server
 * outcomes, error codes for local failures, endpoint addresses built from two base hosts, address
 * kinds, web page addresses, broadcast action names and one name string. There are no methods and
 * no mutable state; every member is a compile-time constant read statically through its holder,
 * such as Apis1.Urls.HOME or Apis1.NetCode.CODE_NET_SUCESS, so no instance of Apis1 or its inner
 * classes is needed. Because the values are constants, the compiler copies them into each class
 * that reads them, so an edit here reaches those classes only after they are recompiled too.
 */
package com.zalnemex.backstage.module.mycourier.library.net;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and everything is reached
 * through the nested holders by qualified name.
 */
public class Apis1 {
    /**
     * 网络返回码
     */
    public class NetCode {
        /**
         * Zero marks the case where no HTTP result was obtained; it shares the value 0 with
         * CODE_SYS_SUCESS, so a switch over these codes cannot list both as case labels, and a
         * bare 0 alone does not tell the two cases apart.
         */
        public static final int CODE_NO_HTTP_RESULT = 0;
        /**
         * Holds the HTTP success status, 200; it differs numerically from CODE_SYS_SUCESS, which
         * is 0, so a check must use the one that matches the value being tested.
         */
        public static final int CODE_NET_SUCESS = 200;
        /**
         * Same value, 66000, as NetErrorCode.CODE_SYS_PARSE, so a parse failure compares equal
         * whichever holder a caller names; if one is changed the other must change with it or the
         * two checks will disagree.
         */
        public static final int CODE_SYS_PARSE = 66000;
        /**
         * Kept at the standard HTTP not-found status so it can be compared directly with a
         * received status value.
         */
        public static final int CODE_SYS_404 = 404;
        /**
         * The standard HTTP internal-error status; NetErrorCode.CODE_SERVER_ERROR is 66003, a
         * separate value, so a 500 status and that error code never compare equal.
         */
        public static final int CODE_SYS_ERROR = 500;
        /**
         * Zero as the success value; because CODE_NO_HTTP_RESULT is also 0, a result of 0 matches
         * both constants.
         */
        public static final int CODE_SYS_SUCESS = 0;
        //服务器端数据被锁定
        public static final int CODE_OPERATION_LOCKED = 20000;

    }

    /**
     * 网络错误码
     */
    public interface NetErrorCode {
        //出现没有网络的情况
        public static final int CODE_NO_NETWORK = 66001;
        //不能连接到服务器的情况
        public static final int CODE_CAN_NOT_CONNECT_TO_SERVER = 66002;
        // 从服务器获取到数据之后，分析过程中出错的情况
        public static final int CODE_SYS_PARSE = 66000;
        // 服务器端出现错误的情况
        public static final int CODE_SERVER_ERROR = 66003;
        //获取资源不可用
        public static final int CODE_REOURCE_NOT_AVAILABLE = 66004;
        //未知错误
        public static final int CODE_UNKNOWN_ERROR = 66005;
    }
    
    

    /**
     * Each address is a path appended to one of the two private base hosts; concatenating constant
     * strings yields a constant, so every value is fixed at compile time and inlined where it is
     * read. Several entries spell the gateway host out in full instead of appending to
     * GATEWAY_SERVER, so changing that base leaves those entries pointing at the old host.
     */
    public class Urls {
         /**
          * The only address in this holder that is built on neither base host, and the only one
          * here that uses plain HTTP rather than HTTPS.
          */
         public final static String PART_TIME_JOB_URL = "http://www.campus.example/recruit.php";
    	 /**
    	  * Private base for web page addresses; within Urls only COOKIE_URL, PAY_BY_ALIPAY and
    	  * PAY_BY_WEIXIN build on it, while the other holders below repeat its text literally and
    	  * so do not follow a change to it.
    	  */
    	 private static final String WEB_PAGE_SERVER = "https://web.campus.example/schoolh5/material";
    	 /**
    	  * Private base for the API gateway; nearly every address in Urls is this value followed
    	  * by a service path, so moving the gateway means editing this line and also every entry
    	  * that writes the host out in full.
    	  */
    	 private static final String GATEWAY_SERVER = "https://api.campus.example/corbie";

        /**
         * Equals the web page base itself with no path appended, so it changes exactly when
         * WEB_PAGE_SERVER does.
         */
        public static final String COOKIE_URL = WEB_PAGE_SERVER;

        /**
         * Built on the gateway like the other service addresses; its path lies under the same eten
         * service as the cart, order and search addresses further down.
         */
        public static final String HOME= GATEWAY_SERVER + "/eten/app/aggr/home";

        // 获取钥匙接口
        // 1.获取钥匙码
        public static final String SONKEY_QUICK = GATEWAY_SERVER + "/cabzoo/app/pickup/quick";
        // 2.确认收货
        public static final String SONKEY_QUICK_CONFIRM = GATEWAY_SERVER + "/cabzoo/app/pickup/succ/confirm";
        // 4.查找快递公司信息
        public static final String SERACH_COMPANYINFO = GATEWAY_SERVER + "/cabzoo/app/express/getlist";
        // 5.查找快递员信息
        public static final String SERACH_COURIERINFO = GATEWAY_SERVER + "/cabzoo/app/courier/find";
        // 6.查找柜子信息
        public static final String SFIND_JLBINFO = GATEWAY_SERVER + "/cabzoo/app/cabinet/find";
        // 7.查找已经领取
        public static final String SERACHDETALIS_RECEIVED = GATEWAY_SERVER + "/cabzoo/app/order/search/byuinfo";
        // 8.查找所有的快件信息
        public static final String SGETALLBILLINFO = GATEWAY_SERVER + "/cabzoo/app/order/all/list";
        // 9.绑定手机号接口
        public static final String SLOGIN_BINDING = GATEWAY_SERVER + "/uc/slogin/binding";
        // 10.用户登陆接口
        public static final String SLOGIN_PHONE = GATEWAY_SERVER + "/uc/slogin/phone";
        // 普通登录接口
        public static final String SLOGIN_NORMAL = GATEWAY_SERVER + "/uc/slogin/normal";
        // 绑定手机
        public static final String SBIND_PHONE = GATEWAY_SERVER + "/uc/sbind/phone";
        // 11.注册绑定
        public static final String SREGISTER_BINDING = GATEWAY_SERVER + "/uc/sregister/binding";
        // 12.用户注册接口
        public static final String SREGISTER_PHONE = GATEWAY_SERVER + "/uc/sregister/phone";
        // 13.验证接口
        public static final String SPCODE_SEND = GATEWAY_SERVER + "/uc/spcode/send";
        /**
         * Has a path of its own, separate from SPCODE_SEND, so the two are distinct endpoints
         * rather than two names for one address.
         */
        public static final String SPCODE_SEND4REGISTER = GATEWAY_SERVER + "/uc/spcode/send4register";
        // 14.轮播图列表
        public static final String SGAEA_APP_INIT_CONF = GATEWAY_SERVER + "/gaea/sapp/banner_list";
        // 15.问题反馈列表
        public static final String SFEEDBACK_LIST = GATEWAY_SERVER + "/uc/sfeedback/list";
        //问题反馈详情
        public static final String SFEEDBACK_DETAIL = GATEWAY_SERVER + "/uc/sfeedback/detail";
        // 16.密码重置接口
        public static final String SPASSWORD_RESET = GATEWAY_SERVER + "/uc/spassword/reset";
        // 16.密码更新接口
        public static final String SPASSWORD_CHANGE = GATEWAY_SERVER + "/uc/spassword/change";
        // 17.更新用户信息
        public static final String SUSER_UPDATE = GATEWAY_SERVER + "/uc/suser/update";//post
        // 18.上传头像
        public static final String SUSER_UPLOAD_AVATAR = GATEWAY_SERVER + "/uc/suser/upload_avatar";
        // 19.提交用户反馈信息接口
        public static final String SFEEDBACK_SUBMIT = GATEWAY_SERVER + "/uc/sfeedback/submit";
        /**
         * Uses a path separate from SFEEDBACK_SUBMIT, one segment deeper under the same feedback
         * prefix, so the two are distinct endpoints.
         */
        public static final String SFEEDBACK_REPLY_SUBMIT = GATEWAY_SERVER + "/uc/sfeedback/reply/submit";
        // 21.上传日志
        public static final String SLOGHIVE_UPLOAD = GATEWAY_SERVER + "/loghive/sloghive/upload";
        // 22. push管理接口
        public static final String SPUSH_REGISTER = GATEWAY_SERVER + "/pushgate/spush/new_register";
        /**
         * Register, cancel and acking share the pushgate service prefix and differ only in their
         * final path segment.
         */
        public static final String SPUSH_CANCEL_REGISTER = GATEWAY_SERVER + "/pushgate/spush/cancel_register";
        /**
         * Completes the push group; like the two entries above it is built on GATEWAY_SERVER, so
         * all three move together if the base changes.
         */
        public static final String SPUSH_ACKING = GATEWAY_SERVER + "/pushgate/spush/acking";
        //获取城市信息
        public static final String SELECTCITYINFO = GATEWAY_SERVER + "/uc/scab/city/list";


        /**
         * Sits directly under the uc service root, beside the login, feedback and password paths
         * that share that service.
         */
        public static final String REPORT_ERROR = GATEWAY_SERVER +"/uc/report_error";
        /**
         * 快递订单数据接口
         */
        // 1.获取快递订单列表
        public static final String SERACH_ORDERINFO = GATEWAY_SERVER + "/acc/app/account/order/list";
        // 2.积分充值
        public static final String RECHARGE_BYCARD = GATEWAY_SERVER + "/acc/srecharge/bycard";
        //获取换领,退件接口
        public static final String REPLACE_PICK_UP = GATEWAY_SERVER + "/cabzoo/app/share/get_url";
        //获取最新的版本号
        public static final String VERSION_UPDATE_CHECK = GATEWAY_SERVER + "/gaea/app/init_conf";
        //APP help接口
        public static final String APP_HELP_LIST = GATEWAY_SERVER + "/eten/app/help/list";

        //快递公司家地址
        public static final String EXPRESS_PICKUP_MANUAL = GATEWAY_SERVER + "/cabzoo/app/pickup/profile";
        //快递公司家地址提交新的
        public static final String EXPRESS_SUBMIT_BOOK_MANUAL = GATEWAY_SERVER + "/cabzoo/app/sending/profile";
        //快递上门预定接口
        public static final String EXPRESS_SUBMIT_BOOK = GATEWAY_SERVER + "/cabzoo/app/sending/reserve/submit";
        //快递已经预定列表
        public static final String GET_EXPRESS_BOOK_LIST = GATEWAY_SERVER + "/cabzoo/app/sending/reserve/list";
        //快递预定详情
        public static final String GET_EXPRESS_ORDER_INFO = GATEWAY_SERVER + "/cabzoo/app/sending/reserve/detail";
        //快递订单状态记录
        public static final String GET_EXPRESS_ORDER_STATUS_LIST = GATEWAY_SERVER + "/cabzoo/app/sending/order/log";

        /**
         * Resolves to exactly the same path as SUSER_UPDATE, so both names reach one endpoint;
         * editing only one of them would split callers between two addresses.
         */
        public static final String UPDATE_USER = GATEWAY_SERVER + "/uc/suser/update";
        //通过手机修改密码接口
        public static final String UPDATE_PASSWORD = GATEWAY_SERVER + "/uc/spassword/change/byphone";

        //首次申请
        public static final String POST_EXPRESS_BOOK_ORDER = GATEWAY_SERVER + "/cabzoo/app/sending/reserve/submit";

        /**
         * Lies under the cabzoo garden prefix, which it shares with the logis list and find paths.
         */
        public static final String GET_GARDEN_LIST = GATEWAY_SERVER + "/cabzoo/app/garden/list";
        /**
         * Holds the same path as SEXP_LOGIS_FIND, so the two names reach one endpoint.
         */
        public static final String GET_EXPRESS_PHONE_BOOK_LIST = GATEWAY_SERVER + "/cabzoo/app/garden/logis/find";
        //查询发件人地址
        public static final String SEND_SENDING_SENDER_INFO = GATEWAY_SERVER + "/cabzoo/app/sending/addr_info";
        /**
         * The sending2 counterpart of SEND_SENDING_SENDER_INFO; the sending and sending2 families
         * are separate paths, and each has its own info, add, update, delete and default-address
         * entries in this holder.
         */
        public static final String SEND_SENDING_SENDER_INFO2 = GATEWAY_SERVER + "/cabzoo/app/sending2/addr_info";
        //用户默认的发件信息地址
        public static final String DEFAULT_ADDRESS_INFO_SERTCH = GATEWAY_SERVER + "/cabzoo/app/sending/default_addr";
       //更新发件人接口地址
        public static final String SEXP_SENDING_SENDER_UPDATE = GATEWAY_SERVER + "/cabzoo/app/sending/addr_update";
        //用户删除一个发件人
        public static final String SEXP_SENDING_SENDER_DELETE = GATEWAY_SERVER + "/cabzoo/app/sending/addr_delete";
        /**
         * Sending2 counterpart of SEXP_SENDING_SENDER_DELETE; the two paths differ only in the
         * sending versus sending2 segment.
         */
        public static final String SEXP_SENDING_SENDER_DELETE2 = GATEWAY_SERVER + "/cabzoo/app/sending2/addr_delete";
        //获取用户上门取件列表
        public static final String SEXP_SENDING_RESERVE_GETLIST = GATEWAY_SERVER + "/cabzoo/app/sending2/reserve_list";
        //绑定快递单号
        public static final String SEXP_BIND_EXPCODE = GATEWAY_SERVER + "/cabzoo/app/sending2/bind_expcode";
        
        
        /**
         * Holds the same path as GETSYSTEMMSGINFO further down, which writes the gateway host out
         * in full; the two stay equal only while GATEWAY_SERVER keeps its present value.
         */
        public static final String SEXP_SENDING_SMETA_LIST_NOCTICE = GATEWAY_SERVER + "/gaea/sapp/notice_list";

        // 新地址片区
        public static final String SEXP_SAREA_GETLIST = GATEWAY_SERVER + "/cabzoo/app/sarea/list";
        //address添加接口
        public static final String SEXP_SENDING_SENDER_SAVE = GATEWAY_SERVER + "/cabzoo/app/sending/addr_add";
        /**
         * Sending2 counterpart of SEXP_SENDING_SENDER_SAVE, differing only in the sending2 path
         * segment.
         */
        public static final String SEXP_SENDING_SENDER_SAVE2 = GATEWAY_SERVER + "/cabzoo/app/sending2/addr_add";
        //查找用户绑定的站点
        public static final String SEXP_SENDING_SITE_LIST = GATEWAY_SERVER + "/cabzoo/app/sending2/site_list";
        //用户默认的发件信息地址
        public static final String DEFAULT_ADDRESS_INFO_SERTCH2 = GATEWAY_SERVER + "/cabzoo/app/sending2/default_addr";
        //更新发件人接口地址
        public static final String SEXP_SENDING_SENDER_UPDATE2 = GATEWAY_SERVER + "/cabzoo/app/sending2/addr_update";
        //提交发送主订单
        public static final String SEXP_SENDING_SUBMIT = GATEWAY_SERVER + "/cabzoo/app/sending/submit_reserve";
        //码上取件接口 live
        public static final String SEXP_SENDING_SUBMIT2_LIVE= GATEWAY_SERVER + "/cabzoo/app/sending2/site_submit";
        //码上取件接口
        public static final String SEXP_SENDING_SUBMIT2 = GATEWAY_SERVER + "/cabzoo/app/sending2/reserve_submit";
        /**
         * Shares the cabzoo garden logis prefix with the find entry below, differing only in the
         * last segment.
         */
        public static final String SEXP_LOGIS_LIST = GATEWAY_SERVER + "/cabzoo/app/garden/logis/list";
        /**
         * Same path as GET_EXPRESS_PHONE_BOOK_LIST, so these two names reach one endpoint.
         */
        public static final String SEXP_LOGIS_FIND = GATEWAY_SERVER + "/cabzoo/app/garden/logis/find";
        //未取件数量
        public static final String GET_UNPICK_COUNT = GATEWAY_SERVER + "/cabzoo/app/order/unpick/info";
        //获取个人信息
        public static final String USER_GETBYUID = GATEWAY_SERVER + "/uc/suser/getbyuid";

        /** 自己的账户接口，获取用户的余积分等等*/
        public static final String GET_ACCOUNT = GATEWAY_SERVER+"/acc/app/account/getbyuid";

        //查询快递查询
        public static final String EXPRESS_SEARCH = GATEWAY_SERVER+"/cabzoo/app/order/get_express_trace";

        //邻里购物相关接口
        //查找业务员详情页面
        public static final String SSHOPPING_SELLER_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/seller/detail";
        //商铺列表
        public static final String GET_NEIGHBOR_SHOP_LIST = GATEWAY_SERVER + "/apollo/sshopping/seller/list";
        //查看某业务员的商品分类列表
        public static final String GET_NEIGHBOR_PRODUCT_LIST = GATEWAY_SERVER + "/apollo/sshopping/goods/list";
        //查看具体的商品
        public static final String GET_NEIGHBOR_PRODUCT_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/goods/detail";
        //提交商品评价
        public static final String POST_NEIGHBOR_EVALUATE = GATEWAY_SERVER + "/apollo/sshopping/evaluate/submit";
        //我要下单
        public static final String POST_NEIGHBOR_ORDER = GATEWAY_SERVER + "/apollo/sshopping/order/create";
        //订单详情
        public static final String SSHOPPING_ORDER_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/order/detail";
        /**
         * Holds the same path as SSHOPPING_ORDER_DETAIL, so either name reaches the same endpoint.
         */
        public static final String GET_NEIGHBOR_ORDER_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/order/detail";
        //订单列表界面
        public static final String GET_NEIGHBOR_ORDER_LIST = GATEWAY_SERVER + "/apollo/sshopping/order/list";
        //查找自己是否开过店铺
        public static final String GET_NEIGHBOR_MY_SHOP = GATEWAY_SERVER + "/apollo/sshopping/order/my_shop";
        //获取常用联系方式列表
        public static final String GET_NEIGHBOR_POPULAR_PHONE_LIST = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/list";
        //获取常用联系方式列表的详细信息
        public static final String GET_NEIGHBOR_POPULAR_PHONE_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/detail";
        //检索商品列表
        public static final String GET_NEIGHBOR_SEARCH_PRODUCT = GATEWAY_SERVER + "/apollo/sshopping/goods/search";
        //修改订单赏金
        public static final String POST_NEIGHBOR_RESET_ORDER_REWARD = "https://api.campus.example/corbie/apollo/scarrying/order/add_reward";
        //申请开店保存信息
        public static final String POST_NEIGHBOR_SAVE_AUDIT = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/save_audit";
        //申请开店重新编辑
        public static final String POST_NEIGHBOR_EDIT_AUDIT = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/reedit_page";
        //报告商铺电话错误
        public static final String POST_NEIGHBOR_REPORT_PHONE_ERROR = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/report_error";
        //确认收货
        public static final String POST_NEIGHBOR_CONFIRM_RECEIVE_GOODS = GATEWAY_SERVER + "/apollo/scarrying/order/confirm_finish";
        //用户取消订单
        public static final String POST_NEIGHBOR_CANCEL_ORDER = GATEWAY_SERVER + "/apollo/scarrying/order/user_cancel";
        //创建订单
        public static final String GET_SCARRYING_ORDER_CREATE =  GATEWAY_SERVER + "/apollo/scarrying/order/create";
        //订单列表
        public static final String GET_SCARRYING_ORDER_LIST =  GATEWAY_SERVER + "/apollo/scarrying/order/list";
        //订单的详情
        public static final String GET_SCARRYING_ORDER_DETAIL =  GATEWAY_SERVER + "/apollo/scarrying/order/shopping_detail";
        //抢订单
        public static final String SCARRYING_ORDER_SNAG =  GATEWAY_SERVER + "/apollo/scarrying/order/snag";
        //显示抢到的订单
        public static final String GET_SCARRYING_SNAGGED_LIST =  GATEWAY_SERVER + "/apollo/scarrying/order/snagged_list";
        //开始配送
        public static final String SCARRYING_ORDER_DELIVER_START =  GATEWAY_SERVER + "/apollo/scarrying/order/deliver_start";
        //配送完毕
        public static final String SCARRYING_ORDER_DELIVER_FINISH =  GATEWAY_SERVER + "/apollo/scarrying/order/deliver_finish";
        //获取配送列表
        public static final String GET_SCARRYING_ORDER_SENDING_LIST =  GATEWAY_SERVER + "/apollo/scarrying/order/sending_list";
        //顾客确认收获
        public static final String SCARRYING_ORDER_CONFIRM_FINISH =  GATEWAY_SERVER + "/apollo/scarrying/order/confirm_finish";
        //猎人放弃订单
        public static final String SCARRYING_ORDER_COURIER_CANCEL =  GATEWAY_SERVER + "/apollo/scarrying/order/courier_cancel";
        //重新提交身份申请
        public static final String SCARRYING_IDENTITY_REAPPLY =  GATEWAY_SERVER + "/apollo/scarrying/identity/reapply";
        //提交身份申请
        public static final String SCARRYING_IDENTITY_APPLY =  GATEWAY_SERVER + "/apollo/scarrying/identity/apply";
        //用户取消订单
        public static final String SCARRYING_ORDER_USER_CANCEL =  GATEWAY_SERVER + "/apollo/scarrying/order/user_cancel";

        //微信充值
        public static final String RECHARGE_WEIXIN_CREATE_TRADE =GATEWAY_SERVER + "/acc/app/recharge/weixin/create_trade";
        //支付宝充值
        public static final String RECHARGE_ALIPAY_CREATE_TRADE = GATEWAY_SERVER + "/acc/app/recharge/alipay/create_trade";
        //银联充值
        public static final String RECHARGE_UNIONPAY_CREATE_TRADE =GATEWAY_SERVER + "/acc/app/recharge/unionpay/create_trade";
        //从服务器获取充值计费规则
        public static final String CHARGE_DESCRIPTION = GATEWAY_SERVER + "/cabzoo/app/order/charge_conf";

        //评论、点赞、分享
        public static final String CMNT_LIST = GATEWAY_SERVER + "/icome/app/cmnt/list";
        /**
         * CMNT_SUBMIT and DISCUS_SUBMIT, like CMNT_LIST and DISCUS_LIST, hold identical paths, so
         * comments and discussions are sent to one endpoint under two names.
         */
        public static final String CMNT_SUBMIT = GATEWAY_SERVER + "/icome/app/cmnt/submit";
        /**
         * Identical to CMNT_LIST; editing one without the other would send list requests to two
         * different addresses.
         */
        public static final String DISCUS_LIST = GATEWAY_SERVER + "/icome/app/cmnt/list";
        /**
         * Identical to CMNT_SUBMIT; keep both in step when either changes.
         */
        public static final String DISCUS_SUBMIT = GATEWAY_SERVER + "/icome/app/cmnt/submit";
        /**
         * Like and unlike are separate submit and cancel paths under the icome like prefix rather
         * than one toggling address.
         */
        public static final String LIKE = GATEWAY_SERVER + "/icome/app/like/submit";
        /**
         * Cancel counterpart of LIKE, differing only in its final segment.
         */
        public static final String UNLIKE = GATEWAY_SERVER + "/icome/app/like/cancel";
        /**
         * Shares the icome app prefix with the comment and like paths above.
         */
        public static final String SHARE_SUBMIT = GATEWAY_SERVER + "/icome/app/share/submit";

        //店铺购物
        public static final String GET_SHOPPING_HOME = GATEWAY_SERVER + "/dgshop/dg/shop/list";
        /**
         * Shop focus list under the dgshop service, which the shop list, items, search words and
         * collect entries also use.
         */
        public static final String GET_SHOPPING_FOCUSLIST = GATEWAY_SERVER + "/dgshop/dg/shop/focuslist";
        /**
         * Item list sits under the dgshop item prefix, separate from the eten goods paths further
         * down.
         */
        public static final String GET_SHOPPING_ITEM_LIST = GATEWAY_SERVER + "/dgshop/dg/item/list";
        /**
         * Search word list under dgshop, distinct from the eten search paths such as
         * SEARCH_HOT_WORDS.
         */
        public static final String GET_SHOPPING_WORDLIST = GATEWAY_SERVER + "/dgshop/dg/search/wordlist";
        /**
         * Collect list under dgshop; the eten collect list is the separate address
         * GET_FAVOURITE_LIST.
         */
        public static final String GET_SHOPPING_COLLECTLIST = GATEWAY_SERVER + "/dgshop/dg/collect/list";
        /**
         * Adding and removing a collected item use separate dgshop paths, apart from the eten
         * collect paths named by FAVORITE and UN_FAVORITE.
         */
        public static final String GET_SHOPPING_COLLECT_ADD = GATEWAY_SERVER + "/dgshop/dg/collect/add";
        /**
         * Delete counterpart of GET_SHOPPING_COLLECT_ADD, differing only in its final segment.
         */
        public static final String GET_SHOPPING_COLLECT_DEL = GATEWAY_SERVER + "/dgshop/dg/collect/delete";

        /**
         * From here the addresses target the gateway's eten service, for orders, cart, search,
         * districts, goods and collections.
         */
        public static final String SUBMIT_ORDER = GATEWAY_SERVER + "/eten/app/order/submit";
        /**
         * Order details under eten; GET_ORDER_DETAILS further down points at the cabzoo service
         * instead, so the two are different endpoints.
         */
        public static final String ORDER_DETAIL = GATEWAY_SERVER + "/eten/app/order/details";
        /**
         * Topic detail under eten, alongside TOPIC_LIST and TOPIC_HOME_PAGE further down.
         */
        public static final String GET_TOPIC_DETAIL = GATEWAY_SERVER + "/eten/app/topic/detail";
        /**
         * Cart goods list; count, update, delete, check, transfer and add are sibling paths under
         * the same cart goods prefix.
         */
        public static final String GET_CART_GOODS_LIST = GATEWAY_SERVER + "/eten/app/cart/goods/list";
        /**
         * Cart count through the gateway; SHOPPING_CART.SHOPPINGCART_COUNT reaches a count path
         * through the web page host instead.
         */
        public static final String GET_CART_COUNT = GATEWAY_SERVER + "/eten/app/cart/goods/count";
        /**
         * The search group shares the eten search prefix and differs only in the final segment.
         */
        public static final String SEARCH_HOT_WORDS = GATEWAY_SERVER + "/eten/app/search/hot_words";
        public static final String SEARCH_QUERY_TOPIC = GATEWAY_SERVER + "/eten/app/search/query_topic";
        public static final String SEARCH_QUERY_ALL = GATEWAY_SERVER + "/eten/app/search/query_all";
        public static final String SEARCH_QUERY_QUERY_GOODS = GATEWAY_SERVER + "/eten/app/search/query_goods";
        /**
         * Suggest sits with the other eten search paths and is built on GATEWAY_SERVER like them.
         */
        public static final String SEARCH_SUGGEST = GATEWAY_SERVER + "/eten/app/search/suggest";
        /**
         * List and switch for interest goods share the cart interest prefix.
         */
        public static final String GET_INTEREST_GOODS_LIST = GATEWAY_SERVER + "/eten/app/cart/interest/goods_list";
        /**
         * Despite its name this constant points at the switch path under cart interest, not at a
         * second list path.
         */
        public static final String CANCEL_INTEREST_GOODS_LIST = GATEWAY_SERVER + "/eten/app/cart/interest/switch";
        public static final String UPDATE_CART = GATEWAY_SERVER + "/eten/app/cart/goods/update";
        public static final String DEL_CART = GATEWAY_SERVER + "/eten/app/cart/goods/delete";
        /**
         * Check sits with update, delete and transfer under the cart goods prefix; batch and
         * single selection use the separate addresses further down.
         */
        public static final String CHECK_CART = GATEWAY_SERVER + "/eten/app/cart/goods/check";
        public static final String TRANSFER_CART = GATEWAY_SERVER + "/eten/app/cart/goods/transfer";
        /**
         * Add completes the cart goods group, all built on GATEWAY_SERVER.
         */
        public static final String ADD_CART = GATEWAY_SERVER + "/eten/app/cart/goods/add";
        public static final String ACTIVITY_LIST = GATEWAY_SERVER + "/eten/app/activity/list";
        /**
         * Detail counterpart of ACTIVITY_LIST under the eten activity prefix.
         */
        public static final String GET_ACTIVITY_DETAIL = GATEWAY_SERVER + "/eten/app/activity/detail";
        /**
         * Holds the same path as GET_SCHOOL_LIST, so district and school lists reach one endpoint.
         */
        public static final String GET_DISTRICT_LIST = GATEWAY_SERVER + "/eten/app/district/list";
        /**
         * Shares the district prefix with GET_DISTRICT_LIST but ends in its own segment, so it is
         * a separate endpoint.
         */
        public static final String GET_PARTITION_LIST = GATEWAY_SERVER + "/eten/app/district/apm_list";
        /**
         * Setting the district goes through the user prefix rather than the district prefix used
         * by the list calls.
         */
        public static final String SET_DISTRICT = GATEWAY_SERVER + "/eten/app/user/district/set";
        /**
         * Identical to GET_DISTRICT_LIST; editing one without the other would split callers.
         */
        public static final String GET_SCHOOL_LIST = GATEWAY_SERVER + "/eten/app/district/list";
        /**
         * Address info and list share the eten user address prefix; save and delete further down
         * repeat the gateway host in full.
         */
        public static final String GET_ADDRESS_INFO = GATEWAY_SERVER + "/eten/app/user/address/info";
        public static final String GET_ADDRESS_LIST = GATEWAY_SERVER + "/eten/app/user/address/list";
        /**
         * Goods detail and goods info are separate paths under the eten goods prefix.
         */
        public static final String CATEGORY_GOODS_PICANDDESINFO = GATEWAY_SERVER + "/eten/app/goods/detail";
        public static final String CATEGORY_GOODS_BASEINFO = GATEWAY_SERVER + "/eten/app/goods/info";
        /**
         * Category list and check_update share the eten category prefix.
         */
        public static final String CATEGORY_GOODS_LIST = GATEWAY_SERVER + "/eten/app/category/list";
        public static final String CATEGORY_CHECK_UPDATE = GATEWAY_SERVER + "/eten/app/category/check_update";
        /**
         * Creates an alipay trade through the gateway's eten charge path; PAY_BY_ALIPAY below goes
         * through the web page base instead, so the two are separate endpoints.
         */
        public static final String ALIPAY_PAYMENT = GATEWAY_SERVER + "/eten/app/charge/alipay/create_trade";
        /**
         * Gateway counterpart for weixin, parallel to ALIPAY_PAYMENT.
         */
        public static final String WEIXIN_PAYMENT = GATEWAY_SERVER + "/eten/app/charge/weixin/create_trade";
        /**
         * Built on WEB_PAGE_SERVER, so it follows changes to the web page base rather than the
         * gateway base.
         */
        public static final String PAY_BY_ALIPAY = WEB_PAGE_SERVER + "/optimus/wapi/charge/alipay/create_trade";
        /**
         * Web page counterpart for weixin, parallel to PAY_BY_ALIPAY.
         */
        public static final String PAY_BY_WEIXIN = WEB_PAGE_SERVER + "/optimus/wapi/charge/weixin/create_trade";
        /**
         * CANCEL_FAVOURITE and UN_FAVORITE hold the same path, and COLLECT_CANCEL writes that path
         * out with the gateway host in full.
         */
        public static final String CANCEL_FAVOURITE = GATEWAY_SERVER + "/eten/app/collect/cancel";
        /**
         * Same path as COLLECT further down, which spells out the gateway host instead of using
         * GATEWAY_SERVER.
         */
        public static final String FAVORITE = GATEWAY_SERVER + "/eten/app/collect/submit";
        /**
         * Identical to CANCEL_FAVOURITE, so either name reaches the same endpoint.
         */
        public static final String UN_FAVORITE = GATEWAY_SERVER + "/eten/app/collect/cancel";
        public static final String GET_FAVOURITE_LIST = GATEWAY_SERVER + "/eten/app/collect/list";
        /**
         * Notice list under eten, a different endpoint from the gaea notice list named by
         * GETSYSTEMMSGINFO and SEXP_SENDING_SMETA_LIST_NOCTICE.
         */
        public static final String GET_SYSTEM_MESSAGE = GATEWAY_SERVER + "/eten/app/notice/list";

        // 促销专题轮询接口
        public static final String TOPIC_LIST = GATEWAY_SERVER + "/eten/app/topic/list";

        // 促销专题主页面内容接口
        public static final String TOPIC_HOME_PAGE = GATEWAY_SERVER + "/eten/app/topic/home";

        // 获取系统消息
        public static final String GETSYSTEMMSGINFO = "https://api.campus.example/corbie/gaea/sapp/notice_list";

        /**
         * 收藏商品
         */
        public static final String COLLECT = "https://api.campus.example/corbie/eten/app/collect/submit";

        /**
         * 添加或者更新地址、删除地址
         */
        public static final String ADD_OR_UPDATE_ADDRESS = "https://api.campus.example/corbie/eten/app/user/address/save";
        /**
         * Written with the gateway host in full, like the save address above, so a change to
         * GATEWAY_SERVER does not reach it.
         */
        public static final String DELETE_ADDRESS = "https://api.campus.example/corbie/eten/app/user/address/delete";

        /**
         * 取消收藏
         */
        public static final String COLLECT_CANCEL = "https://api.campus.example/corbie/eten/app/collect/cancel";

        /**
         * 商品结算
         */
        public static final String SETTLE_ORDER = "https://api.campus.example/corbie/eten/app/order/settle";

        /**
         * 取消订单、删除订单
         */
        public static final String CANCEL_ORDER = "https://api.campus.example/corbie/eten/app/order/cancel";
        /**
         * Shares the eten order prefix with CANCEL_ORDER and, like it, spells out the gateway host
         * in full.
         */
        public static final String DELETE_ORDER = "https://api.campus.example/corbie/eten/app/order/delete";

        /**
         * 全选
         */
        public static final String SELECT_ALL_GOODS = "https://api.campus.example/corbie/eten/app/cart/batch/goods/checked";

        /**
         * 做单个选中
         */
        public static final String SELECT_SINGLE_GOODS = "https://api.campus.example/corbie/eten/app/cart/single/goods/checked";

        /**
         * 申请退换货接口
         */
        public static final String APPLY_FOR_EXCHANGE = "https://api.campus.example/corbie/eten/app/return/order/apply";
        /**
         * Lists orders by zone under the eten order prefix, written with the full gateway host.
         */
        public static final String GET_APPY_FOR_AFTERSALE_LIST = "https://api.campus.example/corbie/eten/app/order/zone_list";

        /**
         * 退换货列表
         */
        public static final String EXCHANGE_ORDER_LIST = "https://api.campus.example/corbie/eten/app/return/order/list";

        /**
         * 退换货详情
         */
        public static final String EXCHANGE_ORDER_DETAIL = "https://api.campus.example/corbie/eten/app/return/order/details";

        /**
         * 获取订单详情接口
         */
        public static final String GET_ORDER_DETAILS = "https://api.campus.example/corbie/cabzoo/app/order/details";
        /**
         * Logistics uses the eten order path, while GET_ORDER_DETAILS just above points at the
         * cabzoo service.
         */
        public static final String SHOW_LOGISTICS_INFORMATION = "https://api.campus.example/corbie/eten/app/order/logistics";

        /**
         * 获取订单列表
         */
        public static final String GET_ORDER_LIST = "https://api.campus.example/corbie/eten/app/order/list";

        /**
         * 获取常见问题列表
         */
        public static final String COMMON_QUESTION_LIST = "https://api.campus.example/corbie/uc/sfeedback/question_list";

    }


    /**
     * Values start at 1, so 0 matches none of these kinds; interface fields are implicitly public
     * static final, so the repeated modifiers change nothing.
     */
    public interface AddressType{

        //发送
        public static final int TYPE_SENDFROM=1;
        //收货
        public static final int TYPE_SENDTO=2;
        //退货到邻里
        public static final int TYPE_NEIGHBOR_SENDTO=3;
    }

    /**
     * Full web page addresses whose text begins with the same host and path as WEB_PAGE_SERVER,
     * written out literally, so they do not follow a change to that base.
     */
    public interface PromoteCollect {
        /**
         * Lies under the wapi path of the web page host, while MAIN_PAGE lies under the h5 path.
         */
        String TEST_PAGE = "https://web.campus.example/schoolh5/material/optimus/wapi/test";
        /**
         * The h5 index page; other h5 pages appear in SHOPPING_CART and ME.
         */
        String MAIN_PAGE = "https://web.campus.example/schoolh5/material/optimus/h5/index";
    }

    /**
     * 购物车
     */
    public interface SHOPPING_CART{
        /**
         * The count address lies under the wapi path of the web page host and differs from
         * Urls.GET_CART_COUNT, which goes through the gateway.
         */
        String SHOPPINGCART_COUNT = "https://web.campus.example/schoolh5/material/optimus/wapi/cart/goods/count";
        /**
         * The h5 cart index page on the web page host.
         */
        String SHOPPING_CART_MAIN = "https://web.campus.example/schoolh5/material/optimus/h5/cart/index";
    }

    /**
     * Mixes gateway addresses with web page addresses, so changing one base host affects only some
     * of these entries, and neither base is referenced here.
     */
    public interface ME{
        /**
         * Points at the gateway's eten aggregate path, a sibling of Urls.HOME, which ends in home.
         */
        String MY_ACCOUNT_INFO = "https://api.campus.example/corbie/eten/app/aggr/ucenter";
        /**
         * Holds the same address as SHOW_ALL_ORDERS, so both names open one page.
         */
        String SHOW_EXCHANGE_OR_RETURN_ORDERS = "https://web.campus.example/schoolh5/material/optimus/h5/order/list";
        /**
         * Identical to SHOW_EXCHANGE_OR_RETURN_ORDERS; keep the two in step when either changes.
         */
        String SHOW_ALL_ORDERS = "https://web.campus.example/schoolh5/material/optimus/h5/order/list";
        /**
         * h5 collect list page on the web page host.
         */
        String MY_COLLECT = "https://web.campus.example/schoolh5/material/optimus/h5/collect/list";
        /**
         * Coupon list through the gateway, unlike MY_DISCOUNT_COUPON, which is a web page address.
         */
        String GET_COUPON_LIST = "https://api.campus.example/corbie/eten/app/coupon/list";
        /**
         * h5 lottery gift list page on the web page host.
         */
        String MY_PRIZE = "https://web.campus.example/schoolh5/material/optimus/h5/lottery/gift_list";
        /**
         * h5 owned-coupon page; its constant name matches the value in JS_FACTORY_NAME.
         */
        String MY_DISCOUNT_COUPON = "https://web.campus.example/schoolh5/material/optimus/h5/coupon/owned_list";
    }

    /**
     * Each value is a dotted action name; any code comparing against it needs identical text, so
     * referring to these constants keeps senders and receivers matched.
     */
    public interface  BroadCastAction{
        /**
         * Cart-count change action; its prefix differs from this class's package name.
         */
        String ACTION_SHOPPING_CART_COUNT_CHANGE = "com.drasavia.shoppingcat.count_change";
        /**
         * Login status change action, sharing the dotted prefix of the other two actions.
         */
        String ACTION_LOGIN_STATUS_CHANGE = "com.drasavia.login.statuschange";
        /**
         * Weixin pay result action under the same prefix.
         */
        String ACTION_WEIXIN_PAY_RESULT = "com.drasavia.pay.weixin.result";

    }

    /**
     * The single value equals its own name, so looking it up by the constant or by the literal
     * text gives the same string.
     */
    public interface  JS_FACTORY_NAME{
        //我的优惠卷
        String MY_DISCOUNT_COUPON = "MY_DISCOUNT_COUPON";

    }
}
