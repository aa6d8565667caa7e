/*
 * Holds every backend endpoint as a static string, built once from the base when the class loads.
 * Callers read these fields when they make requests. Each field is a plain concatenation done at
 * load time, so assigning apiBase later does not change the others.
 */
package com.priberel.app.moto.api;

/**
 * Addresses of the app's backend. The base comes from the system property "moto.apiBase" (a run
 * points it at the backend it started); without it, the backend on this machine's port 8080.
 */
public class ApiUrls {
    /**
     * The system property is read only when the class loads, so it must be set before anything
     * touches ApiUrls.
     */
    public static String apiBase = System.getProperty("moto.apiBase", "http://localhost:8080");
    /**
     * Paths are appended without any slash check, so a base ending in "/" would give double
     * slashes.
     */
    public static String cdnUrl = apiBase + "/cdn/";
    public static String shareUrl = apiBase + "/share";

    public static String loginUrl = apiBase + "/api/user/login";
    public static String wxLoginUrl = apiBase + "/api/user/wxLogin";
    public static String logoutAltUrl = apiBase + "/api/user/logout";
    public static String userCancelUrl = apiBase + "/api/user/cancel";
    public static String userInfoUrl = apiBase + "/api/user/info";
    public static String userInfoAltUrl = apiBase + "/api/user/detail";
    public static String userInfoEditUrl = apiBase + "/api/user/edit";
    public static String userInfoCityUrl = apiBase + "/api/user/city";
    public static String qiniuTokenUrl = apiBase + "/api/upload/token";
    /** Where pictures are uploaded (Qiniu's form upload): the backend's host. */
    public static String qiniuUpHost = apiBase.replaceFirst("^https?://", "");
    public static String registerUrl = apiBase + "/api/user/register";
    public static String findPasswordUrl = apiBase + "/api/user/resetPassword";
    public static String addFeedbackUrl = apiBase + "/api/feedback/add";
    /**
     * The path is the VIP buyers list, whatever the field name says.
     */
    public static String userMsgListUrl = apiBase + "/api/vip/buyers";

    public static String qualificationsUrl = apiBase + "/api/vip/qualifications";
    public static String productUrl = apiBase + "/api/product/list";
    public static String productArrayUrl = apiBase + "/api/product/prices";
    /**
     * Despite the name, this is the create-order path; the order list is orderQueryUrl.
     */
    public static String orderListUrl = apiBase + "/api/order/create";
    public static String discountUrl = apiBase + "/api/coupon/discount";
    public static String couponListUrl = apiBase + "/api/coupon/list";
    public static String orderQueryUrl = apiBase + "/api/order/list";
    public static String vipCommentUrl = apiBase + "/api/vip/comments";
    public static String functionUrl = apiBase + "/api/function";

    public static String settingsUrl = apiBase + "/api/settings";
    public static String versionUrl = apiBase + "/api/version";
    public static String bannerUrl = apiBase + "/api/banner";
    public static String subjectRenewalUrl = apiBase + "/api/subject/renewal";
    public static String subjectScoreUrl = apiBase + "/api/subject/score";
    public static String subjectIconHomeUrl = apiBase + "/api/subject/icons";
    public static String correctionAddUrl = apiBase + "/api/correction/add";

    public static String examVideoUrl = apiBase + "/api/video/list";
    public static String examVideoMoreUrl = apiBase + "/api/video/more";
    public static String examVideoAltUrl = apiBase + "/api/video/play";
    public static String lectureUrl = apiBase + "/api/lecture/list";
    public static String customLinksUrl = apiBase + "/api/link/list";
    public static String customLinkThumbUrl = apiBase + "/api/link/thumb";
    public static String customLinkExposureUrl = apiBase + "/api/link/exposure";
}
