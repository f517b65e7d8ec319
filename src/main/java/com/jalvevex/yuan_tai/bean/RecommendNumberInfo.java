package com.jalvevex.yuan_tai.bean;

/**
 * 推荐人数信息
 */
public class RecommendNumberInfo {
}
