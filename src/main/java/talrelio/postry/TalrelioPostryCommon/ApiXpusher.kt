/*
 * Retrofit interface for the app server. Every method is a form-encoded POST to a path relative to
 * the base URL of the Retrofit instance that builds it, with each argument sent as a named form
 * field. Returning Deferred needs a coroutine call adapter on that instance; awaiting it gives the
 * raw body or throws on failure. bug, init and auth send no token field, while every other call
 * sends user_id and token together.
 */
package talrelio.postry.TalrelioPostryCommon

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * API сервера приложения (SendDbgInfTalrelioPostry.mUrlBug). Ответ - тело как есть, его разбирает
 * вызывающий.
 */
interface ApiXpusher {

    /**
     * The whole report travels as one string in the info field.
     */
    @FormUrlEncoded
    @POST("bug")
    fun pointBugReceiver(@Field("info") info: String): Deferred<ResponseBody>

    /**
     * Only user_id is sent.
     */
    @FormUrlEncoded
    @POST("init")
    fun pointInit(@Field("user_id") userId: String): Deferred<ResponseBody>

    @FormUrlEncoded
    @POST("auth")
    fun pointAuth(@Field("user_id") userId: String): Deferred<ResponseBody>

    /**
     * data is passed as an opaque string; its shape is left to the caller.
     */
    @FormUrlEncoded
    @POST("userdata")
    fun pointUserData(@Field("user_id") userId: String, @Field("token") token: String,
                      @Field("data") data: String): Deferred<ResponseBody>

    @FormUrlEncoded
    @POST("getphoto")
    fun pointGetPhoto(@Field("user_id") userId: String, @Field("token") token: String): Deferred<ResponseBody>

    /**
     * Every value, numeric ones included, is declared as String, so callers convert numbers before
     * the call; the field names match ParamsMakeLikeTalrelioPostry.
     */
    @FormUrlEncoded
    @POST("makelike")
    fun pointMakeLike(@Field("user_id") userId: String, @Field("token") token: String,
                      @Field("order_id") orderId: String, @Field("skip") skip: String,
                      @Field("info") info: String, @Field("photo_id") photoId: String): Deferred<ResponseBody>

    /**
     * Fields match ParamsMakeOrderTalrelioPostry one for one, need_likes included as a string.
     */
    @FormUrlEncoded
    @POST("makeorder")
    fun pointMakeOrder(@Field("user_id") userId: String, @Field("token") token: String,
                       @Field("photo_id") photoId: String, @Field("photo_url") photoUrl: String,
                       @Field("shortcode") shortcode: String, @Field("need_likes") needLikes: String,
                       @Field("lang") lang: String): Deferred<ResponseBody>

    @FormUrlEncoded
    @POST("orders")
    fun pointOrders(@Field("user_id") userId: String, @Field("token") token: String): Deferred<ResponseBody>

    /**
     * order_id names the order to delete, as returned by orders.
     */
    @FormUrlEncoded
    @POST("deleteorder")
    fun pointDeleteOrder(@Field("user_id") userId: String, @Field("token") token: String,
                         @Field("order_id") orderId: String): Deferred<ResponseBody>

    /**
     * sku and purchase_token are forwarded as given.
     */
    @FormUrlEncoded
    @POST("purchase")
    fun pointPurchase(@Field("user_id") userId: String, @Field("token") token: String,
                      @Field("sku") sku: String, @Field("purchase_token") purchaseToken: String): Deferred<ResponseBody>
}
