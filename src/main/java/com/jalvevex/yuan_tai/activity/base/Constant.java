/*
 * Shared constants: integer codes for API outcomes and request types, Intent extra and preference
 * key strings, and one mutable static flag.
 */
package com.jalvevex.yuan_tai.activity.base;

/**
 * 常量
 */
public class Constant {
    /**
     * Plain int codes; they must not collide with other type values that the callbacks compare.
     */
    public static final int API_GET_PHONE_CODE_SUCCESS = 202;
    public static final int API_GET_PAY_PWD_PHONE_CODE_SUCCESS = 204;
    public static final int REQUEST_TYPE_UPLOAD_PICS = 300;

    // 是否手动选择了地址
    public static boolean IS_FIXED_ADDRESS = false;

    /**
     * Key strings for Intent extras and stored preferences; the sender and the receiver must use
     * the same constant for a value to be found.
     */
    public static final String CONFIG_INTENT_COMPANY_NEWS_DETAIL = "config_intent_company_news_detail";
    public static final String CONFIG_IS_AGREE_PRIVACY = "config_is_agree_privacy";
    public static final String CONFIG_INTENT_IS_PRIVACY = "config_intent_is_privacy";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_ID = "config_intent_googs_category_id";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_NAME = "config_intent_googs_category_name";
    public static final String CONFIG_INTENT_ID = "config_intent_id";
    public static final String CONFIG_INTENT_IMG = "config_intent_img";
    public static final String CONFIG_INTENT_GOOGS_BRAND_ID = "config_intent_googs_brand_id";
    public static final String CONFIG_INTENT_FIRST_GOOGS_CATEGORY_ID = "config_intent_first_googs_category_id";
    public static final String CONFIG_INTENT_INDEX_TITLE = "config_intent_index_title";
    public static final String CONFIG_PREFERENCE_BANNER = "config_preference_banner";
    public static final String CONFIG_INTENT_INVITE_CODE = "config_intent_invite_code";
    public static final String CONFIG_INTENT_NICK_NAME = "config_intent_nick_name";
    public static final String CONFIG_INTENT_USER_AVATAR = "config_intent_user_avatar";
}
