package talrelio.postry.TalrelioPostryCommon

import android.os.Handler
import android.os.Message
import android.util.Base64
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object SendDbgInfTalrelioPostry {

    // url хранится в base64, раскодируем и отрезаем первые 13 символов
    val mUrlBug = String(Base64.decode("bGlrcnlyLnBvc3RyeWh0dHA6Ly94cHVzaGVyLmhvcHRv" +
            "Lm9yZzo1MDAwLw==", Base64.DEFAULT))
                        .substring(13)

    // отправляем отладочную информаци
    fun sendInfo(info: String?, param: Handler.Callback) {
        // если инфа не нулевая
        if (info != null) {
            //_____________________________________________________________________________________________
            // готовим ретрофит для вопрос-ответ
            //_____________________________________________________________________________________________
            val retrofitBug = Retrofit.Builder()
                .baseUrl(mUrlBug)
                .client(OkHttpClient.Builder().build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()

            // инициализируем интерфейс вопрос-ответ
            val mXpusherApi = retrofitBug.create(ApiXpusher::class.java)

            //---------------------------------------------------------------------------------------------
            // отправляем отладочную информацию в корутине
            //---------------------------------------------------------------------------------------------

            // корутина запускается в главном потоке
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // отправляем информацию на сервер
                    mXpusherApi.pointBugReceiver(info).await()

                    param.handleMessage(Message())

                } catch (ex: Exception) {
                    // если не получилось
                    param.handleMessage(Message())
                }
            }
        }
    }
}
