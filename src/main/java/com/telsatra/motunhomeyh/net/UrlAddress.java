/*
 * Central table of server addresses, made up of two absolute bases and many endpoint strings. Most
 * entries are bare paths beginning with "/", so a base has to be prepended before they can be
 * requested. SALES_DESCRIPTION, UPLOAD, SHANGHUXIEYI, FUWUXIEYI and YINSIZHENGCE are already built
 * from URL. Every field is public static and not final, so any code can reassign one at runtime.
 */
package com.telsatra.motunhomeyh.net;

/**
 * 功能描述 即网址，路径
 */

public class UrlAddress {


    public static String IMAGE_URL = "https://files.example/";//外网中总接口
    /**
     * URL is read only once, during class initialization, to build the derived entries.
     * Reassigning it later leaves SALES_DESCRIPTION, UPLOAD, SHANGHUXIEYI, FUWUXIEYI and
     * YINSIZHENGCE pointing at the old base.
     */
    public static String URL = "https://app.example/";//外网中总接口正式
    /**
     * The name query parameter selects the client page. FUWUXIEYI, YINSIZHENGCE, SHANGHUXIEYI and
     * SHANGHURUZHU use the same /f/page/client form with other names.
     */
    public static String SALES_DESCRIPTION = URL + "f/page/client?name=SalesDescription";//销售介绍
    /**
     * Holds the same path as GETDICTLISTBYTYPE, but the two constants are independent, so editing
     * one leaves the other unchanged.
     */
    public static String CATEGORY_DICT = "/api/common/getDictListByType";//获取分类详情
    public static String HOMECONSUMER = "/api/common/homeConsumer";//首页banner
    public static String PROMOTEDLIST = "/api/user/promotedList";//首页牌子
    public static String SENDVALIDCODE = "/api/common/sendValidCode";//获取短信验证码
    public static String LOGIN = "/api/user/validCodeLogin";//用户登录
    /**
     * LISTBYCITY and GETDETAILS are short paths that, unlike most entries, have no /api prefix.
     */
    public static String LISTBYCITY = "/listByCity";//同城，附近
    public static String ADDRESS = "/api/user/address";//保存地址
    public static String DEFAULTADDRESS = "/api/user/defaultAddress";//默认地址
    public static String DELETEADDRESS = "/api/user/deleteAddress";//删除地址
    public static String FAVORMECHANICLIST = "/api/user/favorMechanicList";//指定人员 -> 我的指定人员
    public static String FAVORMERCHANTLIST = "/api/user/favorMerchantList";//指定机构 -> 我的指定机构
    public static String MECHANICLIST = "/api/user/mechanicList";//机构详情
    public static String MECHANICLISTBYRADIUS = "/api/user/mechanicListByRadius";//机构附近的技师
    public static String FAVORMECHANIC = "/api/user/favorMechanic";//设置 技师偏爱
    public static String FAVORMERCHANT = "/api/user/favorMerchant";//设置 机构偏爱
    /**
     * ORDER and ORDERORDER hold the same path, as do COMMENT and COMMENTGAIKUANG, and each
     * constant can be edited on its own.
     */
    public static String ORDER = "/api/order/order";//订单详情
    public static String MESSAGEITEMLIST = "/api/massageItem/list";//商品类目下的商品
    public static String HOME_ITEM_RECOMMED = "/api/massageItem/listByCityCompany";//首页商品推荐
    public static String RESVTIME = "/api/user/resvTime";//预约时间
    public static String ORDERLIST = "/api/order/list";//订单列表
    public static String ORDERORDER = "/api/order/order";//单独查询一条订单
    public static String PAYWXAPPPAY = "/api/pay/appPay";//微信支付
    public static String USERDETAIL = "/api/user/detail";//用户详情
    public static String UPLOAD = URL + "/api/common/upload";//上传图片
    public static String GETDICTLISTBYTYPE = "/api/common/getDictListByType";//获取字典
    public static String USERINFO = "/api/user/userInfo";//修改用户信息
    public static String ORDERDELETE = "/api/order/delete";//删除订单
    public static String ORDERCANCEL = "/api/order/cancel";//取消订单
    public static String ORDEREND = "/api/order/end";//确认完成
    public static String CANCELFEE = "/api/order/cancelFee";//取消费
    public static String GETDETAILS = "/get";//根据code查询字典
    public static String BALANCEDISCOUNTLIST = "/api/pay/balanceDiscountList";//充值列表
    public static String BALANCERECHARGE = "/api/pay/balanceRecharge";//充值
    public static String PAYBALANCE = "/api/pay/balance";//余额支付
    public static String PAYBILL = "/api/pay/bill";//账单流水
    public static String FEEDBACK = "/api/common/feedback";//意见反馈
    public static String ORDERFARE = "/api/order/fare";//价格计算
    /**
     * The query value contains non-ASCII characters as written, and any percent-encoding is left
     * to whatever loads the link. SHANGHURUZHU below is the same kind of link without the URL
     * prefix.
     */
    public static String SHANGHUXIEYI = URL + "/f/page/client?name=预订须知";//商户协议
    public static String CITYCODE = "/api/common/cityCode";//查询城市列表
    public static String LATESTANNOUNCE = "/api/common/latestAnnounce";//最新公告
    /**
     * Ends with a slash, unlike the endpoint paths, and lies outside /api.
     */
    public static String NONGBUWEB = "/heshun-nongbu-web/";//个人商城
    public static String VERSIONLATEST = "/api/common/version/latest";//版本检测
    public static String USERLISTBYITEM = "/api/user/listByItem";//推荐 项目服务
    public static String LISTBYMECHNIC = "/api/massageItem/listByMechanic";//指定人员订单提交
    public static String CHANNEL = "/api/channel";//版本信息
    public static String COMMENT = "/api/order/comment";//评论商家
    public static String COMMENTLIST = "/api/order/comment/list";//全部评论
    public static String COMMENTGAIKUANG = "/api/order/comment";//评论概况
    public static String FUWUXIEYI = URL + "/f/page/client?name=agreement";//服务协议
    public static String YINSIZHENGCE = URL + "/f/page/client?name=privacy";//隐私政策
    /**
     * getAsync and checkAsync form a pair in which the check path is the fetch path plus "/check".
     */
    public static String getAsync = "/api/common/captcha";
    public static String checkAsync = "/api/common/captcha/check";
    public static String SHAREHOME = "/api/share";//所有
    public static String SHAREMYTUIGUANG = "/api/share/mine";//我的
    public static String SHARERANK = "/api/share/rank";//排名
    public static String ACCOUNTSAVE = "/api/account/save";// 支付宝
    public static String ACCOUNTLIST = "/api/account/list";// 支付宝
    public static String PAYWITHDRAW = "/api/pay/withdraw";// 佣金提现
    public static String WISHDRAWSHARE = "/api/pay/withdraw-share";// 分享提现
    public static String PAYSHARELOG = "/api/pay/shareLog";// 分享记录
    public static String MALLGOODSHOME = "/api/mall-goods/home";// 首页
    public static String MALLCARTSAVE = "/api/mall-cart/save";// 修改购物车数量
    /**
     * MALLCART is the common prefix of MALLCARTSAVE, and the mall-order entries likewise extend
     * MALLORDER.
     */
    public static String MALLCART = "/api/mall-cart";
    public static String MALLORDER = "/api/mall-order";// 购物车下单
    public static String MALLORDERLIST = "/api/mall-order/list";// 订单列表
    public static String MALLPAY = "/api/mall-pay/appPay";// 随处购买支付
    public static String MALLORDERDELETE = "/api/mall-order/delete";// 订单删除
    /**
     * IMGVALIDCODE and VALIDIMGVALIDCODE form a fetch-and-validate pair, separate from the captcha
     * pair and from SENDVALIDCODE.
     */
    public static String IMGVALIDCODE = "/api/common/imgValidCode";// 图片验证码
    public static String VALIDIMGVALIDCODE = "/api/common/validImgValidCode";// 校验图片验证码
    public static String VALIDLIST = "/api/coupon/valid-list";// 可用优惠券列表
    public static String GETCOUPON = "/api/coupon/get";// 优惠券领取
    public static String MINECOUPON = "/api/coupon/mine";// 我的优惠券
    public static String SHANGHURUZHU = "/f/page/client?name=商户入驻";// 商户入驻
    public static String DEL_USER = "/api/user/del";// 注销用户
    /**
     * This path differs from VERSIONLATEST and CHANNEL, even though all three carry
     * version-related comments.
     */
    public static String VERSION_DATA = "/api/common/getVersionData";// 版本信息
    public static String CONTROL_DATA_URL = "/api/common/getFeatureStatus";// 功能状态
}
