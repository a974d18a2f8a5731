package talrelio.postry

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsThrowableTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsNavTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsSnackTalrelioPostry

/**
 * Общее состояние MainActivity и её фрагментов.
 */
class MAvmTalrelioPostry(application: Application) : AndroidViewModel(application) {

    val app: Application = application

    // -1 покой, 30, 80, 90 во время запуска
    val mTalrelioPostryProgress = MutableLiveData<Int>()

    val mTalrelioPostryIsBackEndReady = MutableLiveData<Boolean>(false)
    val mTalrelioPostryIsBackEndReadyL = MutableLiveData<Boolean>(false)

    val mTalrelioPostryContentSelect = MutableLiveData<MainActivity.Events>()
    val mTalrelioPostryClickBalance = MutableLiveData<Int>()
    val mTalrelioPostryNavSwitcher = MutableLiveData<ParamsNavTalrelioPostry>()
    val mTalrelioPostrySnack = MutableLiveData<ParamsSnackTalrelioPostry>()
    val mTalrelioPostryToast = MutableLiveData<String>()

    // неудачный запрос
    val throwable = LiveEventTalrelioPostry<ParamsThrowableTalrelioPostry>()

    // прозрачность доступной и недоступной кнопки
    val mTalrelioPostryEnable = 1.0f
    val mTalrelioPostryDisable = 0.5f

    // бан (мс) после негодного ответа бэкэнда
    val mTalrelioPostryTimeBan = 60000L

    // ставит LvmTalrelioPostry по ответу init (test_account)
    val mTalrelioPostryModerator = MutableLiveData<Boolean>()

    fun isTalrelioPostryModerator(): LiveData<Boolean> = mTalrelioPostryModerator
}

/**
 * MutableLiveData, наблюдатель которой получает только значения, установленные после подписки
 * (каждый наблюдатель, каждое значение).
 */
class LiveEventTalrelioPostry<T> : MutableLiveData<T>() {

    private var mCount = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = mCount
        super.observe(owner, Observer { t -> if (mCount > start) observer.onChanged(t) })
    }

    override fun setValue(value: T?) {
        mCount++
        super.setValue(value)
    }
}

/**
 * Запрос и разбор ответа вне главного потока; результат или ошибка - в главном потоке.
 */
fun <T> requestTalrelioPostry(request: suspend () -> T, done: (T) -> Unit, fail: (Throwable) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        val result = runCatching { request() }
        withContext(Dispatchers.Main) { result.fold(done, fail) }
    }
}
