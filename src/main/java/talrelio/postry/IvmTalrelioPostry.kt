package talrelio.postry

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsFollowersTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsThrowableTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsLikersTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsLikeTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsPhotosTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData.TalrelioPostryAddData
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers.TalrelioPostryGetFollowers
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers.TalrelioPostryGetLikers
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLikeInstagram.TalrelioPostryLikeInstagram
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginReal.TalrelioPostryLoginReal
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginRealError.TalrelioPostryLoginRealError
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents.TalrelioPostryNewEvents
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData.TalrelioPostryShareData
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos.TalrelioPostryPhotosOfUser
import java.util.UUID

/**
 * Модель фотосервиса (ApiTalrelioPostry.mUrlTalrelioPostryI) через Retrofit и OkHttp с cookies
 * ApiTalrelioPostry.mCookieManager.
 */
class IvmTalrelioPostry(application: Application) : AndroidViewModel(application) {

    enum class Events {
        TalrelioPostry_LOGINPREP, TalrelioPostry_LOGIN, TalrelioPostry_GET_ADD_DATA_GSON, TalrelioPostry_PHOTOS,
        TalrelioPostry_L_BY_PHOTO, TalrelioPostry_EVENTS, TalrelioPostry_F_OF_USER, TalrelioPostry_MAKE_L_I
    }

    /**
     * Вызовы фотосервиса относительно ApiTalrelioPostry.mUrlTalrelioPostryI.
     */
    interface ApiTalrelioPostryI {

        @GET("./")
        fun pointHomePage(): Deferred<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("accounts/login/ajax/")
        fun pointLogin(@Header("X-CSRFToken") csrfToken: String, @Field("username") username: String?,
                       @Field("password") password: String?): Deferred<Response<ResponseBody>>

        @GET
        fun pointAddData(@Url url: String): Deferred<Response<ResponseBody>>

        @GET("graphql/query/")
        fun pointQuery(@Query("query_hash") queryHash: String, @Query("variables") variables: String): Deferred<Response<ResponseBody>>

        @GET("accounts/activity/?__a=1")
        fun pointEvents(): Deferred<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("web/likes/{media_id}/like/")
        fun pointLike(@Header("X-CSRFToken") csrfToken: String, @Path("media_id") mediaId: String,
                      @Field("_uid") uid: String?, @Field("_csrftoken") csrftoken: String?,
                      @Field("media_id") mediaIdField: String?, @Field("_uuid") uuid: String?): Deferred<Response<ResponseBody>>
    }

    // ставит MainActivity: сюда сообщаются неудачные запросы
    var mMAvm: MAvmTalrelioPostry? = null

    val mTalrelioPostryHomePage = MutableLiveData<TalrelioPostryShareData>()
    val mTalrelioPostryLoginPrep = LiveEventTalrelioPostry<Boolean>()
    val mTalrelioPostryLogin = LiveEventTalrelioPostry<TalrelioPostryLoginReal>()
    val mTalrelioPostryLoginError = LiveEventTalrelioPostry<TalrelioPostryLoginRealError>()
    val mTalrelioPostryAddData = MutableLiveData<TalrelioPostryAddData>()
    val mTalrelioPostryPhotosOfUser = MutableLiveData<TalrelioPostryPhotosOfUser>(null)
    val mTalrelioPostryGetLikers = LiveEventTalrelioPostry<TalrelioPostryGetLikers>()
    val mTalrelioPostryNewEvents = MutableLiveData<TalrelioPostryNewEvents>()
    val mTalrelioPostryGetFollowers = MutableLiveData<TalrelioPostryGetFollowers>()
    val mTalrelioPostryMakeLikeI = MutableLiveData<TalrelioPostryLikeInstagram>()
    val mTalrelioPostryMakeLikeIError = MutableLiveData<String>()

    private val mGson = Gson()

    private val mApiI: ApiTalrelioPostryI by lazy {
        Retrofit.Builder()
            .baseUrl(ApiTalrelioPostry.mUrlTalrelioPostryI)
            .client(OkHttpClient.Builder().cookieJar(JavaNetCookieJar(ApiTalrelioPostry.mCookieManager)).build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiTalrelioPostryI::class.java)
    }

    fun onEvent(event: Events, param: Any? = null) {
        val userId = ApiTalrelioPostry.findCurrentValueCookieByName(ApiTalrelioPostry.mKeyDsUserId)
        val csrfToken = ApiTalrelioPostry.findCurrentValueCookieByName(getApplication<Application>().getString(R.string.keyTalrelioPostry_csrftoken))
        when (event) {
            Events.TalrelioPostry_LOGINPREP -> request(event, { mApiI.pointHomePage() }, {
                mGson.fromJson(text(it).substringAfter("window._sharedData = ").substringBefore(";</script>"),
                    TalrelioPostryShareData::class.java)
            }) {
                ApiTalrelioPostry.storeAccountPresentation(it)
                mTalrelioPostryHomePage.value = it
                mTalrelioPostryLoginPrep.value = true
            }
            Events.TalrelioPostry_LOGIN -> (param as Map<*, *>).let { map ->
                // отказ (статус ошибки) приходит как TalrelioPostryLoginRealError
                request(event, { mApiI.pointLogin(csrfToken, map["username"] as String?, map["password"] as String?) }, {
                    if (it.isSuccessful) mGson.fromJson(it.body()!!.string(), TalrelioPostryLoginReal::class.java)
                    else mGson.fromJson(it.errorBody()?.string(), TalrelioPostryLoginRealError::class.java) ?: throw HttpException(it)
                }) {
                    if (it is TalrelioPostryLoginReal) mTalrelioPostryLogin.value = it
                    else mTalrelioPostryLoginError.value = it as TalrelioPostryLoginRealError
                }
            }
            Events.TalrelioPostry_GET_ADD_DATA_GSON -> request(event,
                { mApiI.pointAddData((param as String).removeSuffix("/") + "/?__a=1") },
                { mGson.fromJson(text(it), TalrelioPostryAddData::class.java) }) {
                mTalrelioPostryAddData.value = it
            }
            Events.TalrelioPostry_PHOTOS -> {
                val after = param?.toString() ?: ""
                request(event, { mApiI.pointQuery(HASH_PHOTOS, mGson.toJson(ParamsPhotosTalrelioPostry(userId, after, PHOTOS_FIRST))) },
                    { mGson.fromJson(text(it), TalrelioPostryPhotosOfUser::class.java) }) { photos ->
                    // следующая страница дописывается к текущим edges
                    val edges = mTalrelioPostryPhotosOfUser.value?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges
                    val media = photos.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia
                    if (after.isNotEmpty() && edges != null && media != null) {
                        media.edges = ArrayList(edges).apply { addAll(media.edges ?: listOf()) }
                    }
                    mTalrelioPostryPhotosOfUser.value = photos
                }
            }
            Events.TalrelioPostry_L_BY_PHOTO -> request(event,
                { mApiI.pointQuery(HASH_LIKERS, mGson.toJson(ParamsLikersTalrelioPostry(param as String))) },
                { mGson.fromJson(text(it), TalrelioPostryGetLikers::class.java) }) { likers ->
                // лайкнувшие копятся: edges ответа дописываются к текущим
                val edges = mTalrelioPostryGetLikers.value?.talrelioPostryData?.talrelioPostryShortcodeMedia?.talrelioPostryEdgeLikedBy?.edges
                val likedBy = likers.talrelioPostryData?.talrelioPostryShortcodeMedia?.talrelioPostryEdgeLikedBy
                if (edges != null && likedBy != null) {
                    likedBy.edges = ArrayList(edges).apply { addAll(likedBy.edges ?: listOf()) }
                }
                mTalrelioPostryGetLikers.value = likers
            }
            Events.TalrelioPostry_EVENTS -> request(event, { mApiI.pointEvents() },
                { mGson.fromJson(text(it), TalrelioPostryNewEvents::class.java) }) {
                mTalrelioPostryNewEvents.value = it
            }
            Events.TalrelioPostry_F_OF_USER -> request(event,
                { mApiI.pointQuery(HASH_FOLLOWERS, mGson.toJson(ParamsFollowersTalrelioPostry(userId))) },
                { mGson.fromJson(text(it), TalrelioPostryGetFollowers::class.java) }) {
                mTalrelioPostryGetFollowers.value = it
            }
            Events.TalrelioPostry_MAKE_L_I -> with(ParamsLikeTalrelioPostry(userId, csrfToken, param as String, UUID.randomUUID().toString())) {
                request(event, { mApiI.pointLike(csrfToken, param, _uid, _csrftoken, media_id, _uuid) },
                    { mGson.fromJson(text(it), TalrelioPostryLikeInstagram::class.java) }) {
                    mTalrelioPostryMakeLikeI.value = it
                }
            }
        }
    }

    private fun text(response: Response<ResponseBody>): String =
        if (response.isSuccessful) response.body()!!.string() else throw HttpException(response)

    private fun <T> request(event: Events, call: () -> Deferred<Response<ResponseBody>>,
                            parse: (Response<ResponseBody>) -> T, done: (T) -> Unit) {
        requestTalrelioPostry({ parse(call().await()) }, done) { e ->
            if (event == Events.TalrelioPostry_MAKE_L_I) mTalrelioPostryMakeLikeIError.value = e.toString()
            else mMAvm?.throwable?.value = ParamsThrowableTalrelioPostry(event.toString(), e as? Exception ?: Exception(e), false)
        }
    }

    companion object {
        const val HASH_PHOTOS = "photos"
        const val HASH_LIKERS = "likers"
        const val HASH_FOLLOWERS = "followers"
        // фото на страницу; анализ берёт только первую страницу
        const val PHOTOS_FIRST = 50
    }
}
