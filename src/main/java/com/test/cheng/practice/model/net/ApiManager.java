/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation,
 * and each method turns its arguments into a request: a map of url-encoded form fields, path or
 * query values, or multipart parts. Most methods return a Call, and two return an RxJava
 * Observable. Most endpoints POST to a small set of PHP scripts that many methods share, so the
 * script path alone does not pick the action; the fields in the caller's map do. Replies typed as
 * Result<...> can be handed to BaseCallback, which checks the status and passes the data on.
 */
package com.test.cheng.practice.model.net;

import com.test.cheng.practice.model.TestModel;
import com.test.cheng.practice.model.bean.AddGoodsList;
import com.test.cheng.practice.model.bean.ArticleListVo;
import com.test.cheng.practice.model.bean.ArticleVo;
import com.test.cheng.practice.model.bean.BrowingHistoryBean;
import com.test.cheng.practice.model.bean.BuyGoods;
import com.test.cheng.practice.model.bean.CapitalManageVo;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.model.bean.CheckOrderlist;
import com.test.cheng.practice.model.bean.CollectVo;
import com.test.cheng.practice.model.bean.CustomerHomeVo;
import com.test.cheng.practice.model.bean.CustomerOrderVo;
import com.test.cheng.practice.model.bean.FinancialManageVo;
import com.test.cheng.practice.model.bean.ForgetPswVo;
import com.test.cheng.practice.model.bean.GoodsCommentVo;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.GoodsManageVo;
import com.test.cheng.practice.model.bean.Invoice;
import com.test.cheng.practice.model.bean.JujingHuiShengVo;
import com.test.cheng.practice.model.bean.LastestNews;
import com.test.cheng.practice.model.bean.NewsVo;
import com.test.cheng.practice.model.bean.OftenBuBean;
import com.test.cheng.practice.model.bean.OrderDown;
import com.test.cheng.practice.model.bean.OrderEvalutateVo;
import com.test.cheng.practice.model.bean.OrderListManageVo;
import com.test.cheng.practice.model.bean.OrderListVo;
import com.test.cheng.practice.model.bean.OrderPreviewVo;
import com.test.cheng.practice.model.bean.PaySuccesVo;
import com.test.cheng.practice.model.bean.RegisterVo;
import com.test.cheng.practice.model.bean.RelationGoodsVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManCategoryVo;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.model.bean.SalemanAdressVo;
import com.test.cheng.practice.model.bean.SellerOrderVo;
import com.test.cheng.practice.model.bean.SellsOrderVo;
import com.test.cheng.practice.model.bean.SenderBean;
import com.test.cheng.practice.model.bean.ShopInfo;
import com.test.cheng.practice.model.bean.StartImgVo;
import com.test.cheng.practice.model.bean.ThemesCategoryVo;
import com.test.cheng.practice.model.bean.ThemesListVo;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.bean.WhaleCouponListVo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit reads each method's annotations when that method is first used, unless eager validation
 * is turned on. A malformed path or parameter therefore throws on the first call of that method,
 * not when the service is created.
 */
public interface ApiManager {
    String CATE_PATH = "catalog.php";

    /**
     * flow.php is shared the same way by the cart, checkout, order-placing and invoice constants
     * below.
     */
    String CART_LIST_PATH = "flow.php";

    String GOODS_LIST_PATH = "goods_list.php";

    /**
     * USER_INFO_PATH, LOGIN_PATH, EDIT_USER_INFO, ORDER_LIST and many constants below all equal
     * user.php, and requests built from them differ only in their form fields. Changing one string
     * here moves only the methods that name that constant, not the others sharing the script.
     */
    String USER_INFO_PATH = "user.php";

    String GOODS_DETAIL_PATH = "goods.php";

    String CUSTOMER_HOME_PATH = "index.php";

    String LOGIN_PATH = "user.php";

    String EDIT_USER_INFO = "user.php";

    String REGISTER_PATH = "register.php";

    String ORDER_LIST = "user.php";

    String ADD_CART = "flow.php";

    String EDIT_CATE_PATH = "flow.php";

    String CHANGE_USER_PASSWORD = "user.php";

    String ORDER_CHECKOUT_PRIVIEW = "flow.php";

    String ORDER_DOWN = "flow.php";

    String GRAPHY_VALIDCODE = "veri.php";

    String CHECK_VALIDCODE = "veri.php";

    String CHOOSE_INVOICE = "flow.php";

    String GET_INVOICE_LIST = "flow.php";

    String DELETE_INVOICE = "flow.php";

    String CHECK_ORDER = "user.php";

    String ORDER_DETAIL = "user.php";

    String UPDATE_SINGAL_CART = "flow.php";

    String DELETE_CART = "flow.php";

    String RESER_PAY = "user.php";

    String INVOICE_CANCEL = "user.php";

    String INVOICE_THROU = "flow.php";

    String ORDER_RECEPTED = "user.php";

    String MULTI_ADD_CART = "flow.php";

    String ORDER_EVALUATE = "user.php";

    String ORDER_COMMENT = "user.php";

    String GOODS_COMMENT = "goods_comment.php";

    String WHALE_PROMOTION = "promotion.php";

    String GOODS_DETAIL_HTML = "goods.php?act=desc";

    String GET_PHONE_MESSAGE = "httpxml.php";

    String CHECK_SUBIF = "register.php";

    String ARTICLE_DETAIL = "article.php";

    String ORTICLE_LIST = "article.php";

    String SUB_INVOICE_INFO = "flow.php";

    String USER_SHOP_INFO = "store_info.php";

    String GET_CITIES = "store_info.php";

    String EDIT_GOODS_INFO = "s_goods.php";

    String CART_TO_ATTENTION = "user.php";

    String REMIND_DELIVER_ORDER = "user.php";

    String OFRENBUY_LIST = "user.php";

    String GET_ADDGOODS_LIST = "goods.php";

    String ACTIVITIES_PAGE = "promotion.php";

    String BLOWING_HISTORY = "goods.php";

    String S_ORDER_INFO = "s_order_info.php";

    String GOODS_MANAGE = "s_goods.php";

    String GET_COLLECT_LIST = "user.php";

    String ADD_2_COLLECT = "user.php";

    String DEL_2_COLLECT = "user.php";

    String GET_SENDERS = "user.php";

    String ADD2FAV_IN_CART = "flow.php";

    /**
     * getEcsId posts here. BaseCallback stores a non-empty ecs_id from any Result reply as the
     * token, whichever call produced it.
     */
    String GET_ECSID = "ecs.php";

    String WHALE_COUPLE_RECORD = "points.php";

    String SUB_STORE_INFO = "register.php";

    String TEST_JIAMI_URL = "yanzheng.php";

    String SELL_GOODS_MANAGE = "s_goods_list.php";

    String DELIVER_GOODS = "deliver_goods.php";

    /**
     * FINANCIAL_MANAGEMENT and AMOUNT_MANAGEMENT hold the same script name, fund.php.
     */
    String FINANCIAL_MANAGEMENT = "fund.php";

    String AMOUNT_MANAGEMENT = "fund.php";

    String SUB_IMGS_INFO = "register.php";

    String FEEDBACK = "user.php";

    String FORGET_PSW = "register.php";

    String ORDER_DELIVER = "deliver_goods.php";

    String SELL_ORDER_MANAGE = "s_order_list.php";

    String SELL_DATA_MANAGE = "data_statc.php";

    String SELL_GOODS_DETAIL = "s_goodet.php";

    /**
     * All four saleman constants equal saleman.php. SALEMANINVOICE is also the path of the order
     * list, order detail and order-down calls below, so the constant's name does not limit what is
     * sent to it.
     */
    String SALEMANSHOUYE = "saleman.php";

    String SALEMANINVOICE = "saleman.php";

    String SALEMANDOORDER = "saleman.php";

    String SALEMANADRESS = "saleman.php";

    ///////////////////卖家////////////////////

    @FormUrlEncoded
    @POST(SALEMANADRESS)
    Call<Result<List<SalemanAdressVo>>> getSalemanAdress(@FieldMap Map<String, Object> map);

    //确认下单
    @FormUrlEncoded
    @POST(SALEMANDOORDER)
    Call<Result<OrderPreviewVo>> getSaleManDoOrder(@FieldMap Map<String, Object> map);

    //添加发票信息
    @FormUrlEncoded
    @POST(SALEMANINVOICE)
    Call<Result<Object>> salemanSubInvoiceInfo(@FieldMap Map<String, Object> map);

    //获取保存的发票信息列表
    @FormUrlEncoded
    @POST(SALEMANINVOICE)
    Call<Result<List<Invoice>>> saleMangetInvoiceList(@FieldMap Map<String, Object> map);

    //选择发票信息
    @FormUrlEncoded
    @POST(SALEMANINVOICE)
    Call<Result<Object>> saleManChooseInvoice(@FieldMap Map<String, Object> map);

    //获取买家订单列表
    @FormUrlEncoded
    @POST(SALEMANINVOICE)
    Call<Result<OrderListVo>> saleManGetOrderList(@FieldMap Map<String, Object> map);

    //获取买家订单详情
    @FormUrlEncoded
    @POST(SALEMANINVOICE)
    Call<Result<CustomerOrderVo>> getSaleManOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * The reply's data is parsed as OrderDown, the same type orderDown below gets from flow.php.
     */
    @FormUrlEncoded
    @POST(SALEMANINVOICE)
    Call<Result<OrderDown>> saleManOrderDown(@FieldMap Map<String, Object> map);

    /**
     * getSaleManCategory and getSalemanShouye post to the same path but expect a list and a single
     * object. The converter parses the reply by the declared type, so a reply of the other shape
     * fails conversion and reaches onFailure instead of success or failed.
     */
    @FormUrlEncoded
    @POST(SALEMANSHOUYE)
    Call<Result<List<SaleManCategoryVo>>> getSaleManCategory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(SALEMANSHOUYE)
    Call<Result<SaleManShouyeVo>> getSalemanShouye(@FieldMap Map<String, Object> map);

    /////////////////////////////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST(SELL_DATA_MANAGE)
    StringCallback<String> getSellData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(SELL_GOODS_DETAIL)
    Call<Result<SellsOrderVo>> getSellGoodsDetail(@FieldMap Map<String, Object> map);

    /**
     * getSellGoodsManageList posts to s_goods_list.php, while the goods edit and status calls
     * below post to s_goods.php.
     */
    @FormUrlEncoded
    @POST(SELL_GOODS_MANAGE)
    Call<Result<GoodsManageVo>> getSellGoodsManageList(@FieldMap Map<String, Object> map);

    /**
     * login and logOut both post to user.php. The data is typed Object, so callers get whatever
     * the converter builds for that JSON value, with no fixed shape.
     */
    @FormUrlEncoded
    @POST(LOGIN_PATH)
    Call<Result<Object>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user.php")
    Call<TestModel> testPost(@FieldMap Map<String, Object> map);//测试

    /**
     * A Call<Object> cannot be given to BaseCallback, whose type must be a Result, so the caller
     * handles status and errors itself.
     */
    @FormUrlEncoded
    @POST(TEST_JIAMI_URL)
    Call<Object> test(@FieldMap Map<String, Object> map);

    /**
     * The message is sent URL-encoded as the submit query parameter; if the message is null,
     * Retrofit omits the parameter.
     */
    @GET("user.php")
    Call<TestModel> testHttpGet(@Query("submit") String message);

    /**
     * This posts to ecs.php through the GET_ECSID constant.
     */
    @FormUrlEncoded
    @POST(GET_ECSID)
    Call<Result<Object>> getEcsId(@FieldMap Map<String, Object> map);

    //------------------------RxJava测试
    @GET("user.php")
    Observable<TestModel> testRxJavaHttpGet(@Query("submit") String message);

    @GET("/api/4/start-image/{widthAndHeight}")
    Observable<StartImgVo> getStartImg(@Path("widthAndHeight") String widthAndHeight);

    /**
     * Same endpoint as getStartImg but returned as a Call, which must be executed or enqueued. A
     * Call runs at most once; clone it to repeat the request.
     */
    @GET("/api/4/start-image/{widthAndHeight}")
    Call<StartImgVo> getStartImg2(@Path("widthAndHeight") String widthAndHeight);

    //获取用户店铺信息
    @FormUrlEncoded
    @POST(USER_SHOP_INFO)
    Call<Result<ShopInfo>> getShopInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(CART_TO_ATTENTION)
    Call<Result<Object>> cartToAttention(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ADD_2_COLLECT)
    Call<Result<Object>> add2Collect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(EDIT_GOODS_INFO)
    Call<Result<Object>> editGoodsInfo(@FieldMap Map<String, Object> map);

    /**
     * editGoodsInfo and goodsStatusManage both post to s_goods.php and both expect Result<Object>;
     * only the map's fields tell the two requests apart.
     */
    @FormUrlEncoded
    @POST(GOODS_MANAGE)
    Call<Result<Object>> goodsStatusManage(@FieldMap Map<String, Object> map);

    //提交注册商店信息
    @FormUrlEncoded
    @POST(SUB_STORE_INFO)
    Call<Result<Object>> subStoreInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ADD2FAV_IN_CART)
    Call<Result<Object>> add2favInCart(@FieldMap Map<String, Object> map);

    /**
     * Posts to the same user.php as getUserInfo but parses the data as a list of SenderBean.
     */
    @FormUrlEncoded
    @POST(USER_INFO_PATH)
    Call<Result<List<SenderBean>>> getSender(@FieldMap Map<String, Object> map);

    //退出登陆接口
    @FormUrlEncoded
    @POST(LOGIN_PATH)
    Call<Result<Object>> logOut(@FieldMap Map<String, Object> map);

    //注册
    @FormUrlEncoded
    @POST(REGISTER_PATH)
    Call<RegisterVo> register(@FieldMap Map<String, Object> map);

    /**
     * register and forgetPsw declare their own reply types rather than Result<...>.
     */
    @FormUrlEncoded
    @POST(FORGET_PSW)
    Call<ForgetPswVo> forgetPsw(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(".")
    Call<Result<String>> getShouye(@FieldMap Map<String, Object> map);

    //获取订单列表
    @FormUrlEncoded
    @POST(ORDER_LIST)
    Call<Result<OrderListVo>> getOrderList(@FieldMap Map<String, Object> map);

    /**
     * getCartList and editCartList both post to flow.php and differ only in the map's fields.
     */
    @FormUrlEncoded
    @POST(CART_LIST_PATH)
    Call<Result<List<CartListVo>>> getCartList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(EDIT_CATE_PATH)
    Call<Result<Object>> editCartList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(GOODS_LIST_PATH)
    Call<Result<GoodsListVo>> getCategoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(CATE_PATH)
    Call<Result<List<CategoryVo>>> getHomeCategoryList(@FieldMap Map<String, Object> map);

    /**
     * getGoodsDetail and getbindGoods both post to goods.php; one parses the data as BuyGoods, the
     * other as a list of RelationGoodsVo.
     */
    @FormUrlEncoded
    @POST(GOODS_DETAIL_PATH)
    Call<Result<BuyGoods>> getGoodsDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(CUSTOMER_HOME_PATH)
    Call<Result<CustomerHomeVo>> getCustomHome(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(USER_INFO_PATH)
    Call<Result<User>> getUserInfo(@FieldMap Map<String, Object> map);

    /**
     * Buyer order detail comes from user.php. getSOrderInfo below uses s_order_info.php and parses
     * the reply as SellerOrderVo.
     */
    @FormUrlEncoded
    @POST(ORDER_DETAIL)
    Call<Result<CustomerOrderVo>> getCustomerOrderInfo(@FieldMap Map<String, Object> map);

    //获取订单详情
    @FormUrlEncoded
    @POST(S_ORDER_INFO)
    Call<Result<SellerOrderVo>> getSOrderInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(SUB_INVOICE_INFO)
    Call<Result<Object>> subInvoiceInfo(@FieldMap Map<String, Object> map);

    //修改密码
    @FormUrlEncoded
    @POST(CHANGE_USER_PASSWORD)
    Call<Result<Object>> changeUserpassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(EDIT_USER_INFO)
    Call<Result<Object>> editUserInfo(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST(CHECK_ORDER)
    Call<Result<CheckOrderlist>> checkOrderlist(@FieldMap Map<String, Object> map);


    /**
     * orderCheckoutPriview and orderDown both post to flow.php. The preview's data is an
     * OrderPreviewVo, the same type getSaleManDoOrder returns from saleman.php.
     */
    @FormUrlEncoded
    @POST(ORDER_CHECKOUT_PRIVIEW)
    Call<Result<OrderPreviewVo>> orderCheckoutPriview(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ORDER_DOWN)
    Call<Result<OrderDown>> orderDown(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ADD_CART)
    Call<Result<Object>> addCart(@FieldMap Map<String, Object> map);

    //图形验证
    @FormUrlEncoded
    @POST(GRAPHY_VALIDCODE)
    Call<Result<Object>> getGraphyValidcode(@FieldMap Map<String, Object> map);

    //校验验证码
    @FormUrlEncoded
    @POST(CHECK_VALIDCODE)
    Call<Result<Object>> checkValidCode(@FieldMap Map<String, Object> map);

    //选择发票信息
    @FormUrlEncoded
    @POST(CHOOSE_INVOICE)
    Call<Result<Object>> chooseInvoice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(DELETE_INVOICE)
    Call<Result<Object>> deleteInvoice(@FieldMap Map<String, Object> map);

    //更新单一购物车信息
    @FormUrlEncoded
    @POST(UPDATE_SINGAL_CART)
    Call<Result<Object>> upDateSingalCart(@FieldMap Map<String, Object> map);

    /**
     * invoiceCancel and invoiceThrou declare the data as text, not a structured object.
     */
    @FormUrlEncoded
    @POST(INVOICE_CANCEL)
    Call<Result<String>> invoiceCancel(@FieldMap Map<String, Object> map);

    //获取选择发票信息列表
    @FormUrlEncoded
    @POST(GET_INVOICE_LIST)
    Call<Result<List<Invoice>>> getInvoiceList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(INVOICE_THROU)
    Call<Result<String>> invoiceThrou(@FieldMap Map<String, Object> map);

    //删除购物车商品
    @FormUrlEncoded
    @POST(DELETE_CART)
    Call<Result<Object>> delCart(@FieldMap Map<String, Object> map);

    /**
     * The data is parsed as PaySuccesVo.
     */
    @FormUrlEncoded
    @POST(ORDER_RECEPTED)
    Call<Result<PaySuccesVo>> orderRecepted(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(RESER_PAY)
    Call<Result<Object>> reserPay(@FieldMap Map<String, Object> map);

    //遍历添加购物车商品
    @FormUrlEncoded
    @POST(MULTI_ADD_CART)
    Call<Result<Object>> mutilAddCart(@FieldMap Map<String, Object> map);

    //获取订单评价
    @FormUrlEncoded
    @POST(ORDER_EVALUATE)
    Call<Result<OrderEvalutateVo>> orderEvaluate(@FieldMap Map<String, Object> map);

    //提交订单评价
    @FormUrlEncoded
    @POST(ORDER_COMMENT)
    Call<Result<Object>> orderComment(@FieldMap Map<String, Object> map);

    /**
     * No parameters are sent; the absolute path goes to the host root, like the other /api/4
     * calls.
     */
    @GET("/api/4/news/latest")
    Call<LastestNews> getLastedNews();

    ///api/4/news/before/{date}
    @GET("/api/4/news/before/{date}")
    Call<LastestNews> getBeforeNews(@Path("date") String date);

    //获取商品评价
    @FormUrlEncoded
    @POST(GOODS_COMMENT)
    Call<Result<List<GoodsCommentVo>>> getGoodsComment(@FieldMap Map<String, Object> map);

    /**
     * getWhalePromotion and getActivities both post to promotion.php and both parse the data as
     * JujingHuiShengVo; only the map's fields differ.
     */
    @FormUrlEncoded
    @POST(WHALE_PROMOTION)
    Call<Result<JujingHuiShengVo>> getWhalePromotion(@FieldMap Map<String, Object> map);

    /**
     * points.php is reached only through this method.
     */
    @FormUrlEncoded
    @POST(WHALE_COUPLE_RECORD)
    Call<Result<WhaleCouponListVo>> getWhaleCouponList(@FieldMap Map<String, Object> map);

    /// api/4/news/{id}
    @GET("/api/4/news/{id}")
    Call<NewsVo> getNewsDetail(@Path("id") int id);

    /// api/4/themes
    @GET("/api/4/themes")
    Call<ThemesCategoryVo> getThemes();

    /**
     * Shares goods.php with getGoodsDetail; see above.
     */
    @FormUrlEncoded
    @POST(GOODS_DETAIL_PATH)
    Call<Result<List<RelationGoodsVo>>> getbindGoods(@FieldMap Map<String, Object> map);

    /// api/4/theme/{id}
    @GET("/api/4/theme/{id}")
    Call<ThemesListVo> getThemesDetail(@Path("id") int id);

    //获取短信验证码
    @FormUrlEncoded
    @POST(GET_PHONE_MESSAGE)
    Call<Result<Object>> getPhoneMessage(@FieldMap Map<String, Object> map);

    /**
     * The data is a boxed Integer, so a missing or null value arrives as null, and unboxing it
     * would throw a NullPointerException.
     */
    @FormUrlEncoded
    @POST(CHECK_SUBIF)
    Call<Result<Integer>> checkSubif(@FieldMap Map<String, Object> map);

    //获取文章详情
    @FormUrlEncoded
    @POST(ARTICLE_DETAIL)
    Call<Result<ArticleVo>> getArticleDetail(@FieldMap Map<String, Object> map);

    //获取文章列表
    @FormUrlEncoded
    @POST(ORTICLE_LIST)
    Call<Result<List<ArticleListVo>>> getArticleList(@FieldMap Map<String, Object> map);

    /**
     * orderDeliver and deliverGoods both post to deliver_goods.php, through ORDER_DELIVER and
     * DELIVER_GOODS, with the same Result<Object> reply.
     */
    @FormUrlEncoded
    @POST(ORDER_DELIVER)
    Call<Result<Object>> orderDeliver(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(SELL_ORDER_MANAGE)
    Call<Result<OrderListManageVo>> getOrderManageList(@FieldMap Map<String, Object> map);

    /**
     * goods.php again: the reply is parsed as a list of AddGoodsList.
     */
    @FormUrlEncoded
    @POST(GET_ADDGOODS_LIST)
    Call<Result<List<AddGoodsList>>> getAddGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ACTIVITIES_PAGE)
    Call<Result<JujingHuiShengVo>> getActivities(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(DELIVER_GOODS)
    Call<Result<Object>> deliverGoods(@FieldMap Map<String, Object> map);

    /**
     * Browsing history is a third reply shape from goods.php, a list of BrowingHistoryBean.
     */
    @FormUrlEncoded
    @POST(BLOWING_HISTORY)
    Call<Result<List<BrowingHistoryBean>>> browingHistory(@FieldMap Map<String, Object> map);

    /**
     * getCollectList, add2Collect and del2Collect all post to user.php.
     */
    @FormUrlEncoded
    @POST(GET_COLLECT_LIST)
    Call<Result<List<CollectVo>>> getCollectList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(OFRENBUY_LIST)
    Call<Result<List<OftenBuBean>>> getOftenBuyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(DEL_2_COLLECT)
    Call<Result<Object>> del2Collect(@FieldMap Map<String, Object> map);

    /**
     * The data is a boxed Boolean and may be null; comparing with Boolean.TRUE avoids unboxing a
     * null.
     */
    @FormUrlEncoded
    @POST(REMIND_DELIVER_ORDER)
    Call<Result<Boolean>> remindDeliverOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(INVOICE_CANCEL)
    Call<Result<Object>> feedback(@FieldMap Map<String, Object> map);

    /**
     * getFinancialManage and getCapitalManage post to the same fund.php path but parse different
     * data types, so the map's fields must match the type the caller chose.
     */
    @FormUrlEncoded
    @POST(FINANCIAL_MANAGEMENT)
    Call<Result<FinancialManageVo>> getFinancialManage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(FINANCIAL_MANAGEMENT)
    Call<Result<CapitalManageVo>> getCapitalManage(@FieldMap Map<String, Object> map);

    /**
     * Multipart cannot be combined with FormUrlEncoded. Each map entry becomes one part whose
     * Content-Disposition name is the key, and the RequestBody supplies the part's bytes and media
     * type.
     */
    @Multipart
    @POST(SUB_IMGS_INFO)
    Call<Result<Object>> subImgsInfo(@PartMap Map<String, RequestBody> params);

}
