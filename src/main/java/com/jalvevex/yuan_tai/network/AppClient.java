/*
 * Sends the app's HTTP requests to its shop backend and hands each answer to a caller-supplied
 * callback, tagged with an integer type code. Each public request method stores its callback in
 * the static mCallback, formats a URL template or fills a parameter map, and then calls one of
 * four senders: get, getWithCheck, post or postWithOutCheck. Every sender copies mCallback into a
 * local before it sends, so a request method must assign mCallback first and send second. get and
 * post forward a body whose "code" is "000" (checked by isParse) with the request's own type code,
 * any other body with 405, and transport errors with 404. Image uploads use separate multipart
 * senders, and doPost is a blocking HttpURLConnection alternative. Type codes such as 201 are
 * reused by unrelated requests, so a callback can tell answers apart only by knowing which request
 * it started.
 */
package com.jalvevex.yuan_tai.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvevex.yuan_tai.activity.base.Constant;
import com.jalvevex.yuan_tai.activity.interfaces.GetBeanCallBack;
import com.jalvevex.yuan_tai.activity.interfaces.GetResultCallBack;
import com.jalvevex.yuan_tai.activity.interfaces.GetStringCallBack;
import com.jalvevex.yuan_tai.bean.CartCalcBean;
import com.jalvevex.yuan_tai.bean.CountBean;
import com.jalvevex.yuan_tai.bean.ImageBeanForOrder;
import com.jalvevex.yuan_tai.bean.ImgBean;
import com.jalvevex.yuan_tai.bean.LableBean;
import com.jalvevex.yuan_tai.bean.StyleBean;
import com.jalvevex.yuan_tai.util.CommonUtils;
import com.jalvevex.yuan_tai.util.FileUtils;
import com.jalvevex.yuan_tai.util.ImageUtils;
import com.jalvevex.yuan_tai.util.LogsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppClient {
	/**
	 * Log tag used by the upload methods' Log.i and Log.e calls; the other methods log through
	 * LogsUtil instead.
	 */
	public static final String TAG = "AppClient";

	// 后台地址: 系统属性 ytmall.base_url, 默认正式地址
	public static final String BASE_URL = System.getProperty("ytmall.base_url", "http://203.0.113.10/YTMallApp/");
	/**
	 * Every endpoint constant is BASE_URL plus a path and is built once when the class
	 * initializes, so setting the system property after that has no effect on them. Templates
	 * ending in '?' get their parameters separately, as a POST form body or not at all. Templates
	 * with %s are filled in argument order by String.format, and the values are inserted
	 * unencoded: API_GET_BRAND_LIST formatted with "12" gives BASE_URL +
	 * "labelAndBrand/brandList?category_id=12", while an argument containing '&' would add an
	 * extra query field.
	 */
	public static final String API_POST_SHOP_PICTURE_INFO = BASE_URL+"aliYunOss/upload?";
	public static final String API_POST_USER_REGISTER_INFO = BASE_URL + "user/signUp?";
	public static final String API_POST_REFUND_APPLY_PASS = BASE_URL + "refund/applyPass?";
	public static final String API_POST_USER_MODIFY_LOGIN_PWD = BASE_URL + "user/editPwd?";
	public static final String API_POST_CHANGE_PHONE_VALIDATE_CODE = BASE_URL + "user/checkMobile?";
	public static final String API_POST_CHANGE_PHONE_BY_CODE = BASE_URL + "user/editMobile?";
	public static final String API_POST_USER_MODIFY_PAY_PWD = BASE_URL + "user/editPayPwd?";
	public static final String API_POST_OPEN_SHOP_APPLY_INFO = BASE_URL + "lineShop/applyLineShop?";
	public static final String API_POST_RECOMMEND_AWARDS_INFO = BASE_URL + "spreadAwards/list?";
	public static final String API_POST_MOD_SHOP_INFO = BASE_URL + "lineShop/editInfo?";
	public static final String API_POST_IS_REFUND_APPLY = BASE_URL + "refund/applyIsOk?";
	public static final String API_POST_REFUND_APPLY = BASE_URL + "order/refund?";
	/**
	 * The refund cancel, confirm and status templates take three slots in the order lt-id,
	 * lt-token, order_id. The two status constants below build the same URL and differ only in the
	 * type code their callers use.
	 */
	public static final String API_POST_REFUND_APPLY_REPEAL = BASE_URL + "refund/cancel?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_REFUND_APPLY_SURE = BASE_URL + "refund/sure?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_REFUND_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_REFUND_OF_GOODS_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_USER_LEVEL_ACCOUNTS = BASE_URL + "pay/restMoneyForUserLevel?";
	/**
	 * The order-payment templates take a joined order_ids string exactly as the caller passes it.
	 * The WeChat order template adds total_money as a fourth slot, while the recharge variants
	 * take a single order_id.
	 */
	public static final String API_GET_ALIPAY_PAY_PARMS = BASE_URL + "aliPayParams/getOrderByAliPayParams?lt-id=%s&lt-token=%s&order_ids=%s";
	public static final String API_GET_ALIPAY_RECHARGE_PARMS = BASE_URL + "aliPayParams/getRechargeByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_GET_WX_PAY_PARMS = BASE_URL + "wXPayParams/getCodeForOrderPay?lt-id=%s&lt-token=%s&order_ids=%s&total_money=%s";
	public static final String API_GET_WX_RECHARGE_PARMS = BASE_URL + "wXPayParams/getCodeForRechargePay?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_GET_TEAM_PERSONS_LIST = BASE_URL + "spreadAwards/list?";
	public static final String API_GET_DISTRIBUTION_CENTER_BEFORE = BASE_URL+"order/getDistributionCenter?pageNo=%s&pageSize=%s";
	public static final String API_POST_PICTURE_INFO = BASE_URL+"upload/shop_upload?";
	public static final String API_GET_BRAND_LIST = BASE_URL+"labelAndBrand/brandList?category_id=%s";
	public static final String API_POST_DISTRIBUTION = BASE_URL+"user/distributionApply?";
	public static final String API_POST_COMPLAINT_INFO = BASE_URL+"user/complaint?";
	public static final String API_GET_APPLY_SHOP = BASE_URL+"shop/apply?";
	public static final String API_POST_CERTIFICATION = BASE_URL+"idCard/check?";
	public static final String API_GET_LABEL_LIST = BASE_URL+"labelAndBrand/labelList?category_id=%s";
	public static final String API_POST_NICK_NAME_INFO = BASE_URL+"user/updateNickname?";
	public static final String API_POST_INTEGRAL_PAY_AFTER_INFO = BASE_URL+"offlinePay/transferAccounts?";
	public static final String API_POST_WITHDRAW = BASE_URL + "spreadAwards/apply?";
	public static final String API_POST_MYREWARDDETAIL_INFO = BASE_URL + "spread/getRewards?";
	public static final String API_POST_MYRECOMMENDDETAIL_INFO = BASE_URL+"spreadAwards/memberList?";
	public static final String API_POST_DEL_ADDRESS = BASE_URL+"address/delete?";
	public static final String API_GET_CERTIFICATION_INTRODUCTION = BASE_URL+"realnameAuth/declare?";
	public static final String API_GET_SHOP_GOODS_CATEGORY_ALL_LIST = BASE_URL+"category/list?";
	public static final String API_GET_LINE_DETAIL_INFO = BASE_URL+"lineShop/shopDetail?lt-id=%s&lt-token=%s&id=%s";
	public static final String API_GET_LOGISTICS_INFORMATION_INFO = BASE_URL+"logisticsInfo/weishopInfo?";
	public static final String API_GET_GOOD_ATTR_INFO = BASE_URL+"goods/speces?lt-id=%s&lt-token=%s&goods_id=%s";
	public static final String API_POST_ATTR_GET_RESTNUM = BASE_URL+"goods/num?";
	public static final String API_GET_OFFLINE_PAY_TIME = BASE_URL+"offlinePay/getPayInfo?";
	public static final String API_GET_CITYS_LIST = BASE_URL+"common/citys?";
	public static final String API_GET_BILL_LIST = BASE_URL+"bill/moneyBillList?";
	public static final String API_GET_CASH_BACK_INTRODUCTION = BASE_URL+"activity/cashBackNotice?";
	public static final String API_GET_WASH_CLOTHES_TITLE = BASE_URL+"cleanPrice/getTitle?type=%s";
	public static final String API_GET_CROWDFUNDIG_NUMBER = BASE_URL+"crowdFunding/summary?crowd_funding_id=%s";
	public static final String API_GET_PROVINCE_LIST = BASE_URL+"shop/getProvinceList?";
	/**
	 * Same path as API_GET_UNCOMPLETED_ORDER, but status=FINISHED is fixed in the query, so only
	 * the first four slots are filled by the caller.
	 */
	public static final String API_GET_COMPLETED_ORDER = BASE_URL+"cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&status=FINISHED";
	public static final String API_GET_LOGIN_INFO = BASE_URL+"/user/sns?snsid=%s";
	public static final String API_POST_RESERVER_INFO = BASE_URL+"cleanReserve/reserve?";
	public static final String API_GET_CITY_BY_BMAPI = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&location=%s&output=json&pois=1&mcode=YOUR_BAIDU_MCODE";
	public static final String API_GET_SHOP_ORDER_LIST = BASE_URL+"onlineShop/orderList?";
	public static final String API_POST_SERVICE_FREIGHT_INFO = BASE_URL+"onlineShop/setFreight?";
	public static final String API_GET_VOUCHERCARDS_BEFORE = BASE_URL+"user/nextChargeCode?lt-id=%s&lt-token=%s";
	public static final String API_GET_UNCOMPLETED_ORDER = BASE_URL+"cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
	public static final String API_GET_FRUIT_CATEGORIES = BASE_URL+"category/list?";
	public static final String API_GET_COMPANY_INFO_DETAIL = BASE_URL+"shopNotice/detail?id=%s";
	public static final String API_GET_GOODS_BANNER_LIST = BASE_URL+"goods/firstCategoryList?category_id=%s";
	public static final String API_GET_NOTICE_LIST = BASE_URL+"notice/list?pageNo=%s&pageSize=%s";
	public static final String API_GET_CASH_BACK_RELUS = BASE_URL+"activity/cashBackRule?";
	public static final String API_GET_I_INTEGRAL_LIST = BASE_URL+"bill/pointsBillList?";

	/**
	 * The two slots are the mobile number and the vercode_type. getPhoneCodeFindPwd fixes the
	 * second slot, while getPhoneCode passes the caller's type through unchanged.
	 */
	public static final String API_GET_PHONE_CODE = BASE_URL + "vercode/getCode?mobile=%s&vercode_type=%s";
	public static final String API_POST_PAY_PWD = BASE_URL + "user/checkPayPassword?";
	/**
	 * Code login and password login post to the same path. Only the body differs (vercode versus
	 * password), and both report back with type 286.
	 */
	public static final String API_POST_LOGIN_BY_CODE_INFO = BASE_URL + "user/login?";
	public static final String API_POST_LOGIN_BY_PASSWORD_INFO = BASE_URL + "user/login?";
	public static final String API_POST_FIND_PAY_PWD_INFO = BASE_URL + "user/forgetPayPwd?";
	public static final String API_POST_FIND_PWD_INFO = BASE_URL + "user/forgetPwd?";

	public static final String API_POST_LOGOUT_INFO = BASE_URL + "user/logout?";
	public static final String API_POST_MODIFY_PWD_INFO = BASE_URL + "user/updatePassword?";
	/**
	 * In this template and the balance-history template, no and size carry the page number and
	 * page length, filled from ints through %s. For example, page 2 and size 20 give no=2&size=20.
	 */
	public static final String API_GET_ADDRESS_URL = BASE_URL + "address/list?lt-id=%s&lt-token=%s&no=%s&size=%s";
	public static final String API_GET_BALANCE_HISTORY_URL = BASE_URL + "user/moneyrecords?lt-id=%s&lt-token=%s&no=%s&size=%s";
	public static final String API_GET_USER_INFO = BASE_URL + "user/info?lt-id=%s&lt-token=%s";
	public static final String API_GET_USER_VOUCHER_COUNT_INFO = BASE_URL + "voucher/count?lt-id=%s&lt-token=%s";
	public static final String API_GET_USER_ORDER_COUNT_INFO = BASE_URL + "order/orderCount?lt-id=%s&lt-token=%s";
	public static final String API_GET_INDEX_GOODS_CATEGORY_LIST = BASE_URL + "category/querySecondClass?super_id=%s";
	public static final String API_POST_WITHDRAW_INFO = BASE_URL + "cleanReserve/withdraw?";
	public static final String API_POST_WITHDRAW_STATUS = BASE_URL + "payAccount/result?";
	public static final String API_GET_SHOP_GOODS_CATEGORY_THIRD_LIST = BASE_URL+"category/queryThirdClass?";
	public static final String API_GET_SHOP_CSATEGORY_GOODS_LIST = BASE_URL+"shop/getShopGoodsList?";

	public static final String API_POST_SUMREWARD_INFO = BASE_URL + "spread/getSumRewards?";
	public static final String API_POST_SETTLEMENT = BASE_URL + "user/recharge?";
	public static final String API_GET_USER_DETAIL = BASE_URL + "user/userDel?lt-id=%s&lt-token=%s";
	public static final String API_POST_CREATE_ORDER = BASE_URL + "cart/createOrder?";
	public static final String API_POST_TRANSFERACCOUNTS = BASE_URL + "pay/transferForRestMoney?";
	public static final String API_POST_CANCEL_ORDER = BASE_URL + "cleanReserve/cancel?";
	public static final String API_POST_ADD_ADDRESS = BASE_URL + "address/add?";
	public static final String API_POST_SUGGSEST = BASE_URL + "user/addRealInfo?";
	public static final String API_GET_VOUCHERCARDS_INFO = BASE_URL + "user/vouchercards?lt-id=%s&lt-token=%s";
	public static final String API_POST_RECHARGE_INFO = BASE_URL + "user/charge?";
	public static final String API_POST_VOUCHERCARDS_BEFORE = BASE_URL + "user/charge?";
	public static final String API_POST_VOUCHERCARDS_AFTER = BASE_URL + "payAccount/charge?";
	public static final String UPDATA_VERSION_INFO = BASE_URL + "system/upgrade?";
	public static final String API_POST_PAY_BEFORE_RECHARGE_INFO = BASE_URL + "user/getRechargeCode?";
	public static final String API_POST_PAY_AFTER_INFO = BASE_URL + "pay/restmoney?";
	public static final String API_POST_PAY_AFTER_DELIVERY = BASE_URL + "pay/cashOnDelivery?";
	public static final String API_POST_PAY_BEFORE_INFO = BASE_URL + "cleanReserve/cleanRsvPay?";
	public static final String INTRODUCE_FUNCTION_INFO = BASE_URL + "user/getMobileNumber?";
	public static final String COMMOM_PROBLEM_INFO = BASE_URL + "user/commonProblem?";
	public static final String API_GET_MINE_COLLECTION_INFO = BASE_URL + "favourites/favouriteGoodsList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GET_MINE_SHOP_COLLECTION_INFO = BASE_URL + "favourites/favouriteShopList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GET_MINE_HISTORY_BROW_INFO = BASE_URL + "user/browseHistoryList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_POST_DEL_SHOP_COLLECT = BASE_URL + "favourites/notFavouriteShop?";
	public static final String API_POST_IS_MY_FAVOURITES_SHOP = BASE_URL + "favourites/isfavouriteShop?";
	public static final String API_POST_ADD_SHOP_FAVOURITES = BASE_URL + "favourites/favouriteShop?";
	public static final String API_POST_DEL_COLLECT = BASE_URL + "favourites/notFavouriteGoods?";
	public static final String API_POST_DEL_SHOP_BROWSE_COLLECT = BASE_URL + "user/browseHistoryDel?";
	public static final String API_GET_GUESS_LIKE_LIST = BASE_URL + "goods/list?";
	public static final String API_GET_SHOP_GOODS_LIST = BASE_URL + "onlineShop/goodsList?";
	public static final String API_POST_ADD_FAVOURITES = BASE_URL + "favourites/favouriteGoods?";
	public static final String API_POST_ADD_TO_CARSHOP = BASE_URL + "cart/add?";
	public static final String API_GET_SHOPCAR_LIST = BASE_URL + "cart/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
	public static final String API_POST_DEL_SHOP_CART = BASE_URL + "cart/delete?";
	public static final String API_POST_SHOP_CART_CALC = BASE_URL + "cart/checkMoney?";
	public static final String API_GET_FREIGHT_PRICE_INFO = BASE_URL + "freight/search?lt-id=%s&lt-token=%s&shop_ids=%s";
	public static final String API_POST_ORDER_EVALUATION = BASE_URL+"orderReview/review?";
	public static final String API_GET_COMPANY_INFO = BASE_URL+"shop/msgList?pageNo=%s&size=%s";
	public static final String API_GET_GOODS_SALES = BASE_URL+"goods/sales?goods_id=%s&pageNo=%s&size=%s";
	public static final String API_GET_GOODS_REVIEW = BASE_URL+"orderReview/list?goods_id=%s&pageNo=%s&size=%s";
	public static final String API_GET_USER_BASE_INFO = BASE_URL+"user/personInfo?lt-id=%s&lt-token=%s";
	/**
	 * The goods-detail and goods-list-detail constants are the same single-slot template, so both
	 * callers hit one endpoint with only goods_id.
	 */
	public static final String API_GET_GOODS_DETAIL = BASE_URL+"goods/detail?goods_id=%s";
	public static final String API_GET_SHOP_DETAIL_INFO = BASE_URL+"shop/getShopInfo?";
	public static final String API_GET_GOODS_LIST_DETAIL = BASE_URL+"goods/detail?goods_id=%s";
	public static final String API_GET_GOODS_CATEGORY_ALL_LIST = BASE_URL+"category/queryFirstClass?";
	public static final String API_GET_BANNER_LIST = BASE_URL + "user/imgs?";
	public static final String API_GET_BANNER_DETAIL = BASE_URL + "user/getImgDetail?id=%s";

	public static final String API_GET_ORDER_UNLOCKING = BASE_URL + "order/unlock?order_id=%s";
	public static final String API_GET_ORDER_LOCK = BASE_URL + "order/lock?order_id=%s";
	public static final String API_GET_RECHARGE_BILL_LIST = BASE_URL + "spreadAwards/list?";
	public static final String API_POST_ADD_NEWS = BASE_URL + "user/distribution?";
	public static final String API_POST_BIRTH_INFO = BASE_URL + "user/updateBirthday?";
	public static final String API_GET_ORDER_REVIEW_INFO = BASE_URL + "manageOrder/review?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_RECHARGE_CARD = BASE_URL + "user/chargeByCard?";
	public static final String API_POST_GENDER_INFO = BASE_URL + "user/updateGender?";
	public static final String API_POST_IMMEDIATE_BUT_GET_ORDERID = BASE_URL+"cart/buyNow?";
	public static final String API_POST_AVATAR_INFO = BASE_URL + "user/updateIcon?";
	public static final String API_POST_MODIFY_ADDRESS = BASE_URL + "address/edit?";
	public static final String API_POST_UPDATE_GOODS_NUM = BASE_URL+"cart/updateGoodsNum?";
	public static final String API_GET_ADDRESS_DEFAULT_URL = BASE_URL+"address/setDefault?";
	public static final String API_GET_SHOP_GOODS_DETAIL = BASE_URL+"onlineShop/goodsDetail?id=%s";

	public static final String API_GET_WEIXIN_OPENID = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

	public static final String API_GET_ORDER_DETAIL_INFO = BASE_URL + "order/detail?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_GET_ORDER_DETAIL_INFO_REFUND = BASE_URL + "manageOrder/refundDetail?lt-id=%s&lt-token=%s&order_id=%s";

	public static final String API_GET_H5_URL = BASE_URL + "user/share_url?";
	public static final String API_GET_KEFU_PHONE_NUMBER = BASE_URL + "user/getMobileNumber?shop_id=%s";

	public static final String API_POST_ORDER_ANOTHER_ONE = BASE_URL + "order/anotherOne?";
	public static final String API_POST_ORDER_IMMEDIATE_ADD = BASE_URL + "order/add?";
	public static final String API_GET_NEW_GOODS_LIST = BASE_URL + "goods/newGoods?pageNo=%s&pageSize=%s";
	public static final String API_POST_ORDER = BASE_URL+"order/list?";
	public static final String API_POST_ORDER_DELETE = BASE_URL+"order/delete?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_ORDER_RECEIVE = BASE_URL+"taskHall/receiveNow?lt-id=%s&lt-token=%s&goods_id=%s";
	public static final String API_POST_ORDER_CANCEL = BASE_URL+"order/cancel?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_ORDER_CROWDFUNDING = BASE_URL+"crowdFunding/support?";
	public static final String API_GET_CROWDFUNDIG = BASE_URL+"crowdFunding/orders?crowd_funding_id=%s&pageNo=%s&size=%s";
	public static final String API_GET_INDEX_SHOP_GOODS_CATEGORY_LIST = BASE_URL+"shop/getShopCategoryList?";
	public static final String API_POST_RECHARGE_MOBILE_CODE = BASE_URL+"autoRechargeMobileMoney/createOrder?";
	public static final String API_POST_TRANSFER_BACK_SUCESS = BASE_URL+"pay/transferForAliPayBack?";
	public static final String API_POST_TRANSFER_CODE = BASE_URL+"pay/getTransferCode?";
	public static final String API_GET_ORDER_LOGIS_INFO = BASE_URL+"manageOrder/logistics?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_MODIFY_ORDER_LOGIS = BASE_URL+"manageOrder/editLogistics?";
	public static final String API_GET_ORDER_LOGIS_PROGRESS = BASE_URL+"logisticsInfo/info?lt-id=%s&lt-token=%s&express_company=%s&express_code=%s";
	public static final String API_GET_CONSIGNEE_INFO_SUCESS = BASE_URL+"refund/getAddress?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_SHOP_INFO = BASE_URL+"user/getImages?";
	public static final String API_POST_ORDER_DELIVER_INFO = BASE_URL + "onlineShop/deliver?";
	public static final String API_GET_CREATE_ORDER = BASE_URL+"cart/createOrder?lt-id=%s&lt-token=%s&ids=%s";
	public static final String API_GET_REFUND_LIST = BASE_URL+"order/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_POST_SHOP_RETURN_REFUND = BASE_URL+"onlineShop/agreeRefund?";
	public static final String API_GET_SHOP_REFUND_LIST = BASE_URL+"onlineShop/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&status=%s";
	public static final String API_POST_ORDER_CHECK_GOODS_INFO = BASE_URL+"onlineShop/checkGoods?";
	public static final String API_GET_AFTER_SALES_LIST = BASE_URL+"afterSales/list?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_POST_AFTER_SALES_APPLY = BASE_URL+"afterSales/apply?";
	public static final String API_GET_BOOKING_TIME = BASE_URL+"cleanReserve/rsvTime?";
	public static final String API_GET_RELUS = BASE_URL+"activity/sharePageTip?";
	public static final String API_GET_BONUS_DETAIL_LIST = BASE_URL+"user/backDetail?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GE_TRANSFER_BILL_LIST = BASE_URL+"user/transferedUserList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&recordType=%s";
	public static final String API_GET_CROWDFUNDING_ORDER_DETAIL = BASE_URL+"crowdFunding/detail?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_SHOP_REFUND_STATUS = BASE_URL+"onlineShop/agreeRefund?";
	public static final String API_POST_APPLY_ONLINE_ACCOUNTS = BASE_URL+"pay/restMoneyForApplyOnlineShop?";
	public static final String API_POST_APPLY_ONLINE_SHOP_CODE = BASE_URL+"onlineShop/applyOnlineShop?";

	public static final String API_POST_SHOP_DENY_REFUND_STATUS = BASE_URL + "onlineShop/refuseRefund?";
	public static final String API_GETI_IS_CAN_BUY = BASE_URL + "cart/canBuy?lt-id=%s&lt-token=%s&goods_id=%s&provice=%s&city=%s";
	public static final String API_GET_APPLY_BILL_LIST = BASE_URL + "spreadAwards/applyList?";
	public static final String API_GET_BUSIBNESS_CATEGORIES = BASE_URL + "lineShop/categoryList?";
	public static final String API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST = BASE_URL + "onlineShop/getShopCategory?";
	public static final String API_GET_CITYS_LIST_FROM_PROVINCE = BASE_URL + "shop/getCityList?id=%s";
	public static final String API_GET_CLOTHES_LIST_INFO = BASE_URL + "cleanPrice/list?categoryId=%s&city=%s";
	public static final String API_GET_CROWDFUNDING_BILL_LIST = BASE_URL + "user/crowdMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GET_CROWD_FUNDING_INTRODUCTION = BASE_URL + "crowdFunding/intro?";
	public static final String API_GET_EDIT_SHOP_INFO = BASE_URL + "user/editImages?";
	/**
	 * This constant has neither '?' nor a slot; getGoodsGroupingAPI passes it to get unchanged.
	 */
	public static final String API_GET_GOODS_GROUPING_LIST = BASE_URL + "shop/homeShow";
	public static final String API_GET_GOODS_KIND_NUM = BASE_URL + "goods/count?lt-id=%s&lt-token=%s&shop_id=%s";
	public static final String API_GET_GOODS_LIST_FROM_CATEGORY_LIST = BASE_URL + "goods/list?";
	public static final String API_GET_GOODS_REST_NUMBER = BASE_URL + "goods/getRestNum?lt-id=%s&lt-token=%s&goods_ids=%s";
	public static final String API_GET_LINE_CATEGORY_ALL_LIST = BASE_URL + "lineShop/shopList?";
	public static final String API_GET_LINE_GUESS_LIKE_LIST = BASE_URL + "lineShop/shopList?";
	public static final String API_GET_MY_VOUCHER_INFO = BASE_URL + "voucher/list?lt-id=%s&lt-token=%s&no=%s&size=%s";
	public static final String API_GET_RECHARGE_FLOW_BILL_LIST = BASE_URL + "autoRechargeFlow/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GET_RECHARGE_MOBILE_BILL_LIST = BASE_URL + "autoRechargeMobileMoney/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GET_RECHARGE_OIL_BILL_LIST = BASE_URL + "autoRechargeOil/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	public static final String API_GET_UNION_PAY_URL = "http://101.231.204.84:8091/sim/getacptn";
	public static final String API_POST_EDIT_BANNER = BASE_URL + "onlineShop/editBanner?";
	public static final String API_POST_GOODS_EDIT_STATUS = BASE_URL + "onlineShop/editGoods?";
	public static final String API_POST_GOODS_MODIFY = BASE_URL + "onlineShop/editGoods?";
	public static final String API_POST_GOODS_RELEASE = BASE_URL + "onlineShop/addGoods?";
	public static final String API_POST_GOODS_SEARCH_INFO = BASE_URL + "goods/list?";
	public static final String API_POST_IDCARD_CERTIFICATION_STATUS = BASE_URL + "idCard/getStatus?";
	public static final String API_POST_IS_MY_FAVOURITES = BASE_URL + "favourites/isfavourite?";
	public static final String API_POST_ORDER_ONFIRM = BASE_URL + "order/finish?lt-id=%s&lt-token=%s&order_id=%s";
	public static final String API_POST_POINTS_RECORD_INFO = BASE_URL + "user/iPointsRecordList?";
	public static final String API_POST_RECHARGE_FLOW_ACCOUNTS = BASE_URL + "pay/restMoneyForFlowRecharge?";
	public static final String API_POST_RECHARGE_FLOW_CHECK = BASE_URL + "autoRechargeFlow/checkMobile?";
	public static final String API_POST_RECHARGE_FLOW_CODE = BASE_URL + "autoRechargeFlow/createOrder?";
	public static final String API_POST_RECHARGE_LIMIT = BASE_URL + "autoRechargeOil/overMobileAndOil?";
	public static final String API_POST_RECHARGE_MOBILE_ACCOUNTS = BASE_URL + "pay/restMoneyForMoblieRecharge?";
	public static final String API_POST_RECHARGE_OIL_ACCOUNTS = BASE_URL + "pay/restMoneyForOilRecharge?";
	public static final String API_POST_RECHARGE_OIL_CODE = BASE_URL + "autoRechargeOil/createOrder?";
	public static final String API_POST_RECHARGE_OLIL_CHECK = BASE_URL + "autoRechargeOil/oilList?";
	public static final String API_POST_REVERT_VOUCHER = BASE_URL + "cleanReserve/alipayFailed?";
	public static final String API_POST_SERVICE_MOBILE_INFO = BASE_URL + "onlineShop/setMobile?";
	public static final String API_POST_SHOP_CERTIFICATION_STATUS = BASE_URL + "shop/getShopStatus?";
	public static final String API_POST_SHOP_DELIVERY_MONEY = BASE_URL + "onlineShop/setFreight?";
	public static final String API_POST_SUGGEST_INFO = BASE_URL + "user/feedback?";
	public static final String API_POST_UPGRADE_MEMBER_CODE = BASE_URL + "userLevel/getLevelCode?";
	public static final String API_POST_WITHDRAW_YUE = BASE_URL + "spreadAwards/withdraw?";

	/**
	 * Holds the callback of the most recently started request. It is static and shared by every
	 * request method, so each method overwrites it. The senders and the multipart upload methods
	 * read or capture the value at send time, which keeps an in-flight answer routed to the
	 * callback that started it even after a later request replaces this field.
	 */
	public static GetResultCallBack mCallback;

	/**
	 * Has no state of its own except the upload counter pos declared further down; every other
	 * request method is static.
	 */
	public AppClient() {
	}

	/**
	 * Returns a new instance on every call, so each uploadImgs batch started through getInstance()
	 * counts its answers in its own pos field.
	 */
	public static AppClient getInstance() {
		return new AppClient();
	}

	/**
	 * shopId fills the single slot of the customer-service phone template; the answer arrives with
	 * type 308 through get's "000" check.
	 */
	public static void getKefuPhone(String shopId, GetResultCallBack callBack) {
		mCallback = callBack;
		String kefuPhone = String.format(API_GET_KEFU_PHONE_NUMBER, shopId);
		get(kefuPhone, 308);
	}

	public static void getSystemNews(String ltId, String ltToken, String title, String cate, int pageNo, int pageSize,
									 GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("pageNo", pageNo + "");
		paramsValues.put("pageSize", pageSize + "");
		paramsValues.put("city_id", "1");
		paramsValues.put("guess_you_like", "y");
	}

	/**
	 * orderIds fills the order_id slot of the recharge template. The answer uses type 289, which
	 * getBonusDetailList also uses.
	 */
	public static void getAlipayRechargeParms(String ltId, String ltToken, String orderIds, GetResultCallBack callBack) {
		mCallback = callBack;
		get(String.format(API_GET_ALIPAY_RECHARGE_PARMS, ltId, ltToken, orderIds), 289);
	}

	/**
	 * Fills lt-id, lt-token and order_ids in that order. The answer is tagged 288, the same code
	 * getOrderCountInfoApi uses.
	 */
	public static void getAlipayPayParms(String ltId, String ltToken, String orderIds, GetResultCallBack callBack) {
		mCallback = callBack;
		get(String.format(API_GET_ALIPAY_PAY_PARMS, ltId, ltToken, orderIds), 288);
	}


	/**
	 * totalMoney is the fourth slot, after the order ids, and is passed as text exactly as given.
	 * The answer is tagged 304.
	 */
	public static void getWxPayParms(String ltId, String ltToken, String orderIds, String totalMoney, GetResultCallBack callBack) {
		mCallback = callBack;
		get(String.format(API_GET_WX_PAY_PARMS, ltId, ltToken, orderIds, totalMoney), 304);
	}

	/**
	 * Recharge payment parameters come back with type 305, through get's "000" check.
	 */
	public static void getWxRechargeParms(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		get(String.format(API_GET_WX_RECHARGE_PARMS, ltId, ltToken, orderId), 305);
	}

	/**
	 * String.format on a template without '%' returns it unchanged, so the team-persons list is
	 * posted to spreadAwards/list with level as the filter. It reports with 290.
	 */
	public static void getTeamPersonsList(String ltId, String lttoken, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", lttoken);
		paramsValues.put("level", type);
		post(String.format(API_GET_TEAM_PERSONS_LIST), paramsValues, 290);
	}

	/**
	 * type selects both the body key and the endpoint: nickname, gender, the region label, the
	 * phone label or birthday. All five branches report with 222. Any other type sends nothing,
	 * even though mCallback has already been replaced.
	 */
	public static void postModifyUserBaseInfo(String uid, String ltToken, String value, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		if ("nickName".equals(type)) {
			paramsValues.put("nickname", value);
			post(String.format(API_POST_NICK_NAME_INFO), paramsValues, 222);
		} else if ("gender".equals(type)) {
			paramsValues.put("gender", value);
			post(String.format(API_POST_GENDER_INFO), paramsValues, 222);
		} else if ("修改所在地区".equals(type)) {
			paramsValues.put("address", value);
			post(String.format(API_POST_GENDER_INFO), paramsValues, 222);
		} else if ("修改手机号".equals(type)) {
			paramsValues.put("mobile", value);
			post(String.format(API_POST_SERVICE_MOBILE_INFO), paramsValues, 222);
		} else if ("birthday".equals(type)) {
			paramsValues.put("birthday", value);
			post(String.format(API_POST_BIRTH_INFO), paramsValues, 222);
		}
	}

	/**
	 * In the "validateCode" branch only lt-id, lt-token and vercode go to the check endpoint. Any
	 * other type also adds the new mobile and posts to the edit endpoint. Both branches report
	 * with 201.
	 */
	public static void postChangePhoneValidateCode(String ltId, String ltToken, String phone, String vercode, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("vercode", vercode);
		if ("validateCode".equals(type)) {
			post(String.format(API_POST_CHANGE_PHONE_VALIDATE_CODE), paramsValues, 201);
		} else {
			paramsValues.put("mobile", phone);
			post(String.format(API_POST_CHANGE_PHONE_BY_CODE), paramsValues, 201);
		}
	}


	/**
	 * Goes through getWithCheck, so the body reaches the callback with 289 whatever its "code" is.
	 * Only a transport failure produces 404.
	 */
	public static void getBonusDetailList(String ltId, String ltToken, int pageNo, int pageSize, GetResultCallBack callBack) {
		mCallback = callBack;
		String getBonusDetailListUrl = String.format(API_GET_BONUS_DETAIL_LIST, ltId, ltToken, pageNo, pageSize);
		getWithCheck(getBonusDetailListUrl, 289);
	}

	/**
	 * Unlike most methods, the result code comes from Constant.API_GET_PHONE_CODE_SUCCESS rather
	 * than a literal. A body without code "000" still arrives as 405.
	 */
	public static void getPhoneCode(String phone, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		String getPhoneCode = String.format(API_GET_PHONE_CODE, phone, type);
		get(getPhoneCode, Constant.API_GET_PHONE_CODE_SUCCESS);
	}

	/**
	 * The body carries only mobile and vercode; postPasswordLogin uses the same endpoint and the
	 * same 286.
	 */
	public static void postCodeLogin(String mobile, String vercode, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("mobile", mobile);
		paramsValues.put("vercode", vercode);
		post(String.format(API_POST_LOGIN_BY_CODE_INFO), paramsValues, 286);
	}

	/**
	 * This method shares its endpoint and type 286 with postCodeLogin. A caller that fires both
	 * cannot tell the answers apart.
	 */
	public static void postPasswordLogin(String mobile, String password, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("mobile", mobile);
		paramsValues.put("password", password);
		post(String.format(API_POST_LOGIN_BY_PASSWORD_INFO), paramsValues, 286);
	}

	/**
	 * The vercode_type slot is fixed to "GTE_BACK_PWD". The answer code comes from
	 * Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS.
	 */
	public static void getPhoneCodeFindPwd(String mobile, GetResultCallBack callBack) {
		mCallback = callBack;
		String getPayPwdPhoneCode = String.format(API_GET_PHONE_CODE, mobile, "GTE_BACK_PWD");
		get(getPayPwdPhoneCode, Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS);
	}

	/**
	 * "PWD" posts to the login-password reset; any other value, including null, posts to the
	 * pay-password reset. Both send the same three fields and report with 230.
	 */
	public static void postForgetPwd(String mobile, String pwd, String vercode, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("mobile", mobile);
		paramsValues.put("password", pwd);
		paramsValues.put("vercode", vercode);
		if ("PWD".equals(type)) {
			post(String.format(API_POST_FIND_PWD_INFO), paramsValues, 230);
		} else {
			post(String.format(API_POST_FIND_PAY_PWD_INFO), paramsValues, 230);
		}

	}

	/**
	 * The province list endpoint has no slot, so the format call leaves it unchanged. It reports
	 * with 240, a code postDelFromShopCart and getShopDetailInfo also use.
	 */
	public static void getProvinceList(GetResultCallBack callBack) {
		mCallback = callBack;
		String getProvinceListUrl = String.format(API_GET_PROVINCE_LIST);
		get(getProvinceListUrl, 240);
	}

	/**
	 * id fills the province slot. The answer uses 205, the same code getCitysList uses, so a
	 * screen that issues both cannot tell them apart by type.
	 */
	public static void getCitysListFromProvince(String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String getCitysListFromProvinceUrl = String.format(API_GET_CITYS_LIST_FROM_PROVINCE, id);
		get(getCitysListFromProvinceUrl, 205);
	}

	/**
	 * The full city list is fetched with no parameters and reports with 205.
	 */
	public static void getCitysList(GetResultCallBack callBack) {
		mCallback = callBack;
		String getCitysListUrl = String.format(API_GET_CITYS_LIST);
		get(getCitysListUrl, 205);
	}


	/**
	 * The phone number is sent under mobile, and invitationCode is sent as inviter_mobile. Login
	 * and pay passwords both go in the same request, and the result code is 207.
	 */
	public static void postUserRegister(String username, String password, String payPwd, String vercode, String invitationCode, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("password", password);
		paramsValues.put("pay_password", payPwd);
		paramsValues.put("mobile", username);
		paramsValues.put("vercode", vercode);
		paramsValues.put("inviter_mobile", invitationCode);
		post(String.format(API_POST_USER_REGISTER_INFO), paramsValues, 207);
	}

	/**
	 * Only the session pair is sent; the logout answer uses 231.
	 */
	public static void postUserLogOut(String ltId, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_LOGOUT_INFO), paramsValues, 231);
	}

	/**
	 * Only the exact label "修改登录密码" selects the login-password endpoint; every other type changes
	 * the pay password. Both branches send old_password and new_password and report with 201.
	 */
	public static void postSettingLoginPwd(String ltId, String ltToken, String oldPwd, String newPwd, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("old_password", oldPwd);
		paramsValues.put("new_password", newPwd);
		if ("修改登录密码".equals(type)) {
			post(String.format(API_POST_USER_MODIFY_LOGIN_PWD), paramsValues, 201);
		} else {
			post(String.format(API_POST_USER_MODIFY_PAY_PWD), paramsValues, 201);
		}

	}


	/**
	 * Uses the same endpoint and code 230 as the "PWD" branch of postForgetPwd. The new password
	 * goes under new_password instead of password.
	 */
	public static void postUserFindBackPwd(String mobile, String vercode, String newPwd, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("mobile", mobile);
		paramsValues.put("vercode", vercode);
		paramsValues.put("new_password", newPwd);
		post(String.format(API_POST_FIND_PWD_INFO), paramsValues, 230);
	}

	/**
	 * Posts to user/updatePassword; its result code 200 is shared with
	 * getLineCategoryGoodsListInfo, postSetDeliveryMoney and postOrderDeliverInfo.
	 */
	public static void postUserModifyPwd(String uid, String ltToken, String oldPwd, String newPwd, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("old_password", oldPwd);
		paramsValues.put("new_password", newPwd);
		post(String.format(API_POST_MODIFY_PWD_INFO), paramsValues, 200);
	}

	/**
	 * The banner list takes no parameters and reports with 206.
	 */
	public static void getBannerList(GetResultCallBack callBack) {
		mCallback = callBack;
		String getBanner = String.format(API_GET_BANNER_LIST);
		get(getBanner, 206);
	}
	/**
	 * An empty cate asks for level 1 categories with type 233. Any other value, null included,
	 * asks for level 2 under super_id with type 232, and a null cate is put into the map as is.
	 */
	public static void getIndexGoodsCategoryList(String cate,  GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		if ("".equals(cate)){
			paramsValues.put("level", "1");
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 233);
		}else {
			paramsValues.put("level", "2");
			paramsValues.put("super_id", cate);
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 232);
		}
	}
	/**
	 * level "2" goes to the category list endpoint with 233, and "3" goes to the third-class
	 * endpoint with 232. Any other level sends nothing.
	 */
	public static void getMyShopGoodsCategoryList(String cate, String level,  GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("super_id", cate);
		paramsValues.put("level", level);
		if ("2".equals(level)){
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 233);
		}else if("3".equals(level)){
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_THIRD_LIST), paramsValues, 232);
		}
	}



	/**
	 * The size argument does not set the page size; it selects the endpoint. "2" selects the
	 * business shop category list with 233, and anything else selects the index shop category list
	 * with 232. The page is always fixed at pageNo 1 and size 100000, whatever pageNo says.
	 */
	public static void getShopGoodsCategoryList(String ltId, String ltToken, String pageNo,String size, String shopId,
										 GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("shop_id", shopId);
		paramsValues.put("pageNo", "1");
		paramsValues.put("size", "100000");
		if ("2".equals(size)) {
			post(String.format(API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 233);
		} else {
			post(String.format(API_GET_INDEX_SHOP_GOODS_CATEGORY_LIST), paramsValues, 232);
		}
	}
	/**
	 * The template slots are filled as lt-id, lt-token, pageNo, size and status; the String
	 * argument named size does not enter the URL. The answer is tagged 246.
	 */
	public static void getShopRefundOrderList(String ltId, String  ltToken, int pageNo, int pageSize, String size,String status,
										 GetResultCallBack callBack) {
		mCallback = callBack;
		String getShopRefundOrderUrl = String.format(API_GET_SHOP_REFUND_LIST, ltId, ltToken, pageNo, pageSize,status);
		get(getShopRefundOrderUrl, 246);
	}

	/**
	 * Only the exact value "REFUNDED" posts to agreeRefund; anything else posts to refuseRefund.
	 * Both send the id under "id" and report with 259.
	 */
	public static void postRefundStatus(String ltId, String  ltToken, String orderIds,String refuse, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("id", orderIds);
		if ("REFUNDED".equals(refuse)){
			post(String.format(API_POST_SHOP_REFUND_STATUS), paramsValues, 259);
		}else {
			post(String.format(API_POST_SHOP_DENY_REFUND_STATUS), paramsValues, 259);
		}
	}

	/**
	 * money is added only when it is non-null and non-empty, per TextUtils.isEmpty. The request
	 * always goes to agreeRefund with 247.
	 */
	public static void postReturnRefundStatus(String ltId, String  ltToken, String orderIds,String refuse,String money, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("id", orderIds);
		if (!TextUtils.isEmpty(money)){
			paramsValues.put("money", money);
		}
		post(String.format(API_POST_SHOP_RETURN_REFUND), paramsValues, 247);
	}
	/**
	 * The grouping list shares 234 with getGoodsBannerFromCategory.
	 */
	public static void getGoodsGroupingAPI(GetResultCallBack callBack) {
		mCallback = callBack;
		get(API_GET_GOODS_GROUPING_LIST, 234);
	}


	public static void getGoodsBannerFromCategory(String categoryId, GetResultCallBack callBack) {
		mCallback = callBack;
		String GoodsBanner = String.format(API_GET_GOODS_BANNER_LIST, categoryId);
		get(GoodsBanner, 234);
	}


	/**
	 * The notice list is always the first page of 100 entries: the format fills pageNo=1 and
	 * pageSize=100.
	 */
	public static void getNoticeList(GetResultCallBack callBack) {
		mCallback = callBack;
		String NoticeList = String.format(API_GET_NOTICE_LIST, 1,100);
		get(NoticeList, 284);
	}

	/**
	 * The line-shop list template has no slots, so the extra format arguments are ignored and
	 * paging travels in the body. "refresh" reports with 248, and any other type reports with 249.
	 */
	public static void getLineGoodsList(String lat, String lng, int pageNo, int pageSize, String type,
										GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lat", lat);
		paramsValues.put("lng", lng);
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("size", pageSize+"");
		String wetherNews = String.format(API_GET_LINE_CATEGORY_ALL_LIST, pageNo, pageSize);
		if ("refresh".equals(type)) {
			post(wetherNews, paramsValues, 248);
		} else {
			post(wetherNews, paramsValues, 249);
		}
	}
	/**
	 * Banner detail reports with 201, the most widely shared code in the class.
	 */
	public static void getBannerDetail(String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String GoodsBanner = String.format(API_GET_BANNER_DETAIL, id);
		get(GoodsBanner, 201);
	}


	/**
	 * pageNo and pageSize fill the pageNo and size slots of the shop message list; the answer uses
	 * 220.
	 */
	public static void getCompanyInfo(int pageNo, int pageSize, GetResultCallBack callBack) {
		mCallback = callBack;
		String CompanyInfo = String.format(API_GET_COMPANY_INFO, pageNo, pageSize);
		get(CompanyInfo, 220);
	}
	public static void getCompanyInfoDetail(String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String GoodsBanner = String.format(API_GET_COMPANY_INFO_DETAIL, id);
		get(GoodsBanner, 201);
	}

	public static void getUserInfo(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String userInfo = String.format(API_GET_USER_BASE_INFO, uid, ltToken);
		get(userInfo, 219);
	}


	/**
	 * Booking time and getCurrentTime hit the same rsvTime endpoint. Only the type code (212 or
	 * 213) tells their answers apart.
	 */
	public static void getBookingTime(GetResultCallBack callBack) {
		mCallback = callBack;
		String orderDetail = String.format(API_GET_BOOKING_TIME);
		get(orderDetail, 212);
	}

	public static void getCurrentTime(GetResultCallBack callBack) {
		mCallback = callBack;
		String currentTime = String.format(API_GET_BOOKING_TIME);
		get(currentTime, 213);
	}

	/**
	 * Offline pay info is a parameterless GET that reports with 208.
	 */
	public static void getOfflinePayInfoTime(GetResultCallBack callBack) {
		mCallback = callBack;
		String currentTime = String.format(API_GET_OFFLINE_PAY_TIME);
		get(currentTime, 208);
	}

	/**
	 * The first argument fills categoryId and the second fills city, in that order. The answer
	 * uses 209.
	 */
	public static void getClothListInfo(String type, String cates, GetResultCallBack callBack) {
		mCallback = callBack;
		String clothes = String.format(API_GET_CLOTHES_LIST_INFO, type, cates);
		get(clothes, 209);
	}


	public static void postSuggestInfo(String ltId, String ltToken, String content, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("content", content);
		post(String.format(API_POST_SUGGEST_INFO), paramsValues, 201);
	}

	/**
	 * category is sent next to the complaint content; the answer uses 201.
	 */
	public static void postCompliantInfo(String ltId, String ltToken, String content, String category, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("content", content);
		paramsValues.put("category", category);
		post(String.format(API_POST_COMPLAINT_INFO), paramsValues, 201);
	}


	/**
	 * Despite the constant's GET name, the default address is set by a POST with address_id, and
	 * the answer uses 210.
	 */
	public static void setDefaultAddress(String ltId, String ltToken, String addressId, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("address_id", addressId);
		post(String.format(API_GET_ADDRESS_DEFAULT_URL), paramsValues, 210);
	}

	public static void getRuleInstruction(GetResultCallBack callBack) {
		mCallback = callBack;
		String getRelus = String.format(API_GET_RELUS);
		get(getRelus, 203);
	}

	/**
	 * The share URL is fetched by POST with only the session pair and reports with 201.
	 */
	public static void getRecommendInviter(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_GET_H5_URL), paramsValues, 201);
	}
	public static void postConfirmWithdrawal(String name, String account, String type, String ltId, String  ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("account_name", name);
		paramsValues.put("account", account);
		paramsValues.put("account_type", type);
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
	}
	/**
	 * Posts to the sum-reward endpoint with the session pair and reports with 221.
	 */
	public static void postSumReward(String ltId, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_SUMREWARD_INFO), paramsValues, 221);
	}
	/**
	 * Both branches post the same body to the same endpoint. level "1" reports with 223, and any
	 * other level reports with 225, so the caller can route first-level and other lists
	 * separately.
	 */
	public static void postMyRecommendNumberDetail(String size, String page, String ltId, String ltToken,String level, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("size", size);
		paramsValues.put("no", page);
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("level", level);
		if ("1".equals(level)) {
			post(String.format(API_POST_MYRECOMMENDDETAIL_INFO), paramsValues, 223);
		} else {
			post(String.format(API_POST_MYRECOMMENDDETAIL_INFO), paramsValues, 225);
		}
	}
	/**
	 * Page size and number go under size and no, not pageNo. The answer uses 222, which is shared
	 * with the profile edits.
	 */
	public static void postMyRewardDetail(String size, String page, String ltId, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("size", size);
		paramsValues.put("no", page);
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_MYREWARDDETAIL_INFO), paramsValues, 222);
	}

	/**
	 * page + "" turns a null String into the text "null" rather than failing. The answer is tagged
	 * 251, the same code postMyPointRecordDetail uses.
	 */
	public static void MyRecommendAwardsDetail(String size, String page, String ltId, String ltToken,String level, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("pageNo", page + "");
		paramsValues.put("size", size + "");
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("level", level);
		post(String.format(API_POST_RECOMMEND_AWARDS_INFO), paramsValues, 251);
	}


	/**
	 * Real name and ID number are posted under realname and idcard, with answer code 201.
	 */
	public static void postCertificationInfo(String ltId, String ltToken, String realName, String idCard, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("realname", realName);
		paramsValues.put("idcard", idCard);
		post(String.format(API_POST_CERTIFICATION), paramsValues, 201);
	}

	/**
	 * The ID number travels under the key "DNI", next to name and mobile.
	 */
	public static void postDistributionInfo(String ltId, String ltToken, String name, String idcard, String phone, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("name", name);
		paramsValues.put("DNI", idcard);
		paramsValues.put("mobile", phone);
		post(String.format(API_POST_DISTRIBUTION), paramsValues, 201);
	}
	/**
	 * This overload of postSuggestInfo takes a real name and a company name and posts them to
	 * user/addRealInfo, not to the feedback endpoint.
	 */
	public static void postSuggestInfo(String ltId, String ltToken, String realName, String companyName, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("real_name", realName);
		paramsValues.put("company_name", companyName);
		post(String.format(API_POST_SUGGSEST), paramsValues, 201);
	}
	/**
	 * Pages the points record with pageNo and size; the answer is tagged 251.
	 */
	public static void postMyPointRecordDetail(String size, String page, String ltId, String ltToken,String level, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("pageNo", page + "");
		paramsValues.put("size", size + "");
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_POINTS_RECORD_INFO), paramsValues, 251);
	}
	/**
	 * The function-introduction and common-problem texts both report with 203, as does
	 * getRuleInstruction.
	 */
	public static void getIntroduceFunctionInfo(GetResultCallBack callBack) {
		mCallback = callBack;
		String functionInfo = String.format(INTRODUCE_FUNCTION_INFO);
		get(functionInfo, 203);
	}

	public static void getCommonProblemInfo(GetResultCallBack callBack) {
		mCallback = callBack;
		String commonProblemInfo = String.format(COMMOM_PROBLEM_INFO);
		get(commonProblemInfo, 203);
	}

	/**
	 * target is always CUSTOMER and app is always android; only version_code varies. The answer
	 * uses 201.
	 */
	public static void postUpdateVersionInfo(String versionCode, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValuesUpdateVersion = new HashMap<>();
		paramsValuesUpdateVersion.put("version_code", versionCode);
		paramsValuesUpdateVersion.put("target", "CUSTOMER");
		paramsValuesUpdateVersion.put("app", "android");
		post(String.format(UPDATA_VERSION_INFO), paramsValuesUpdateVersion, 201);

	}

	public static void getVouchercardsBefore(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String balanceHistoryUrl = String.format(API_GET_VOUCHERCARDS_BEFORE, uid, ltToken);
	}


	/**
	 * The user detail GET reports with 241, a code getOrderLogisInfo also uses.
	 */
	public static void getUserDelBefore(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String userDel = String.format(API_GET_USER_DETAIL, uid, ltToken);
		get(userDel, 241);
	}



	/**
	 * bill selects the endpoint. "balanceBill" goes to money bills, "pointBill" to the
	 * spread-awards list, "applyBill" to the apply list, and anything else to the points bill
	 * list. Every branch reports with 201, and the type argument is not sent.
	 */
	public static void getBillList(String uid, String ltToken,int page, int pageSize, String type, String bill, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("pageNo", page + "");
		paramsValues.put("size", pageSize + "");
		if ("balanceBill".equals(bill)){
			post(String.format(API_GET_BILL_LIST), paramsValues, 201);
		}else if ("pointBill".equals(bill)){
			post(String.format(API_POST_RECOMMEND_AWARDS_INFO), paramsValues, 201);
		}else if ("applyBill".equals(bill)){
			post(String.format(API_GET_APPLY_BILL_LIST), paramsValues, 201);
		}else {
			post(String.format(API_GET_I_INTEGRAL_LIST), paramsValues, 201);
		}
	}

	/**
	 * The Chinese labels pick the mobile, data or fuel-card bill template. Any other type leaves
	 * the URL as an empty string before get runs. All answers use 297.
	 */
	public static void getRechargeMobileBillList(String uid, String ltToken,int page, int pageSize,String type, GetResultCallBack callBack) {
		mCallback = callBack;
		String rechargeList = "";
		if ("话费充值账单".equals(type)){
			rechargeList = String.format(API_GET_RECHARGE_MOBILE_BILL_LIST, uid, ltToken, page, pageSize);
		}else if ("流量充值账单".equals(type)){
			rechargeList = String.format(API_GET_RECHARGE_FLOW_BILL_LIST, uid, ltToken, page, pageSize);
		}else if ("加油卡充值账单".equals(type)){
			rechargeList = String.format(API_GET_RECHARGE_OIL_BILL_LIST, uid, ltToken, page, pageSize);
		}
		get(rechargeList, 297);
	}

	/**
	 * billType fills the recordType slot after paging; the answer uses 295.
	 */
	public static void getTransferBillListApi(String uid, String ltToken,int page, int pageSize, String billType, GetResultCallBack callBack) {
		mCallback = callBack;
		String transferList = String.format(API_GE_TRANSFER_BILL_LIST,uid, ltToken,page, pageSize,billType);
		get(transferList, 295);
	}

	/**
	 * The card password is posted under password; the answer uses 201.
	 */
	public static void postMyRechargeCard(String pwd, String ltId, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("password", pwd);
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_RECHARGE_CARD), paramsValues, 201);
	}


	/**
	 * A non-empty addressId means an edit, and the id is sent twice, as aid and as address_id, to
	 * address/edit. An empty or null addressId posts the same fields without any id to
	 * address/add. Both report with 201.
	 */
	public static void postModifyAddressInfo(String ltId, String ltToken, String addressId, String cityId, String name, String mobilephone, String addressDetail, String latitude, String longitude,String province,String city,String area,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("city_id", cityId);
		paramsValues.put("name", name);
		paramsValues.put("mobile", mobilephone);
		paramsValues.put("address", addressDetail);
		paramsValues.put("lat", latitude);
		paramsValues.put("lng", longitude);
		paramsValues.put("province", province);
		paramsValues.put("city", city);
		paramsValues.put("area", area);
		if (!TextUtils.isEmpty(addressId)){
			paramsValues.put("aid", addressId);
		}

		if (!TextUtils.isEmpty(addressId)){
			paramsValues.put("address_id", addressId);
			post(String.format(API_POST_MODIFY_ADDRESS), paramsValues, 201);
		}else {
			post(String.format(API_POST_ADD_ADDRESS), paramsValues, 201);
		}
	}

	/**
	 * Deletes by address_id and reports with 211.
	 */
	public static void postDelAddressInfo(String ltId, String ltToken, String addressId, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("address_id", addressId);
		post(String.format(API_POST_DEL_ADDRESS), paramsValues, 211);
	}

	/**
	 * Cancellation here goes to the cleanReserve endpoint with 218, separate from
	 * getOrderOrderCancel's order/cancel GET.
	 */
	public static void postCancelOrder(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", orderId);
		post(String.format(API_POST_CANCEL_ORDER), paramsValues, 218);
	}

	/**
	 * images is posted under imgs with code and price; the answer uses 201.
	 */
	public static void postUserDistribution(String ltId, String ltToken, String code, String price, String images, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("code", code);
		paramsValues.put("price", price);
		paramsValues.put("imgs", images);
		post(String.format(API_POST_ADD_NEWS), paramsValues, 201);
	}





	/**
	 * grade travels as mark, dataFinal as images and specs as speces; the answer uses 201.
	 */
	public static void postOrderEvaInfoWithPicture(String ltId, String ltToken, String grade, String orderId, String goodsId, String content,String dataFinal,String specs, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("mark", grade);
		paramsValues.put("order_id", orderId);
		paramsValues.put("goods_id", goodsId);
		paramsValues.put("content", content);
		paramsValues.put("images", dataFinal);
		paramsValues.put("speces", specs);
		post(String.format(API_POST_ORDER_EVALUATION), paramsValues, 201);

	}

	public static void getOrderReceive(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderReceive = String.format(API_POST_ORDER_RECEIVE, ltId, ltToken, orderId);
	}




	//洗衣
	public static void getUncompletedOrderList(String ltId, String ltToken, int page, int pageSize, GetResultCallBack callBack) {
		// getCompletedOrderList fills the same four slots into the FINISHED template. The two
		// lists answer with 214 and 215 respectively.
		mCallback = callBack;
		String UncompletedOrderList = String.format(API_GET_UNCOMPLETED_ORDER, ltId, ltToken, page, pageSize);
		get(UncompletedOrderList, 214);
	}

	//洗衣
	public static void getCompletedOrderList(String ltId, String ltToken, int page, int pageSize, GetResultCallBack callBack) {
		mCallback = callBack;
		String myCompletedOrderList = String.format(API_GET_COMPLETED_ORDER, ltId, ltToken, page, pageSize);
		get(myCompletedOrderList, 215);
	}

	/**
	 * The value passed as ltId fills the order_id slot of the lock template; the answer uses 276.
	 * getOrderUnlocking does the same with 277.
	 */
	public static void getOrderLock(String ltId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderLock = String.format(API_GET_ORDER_LOCK, ltId);
		get(orderLock, 276);
	}

	public static void getOrderUnlocking(String ltId, GetResultCallBack callBack) {
		mCallback = callBack;
		String unlocking = String.format(API_GET_ORDER_UNLOCKING, ltId);
		get(unlocking, 277);
	}

	/**
	 * All three slots are filled in order; the order detail answer uses 201.
	 */
	public static void getOrderDetailInfo(String ltId, String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String toubiaoDetail = String.format(API_GET_ORDER_DETAIL_INFO, ltId, ltToken, id);
		get(toubiaoDetail, 201);
	}


	/**
	 * Company and tracking code go in the body under express_company and express_code; the answer
	 * uses 254.
	 */
	public static void getLogisticsInformationInfo(String ltId, String ltToken, String company, String code, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("express_company", company);
		paramsValues.put("express_code", code);
		post(String.format(API_GET_LOGISTICS_INFORMATION_INFO), paramsValues, 254);
	}
	/**
	 * totalMoney is posted as money to request a recharge code; the answer uses 216.
	 */
	public static void postPayBeforeRecharge(String ltId, String ltToken, String totalMoney, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("money", totalMoney);
		post(String.format(API_POST_PAY_BEFORE_RECHARGE_INFO), paramsValues, 216);
	}


	/**
	 * An empty remainingMoney posts to cash-on-delivery without pay_money. Otherwise it posts to
	 * pay/restmoney with pay_money. A null remainingMoney throws on isEmpty before anything is
	 * sent. Both paths report with 217.
	 */
	public static void postPayAfterInfo(String ltId, String ltToken, String orderIds, String remainingMoney, GetResultCallBack callBack) {

		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_ids", orderIds);
		if (remainingMoney.isEmpty()){
			post(String.format(API_POST_PAY_AFTER_DELIVERY), paramsValues, 217);
		}else {
			paramsValues.put("pay_money", remainingMoney);
			post(String.format(API_POST_PAY_AFTER_INFO), paramsValues, 217);
		}
	}



	/**
	 * A list with one id is sent as order_id; any other size, including zero, is joined by
	 * CommonUtils.getListIds and sent as order_ids. A null list throws on size(). The answer uses
	 * 217 as in the other payment methods.
	 */
	public static void postPayAfterInfo(String ltId, String ltToken, String totalMoney, List<Integer> id, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		if (id.size() ==1){
			paramsValues.put("order_id", id.get(0)+"");
		}else {
			paramsValues.put("order_ids", CommonUtils.getListIds(id));
		}
		post(String.format(API_POST_PAY_AFTER_INFO), paramsValues, 217);
	}


	/**
	 * Offline transfer proof (payer name, account, bank, image path) is posted with the order_id
	 * and pay_money, and reports with 217.
	 */
	public static void postLinePayAfterInfo(String ltId, String ltToken, String name, String account, String bank, String path, String id, String remainingMoney, GetResultCallBack callBack) {

		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("name", name);
		paramsValues.put("account", account);
		paramsValues.put("bank", bank);
		paramsValues.put("img", path);
		paramsValues.put("order_id", id);
		paramsValues.put("pay_money", remainingMoney);
		post(String.format(API_POST_INTEGRAL_PAY_AFTER_INFO), paramsValues, 217);
	}




	/**
	 * Posts order_id to cleanReserve/alipayFailed and reports with 201.
	 */
	public static void postShopIndexGoodsInfo(String ltId, String ltToken, String orderId, String remainingMoney, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", orderId);
		post(String.format(API_POST_REVERT_VOUCHER), paramsValues, 201);
	}



	/**
	 * pageNo and size are already strings, so + "" only turns null into "null". The answer uses
	 * 200.
	 */
	public static void getLineCategoryGoodsListInfo(String lat, String lng, String pageNo, String size,String categoryId,  GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lat", lat);
		paramsValues.put("lng", lng);
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("size", size+"");
		paramsValues.put("category_id", categoryId);
		post(String.format(API_GET_LINE_CATEGORY_ALL_LIST), paramsValues, 200);
	}
	/**
	 * Line shop detail needs the session pair in the URL and reports with 201.
	 */
	public static void getLineDetailInfo(String ltId, String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String getLineDetailInfoUrl = String.format(API_GET_LINE_DETAIL_INFO, ltId, ltToken, id);
		get(getLineDetailInfoUrl, 201);
	}
	public static void getGoodsListDetailInfo(String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String getGoodsListDetailUrl = String.format(API_GET_GOODS_LIST_DETAIL, id);
		get(getGoodsListDetailUrl, 235);
	}

	/**
	 * goodsId fills the goods_ids slot, so a joined id string can be passed; the answer uses 266.
	 */
	public static void getGoodsRestNumber(String ltId, String ltToken,String goodsId, GetResultCallBack callBack) {
		mCallback = callBack;
		String getNumberUrl = String.format(API_GET_GOODS_REST_NUMBER, ltId, ltToken, goodsId);
		get(getNumberUrl, 266);
	}




	public static void getCertificationInstruction(GetResultCallBack callBack) {
		mCallback = callBack;
		String certificationIntroductionInfo = String.format(API_GET_CERTIFICATION_INTRODUCTION);
		get(certificationIntroductionInfo, 252);
	}


	/**
	 * "商品" checks a goods id, and "线上" checks a shop id against a separate endpoint. Both report
	 * with 236, and any other type sends nothing.
	 */
	public static void postIsMyFavourites(String ltId, String ltToken, String goodsId,String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> parmas = new HashMap<>();
		parmas.put("lt-id", ltId);
		parmas.put("lt-token", ltToken);
		if ("商品".equals(type)){
			parmas.put("goods_id", goodsId);
			post(String.format(API_POST_IS_MY_FAVOURITES), parmas, 236);
		}else if("线上".equals(type)){
			parmas.put("shop_id", goodsId);
			post(String.format(API_POST_IS_MY_FAVOURITES_SHOP), parmas, 236);
		}

	}

	/**
	 * The shop branch also sends type "1". Both branches report with 237, and an unknown type
	 * sends nothing.
	 */
	public static void postAddMyFavourites(String ltId, String ltToken, String goodsId,String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> parmas = new HashMap<>();
		parmas.put("lt-id", ltId);
		parmas.put("lt-token", ltToken);
		if ("商品".equals(type)){
			parmas.put("goods_id", goodsId);
			post(String.format(API_POST_ADD_FAVOURITES), parmas, 237);
		}else if ("线上".equals(type)){
			parmas.put("shop_id", goodsId);
			parmas.put("type", "1");
			post(String.format(API_POST_ADD_SHOP_FAVOURITES), parmas, 237);
		}
	}


	/**
	 * "SHOP" fetches favourite shops with 239, and "browseHistory" fetches browsing history with
	 * 238. Any other value fetches favourite goods, also with 238. sort is not used.
	 */
	public static void postMyFavourites(String ltId, String ltToken,int page, int pageSize,String type,String sort,  GetResultCallBack callBack) {
		mCallback = callBack;
		if ("SHOP".equals(type)){
			String collectionUrl = String.format(API_GET_MINE_SHOP_COLLECTION_INFO, ltId, ltToken, page, pageSize);
			get(collectionUrl, 239);
		}else if ("browseHistory".equals(type)){
			String collectionUrl = String.format(API_GET_MINE_HISTORY_BROW_INFO, ltId, ltToken, page, pageSize);
			get(collectionUrl, 238);
		}else {
			String collectionUrl = String.format(API_GET_MINE_COLLECTION_INFO, ltId, ltToken, page, pageSize);
			get(collectionUrl, 238);
		}
	}

	/**
	 * Goods, online shop and footprint each post a different key (goods_id, shop_id plus type "1",
	 * id) to their own endpoint. All three report with 256. An unknown type sends nothing.
	 */
	public static void postDelFromCollect(String ltId, String ltToken,String id,String type, String sort,  GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> parmas = new HashMap<>();

		parmas.put("lt-id", ltId);
		parmas.put("lt-token", ltToken);
		if ("商品".equals(type)){
			parmas.put("goods_id", id);
			post(String.format(API_POST_DEL_COLLECT), parmas, 256);
			LogsUtil.normal("取消收藏商品goods_id"+id);
		}else if ("线上".equals(type)){
			parmas.put("shop_id", id);
			parmas.put("type", "1");
			post(String.format(API_POST_DEL_SHOP_COLLECT), parmas, 256);
		}else if ("足迹".equals(type)){
			parmas.put("id", id);
			post(String.format(API_POST_DEL_SHOP_BROWSE_COLLECT), parmas, 256);
		}
	}


	/**
	 * The cart add answer uses 238, the same code as the goods collection list and
	 * getShopCategoryGoodsList.
	 */
	public static void postAddToCarShop(String ltId, String ltToken, String goodsId, String price, String count,String specs, String attrs, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("goods_id", goodsId);
		paramsValues.put("price", price);
		paramsValues.put("count", count);
		paramsValues.put("speces", specs);
		paramsValues.put("attrs", attrs);
		post(String.format(API_POST_ADD_TO_CARSHOP), paramsValues, 238);
	}


	/**
	 * pageNo and size fill the pageNo and pageSize slots; the answer uses 239.
	 */
	public static void getShopCarList(String ltId, String ltToken, int pageNo, int size,GetResultCallBack callBack) {
		mCallback = callBack;
		String shopCar = String.format(API_GET_SHOPCAR_LIST, ltId, ltToken, pageNo, size);
		get(shopCar, 239);
	}


	/**
	 * goodsIds is sent as the ids string unchanged; the answer uses 240.
	 */
	public static void postDelFromShopCart(String ltId, String ltToken, String goodsIds, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> parmas = new HashMap<>();
		parmas.put("lt-id", ltId);
		parmas.put("lt-token", ltToken);
		parmas.put("ids", goodsIds);
		post(String.format(API_POST_DEL_SHOP_CART), parmas, 240);
	}

	/**
	 * Only the first CountBean is sent, as cart_id and count. An empty list throws
	 * IndexOutOfBoundsException before mCallback is used, and later entries are not sent.
	 */
	public static void postUpdateGoodsNum(String ltId, String ltToken, List<CountBean> countBeanList, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> parmas = new HashMap<>();
		parmas.put("lt-id", ltId);
		parmas.put("lt-token", ltToken);
		parmas.put("cart_id", countBeanList.get(0).getCartId() + "");
		parmas.put("count", countBeanList.get(0).getNum() + "");
		post(String.format(API_POST_UPDATE_GOODS_NUM), parmas, 242);
	}

	/**
	 * shopIds fills one slot as passed; the answer uses 244.
	 */
	public static void getFreightPriceInfo(String ltId, String ltToken,String shopIds, GetResultCallBack callBack) {
		mCallback = callBack;
		String getFreightPriceInfoUrl = String.format(API_GET_FREIGHT_PRICE_INFO, ltId, ltToken, shopIds);
		get(getFreightPriceInfoUrl, 244);
	}

	/**
	 * The distribution-center template has two slots, so String.format ignores the third argument
	 * key. Only pageNo and pageSize reach the URL, and the answer uses 271.
	 */
	public static void getServiceAddressList(String pageNo, String pageSize,String key, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderList = String.format(API_GET_DISTRIBUTION_CENTER_BEFORE, pageNo, pageSize,key);
		get(orderList, 271);
	}



	/**
	 * Passes the constant directly without String.format; the order is created by POST with ids
	 * and reports with 256.
	 */
	public static void postCreateOrder(String ltId, String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		HashMap<String,String> map = new HashMap<>();
		map.put("lt-id",ltId);
		map.put("lt-token",ltToken);
		map.put("ids",id);
		post(API_POST_CREATE_ORDER, map, 256);
	}


	/**
	 * Blocking POST via HttpURLConnection that returns the body instead of calling back. It must
	 * not run on a thread that may not block. Any exception, a null or empty params map included,
	 * is caught and yields "". A non-200 status also yields "".
	 */
	public static String doPost(String urlPath, HashMap<String,String> params){
		try {
			URL url = new URL(urlPath);
			StringBuilder sb=new StringBuilder();
			// The log line shows only keys with masked values, so its text is independent of the
			// values actually sent.
			if (params != null){
				for (Map.Entry<String,String> entry :params.entrySet()){
					if (sb.length()  > 0) {
						sb.append("&");
					}
					sb.append(entry.getKey());
					sb.append("=");
					// parameter values are masked so passwords and tokens do not reach the log
					sb.append("***");
				}
			}

			String urll = urlPath+sb.toString();
			LogsUtil.api("postUrl.url="+urll);
			// The connection is opened before the body is built; if paseParams throws, the catch
			// returns "" without writing anything.
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");

			String data = paseParams(params);
			conn.setDoOutput(true);
			// getBytes() uses the platform default charset. The text is not URL-encoded, so values
			// containing '&' or '=' split into extra fields.
			conn.getOutputStream().write(data.getBytes());

			// Only status 200 returns content, and only the first line of the body. A multi-line
			// answer is cut at the first line break, and an empty body gives null.
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				String result = br.readLine();
				br.close();
				return result;
			} else {
				conn.disconnect();
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Joins entries as key=value with a leading '&' that is then cut off. For example, {a=1, b=2}
	 * becomes "&a=1&b=2" and then "a=1&b=2". The order follows HashMap iteration, not insertion.
	 * An empty map leaves "" and substring(1) throws, which doPost turns into "".
	 */
	private static String paseParams(HashMap<String, String> params)  {
		String result="";
		//key=value&key=value
		for(Map.Entry<String,String> entry : params.entrySet()){
			result+="&"+entry.getKey()+"="+entry.getValue();
		}

		return result.substring(1);
	}

	/**
	 * The per-order lines are packed into a JSON array under the info field. The other checkout
	 * values (address, type, freight, total_money) are plain form fields, and the answer uses 243.
	 */
	public static void postShopCartCalc(String ltId, String ltToken, String payCode, String subMoney, List<CartCalcBean> cartCalcBeanList,
										String addressId, String deliverCost, String type, String remark, String  price, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> parmas = new HashMap<>();
		parmas.put("lt-id", ltId);
		parmas.put("lt-token", ltToken);
		parmas.put("pay_code", payCode);
		JSONArray jsonArray = new JSONArray();
		try{
			// One JSON object per CartCalcBean, with order_id and remark. The single catch wraps
			// the whole loop, so an exception on one bean drops that bean and every later one from
			// info.
			for (int i=0;i<cartCalcBeanList.size();i++) {
				JSONObject paramsOne = new JSONObject();
				paramsOne.put("order_id", cartCalcBeanList.get(i).getOrderId());
				paramsOne.put("remark", cartCalcBeanList.get(i).getRemark());
				Double vovher = cartCalcBeanList.get(i).getVoucherMoney();
				// The Double is unboxed for the comparison, so a null voucher money throws into
				// the loop's catch. A zero amount omits voucher fields. For example, voucherMoney
				// 5.0 with voucher id 7 adds "voucher_id":"7" and "voucher_money":"5.0".
				if (vovher == 0){
					Log.i("TTLLA", "voucherMoney为空");
				}else {
					paramsOne.put("voucher_id", cartCalcBeanList.get(i).getVoucherId()+"");
					paramsOne.put("voucher_money", vovher+"");
				}
				jsonArray.put(paramsOne);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// The array is sent even when empty or cut short, as "[]" or with fewer entries than the
		// list.
		parmas.put("info", jsonArray.toString());


		parmas.put("address_id", addressId);
		parmas.put("type", type);
		parmas.put("freight", deliverCost);
		parmas.put("total_money", price);
		post(String.format(API_POST_SHOP_CART_CALC), parmas, 243);
	}


	/**
	 * Buy-now posts the goods, spec, attribute, freight and count fields, and the answer uses 291
	 * with the new order id.
	 */
	public static void postNowBuyOrderId(String ltId, String ltToken, String goodsId, String number, String addressId, String specs,
										 String attrs, String deliverCost, String remark, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("goods_id", goodsId);
		paramsValues.put("address_id", addressId);
		paramsValues.put("speces", specs);
		paramsValues.put("attrs", attrs);
		paramsValues.put("freight", deliverCost);
		paramsValues.put("remark", remark);
		paramsValues.put("count", number);
		post(String.format(API_POST_IMMEDIATE_BUT_GET_ORDERID), paramsValues, 291);
	}


	/**
	 * Builds two JSON arrays from LableBean lists: add_order_dtos for goods and dtos for
	 * attributes. Each array has its own try, so a failure in one does not stop the other. Both
	 * lists must be non-null. The answer uses 243.
	 */
	public static void postImmediateOrderAdd(String ltid, String ltToken, String id, String remark, String paymentSways,
											 String totals, String voucherId, String voucherUsedMone,  List<LableBean> mLablebean,String offLineTime,
											 List<LableBean> mLablebeanList,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("address_id", id);
		paramsValues.put("remark", remark);
		paramsValues.put("ps_method", paymentSways);
		paramsValues.put("total_money", totals);
		paramsValues.put("voucher_id", voucherId);
		paramsValues.put("voucher_money", voucherUsedMone);

		JSONArray jsonArray = new JSONArray();
		try{
			for (int i=0;i<mLablebean.size();i++) {
				JSONObject paramsOne = new JSONObject();
				// goods_id comes from getId and count from getTitle, so the count is whatever text
				// the bean carries as its title.
				paramsOne.put("goods_id",mLablebean.get(i).getId());
				paramsOne.put("count",mLablebean.get(i).getTitle());
				jsonArray.put(paramsOne);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		paramsValues.put("add_order_dtos", jsonArray.toString());

		// is_fanxian is added only when offLineTime is non-empty; the time itself is not sent.
		if (!TextUtils.isEmpty(offLineTime)){
			paramsValues.put("is_fanxian", "是");
		}

		JSONArray jsonArrayy = new JSONArray();
		try{
			for (int i=0;i<mLablebeanList.size();i++) {
				JSONObject paramsOne = new JSONObject();
				// The mapping is reversed relative to the goods array: value takes getTitle and
				// attr takes getId.
				paramsOne.put("value", mLablebeanList.get(i).getTitle());
				paramsOne.put("attr", mLablebeanList.get(i).getId());
				jsonArrayy.put(paramsOne);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		paramsValues.put("dtos", jsonArrayy.toString());

		post(String.format(API_POST_ORDER_IMMEDIATE_ADD), paramsValues, 243);
	}



	/**
	 * freight is always "0" here. Paid and total amounts are not sent, and the answer uses 243
	 * like the other order-creation calls.
	 */
	public static void postAnotherOneOrder(String ltId, String ltToken, String orderId, String id, String remark,
										   String psMethod,String total,String voucherId,String voucherMoney, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", orderId);
		paramsValues.put("address_id", id);
		paramsValues.put("remark", remark);
		paramsValues.put("ps_method", psMethod);

		paramsValues.put("freight", "0");
		paramsValues.put("voucher_id", voucherId);
		paramsValues.put("voucher_money", voucherMoney);
		post(String.format(API_POST_ORDER_ANOTHER_ONE), paramsValues, 243);
	}

	/**
	 * An empty state sends no status. "FINISHED" also adds review_status REVIEW_WAITTING, so the
	 * list narrows to finished orders awaiting review. Any other state is sent as status alone. A
	 * null state goes to the inner branch and puts a null status.
	 */
	public static void getOrderList(String ltId, String ltToken, String state, int pageNo, int pageSize, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("pageSize", pageSize+"");
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		if (!"".equals(state)){
			if("FINISHED".equals(state)){
				paramsValues.put("review_status", "REVIEW_WAITTING");
				paramsValues.put("status", state);
			}else {
				paramsValues.put("status", state);
			}
		}
		post(String.format(API_POST_ORDER), paramsValues, 246);
	}

	/**
	 * Cancel, confirm and delete are GETs with all three values in the URL. They report with 247,
	 * 248 and 249, the same codes used by postReturnRefundStatus and getLineGoodsList.
	 */
	public static void getOrderOrderCancel(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_ORDER_CANCEL, ltId, ltToken, orderId);
		get(orderCancelUrl, 247);
	}

	public static void getOrderConfirm(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_ORDER_ONFIRM, ltId, ltToken, orderId);
		get(orderCancelUrl, 248);
	}

	public static void getOrderDelete(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_ORDER_DELETE, ltId, ltToken, orderId);
		get(orderCancelUrl, 249);
	}


	/**
	 * The template has one slot, so only id is used and ltToken and sort are ignored by
	 * String.format. The answer uses 257.
	 */
	public static void getGoodsDetail(String id, String ltToken, String sort,GetResultCallBack callBack) {
		mCallback = callBack;
		String commentInfoUrl = String.format(API_GET_GOODS_DETAIL, id,ltToken,sort);
		get(commentInfoUrl, 257);
	}


	/**
	 * Only id reaches the URL; the session pair is not included. The answer shares 257 with
	 * getGoodsDetail.
	 */
	public static void getShopGoodsDetail(String ltId, String ltToken,String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String commentInfoUrl = String.format(API_GET_SHOP_GOODS_DETAIL, id);
		get(commentInfoUrl, 257);
	}

	/**
	 * The template order is goods_id, pageNo, size, so id goes first even though it is the last
	 * parameter. getGoodsReview fills its template the same way.
	 */
	public static void getGoodsSales(String page, String size,String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String goodsSales = String.format(API_GET_GOODS_SALES, id, page, size);
		get(goodsSales, 201);
	}
	public static void getGoodsReview(String page, String size,String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String goodsReview = String.format(API_GET_GOODS_REVIEW, id, page, size);
		get(goodsReview, 201);
	}


	//商品分类列表
	public static void getGoodsCategoryList(int pageNo, int pageSize, String categoryId, String type, GetResultCallBack callBack) {
		// Posts to goods/list with category and sort_type; the answer uses 233, shared with many
		// category calls.
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("category_id", categoryId);
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("pageSize", pageSize+"");
		paramsValues.put("sort_type", type);
		post(String.format(API_GET_GOODS_LIST_FROM_CATEGORY_LIST), paramsValues, 233);
	}
	/**
	 * Same endpoint as getGoodsCategoryList but adds ids and brand_id. Null values are put into
	 * the map unchanged. The answer uses 283.
	 */
	public static void getNewsGoodsList(int pageNo, int pageSize, String id, String type,String goodsId,String brandId, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("pageSize", pageSize+"");
		paramsValues.put("category_id", id);
		paramsValues.put("sort_type", type);
		paramsValues.put("ids", goodsId);
		paramsValues.put("brand_id", brandId);
		post(String.format(API_GET_GOODS_LIST_FROM_CATEGORY_LIST), paramsValues, 283);

	}



	/**
	 * Brand and label lists by category report with 306 and 307.
	 */
	public static void getBrandListFromCategoryAPI(String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String brandList = String.format(API_GET_BRAND_LIST, id);
		get(brandList, 306);
	}

	public static void getLabelFromCategory(String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String brandList = String.format(API_GET_LABEL_LIST, id);
		get(brandList, 307);
	}



	/**
	 * Goes through getWithCheck, so the can-buy answer arrives as 259 even when its code is not
	 * "000". The province fills the slot named provice.
	 */
	public static void getIsCanBuy(String ltId,String ltToken, String goodsId, String province, String city, GetResultCallBack callBack) {
		mCallback = callBack;
		String isCanBuy = String.format(API_GETI_IS_CAN_BUY, ltId, ltToken,goodsId,province,city);
		getWithCheck(isCanBuy, 259);
	}


	/**
	 * images is added only when imgPaths is non-empty; a null imgPaths throws before sending.
	 * goodTotal is sent as money, and the answer uses 261.
	 */
	public static void postRefundApplyInfo(String ltId, String ltToken, String id, String reason, String imgPaths,String type,String goodTotal, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", id);
		paramsValues.put("reason", reason);
		if (!imgPaths.isEmpty()){
			paramsValues.put("images", imgPaths);
		}
		paramsValues.put("money", goodTotal);
		paramsValues.put("type", type);
		post(String.format(API_POST_REFUND_APPLY), paramsValues, 261);
	}

	/**
	 * The refund check and postIsReturnOfGoodsApplyOk post the same body to the same endpoint.
	 * Only the codes 263 and 264 tell them apart, and postAfterSaleApply also uses 264.
	 */
	public static void postIsRefundApplyOk(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", orderId);
		post(String.format(API_POST_IS_REFUND_APPLY), paramsValues, 263);
	}
	public static void postIsReturnOfGoodsApplyOk(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", orderId);
		post(String.format(API_POST_IS_REFUND_APPLY), paramsValues, 264);
	}
	/**
	 * Refund status, confirm and repeal are GETs, answered with 278, 280 and 281; the goods-return
	 * status uses the same URL with 279.
	 */
	public static void getRefundStatus(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_REFUND_APPLY_STATUS, ltId, ltToken, orderId);
		get(orderCancelUrl, 278);
	}
	public static void getRefundSureApi(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_REFUND_APPLY_SURE, ltId, ltToken, orderId);
		get(orderCancelUrl, 280);
	}
	public static void getRefundRepeal(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_REFUND_APPLY_REPEAL, ltId, ltToken, orderId);
		get(orderCancelUrl, 281);
	}


	public static void getRefunOfGoodsdStatus(String ltId, String ltToken, String orderId, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_POST_REFUND_OF_GOODS_APPLY_STATUS, ltId, ltToken, orderId);
		get(orderCancelUrl, 279);
	}


	/**
	 * The tracking number is posted as wuliu_no next to company and money; the answer uses 262.
	 */
	public static void postRefundApplyPass(String ltId, String ltToken, String orderId,String company, String logistics, String money, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", orderId);
		paramsValues.put("company", company);
		paramsValues.put("wuliu_no", logistics);
		paramsValues.put("money", money);
		post(String.format(API_POST_REFUND_APPLY_PASS), paramsValues, 262);
	}

	/**
	 * The refund list uses pageNo and size slots; the answer uses 260.
	 */
	public static void getRefundList(String ltId, String ltToken, int page, int pageSize,GetResultCallBack callBack) {
		mCallback = callBack;
		String shopCar = String.format(API_GET_REFUND_LIST, ltId, ltToken, page, pageSize);
		get(shopCar, 260);
	}


	public static void getConsigneeInfo(String ltId, String ltToken,  String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderCancelUrl = String.format(API_GET_CONSIGNEE_INFO_SUCESS, ltId, ltToken, id);
		get(orderCancelUrl, 282);
	}

	/**
	 * reason is posted as content; the answer uses 264.
	 */
	public static void postAfterSaleApply(String ltId, String ltToken, String id,String reason, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", id);
		paramsValues.put("content", reason);
		post(String.format(API_POST_AFTER_SALES_APPLY), paramsValues, 264);

	}

	public static void getAfterSaleList(String ltId, String ltToken, int page, int pageSize,GetResultCallBack callBack) {
		mCallback = callBack;
		String shopCar = String.format(API_GET_AFTER_SALES_LIST, ltId, ltToken, page, pageSize);
		get(shopCar, 265);
	}


	/**
	 * Goes through getWithCheck, so the spec list arrives as 267 without the "000" check.
	 * postPayPwd also uses 267.
	 */
	public static void getGoodAttrInfo(String ltId,String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String urlUser = String.format(API_GET_GOOD_ATTR_INFO, ltId,ltToken,id);
		getWithCheck(urlUser, 267);
	}

	/**
	 * str is the chosen spec sent as speces; the remaining stock answer uses 268.
	 */
	public static void postAttrGetRestNum(String ltId, String ltToken,String id,String str, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("goods_id", id);
		paramsValues.put("speces", str);
		post(String.format(API_POST_ATTR_GET_RESTNUM), paramsValues, 268);
	}
	/**
	 * The address list and voucher list both report with 201 and page with no and size.
	 */
	public static void getAddressList(String uid, String ltToken, int page, int pageSize, GetResultCallBack callBack) {
		mCallback = callBack;
		String addressList = String.format(API_GET_ADDRESS_URL, uid, ltToken, page, pageSize);
		get(addressList, 201);
	}
	public static void getVoucherList(String uid, String ltToken, int page, int pageSize, GetResultCallBack callBack) {
		mCallback = callBack;
		String voucherInfo = String.format(API_GET_MY_VOUCHER_INFO, uid, ltToken, page, pageSize);
		get(voucherInfo, 201);
	}

	/**
	 * Same request as the nickname branch of postModifyUserBaseInfo, with the same 222.
	 */
	public static void postModifyNick(String uid, String ltToken, String nickName, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("nickname", nickName);
		post(String.format(API_POST_NICK_NAME_INFO), paramsValues, 222);
	}


	/**
	 * The user base info answer uses 224, while getUserInfo hits the same URL with 219.
	 */
	public static void getUserBaseInfo(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String urlUser = String.format(API_GET_USER_BASE_INFO, uid,ltToken);
		get(urlUser, 224);
	}

	/**
	 * Voucher count uses 228, and order count uses 288.
	 */
	public static void getVoucherCountInfo(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String voucherCount = String.format(API_GET_USER_VOUCHER_COUNT_INFO, uid, ltToken);
		get(voucherCount, 228);
	}

	public static void getOrderCountInfoApi(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String voucherCount = String.format(API_GET_USER_ORDER_COUNT_INFO, uid, ltToken);
		get(voucherCount, 288);
	}
	/**
	 * Withdraw status uses 275.
	 */
	public static void postWithDrawStatus(String ltId, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_WITHDRAW_STATUS), paramsValues, 275);
	}
	/**
	 * "shop" reports with 270 and "idCard" with 274. Any other type sends nothing.
	 */
	public static void postCertificationStatus(String uid, String ltToken, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		if ("shop".equals(type)) {
			post(String.format(API_POST_SHOP_CERTIFICATION_STATUS), paramsValues, 270);
		} else if("idCard".equals(type)){
			post(String.format(API_POST_IDCARD_CERTIFICATION_STATUS), paramsValues, 274);
		}
	}

	/**
	 * "edit" posts to user/editImages, and anything else posts to shop/apply. Both report with
	 * 233. Only the fields put into the map are sent.
	 */
	public static void getApplyShopInfo(String ltId, String ltToken, String shopName, String parameter, String citizenId,String mobile,String contact,
										String licenseImg,String faren,String lat,String lng,String address, String suozaidiT, String other, String type,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("shopname", shopName);
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("citizen_id", citizenId);
		paramsValues.put("contact", contact);
		paramsValues.put("mobile", mobile);
		paramsValues.put("license_img", licenseImg);
		paramsValues.put("lng", lng);
		paramsValues.put("lat", lat);
		paramsValues.put("address", address);
		if ("edit".equals(type)){
			post(String.format(API_GET_EDIT_SHOP_INFO), paramsValues, 233);
		}else {
			post(String.format(API_GET_APPLY_SHOP), paramsValues, 233);
		}
	}

	/**
	 * Posts the session pair to user/getImages; the answer uses 201.
	 */
	public static void getShopInfo(String ltId, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String> paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		post(String.format(API_POST_SHOP_INFO), paramsValues, 201);
	}

	/**
	 * The voucher cards answer uses 225, the same code the non-first-level recommend list uses.
	 */
	public static void getVoucherCardInfo(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		String vouchercardsInfo = String.format(API_GET_VOUCHERCARDS_INFO, uid, ltToken);
		get(vouchercardsInfo, 225);
	}

	/**
	 * The pre-charge step sends vid, type and money and reports with 226. postVouchercardsAfter
	 * then sends the pay_code and method and reports with 227.
	 */
	public static void postVouchercardsBefore(String uid, String ltToken, String vid, String type, String money, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("vid", vid);
		paramsValues.put("type", type);
		paramsValues.put("money", money);
		post(String.format(API_POST_VOUCHERCARDS_BEFORE), paramsValues, 226);
	}


	public static void postVouchercardsAfter(String uid, String ltToken,String chargeMoney, String payCode, String payMethod, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("chargeMoney", chargeMoney);
		paramsValues.put("pay_code", payCode);
		paramsValues.put("pay_method", payMethod);
		post(String.format(API_POST_VOUCHERCARDS_AFTER), paramsValues, 227);
	}

	/**
	 * The withdrawal sends money, account holder and account; bankType travels as remark. The
	 * answer uses 201.
	 */
	public static void postWithDraw(String uid, String ltToken,String price, String accountName, String account, String bankType, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("money", price);
		paramsValues.put("account_name", accountName);
		paramsValues.put("account", account);
		paramsValues.put("remark", bankType);
		post(String.format(API_POST_WITHDRAW), paramsValues, 201);
	}



	/**
	 * Posts to spreadAwards/withdraw with the same keys as postWithDraw minus remark.
	 */
	public static void postWithDrawYue(String uid, String ltToken,String price, String accountName, String account, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("money", price);
		paramsValues.put("account_name", accountName);
		paramsValues.put("account", account);
		post(String.format(API_POST_WITHDRAW_YUE), paramsValues, 201);
	}



	/**
	 * Uses the same endpoint as postWithDraw but with different keys (cashMoney, username,
	 * bank_name), and branch_name is always "1".
	 */
	public static void postWithDrawBank(String uid, String ltToken,String price, String accountName, String account, String bankName, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("cashMoney", price);
		paramsValues.put("username", accountName);
		paramsValues.put("account", account);
		paramsValues.put("bank_name", bankName);
		paramsValues.put("branch_name", "1");
		post(String.format(API_POST_WITHDRAW), paramsValues, 201);
	}

	/**
	 * The recharge posts money and mobile and reports with 201.
	 */
	public static void postSettlement(String uid, String ltToken,String money, String phone, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("money", money);
		paramsValues.put("mobile", phone);
		post(String.format(API_POST_SETTLEMENT), paramsValues, 201);
	}

	/**
	 * Only mobile is sent; the phone argument is not part of the body. The answer shares 293 with
	 * the online-shop and upgrade code requests.
	 */
	public static void postTransferCode(String uid, String ltToken,String mobile, String phone, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("mobile", mobile);
		post(String.format(API_POST_TRANSFER_CODE), paramsValues, 293);
	}

	public static void postApplyOnlineShopCode(String uid, String ltToken,String shopName, String contact, String mobile, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("shopname", shopName);
		paramsValues.put("contact", contact);
		paramsValues.put("mobile", mobile);
		post(String.format(API_POST_APPLY_ONLINE_SHOP_CODE), paramsValues, 293);
	}

	/**
	 * The upgrade code request sends finish_level and reports with 293.
	 */
	public static void postMembershipUpgradeCode(String uid, String ltToken,String finishLevel,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("finish_level", finishLevel);
		post(String.format(API_POST_UPGRADE_MEMBER_CODE), paramsValues, 293);
	}
	/**
	 * Mobile top-up order creation reports with 296, as do the data and fuel-card order requests.
	 */
	public static void pstRechargeMobileMoneyCode(String uid, String ltToken,String mobile, String money,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("mobile", mobile);
		paramsValues.put("money", money);
		post(String.format(API_POST_RECHARGE_MOBILE_CODE), paramsValues, 296);
	}

	/**
	 * The Chinese recharge label selects the balance-payment endpoint for mobile, data, fuel card,
	 * member upgrade or online shop. Every branch sends only the session pair and orderid (taken
	 * from payCode) and reports with 217. An unmatched label sends nothing.
	 */
	public static void postRechargeMobileAccount(String uid, String ltToken,String mobile, String money,String payWay, String payCode, String recharge, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("orderid", payCode);
		if ("话费充值".equals(recharge)){
			post(String.format(API_POST_RECHARGE_MOBILE_ACCOUNTS), paramsValues, 217);
		}else if ("流量充值".equals(recharge)){
			post(String.format(API_POST_RECHARGE_FLOW_ACCOUNTS), paramsValues, 217);
		}else if ("加油卡充值".equals(recharge)){
			post(String.format(API_POST_RECHARGE_OIL_ACCOUNTS), paramsValues, 217);
		}else if ("会员升级".equals(recharge)){
			post(String.format(API_POST_USER_LEVEL_ACCOUNTS), paramsValues, 217);
		}else if ("线上开店".equals(recharge)){
			post(String.format(API_POST_APPLY_ONLINE_ACCOUNTS), paramsValues, 217);
		}
	}



	/**
	 * Goes through postWithOutCheck, so the answer is tagged 298 only when its raw body has code
	 * "000", and 405 otherwise.
	 */
	public static void pstRechargeFlowCheck(String uid, String ltToken,String mobile,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("mobile", mobile);
		postWithOutCheck(String.format(API_POST_RECHARGE_FLOW_CHECK), paramsValues, 298);
	}

	public static void pstRechargeMobileFlowCode(String uid, String ltToken,String mobile, String flow_price, String flow_id, String flow_name,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("mobile", mobile);
		paramsValues.put("flow_price", flow_price);
		paramsValues.put("flow_id", flow_id);
		paramsValues.put("flow_name", flow_name);
		post(String.format(API_POST_RECHARGE_FLOW_CODE), paramsValues, 296);
	}


	/**
	 * The fuel-card check is a GET with no parameters. It shares 298 with pstRechargeFlowCheck but
	 * passes through get's check instead.
	 */
	public static void pstRechargeOilCheck(String uid, String ltToken,String mobile,GetResultCallBack callBack) {
		mCallback = callBack;
		String rechargeMobileFlowCheckInfo = String.format(API_POST_RECHARGE_OLIL_CHECK);
		get(rechargeMobileFlowCheckInfo, 298);
	}


	/**
	 * Only oil_number and oil_id are sent; the answer uses 296.
	 */
	public static void pstRechargeOilCodeApi(String uid, String ltToken,String oilNumber, String price, String oil_id, String oliName,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("oil_number", oilNumber);
		paramsValues.put("oil_id", oil_id);
		post(String.format(API_POST_RECHARGE_OIL_CODE), paramsValues, 296);
	}

	/**
	 * The limit check uses postWithOutCheck and reports with 299.
	 */
	public static void pstRechargeLimitApi(String uid, String ltToken, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		postWithOutCheck(String.format(API_POST_RECHARGE_LIMIT), paramsValues, 299);
	}


	/**
	 * order is sent under the key code; the answer uses 294.
	 */
	public static void postAliPayBack(String uid, String ltToken, String order, String price, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("code", order);
		post(String.format(API_POST_TRANSFER_BACK_SUCESS), paramsValues, 294);
	}


	/**
	 * payment goes as money and id as mobile; the answer uses 292.
	 */
	public static void postTransferAccount(String uid, String ltToken,String payId, String payment, String id, String money, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("money", payment);
		paramsValues.put("mobile", id);
		post(String.format(API_POST_TRANSFERACCOUNTS), paramsValues, 292);
	}

	/**
	 * lat and lng are joined with a comma into the single location slot. For example, "31.2" and
	 * "121.4" give location=31.2,121.4. The answer passes through get's "000" check with 232.
	 */
	public static void getBaiduCity(String lat, String lng, GetResultCallBack callBack) {
		mCallback = callBack;
		String getBaiduCity = String.format(API_GET_CITY_BY_BMAPI,lat+","+lng);
		get(getBaiduCity, 232);
	}
	/**
	 * Posts the open-shop form with shop name, contact, location, image URLs, license data and
	 * class_id as category_id. The answer uses 233.
	 */
	public static void postOpenShopApply(String ltId, String ltToken, String name, String mobile, String persons,String address,String citys,
										 String lng,String lat,String startTime,String endtime,String cardFace,String cardBack,String cardPerson,
										 String shopface,String licence,String companyName, String licenseNumber, String type, String class_id,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("shopname", name);
		paramsValues.put("mobile", mobile);
		paramsValues.put("contact", persons);
		paramsValues.put("city", citys);
		paramsValues.put("address", address);
		paramsValues.put("lng", lng);
		paramsValues.put("lat", lat);
		paramsValues.put("card_face", cardFace);
		paramsValues.put("card_back", cardBack);
		paramsValues.put("card_person", cardPerson);
		paramsValues.put("shopface", shopface);
		paramsValues.put("license", licence);
		paramsValues.put("company_name", companyName);
		paramsValues.put("license_number", licenseNumber);
		paramsValues.put("category_id", class_id);
		post(String.format(API_POST_OPEN_SHOP_APPLY_INFO), paramsValues, 233);
	}

	/**
	 * The shop edit sends contact, location and shop face but not the name. The answer uses 233.
	 */
	public static void postModShopApplyApi(String uid, String ltToken,String name, String mobile, String persons,String address,String citys,
										   String lng,String lat,String shopface,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("mobile", mobile);
		paramsValues.put("contact", persons);
		paramsValues.put("city", citys);
		paramsValues.put("address", address);
		paramsValues.put("lng", lng);
		paramsValues.put("lat", lat);
		paramsValues.put("shopface", shopface);
		post(String.format(API_POST_MOD_SHOP_INFO), paramsValues, 233);
	}

	/**
	 * The pay password is checked by posting it under password; the answer uses 267.
	 */
	public static void postPayPwd(String uid, String ltToken,String pwd, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("password", pwd);
		post(String.format(API_POST_PAY_PWD), paramsValues, 267);
	}

	//账户余额查询
	public static void getBalanceHistory(String uid, String ltToken, int page, int size,  GetResultCallBack callBack) {
		// Paging fills the no and size slots; the balance answer uses 201.
		mCallback = callBack;
		String balanceHistoryUrl = String.format(API_GET_BALANCE_HISTORY_URL, uid, ltToken, page, size);
		get(balanceHistoryUrl, 201);
	}
	/**
	 * Search always asks for the first page of up to 1000 goods whose title matches; the answer
	 * uses 255.
	 */
	public static void postSearchContent(String content, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("title", content);
		paramsValues.put("pageNo", "1");
		paramsValues.put("pageSize", "1000");
		post(String.format(API_POST_GOODS_SEARCH_INFO), paramsValues, 255);
	}


	/**
	 * category_id is left out when cateId is "category_id" or "-1", which asks for all of the
	 * shop's goods. A null cateId passes both checks and is put as null. The answer uses 238.
	 */
	public static void getShopCategoryGoodsList(String uid, String ltToken,String cateId, int pageNo, int pageSize,  String shop_id,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("size", pageSize+"");
		paramsValues.put("shop_id", shop_id);
		if (!"category_id".equals(cateId)&&!"-1".equals(cateId)){
			paramsValues.put("category_id", cateId);
		}
		post(String.format(API_GET_SHOP_CSATEGORY_GOODS_LIST), paramsValues, 238);
	}

	/**
	 * level "2" reports with 233, and any other level with 235, both from the same category
	 * endpoint.
	 */
	public static void getFruitCategoriesInfo(String uid, String ltToken,String level, String super_id, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("level", level);
		paramsValues.put("super_id", super_id);
		if ("2".equals(level)){
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 233);
		}else {
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 235);
		}
	}


	/**
	 * level "2" uses the goods category endpoint with 233; other levels use the line-shop category
	 * list with 235.
	 */
	public static void getLineShopCategoriesInfo(String uid, String ltToken,String level, String super_id, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", uid);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("level", level);
		paramsValues.put("super_id", super_id);
		if ("2".equals(level)){
			post(String.format(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST), paramsValues, 233);
		}else {
			post(String.format(API_GET_BUSIBNESS_CATEGORIES), paramsValues, 235);
		}
	}

	/**
	 * An empty cate fetches first-level categories by GET with 233. Otherwise the line-shop list
	 * for that category is posted with location and paging and reports with 232.
	 */
	public static void getLineGoodsCategoryList(String lat, String lng,  int pageNo,  int pageSize, String cate, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		if ("".equals(cate)){
			String fruiteFromCategoryUrl = String.format(API_GET_GOODS_CATEGORY_ALL_LIST);
			get(fruiteFromCategoryUrl, 233);
		}else {
			paramsValues.put("lat", lat);
			paramsValues.put("lng", lng);
			paramsValues.put("pageNo", pageNo+"");
			paramsValues.put("size", pageSize+"");
			paramsValues.put("category_id", cate);
			post(String.format(API_GET_LINE_CATEGORY_ALL_LIST), paramsValues, 232);

		}
	}

	/**
	 * city_id is always "1" and guess_you_like is always "y". "refresh" reports with 285, and any
	 * other type with 287, so the caller can tell a reload from a next page.
	 */
	public static void getGuessLikeList(int pageNo,  int pageSize, String type, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("pageSize", pageSize+"");
		paramsValues.put("city_id", "1");
		paramsValues.put("guess_you_like", "y");
		if ("refresh".equals(type)){
			post(String.format(API_GET_GUESS_LIKE_LIST), paramsValues, 285);
		}else {
			post(String.format(API_GET_GUESS_LIKE_LIST), paramsValues, 287);
		}
	}

	/**
	 * The shop banner image string is posted as images; the answer uses 201.
	 */
	public static void postShopImagesInfo(String ltId, String ltToken,String content, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("images", content);
		post(String.format(API_POST_EDIT_BANNER), paramsValues, 201);
	}

	/**
	 * Builds the speces JSON array from styleBeanList, one object per bean with title, price and
	 * rest_num. The optional seckill fields are added only when seckillPrice is non-empty. The
	 * answer uses 236.
	 */
	public static void postReleaseGood(String ltId, String lttoekn, String category_id, String img, String images,
									   String introduce_images, String title, String features, String price, String marketPrice,
									   String price1,String seckillPrice,String seckillCount,String seckillBegin,String seckillEnd, String class_id,List<StyleBean>styleBeanList
			,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", lttoekn);
		paramsValues.put("img", img);
		paramsValues.put("images", images);
		paramsValues.put("introduce_images", introduce_images);
		paramsValues.put("title", title);
		if (!TextUtils.isEmpty(seckillPrice)) {
			paramsValues.put("seckill_price", seckillPrice);
			paramsValues.put("seckill_count", seckillCount);
			paramsValues.put("seckill_begin", seckillBegin);
			paramsValues.put("secikill_end", seckillEnd);
		}
		paramsValues.put("category_id", class_id);
		JSONArray jsonArray = new JSONArray();
		for (int i=0;i<styleBeanList.size();i++){
			// Beans whose toString() is empty are skipped, so they neither join speces nor set the
			// price.
			if (!styleBeanList.get(i).toString().isEmpty()){
				JSONObject paramsValues1 = new JSONObject();
				try {
					paramsValues1.put("title",styleBeanList.get(i).getTitle());
					paramsValues1.put("price",styleBeanList.get(i).getPrice());
					paramsValues1.put("rest_num",styleBeanList.get(i).getRest());
					// The form's price is taken from the bean at index 0 and only if that bean is
					// not skipped. If index 0 is skipped, no price field is sent.
					if (i ==0){
						paramsValues.put("price",styleBeanList.get(i).getPrice());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The object is appended even if a put failed, so a JSONException leaves a spec
				// with fewer keys rather than dropping it.
				jsonArray.put(paramsValues1);
			}
		}
		paramsValues.put("speces", jsonArray.toString());
		post(String.format(API_POST_GOODS_RELEASE), paramsValues, 236);
	}


	/**
	 * Splits the specs into old_speces, which update existing rows by their ids, and new_spec,
	 * which holds new rows. Beans fitting neither group are dropped. The answer uses 237.
	 */
	public static void postGoodModifyInfo(String ltId, String lttoekn, String goodsId, String img, String images, String introduce_images, String title,
										  String text, String feature_labels, String price, String market_price, String seckill_price,String seckill_count,
										  String seckill_begin,String secikill_end,String category_id,List<StyleBean> styleBeanList, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", lttoekn);
		paramsValues.put("goods_id", goodsId);
		paramsValues.put("img", img);
		paramsValues.put("images", images);
		paramsValues.put("introduce_images", introduce_images);
		paramsValues.put("title", title);
		paramsValues.put("text", text+"");
		paramsValues.put("feature_labels", feature_labels);
		paramsValues.put("price", price);
		paramsValues.put("market_price", market_price);
		if (!TextUtils.isEmpty(seckill_price)) {
			paramsValues.put("seckill_price", seckill_price);
			paramsValues.put("seckill_count", seckill_count);
			paramsValues.put("seckill_begin", seckill_begin);
			paramsValues.put("secikill_end", secikill_end);
		}
		paramsValues.put("category_id", category_id);
		JSONArray oldSpecs = new JSONArray();
		JSONArray newSpecs = new JSONArray();
		for (int i=0;i<styleBeanList.size();i++){
			if (!styleBeanList.get(i).toString().isEmpty()){
				// A spec counts as existing only when speces_id, price_id and num_id are all
				// non-zero. For example, ids 5, 6, 7 go to old_speces, while 5, 0, 7 falls through
				// to the isFullData test.
				if (styleBeanList.get(i).getSpeces_id() !=0&&styleBeanList.get(i).getPrice_id() != 0&&styleBeanList.get(i).getNum_id() !=0){
					JSONObject paramsValues1 = new JSONObject();
					try {
						paramsValues1.put("speces_id",styleBeanList.get(i).getSpeces_id());
						paramsValues1.put("title",styleBeanList.get(i).getTitle());
						paramsValues1.put("speces_price",styleBeanList.get(i).getPrice());
						paramsValues1.put("rest_num",styleBeanList.get(i).getRest());
						paramsValues1.put("num_id",styleBeanList.get(i).getNum_id());
						paramsValues1.put("price_id", styleBeanList.get(i).getPrice_id());
						// The price argument is overwritten by the first bean's price, but only
						// when that bean is an existing spec.
						if (i ==0){
							paramsValues.put("price",styleBeanList.get(i).getPrice());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					oldSpecs.put(paramsValues1);
				}else if (styleBeanList.get(i).isFullData()){
					JSONObject paramsValues1 = new JSONObject();
					try {
						paramsValues1.put("title",styleBeanList.get(i).getTitle());
						paramsValues1.put("speces_price",styleBeanList.get(i).getPrice());
						paramsValues1.put("rest_num",styleBeanList.get(i).getRest());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					newSpecs.put(paramsValues1);
				}
			}
		}

		paramsValues.put("old_speces", oldSpecs.toString());
		paramsValues.put("new_spec", newSpecs.toString());
		post(String.format(API_POST_GOODS_MODIFY), paramsValues, 237);
	}


	/**
	 * status and category_id are always sent, even when null; the answer uses 238.
	 */
	public static void getShopGoodsList(String ltId, String ltToken,String category_id, int pageNo, int pageSize, String statusNo, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("size", pageSize+"");
		paramsValues.put("status", statusNo);
		paramsValues.put("category_id", category_id);
		post(String.format(API_GET_SHOP_GOODS_LIST), paramsValues, 238);
	}


	/**
	 * On/off-shelf status goes to the same editGoods endpoint as postGoodModifyInfo, but reports
	 * with 239.
	 */
	public static void postShopGoodStatus(String ltId, String ltToken,String goodId, String status,GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("goods_id", goodId);
		paramsValues.put("status", status);
		post(String.format(API_POST_GOODS_EDIT_STATUS), paramsValues, 239);
	}


	/**
	 * The goods kind count reports with 201.
	 */
	public static void getShopGoodsKindsNum(String ltId, String ltToken,String shopId, GetResultCallBack callBack) {
		mCallback = callBack;
		String shopGoodsKindsNumUrl = String.format(API_GET_GOODS_KIND_NUM, ltId, ltToken, shopId);
		get(shopGoodsKindsNumUrl, 201);
	}

	/**
	 * Only freight is sent, through postWithOutCheck, with answer code 200.
	 */
	public static void postSetDeliveryMoney(String ltId, String ltToken, String freight, String longitude, String longitude1, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("freight", freight);
		postWithOutCheck(String.format(API_POST_SERVICE_FREIGHT_INFO), paramsValues, 200);
	}
	/**
	 * Shop detail needs only shop_id in the body; the session pair is not sent. The answer uses
	 * 240.
	 */
	public static void getShopDetailInfo(String ltId, String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("shop_id", id);
		post(String.format(API_GET_SHOP_DETAIL_INFO), paramsValues, 240);
	}


	/**
	 * Order logistics and logistics progress are GETs, answered with 241 and 242.
	 */
	public static void getOrderLogisInfo(String ltId, String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderDetailInfo = String.format(API_GET_ORDER_LOGIS_INFO, ltId, ltToken, id);
		get(orderDetailInfo, 241);
	}
	public static void getLogisProgressInfo(String ltId, String ltToken, String name, String code, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderDetailInfo = String.format(API_GET_ORDER_LOGIS_PROGRESS, ltId, ltToken, name, code);
		get(orderDetailInfo, 242);
	}


	/**
	 * The shop's order list pages with pageNo and size and filters by status; the answer uses 243.
	 */
	public static void getShopOrderList(String ltId, String ltToken,int pageNo, int pageSize, String status, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("pageNo", pageNo+"");
		paramsValues.put("size", pageSize+"");
		paramsValues.put("status", status);
		post(String.format(API_GET_SHOP_ORDER_LIST), paramsValues, 243);
	}


	/**
	 * The order review info answer uses 244.
	 */
	public static void getOrderReviewInfo(String ltId, String ltToken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String orderReviewInfo = String.format(API_GET_ORDER_REVIEW_INFO, ltId, ltToken, id);
		get(orderReviewInfo, 244);
	}

	/**
	 * The logistics edit sends company and number; the answer uses 245.
	 */
	public static void postModifyLogisticInfo(String ltId, String ltToken,String id, String logistiName, String logistiCode, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", id);
		paramsValues.put("logistics_company", logistiName);
		paramsValues.put("logistics_no", logistiCode);
		post(String.format(API_POST_MODIFY_ORDER_LOGIS), paramsValues, 245);
	}

	/**
	 * Delivery also sends the proof image as deliver_img; the answer uses 200.
	 */
	public static void postOrderDeliverInfo(String ltId, String ltToken,String id, String company, String logisticsNo, String path, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", ltToken);
		paramsValues.put("order_id", id);
		paramsValues.put("logistics_company", company);
		paramsValues.put("logistics_no", logisticsNo);
		paramsValues.put("deliver_img", path);
		post(String.format(API_POST_ORDER_DELIVER_INFO), paramsValues, 200);
	}

	/**
	 * Goods check-in by order_id reports with 201.
	 */
	public static void postOrderheckGoods(String ltId, String lttoken, String id, GetResultCallBack callBack) {
		mCallback = callBack;
		Map<String, String>  paramsValues = new HashMap<>();
		paramsValues.put("lt-id", ltId);
		paramsValues.put("lt-token", lttoken);
		paramsValues.put("order_id", id);
		post(String.format(API_POST_ORDER_CHECK_GOODS_INFO), paramsValues, 201);
	}

	/**
	 * Refund order detail reports with 201 like the normal order detail.
	 */
	public static void getRefundOrderDetail(String ltId, String ltToken,String id, GetResultCallBack callBack) {
		mCallback = callBack;
		String refundDetailUrl = String.format(API_GET_ORDER_DETAIL_INFO_REFUND, ltId, ltToken, id);
		get(refundDetailUrl, 201);
	}




	/**
	 * Sends a GET tagged with type as the request id. A transport failure reaches the callback as
	 * e.toString() with 404. A body passes through CommonUtils.removeBrace and isParse: "000"
	 * gives type, anything else gives 405. For example, {"code":"000"} for getBannerList arrives
	 * as 206, and {"code":"1"} arrives as 405.
	 */
	public static void get(final String url,final int type ) {
		// 结果交给发起本次请求的回调, 不受之后其他请求改动 mCallback 影响
		final GetResultCallBack callBack = mCallback;
		LogsUtil.api("get.url="+url);
		OkHttpUtils
				.get()
				.url(url)
				.id(type)
				.build()
				.execute(new GetStringCallBack() {
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
					}

					@Override
					public void onAfter(int id) {
						super.onAfter(id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						super.onError(call, e, id);
						// Uses the captured callBack; a null mCallback at send time would throw
						// here instead of reporting.
						callBack.getResult(e.toString(), 404);
					}

					@Override
					public void onResponse(String response, int id) {
						super.onResponse(response, id);

						String result = CommonUtils.removeBrace(response);
						LogsUtil.api("get.response="+result);

						try {
							// The trimmed text goes to the callback either way, so on 405 the
							// caller still gets the body with the server's code and message.
							if (isParse(result)) {
								callBack.getResult(result.trim(), type);
							}else {
								callBack.getResult(result.trim(),405);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void inProgress(float progress, long total, int id) {
						super.inProgress(progress, total, id);
					}
				});
	}

	/**
	 * Same request as get, but the body is never checked. Every answer reaches the callback with
	 * type whatever its code, and only transport errors become 404. Callers must inspect the code
	 * themselves.
	 */
	public static void getWithCheck(final String url,final int type ) {
		final GetResultCallBack callBack = mCallback;
		LogsUtil.api("getWithOutCheck.url="+url);
		OkHttpUtils
				.get()
				.url(url)
				.id(type)
				.build()
				.execute(new GetStringCallBack() {
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
					}

					@Override
					public void onAfter(int id) {
						super.onAfter(id);
					}
					@Override
					public void onError(Call call, Exception e, int id) {
						super.onError(call, e, id);
						LogsUtil.api("onError="+e.getMessage());
						callBack.getResult(e.toString(), 404);
					}

					@Override
					public void onResponse(String response, int id) {
						super.onResponse(response, id);
						String result = CommonUtils.removeBrace(response);
						// The callback runs before the response is logged, and it is not wrapped
						// in try/catch here, unlike in get.
						callBack.getResult(result.trim(), type);
						LogsUtil.api("onResponse2="+result);
					}

					@Override
					public void inProgress(float progress, long total, int id) {
						super.inProgress(progress, total, id);
					}
				});
	}

	/**
	 * Posts paramsValues as a form to url. The callback captured at call time gets the trimmed
	 * body with type when isParse passes, 405 when it does not, and e.toString() with 404 on
	 * failure. No request id is set, so the handlers use the captured type rather than id.
	 */
	public static void post(String url, Map<String, String> paramsValues, final int type) {
		final GetResultCallBack callBack = mCallback;
		StringBuilder sb=new StringBuilder();
		// A null map is allowed for the log; the request then goes out without form fields.
		if (paramsValues != null){
			for (Map.Entry<String,String> entry :paramsValues.entrySet()){
				if (sb.length()  > 0) {
					sb.append("&");
				}
				sb.append(entry.getKey());
				sb.append("=");
				// parameter values are masked so passwords and tokens do not reach the log
				sb.append("***");
			}
		}

		// The logged text is the URL followed directly by masked pairs. For example, user/login?
		// with mobile and password logs as user/login?mobile=***&password=*** in HashMap order.
		String urll = url+sb.toString();
		LogsUtil.api("postUrl.url="+urll);

		OkHttpUtils
				.post()
				.url(url)
				.params(paramsValues)
				.build()
				.execute(new GetStringCallBack() {
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
					}

					@Override
					public void onAfter(int id) {
						super.onAfter(id);
					}

					@Override
					public void inProgress(float progress, long total, int id) {
						super.inProgress(progress, total, id);
					}


					@Override
					public void onError(Call call, Exception e, int id) {
						super.onError(call, e, id);
						callBack.getResult(e.toString(), 404);
					}

					@Override
					public void onResponse(String response, int id) {
						super.onResponse(response, id);

						// removeBrace runs before the check, so isParse sees the transformed body,
						// not the raw one.
						String result = CommonUtils.removeBrace(response);
						LogsUtil.api("post.onResponse="+result);

						try {
							if (isParse(result)) {
								callBack.getResult(result.trim(), type);
							}else {
								callBack.getResult(result.trim(),405);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}


				});
	}


	/**
	 * Same form POST as post, but the raw response goes to isParse and to the callback without
	 * CommonUtils.removeBrace. Results still split into type, 405 and 404.
	 */
	public static void postWithOutCheck(String url, Map<String, String> paramsValues, final int type) {
		final GetResultCallBack callBack = mCallback;
		StringBuilder sb=new StringBuilder();
		if (paramsValues != null){
			for (Map.Entry<String,String> entry :paramsValues.entrySet()){
				if (sb.length()  > 0) {
					sb.append("&");
				}
				sb.append(entry.getKey());
				sb.append("=");
				// parameter values are masked so passwords and tokens do not reach the log
				sb.append("***");
			}
		}

		String urll = url+sb.toString();
		LogsUtil.api("postWithOutCheck.url="+urll);

		OkHttpUtils
				.post()
				.url(url)
				.params(paramsValues)
				.build()
				.execute(new GetStringCallBack() {
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
					}

					@Override
					public void onAfter(int id) {
						super.onAfter(id);
					}

					@Override
					public void inProgress(float progress, long total, int id) {
						super.inProgress(progress, total, id);
					}


					@Override
					public void onError(Call call, Exception e, int id) {
						super.onError(call, e, id);
						callBack.getResult(e.toString(), 404);
					}

					@Override
					public void onResponse(String response, int id) {
						super.onResponse(response, id);


						try {
							// The untouched body is checked, so a response that only parses as
							// JSON after removeBrace is reported as 405 here.
							if (isParse(response)) {
								callBack.getResult(response.trim(), type);
							}else {
								callBack.getResult(response.trim(),405);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}


				});
	}



	/**
	 * Multipart upload of one image file under the field img, with lt-id and lt-token as form
	 * params. A missing file returns silently without calling the callback. The answer goes to the
	 * callBack argument, not to a copy of mCallback.
	 */
	public static void postUploadShopPicture(String ltId, String ltToken, String head_portrait, String token, Context context,GetResultCallBack callBack) {
		mCallback = callBack;
		File file = new File(head_portrait);
		Log.i(TAG, "uploadPic.uid=" + ltId + ",path=" + head_portrait + ",file=" + file);
		if (!file.exists()) return;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", ltId);
		params.put("lt-token", ltToken);
		String contentUrl = API_POST_SHOP_PICTURE_INFO;
		// The formatted URL is used only if API_POST_AVATAR_INFO ends with %s. That constant ends
		// with '?', so the shop picture URL is sent as declared.
		if (API_POST_AVATAR_INFO.endsWith("%s")) {
			contentUrl = String.format(API_POST_SHOP_PICTURE_INFO, ltId, ltToken);
		}
		OkHttpUtils.post()
				.addFile("img",file.getName(), file)
				.url(contentUrl)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						callBack.getResult(e.getMessage(), 404);
						LogsUtil.api("onError--response=" + e);
					}

					@Override
					public void onResponse(String response, int id) {
						LogsUtil.api("response=" + response);
						// The raw body is passed with 269 without the "000" check. Errors pass
						// e.getMessage() with 404.
						callBack.getResult(response.toString(), 269);
					}
				});


	}
	/**
	 * Counts answered uploads of the current batch on this instance and is reset to 0 when the
	 * batch completes. It is not synchronized, so answers for one instance must arrive on one
	 * thread.
	 */
	int pos=0;
	/**
	 * Resizes each path into a file and uploads it through fileUpload. All uploads share one
	 * ImgBean whose list collects the images that succeed. pos reaches the batch size only if
	 * every path sends a request. A path whose decode, save or file check fails adds no answer.
	 */
	public void uploadImgs(String uid, String lttoken, List<String> filePaths, String type, Context context,GetBeanCallBack<ImgBean> callBack) {
		LogsUtil.error("AppClient.uploadImgs");
		ArrayList<ImageBeanForOrder> data = new ArrayList<ImageBeanForOrder>();
		ImgBean obj = new ImgBean(data);
		for (int i=0;i<filePaths.size();i++){
			try {
				// Sleeps on the calling thread for 500 ms before each image, so a batch of n
				// images takes at least n × 0.5 s to return.
				Thread.sleep(500);
			} catch (Exception ignored) {
				ignored.printStackTrace();
			}
			// The values 360 and 600 are passed to ImageUtils.decodeBitmapWithOrientationMax for
			// every image, whatever its original size.
			Bitmap needImage = ImageUtils.decodeBitmapWithOrientationMax(filePaths.get(i), 360, 600);
			File file = null;
			try {
				// The bitmap is saved under the Download folder of FileUtils' base path. An
				// IOException skips that image's upload, and the loop continues with the next
				// path.
				file = ImageUtils.saveToFile2(FileUtils.getInst().getBasePath() + "/Download", true, needImage);
				fileUpload(uid,lttoken, file, context, callBack, obj,filePaths.size(),type);
				Log.i(TAG,"上传第:"+i+"张,一共多少张:"+filePaths.size());
			} catch (IOException e) {
				e.printStackTrace();
				Log.i("TEST","Error="+e.getMessage());
			}
		}

	}
	
	/**
	 * Uploads one file under the field img, with directory set to type. Each answer is counted in
	 * pos, and the batch result goes out once, when pos equals size. Successful answers are parsed
	 * into ImageBeanForOrder and appended to the shared obj.
	 */
	public void fileUpload(String uid, String lttoken, File file, Context context, final GetBeanCallBack<ImgBean> callBack, final ImgBean obj, final int size, String type) {
		Log.i(TAG, "uploadPic.uid=" + uid+",file=" + file);
		if (!file.exists()) return;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", lttoken);
		params.put("directory", type);
		
		String contentUrl = API_POST_PICTURE_INFO;
		if (API_POST_AVATAR_INFO.endsWith("%s")) {
			contentUrl = String.format(API_POST_PICTURE_INFO, uid, lttoken);
		}
		
		OkHttpUtils.post()
				.addFile("img",file.getName(), file)
				.url(contentUrl)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// The error is reported at once with 404 and the partial obj, before it is
						// counted. The caller may therefore get a 404 first and later the batch
						// result with Constant.REQUEST_TYPE_UPLOAD_PICS.
						callBack.getResult(obj, 404);
						Log.e(TAG, "单张上传onError:"+ e.getMessage()+"\nImgUrl=" + API_POST_PICTURE_INFO);
						// a failed upload still counts as an answer of the batch
						onResponse(e.toString(), id);
					}

					@Override
					public void onResponse(String response, int id) {
						LogsUtil.api("response=" + response);
						// Only bodies with code "000" are parsed by Gson; others are counted but
						// add nothing. The final list can therefore be shorter than size.
						if (isParse(response)) {
							ImageBeanForOrder orderImg = new Gson().fromJson(response, ImageBeanForOrder.class);
							obj.getData().add(orderImg);
						}
						// every image's answer is counted; after the last one the images that uploaded are
						// called back once and the count starts again for the next batch
						pos++;
						// For example, with size 3 and answers ok, error, ok: pos goes 1, 2, 3. At
						// 3 it resets to 0, and the callback gets two images.
						if (size == pos) {
							pos=0;
							Log.i(TAG, "图片上传最终:" + obj.getData().size());
							callBack.getResult(obj, Constant.REQUEST_TYPE_UPLOAD_PICS);
						}
					}
				});
		
		
	}


	/**
	 * Uploads the avatar file the same way as postUploadShopPicture but to user/updateIcon. A
	 * missing file returns without a callback, a raw body arrives with 269 and an error arrives
	 * with 404.
	 */
	public static void postUploadAvator(String ltId, String ltToken,String head_portrait, Context context,GetResultCallBack callBack) {
		mCallback = callBack;
		File file = new File(head_portrait);
		Log.i(TAG, "uploadPic.uid=" + ltId + ",path=" + head_portrait + ",file=" + file);
		if (!file.exists()) return;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", ltId);
		params.put("lt-token", ltToken);
		String contentUrl = API_POST_AVATAR_INFO;
		// API_POST_AVATAR_INFO ends with '?', so contentUrl stays unformatted and the session pair
		// travels only as form params.
		if (API_POST_AVATAR_INFO.endsWith("%s")) {
			contentUrl = String.format(API_POST_AVATAR_INFO, ltId, ltToken);
		}

		OkHttpUtils.post()
				.addFile("img",file.getName(), file)
				.url(contentUrl)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						callBack.getResult(e.getMessage(), 404);
					}

					@Override
					public void onResponse(String response, int id) {
						LogsUtil.api("response=" + response);
						// The callback receives the body before CommonUtils.removeBrace runs, so
						// it sees the raw text.
						callBack.getResult(response.toString(), 269);
						response = CommonUtils.removeBrace(response);
					}
				});


	}



	/**
	 * Returns true only for a JSON object whose "code" reads as the string "000". For example,
	 * {"code":"000"} gives true and {"code":"001"} gives false. A numeric code 0 reads as "0" and
	 * also gives false. A body without code gives false. Non-object text such as "[]", or null,
	 * throws inside the try, is logged, and gives false.
	 */
	public static boolean isParse(String json) {
		try {
			JSONObject result = new JSONObject(json);
			if (result.has("code")){
				if (result.getString("code").equals("000")) {
					return true;
				}else {
					return false;
				}
			}else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogsUtil.error("isParse.Error="+e.getMessage());
			return false;
		}
	}
}
