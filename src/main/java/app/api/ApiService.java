/*
 * Declares the app's server endpoints for Retrofit, which ApiClient turns into a working
 * implementation. Every method is a Kotlin suspend function seen from Java: the trailing
 * Continuation receives the result, and the Object return is either that result or the coroutine
 * suspension marker. Each call yields a Response<String>, so the raw body text comes back
 * unparsed. HTTP error statuses arrive as a Response rather than an exception, while network
 * failures surface as exceptions in the coroutine. Paths have no leading slash, so they resolve
 * under the base URL's own path.
 */
package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit leaves out Query, Field and Part values that are null, but int and long parameters are
 * always sent. That is why many numeric filters below are typed String: it lets them be omitted.
 */
public interface ApiService {
    /**
     * Sends GET articles/checkInformations with id as the only query value. A null id yields the
     * bare path with no query string.
     */
    @GET("articles/checkInformations")
    Object checkInformations(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("articles/getHelpContents")
    Object getHelpContents(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * Both values always reach the query when language is non-null; for example, language "en" and
     * type 2 give language=en&type=2.
     */
    @GET("articles/unAuthGetArticle")
    Object getUnauthArticle(@Query("language") String language, @Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * id and the int reason travel in the URL query, so both appear in the request line that
     * ApiClient's BASIC logging prints.
     */
    @GET("secessions/execute")
    Object executeSecession(@Query("id") String id, @Query("reason") int reason, Continuation<? super Response<String>> continuation);

    @GET("secessions/getOptions")
    Object getSecessionOptions(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * This is a form-encoded POST. The thirteen fields go in the request body as name=value pairs,
     * so they stay out of the logged request line, and any field passed as null is dropped from
     * the body.
     */
    @FormUrlEncoded
    @POST("users/init")
    Object initUser(@Field("onetime_password") String onetimePassword, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("language") String language, @Field("identification_id") String identificationId, @Field("version") String version, @Field("user_agent") String userAgent, @Field("os_version") String osVersion, @Field("app_cd") String appCd, @Field("android_advertising_id") String androidAdvertisingId, @Field("appsflyer_id") String appsflyerId, @Field("media_source") String mediaSource, @Field("campaign") String campaign, Continuation<? super Response<String>> continuation);

    /**
     * Carries much the same identity values as initUser, but as GET query parameters. os_type is
     * the only int and is always present, while any null String is omitted.
     */
    @GET("users/activate")
    Object activateUser(@Query("language") String language, @Query("country") String country, @Query("os_type") int osType, @Query("os_version") String osVersion,
                        @Query("app_cd") String appCd, @Query("identification_id") String identificationId, @Query("user_agent") String userAgent,
                        @Query("android_advertising_id") String androidAdvertisingId, @Query("appsflyer_id") String appsflyerId,
                        @Query("media_source") String mediaSource, @Query("campaign") String campaign,
                        Continuation<? super Response<String>> continuation);

    /**
     * sex and age are ints and are always sent. The other eleven String fields, such as
     * invitation_code, are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("users/registAll")
    Object createUser(@Field("id") String id, @Field("sex") int sex,
                      @Field("identification_id") String identificationId, @Field("nick_name") String nickName,
                      @Field("age") int age, @Field("address") String address,
                      @Field("country") String country, @Field("latitude") String latitude,
                      @Field("longitude") String longitude, @Field("invitation_code") String invitationCode,
                      @Field("media_source") String mediaSource, @Field("campaign") String campaign,
                      @Field("os_version") String osVersion,
                      Continuation<? super Response<String>> continuation);

    /**
     * gold and order are ints and are always present. Every filter is a String, so an unset one
     * can be null and vanish: minAge null with maxAge "30" sends max_age=30 and no min_age.
     * Retrofit percent-encodes word and the other values.
     */
    @GET("users/search")
    Object searchUsers(@Query("id") String id, @Query("gold") int gold, @Query("order") int order,
                       @Query("sex") String sex, @Query("min_age") String minAge, @Query("max_age") String maxAge,
                       @Query("round") String round, @Query("min_height") String minHeight,
                       @Query("max_height") String maxHeight, @Query("prof1") String prof1,
                       @Query("prof2") String prof2, @Query("prof3") String prof3, @Query("prof4") String prof4,
                       @Query("attachment") String attachment, @Query("word") String word,
                       @Query("latitude") String latitude, @Query("longitude") String longitude,
                       @Query("search_latitude") String searchLatitude, @Query("search_longitude") String searchLongitude,
                       Continuation<? super Response<String>> continuation);

    /**
     * Only id, latitude and longitude can be omitted. user and offset are ints, so an offset of 0
     * is sent explicitly rather than left out.
     */
    @GET("users/provisionalSearch")
    Object provisionalSearchUsers(@Query("id") String id, @Query("user") int user,
                                  @Query("latitude") String latitude, @Query("longitude") String longitude,
                                  @Query("offset") int offset, Continuation<? super Response<String>> continuation);

    /**
     * sendWarning, blockUser, releaseUserBlock, registFavorite and removeFavorite all share one
     * shape: a GET with id plus an always-sent int target_user_id.
     */
    @GET("users/sendWarning")
    Object sendWarning(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    /**
     * The email and password go in the POST body rather than the query, so they are absent from
     * the request line the BASIC logger prints. preLoginSucceed and registMailAddress send them
     * the same way.
     */
    @FormUrlEncoded
    @POST("users/succeed")
    Object succeedUser(@Field("id") String id, @Field("mail_address") String mailAddress, @Field("password") String password, Continuation<? super Response<String>> continuation);

    /**
     * open_flag is an int, so every call carries a value. The reply is the raw body string, which
     * the caller has to parse.
     */
    @GET("users/getLoginUserData")
    Object getLoginUserData(@Query("id") String id, @Query("open_flag") int openFlag, Continuation<? super Response<String>> continuation);

    @FormUrlEncoded
    @POST("users/preLoginSucceed")
    Object preLoginSucceed(@Field("mail_address") String mailAddress, @Field("password") String password, Continuation<? super Response<String>> continuation);

    @FormUrlEncoded
    @POST("users/registMailAddress")
    Object registMailAddress(@Field("id") String id, @Field("mail_address") String mailAddress, @Field("password") String password, Continuation<? super Response<String>> continuation);

    /**
     * Takes no arguments, so the request is the bare path under the base URL. Apart from the path,
     * it carries only headers such as the added User-Agent.
     */
    @GET("users/checkVersion")
    Object checkVersion(Continuation<? super Response<String>> continuation);

    /**
     * notification_id travels as a query parameter on a GET. If it is null, Retrofit omits it and
     * sends only id.
     */
    @GET("users/registNotification")
    Object registNotification(@Query("id") String id, @Query("notification_id") String notificationId,
                              Continuation<? super Response<String>> continuation);

    /**
     * target_user_id and type are ints and are always sent. board_id is a String, so passing null
     * leaves it out of the query.
     */
    @GET("users/getUserData")
    Object getUserData(@Query("id") String id, @Query("target_user_id") int targetUserId,
                       @Query("type") int type, @Query("board_id") String boardId,
                       Continuation<? super Response<String>> continuation);

    /**
     * Each named RequestBody becomes a form-data part with that name and its own content type, and
     * null ones are skipped. registFile and imageFile are unnamed, so each MultipartBody.Part must
     * carry its own Content-Disposition, as MultipartBody.Part.createFormData builds. Either one
     * may be null to send no file.
     */
    @Multipart
    @POST("users/registAllProfile")
    Object registAllProfile(@Part("id") RequestBody id, @Part("nick_name") RequestBody nickName,
                            @Part("address") RequestBody address, @Part("country") RequestBody country,
                            @Part("birth_day") RequestBody birthDay, @Part("latitude") RequestBody latitude,
                            @Part("longitude") RequestBody longitude, @Part("self_introduction") RequestBody selfIntroduction,
                            @Part("height") RequestBody height, @Part("prof1") RequestBody prof1,
                            @Part("prof2") RequestBody prof2, @Part("prof3") RequestBody prof3,
                            @Part("prof4") RequestBody prof4, @Part("avatar") RequestBody avatar,
                            @Part MultipartBody.Part registFile, @Part MultipartBody.Part imageFile,
                            Continuation<? super Response<String>> continuation);

    /**
     * Sends a subset of registAllProfile's parts, leaving out the name, address, country, birthday
     * and location parts. The same rules for skipping null parts and for unnamed file parts apply.
     */
    @Multipart
    @POST("users/registProfile")
    Object registProfile(@Part("id") RequestBody id, @Part("self_introduction") RequestBody selfIntroduction
            , @Part("height") RequestBody height,
                         @Part("prof1") RequestBody prof1, @Part("prof2") RequestBody prof2,
                         @Part("prof3") RequestBody prof3, @Part("prof4") RequestBody prof4,
                         @Part("avatar") RequestBody avatar, @Part MultipartBody.Part registFile, @Part MultipartBody.Part imageFile, Continuation<? super Response<String>> continuation);

    @GET("users/userBlockList")
    Object getUserBlockList(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("users/userBlock")
    Object blockUser(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("users/userBlockRelease")
    Object releaseUserBlock(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    /**
     * Retrofit form-encodes original_json and signature, so braces, quotes and similar characters
     * in the JSON are percent-escaped in the body.
     */
    @FormUrlEncoded
    @POST("settlements/androidConsumable")
    Object postAndroidConsumable(@Field("id") String id, @Field("original_json") String originalJson, @Field("signature") String signature, Continuation<? super Response<String>> continuation);

    @GET("settlements/getProductIds")
    Object getProductIds(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("settlements/getInformalPaymentUrl")
    Object getInformalPaymentUrl(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * The query key return is a Java keyword, so the parameter is named returnValue while the wire
     * name stays return. gold and is_chara are ints and are always sent; the String filters go out
     * only when non-null.
     */
    @GET("boards/search")
    Object searchBoards(@Query("id") String id, @Query("gold") int gold, @Query("sex") String sex,
                        @Query("min_age") String minAge, @Query("max_age") String maxAge, @Query("round") String round,
                        @Query("category") String category, @Query("min_height") String minHeight, @Query("max_height") String maxHeight,
                        @Query("prof1") String prof1, @Query("prof2") String prof2, @Query("prof3") String prof3,
                        @Query("prof4") String prof4, @Query("attachment") String attachment, @Query("word") String word,
                        @Query("return") String returnValue, @Query("is_chara") int isChara, Continuation<? super Response<String>> continuation);

    /**
     * Here imageFile is declared before registFile, the reverse of the profile uploads. Because
     * the parts are unnamed, their field names come from each part's own headers.
     */
    @Multipart
    @POST("boards/regist")
    Object registBoard(@Part("id") RequestBody id, @Part("category") RequestBody category,
                       @Part("title") RequestBody title, @Part("contents") RequestBody contents,
                       @Part("gold") RequestBody gold, @Part("latitude") RequestBody latitude,
                       @Part("longitude") RequestBody longitude, @Part MultipartBody.Part imageFile,
                       @Part MultipartBody.Part registFile, Continuation<? super Response<String>> continuation);

    @GET("boards/delete")
    Object deleteBoard(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("boards/getCategories")
    Object getCategories(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * prefecture_cd is an int, so it is always in the query. This call takes no id parameter.
     */
    @GET("cities/getCities")
    Object getCities(@Query("prefecture_cd") int prefectureCd, Continuation<? super Response<String>> continuation);

    @GET("campaigns/getCampaignBanner")
    Object getCampaignBanner(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * order is a String here and in getVisitLogs, so null sends no order parameter at all.
     * searchUsers, by contrast, takes order as an always-sent int.
     */
    @GET("favorites/getFavorites")
    Object getFavorites(@Query("id") String id, @Query("order") String order,
                        Continuation<? super Response<String>> continuation);

    @GET("favorites/remove")
    Object removeFavorite(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("favorites/regist")
    Object registFavorite(@Query("id") String id, @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    /**
     * The user key goes out as uid rather than id, and os_type is the only int. inspectStartUp
     * below sends the same values without uid.
     */
    @GET("inspects/inspectInit")
    Object initInspect(@Query("uid") String uid, @Query("identification_id") String identificationId, @Query("os_type") int osType, @Query("app_cd") String appCd, @Query("user_agent") String userAgent, @Query("android_advertising_id") String androidAdvertisingId, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectStartUp")
    Object inspectStartUp(@Query("identification_id") String identificationId, @Query("os_type") int osType, @Query("app_cd") String appCd, @Query("user_agent") String userAgent, @Query("android_advertising_id") String androidAdvertisingId, Continuation<? super Response<String>> continuation);

    /**
     * Requests the fixed path with no parameters, as isRejected and checkVersion do.
     */
    @GET("inspects/inspectImageList")
    Object getInspectImageList(Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectNothing")
    Object inspectNothing(@Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * os_type is always sent, while identification_id and app_cd are sent only when non-null.
     * inspectOtherTransition sends os_type alone.
     */
    @GET("inspects/inspectSelfTransition")
    Object inspectSelfTransition(@Query("os_type") int osType, @Query("identification_id") String identificationId,
                                 @Query("app_cd") String appCd, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectOtherTransition")
    Object inspectOtherTransition(@Query("os_type") int osType, Continuation<? super Response<String>> continuation);

    /**
     * crossing_flag is an int, so the call always carries an explicit value.
     */
    @GET("crossings/changeFlag")
    Object changeCrossingFlag(@Query("id") String id, @Query("crossing_flag") int crossingFlag, Continuation<? super Response<String>> continuation);

    /**
     * crossing_alert_flag, range and send_content_flag are ints and are always sent. The remaining
     * filters and send_content are Strings that are dropped when null. send_content is
     * percent-encoded into the URL, so a long text lengthens the request line.
     */
    @GET("crossings/registSettings")
    Object registCrossingSettings(@Query("id") String id, @Query("crossing_alert_flag") int crossingAlertFlag,
                                  @Query("range") int range, @Query("sex") String sex,
                                  @Query("min_age") String minAge, @Query("max_age") String maxAge,
                                  @Query("min_height") String minHeight, @Query("max_height") String maxHeight,
                                  @Query("prof1") String prof1, @Query("prof2") String prof2,
                                  @Query("prof3") String prof3, @Query("prof4") String prof4,
                                  @Query("attachment") String attachment, @Query("word") String word,
                                  @Query("send_content_flag") int sendContentFlag,
                                  @Query("send_content") String sendContent,
                                  Continuation<? super Response<String>> continuation);

    @GET("crossingLogs/getCrossingLogs")
    Object getCrossingLogs(@Query("id") String id, Continuation<? super Response<String>> continuation);

    @GET("visitLogs/getVisitLogs")
    Object getVisitLogs(@Query("id") String id, @Query("order") String order,
                        Continuation<? super Response<String>> continuation);

    /**
     * version and app_cd are both Strings that Retrofit omits when null. No user id is sent with
     * this request.
     */
    @GET("homes/android")
    Object getHomeAndroid(@Query("version") String version, @Query("app_cd") String appCd,
                          Continuation<? super Response<String>> continuation);

    @GET("homes/isReject")
    Object isRejected(Continuation<? super Response<String>> continuation);

    /**
     * reload is an int query value, so every call states it explicitly.
     */
    @GET("messages/getAllMessages")
    Object getAllMessages(@Query("id") String id, @Query("reload") int reload, Continuation<? super Response<String>> continuation);

    /**
     * message_id is a long, so ids beyond the int range pass through intact. type and offset are
     * ints and are always sent.
     */
    @GET("messages/getMessage")
    Object getMessage(@Query("id") String id, @Query("message_id") long messageId, @Query("type") int type,
                      @Query("offset") int offset, Continuation<? super Response<String>> continuation);

    /**
     * The Java parameter user_id maps to the query key of the same name. It is an int, unlike the
     * long message ids in the neighbouring calls.
     */
    @GET("messages/getMessageId")
    Object getMessageId(@Query("id") String id, @Query("user_id") int user_id, Continuation<? super Response<String>> continuation);

    @GET("messages/getMessageUserId")
    Object getMessageUserId(@Query("id") String id, @Query("message_id") long messageId, @Query("type") int type,
                            Continuation<? super Response<String>> continuation);

    /**
     * Every scalar, including user_id, type and gold, is a RequestBody part, so the caller builds
     * each one with a content type. Null parts, such as an absent board_id or image, are skipped.
     */
    @Multipart
    @POST("messages/sendMessage")
    Object sendMessage(@Part("id") RequestBody id, @Part("user_id") RequestBody userId, @Part("type") RequestBody type, @Part("gold") RequestBody gold, @Part("message") RequestBody message, @Part("board_id") RequestBody boardId, @Part MultipartBody.Part imageFile, @Part MultipartBody.Part registFile, Continuation<? super Response<String>> continuation);

    /**
     * Takes the same id, long message_id and int type trio as getMessageUserId.
     */
    @GET("messages/deleteMessages")
    Object deleteMessages(@Query("id") String id, @Query("message_id") long messageId, @Query("type") int type, Continuation<? super Response<String>> continuation);

    @GET("messages/getUnreadCount")
    Object getUnreadCount(@Query("id") String id, Continuation<? super Response<String>> continuation);

    /**
     * content travels in the query of a GET, so Retrofit percent-encodes it and the whole text
     * appears in the request line that the logger prints.
     */
    @GET("inquiries/sendInquiry")
    Object sendInquiry(@Query("id") String id, @Query("content") String content,
                       Continuation<? super Response<String>> continuation);

    /**
     * getActionPoint and getActionPointWithTarget call the same path. Because an int cannot be
     * null, leaving out target_user_id needs a separate method without that parameter.
     */
    @GET("points/getActionPoint")
    Object getActionPoint(@Query("id") String id, @Query("type") int type,
                          Continuation<? super Response<String>> continuation);

    @GET("points/getActionPoint")
    Object getActionPointWithTarget(@Query("id") String id, @Query("type") int type,
                          @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    /**
     * type, gold and target_user_id are all ints, so all three are always in the query; only id
     * can be omitted.
     */
    @GET("points/usePoint")
    Object usePoint(@Query("id") String id, @Query("type") int type, @Query("gold") int gold,
                    @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);
}
