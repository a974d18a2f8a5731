package talrelio.postry

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiXpusher
import talrelio.postry.TalrelioPostryCommon.SendDbgInfTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsThrowableTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsMakeLikeTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsMakeOrderTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesGetPhoto.TalrelioPostryAppLikesGetPhoto
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesInit.TalrelioPostryAppLikesInit
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLike.TalrelioPostryAppMakeLike
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLikeError.TalrelioPostryAppMakeError
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOderPut.TalrelioPostryAppOderPut
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes.TalrelioPostryAppOrdersLikes
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppPurchase.TalrelioPostryAppPurchase
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserAuth.TalrelioPostryAppUserAuth
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserData.TalrelioPostryAppUserData

/**
 * Модель бэкэнда приложения (лайки за монеты) через ApiXpusher.
 */
class LvmTalrelioPostry(application: Application) : AndroidViewModel(application) {

    enum class Events {
        TalrelioPostry_BALANCE, TalrelioPostry_AUTH, TalrelioPostry_USERDATA, TalrelioPostry_GETPHOTO,
        TalrelioPostry_MAKELIKE, TalrelioPostry_MAKEORDER, TalrelioPostry_ORDERS, TalrelioPostry_DELETEORDER,
        TalrelioPostry_CHECKPURCHASE
    }

    // ставит MainActivity: сюда сообщаются неудачные запросы и признак модератора
    var mMAvm: MAvmTalrelioPostry? = null

    val mTalrelioPostryAppLikesInit = MutableLiveData<TalrelioPostryAppLikesInit>()
    val mTalrelioPostryAppLikesUserAuth = LiveEventTalrelioPostry<TalrelioPostryAppUserAuth>()
    val mTalrelioPostryAppLikesUserData = LiveEventTalrelioPostry<TalrelioPostryAppUserData>()
    val mTalrelioPostryAppLikesGetPhoto = MutableLiveData<TalrelioPostryAppLikesGetPhoto>()
    val mTalrelioPostryAppMakeLike = MutableLiveData<TalrelioPostryAppMakeLike>()
    val mTalrelioPostryAppMakeLikeError = MutableLiveData<TalrelioPostryAppMakeError>()
    val mTalrelioPostryAppOderPutLikes = LiveEventTalrelioPostry<TalrelioPostryAppOderPut>()
    val mTalrelioPostryAppOrdersLikes = MutableLiveData<TalrelioPostryAppOrdersLikes>()
    val mTalrelioPostryRemoveOrder = LiveEventTalrelioPostry<TalrelioPostryAppOderPut>()
    val mTalrelioPostryAppPurchase = LiveEventTalrelioPostry<TalrelioPostryAppPurchase>()

    // токен из ответа auth
    private var mToken = ""

    private val mGson = Gson()

    private val mApiXpusher: ApiXpusher by lazy {
        Retrofit.Builder()
            .baseUrl(SendDbgInfTalrelioPostry.mUrlBug)
            .client(OkHttpClient.Builder().build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiXpusher::class.java)
    }

    // init читается при старте
    init {
        onEvent(Events.TalrelioPostry_BALANCE)
    }

    fun onEvent(event: Events, param: Any? = null) {
        val userId = ApiTalrelioPostry.findCurrentValueCookieByName(ApiTalrelioPostry.mKeyDsUserId)
        val token = mToken
        when (event) {
            Events.TalrelioPostry_BALANCE -> request(event, { mApiXpusher.pointInit(userId) },
                { mGson.fromJson(it, TalrelioPostryAppLikesInit::class.java) }) {
                mTalrelioPostryAppLikesInit.value = it
                mMAvm?.mTalrelioPostryModerator?.value = it.talrelioPostryResp?.testAccount == 1
            }
            Events.TalrelioPostry_AUTH -> request(event, { mApiXpusher.pointAuth(userId) },
                { mGson.fromJson(it, TalrelioPostryAppUserAuth::class.java) }) {
                mToken = it.talrelioPostryResp.token
                mTalrelioPostryAppLikesUserAuth.value = it
            }
            Events.TalrelioPostry_USERDATA -> request(event, { mApiXpusher.pointUserData(userId, token, mGson.toJson(param)) },
                { mGson.fromJson(it, TalrelioPostryAppUserData::class.java) }) {
                mTalrelioPostryAppLikesUserData.value = it
            }
            Events.TalrelioPostry_GETPHOTO -> request(event, { mApiXpusher.pointGetPhoto(userId, token) },
                { photoOrError(it, TalrelioPostryAppLikesGetPhoto::class.java) }) {
                if (it is TalrelioPostryAppLikesGetPhoto) mTalrelioPostryAppLikesGetPhoto.value = it
                else mTalrelioPostryAppMakeLikeError.value = it as TalrelioPostryAppMakeError
            }
            Events.TalrelioPostry_MAKELIKE -> with(param as ParamsMakeLikeTalrelioPostry) {
                request(event, { mApiXpusher.pointMakeLike(userId, token, order_id, skip, info, photo_id) },
                    { photoOrError(it, TalrelioPostryAppMakeLike::class.java) }) {
                    if (it is TalrelioPostryAppMakeLike) mTalrelioPostryAppMakeLike.value = it
                    else mTalrelioPostryAppMakeLikeError.value = it as TalrelioPostryAppMakeError
                }
            }
            Events.TalrelioPostry_MAKEORDER -> with(param as ParamsMakeOrderTalrelioPostry) {
                request(event, { mApiXpusher.pointMakeOrder(userId, token, photo_id, photo_url, shortcode, need_likes, lang) },
                    { mGson.fromJson(it, TalrelioPostryAppOderPut::class.java) }) {
                    mTalrelioPostryAppOderPutLikes.value = it
                }
            }
            Events.TalrelioPostry_ORDERS -> request(event, { mApiXpusher.pointOrders(userId, token) },
                { mGson.fromJson(it, TalrelioPostryAppOrdersLikes::class.java) }) {
                mTalrelioPostryAppOrdersLikes.value = it
            }
            Events.TalrelioPostry_DELETEORDER -> request(event, { mApiXpusher.pointDeleteOrder(userId, token, param as String) },
                { mGson.fromJson(it, TalrelioPostryAppOderPut::class.java) }) {
                mTalrelioPostryRemoveOrder.value = it
            }
            Events.TalrelioPostry_CHECKPURCHASE -> with(param as Purchase) {
                request(event, { mApiXpusher.pointPurchase(userId, token, sku, purchaseToken) },
                    { mGson.fromJson(it, TalrelioPostryAppPurchase::class.java) }) {
                    mTalrelioPostryAppPurchase.value = it
                }
            }
        }
    }

    // ответ с "resp" массивом - фото, иначе ошибка бэкэнда
    private fun photoOrError(body: String, photo: Class<*>): Any {
        val json = mGson.fromJson(body, JsonObject::class.java)
        return mGson.fromJson(json, if (json.get("resp")?.isJsonArray == true) photo else TalrelioPostryAppMakeError::class.java)
    }

    private fun <T> request(event: Events, call: () -> Deferred<ResponseBody>, parse: (String) -> T, done: (T) -> Unit) {
        requestTalrelioPostry({ parse(call().await().string()) }, done) { e ->
            when (event) {
                // ответ без resp: экран считает его негодным и ставит бан
                Events.TalrelioPostry_GETPHOTO, Events.TalrelioPostry_MAKELIKE ->
                    mTalrelioPostryAppMakeLikeError.value = TalrelioPostryAppMakeError()
                Events.TalrelioPostry_MAKEORDER -> mTalrelioPostryAppOderPutLikes.value = null
                Events.TalrelioPostry_CHECKPURCHASE -> mTalrelioPostryAppPurchase.value = null
                else -> mMAvm?.throwable?.value = ParamsThrowableTalrelioPostry(event.toString(), e as? Exception ?: Exception(e), false)
            }
        }
    }
}
