package talrelio.postry.ui.TalrelioPostryLogin

import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginReal.TalrelioPostryLoginReal
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginRealError.TalrelioPostryLoginRealError
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsThrowableTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

/**
 * Фрагмент авторизации
 */
class LoginTalrelioPostry : Fragment() {

    /**
     * Беспросредственно ссылка на модель обеспечивающую MVVM
     */
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry

    /**
     * Ссылка на основную модель для MainActivity
     */
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry

    /**
     * Создаём view по стандартному шаблону
     *
     * @param inflater используется для создания макета
     * @param container родительский контейнер
     * @param savedInstanceState не нужен
     *
     * @return сам View, возвращаем ссылку на произвольный макет
     * */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.likryrpostry_022, container, false)
    }

    /**
     * Если авторизации нет - подключаемся к моделям по стандартному шаблону
     * и готовимся авторизоваться
     *
     * @param view созданный макет фрагмента
     * @param savedInstanceState не нужен
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)

        //Проверка авторизации
        if (!ApiTalrelioPostry.hasAuthorisation(view.context)) {

            // This model is scoped to the fragment, while the two below are taken from the
            // activity, so they are shared with MainActivity.
            viewModel = ViewModelProviders.of(this).get(ViewModel::class.java)
            val context: FragmentActivity? = activity
            if (context != null) {
                vmTalrelioPostryMain = ViewModelProviders.of(context).get(MAvmTalrelioPostry::class.java)
                vmTalrelioPostryI = ViewModelProviders.of(context).get(IvmTalrelioPostry::class.java)
            }
            //начинаем всё
            vmTalrelioPostryMain.mTalrelioPostryProgress.value = -1

            //Установим listeners
            onEventFragment(Events.LISTENERS_TalrelioPostry_SET)
            // SUBSCRIBE_TalrelioPostry has no actions of its own.
            onEventFragment(Events.SUBSCRIBE_TalrelioPostry)
        }
    }

    override fun onDestroyView() {
        //Отключаем активированные LiveData
        // (none when the account was signed in already and the view models were not looked up)
        if (::vmTalrelioPostryI.isInitialized) onEventFragment(Events.UNSUBSCRIBE_TalrelioPostry)
        super.onDestroyView()
    }

    /**
     * от неё всё разбегается логически
     */
    enum class Events {

        /**
         * Просто установить все listeners
         * */
        LISTENERS_TalrelioPostry_SET,

        /**
         * подписка, отдельных действий не требует
         * */
        SUBSCRIBE_TalrelioPostry,

        /**
         * подготовка логиниться
         * */
        LOGIN_TalrelioPostry_PREP,

        /**
         * отключаем наблюдателей LiveData
         * */
        UNSUBSCRIBE_TalrelioPostry,

        /**
         * логинимся
         * */
        LOGIN_TalrelioPostry,

        /**
         * разбираемся с результатом попытки логиниться
         * */
        LOGIN_TalrelioPostry_RESULT
    }

    /**
     * наблюдаем за событиями фрагмента
     *
     * @param event событие
     * @param param параметр события
     */
    private fun onEventFragment(event: Events, param: Any? = null) {

        // Every event is logged, with the fragment's toString() as the tag.
        Log.i(this.toString(), event.toString())

        when (event) {
            Events.LISTENERS_TalrelioPostry_SET -> {
//Указываем, что при изменении пароля меняем тип ввода поля

                requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText)
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int,
                            count: Int, after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int,
                            before: Int, count: Int
                        ) {

                        }

                        // An empty field gets TYPE_NULL. A non-empty one is switched to a text
                        // password field.
                        override fun afterTextChanged(s: Editable?) {

                            val passwordlikryrpostryEditText =
                                requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText)

                            //если пусто
                            if (passwordlikryrpostryEditText.text.toString().isEmpty())
                            //без типа ввода
                                requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText).inputType =
                                    InputType.TYPE_NULL
                            else
                            //если не пустой и тип ещё не пароль
                                if (requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText).inputType !=
                                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                ) {
                                    //Установим тип текста и поместим курсор в конец строки
                                    requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText).inputType =
                                        InputType.TYPE_CLASS_TEXT or
                                                InputType.TYPE_TEXT_VARIATION_PASSWORD
                                    // The cursor goes after the last character: for text of length
                                    // 5 it is placed at 5, and at 0 when text is null.
                                    requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText).setSelection(
                                        requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText)
                                            .text?.length ?: 0
                                    )
                                }
                        }
                    })
                requireView().findViewById<Button>(R.id.buttonlikryrpostrySignIn).setOnClickListener {

                    onEventFragment(Events.LOGIN_TalrelioPostry_PREP)

                }
            }

            Events.LOGIN_TalrelioPostry_PREP -> {
                //Идёт подготовка и вызывается соответсвующее api
                vmTalrelioPostryI.mTalrelioPostryLoginPrep.observe(this, Observer {

                    // Removing the observer on its first call makes one sign-in click lead to one
                    // LOGIN step; the next click attaches a fresh observer.
                    vmTalrelioPostryI.mTalrelioPostryLoginPrep.removeObservers(this@LoginTalrelioPostry)

                    //проверяем, что csrftoken получен
                    if (TextUtils.isEmpty(
                            ApiTalrelioPostry.findCurrentValueCookieByName(
                                getString(
                                    R.string.keyTalrelioPostry_csrftoken
                                )
                            )
                        )
                    )
                        // Login goes on only when the cookie named by keyTalrelioPostry_csrftoken is
                        // non-empty; otherwise the exception is reported like a failed request.
                        vmTalrelioPostryMain.throwable.value = ParamsThrowableTalrelioPostry(event.toString(), java.lang.Exception(
                            "is Empty " +
                                    getString(R.string.keyTalrelioPostry_csrftoken)
                        ), false)

                    //csrftoken есть, пробуем логиниться
                    else onEventFragment(Events.LOGIN_TalrelioPostry)
                })

//динамический ход прогресс бара
                vmTalrelioPostryMain.mTalrelioPostryProgress.value = 30
                vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_LOGINPREP)
            }

            Events.UNSUBSCRIBE_TalrelioPostry -> {
//Отключаем активированные LiveData
                vmTalrelioPostryI.mTalrelioPostryLoginError.removeObservers(this@LoginTalrelioPostry)
                // removeObservers drops every observer whose owner is this fragment, including
                // ones left from an unfinished attempt.
                vmTalrelioPostryI.mTalrelioPostryLoginPrep.removeObservers(this@LoginTalrelioPostry)
                vmTalrelioPostryI.mTalrelioPostryLogin.removeObservers(this@LoginTalrelioPostry)
            }

            Events.SUBSCRIBE_TalrelioPostry -> {
            }

            Events.LOGIN_TalrelioPostry -> {

                //если появились данные, то разбираем результат
                vmTalrelioPostryI.mTalrelioPostryLogin.observe(this@LoginTalrelioPostry, Observer<TalrelioPostryLoginReal> {


                    // Null values are ignored and the observer stays attached until a non-null
                    // result arrives.
                    if (it != null) {
                        vmTalrelioPostryI.mTalrelioPostryLogin.removeObservers(this@LoginTalrelioPostry)
                        //Разбираем, что за результат
                        onEventFragment(
                            Events.LOGIN_TalrelioPostry_RESULT,
                            it
                        )
                    }
                })

                // Only a non-null error detaches this observer; it then clears
                // mTalrelioPostryContentSelect after cookie2WebView().
                vmTalrelioPostryI.mTalrelioPostryLoginError.observe(this@LoginTalrelioPostry,
                    Observer<TalrelioPostryLoginRealError> { loginError ->
                        //Ошибка
                        if (loginError != null) {
                            ApiTalrelioPostry.cookie2WebView()

                            //отключаем слушателя
                            vmTalrelioPostryI.mTalrelioPostryLoginError.removeObservers(this@LoginTalrelioPostry)

                            vmTalrelioPostryMain.mTalrelioPostryContentSelect.value = null
                        }
                    })

                // The request map carries exactly two keys, "username" and "password", both taken
                // as the raw field text.
                val hashMap = HashMap<String, String?>()
                val loginlikryrpostryEditText =
                    requireView().findViewById<AutoCompleteTextView>(R.id.loginlikryrpostryEditText)
                //обрабатываем имя
                hashMap.put(
                    "username",
                    loginlikryrpostryEditText.text.toString()
                )


                val passwordlikryrpostryEditText =
                    requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText)
                val currentValue = passwordlikryrpostryEditText.text.toString()
                // Помещаем в map пароль
                hashMap.put(
                    "password", currentValue
                )

                // The observers for the result and the error are attached above, before the login
                // request is sent.
                vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_LOGIN, hashMap)

            }

            Events.LOGIN_TalrelioPostry_RESULT -> {

                // param must be a TalrelioPostryLoginReal here, or the cast throws
                // ClassCastException.
                val login = param as TalrelioPostryLoginReal
                when {
                    // Order matters: isAuthenticated() is checked first. isUser() is reached only
                    // for a result that is not authenticated.
                    login.isAuthenticated() -> {
                        //сохранение cookies
                        ApiTalrelioPostry.storeCookie()

                        //сообщаем MainActivity через LiveData
                        vmTalrelioPostryMain.mTalrelioPostryContentSelect.value = MainActivity.Events.CONTENT_TalrelioPostry_RELOAD

                    }

                    login.isUser() -> {

                        val passwordlikryrpostryEditText =
                            requireView().findViewById<EditText>(R.id.passwordlikryrpostryEditText)

                        passwordlikryrpostryEditText.error = // Устанавливаем ошибку на одном конкретном поле с паролем
                        getString(R.string.passwordTalrelioPostry_invalid)

                        // Progress goes back to -1, the same value set at start, after marking the
                        // password field.
                        vmTalrelioPostryMain.mTalrelioPostryProgress.value = -1
                    }

                    login.isUser() -> {
                        throw (java.lang.Exception(getString(R.string.unknownTalrelioPostry_error)))
                    }

                    else -> {

                        val editText =
                            requireView().findViewById<AutoCompleteTextView>(R.id.loginlikryrpostryEditText)

                        editText.error = // Устанавливаем ошибку на одном конкретном поле с логином
                        getString(R.string.passwordTalrelioPostry_username)

                        // Any other result is shown as an error on the login field, and progress
                        // is reset to -1.
                        vmTalrelioPostryMain.mTalrelioPostryProgress.value = -1
                    }
                }
            }
        }
    }

    /**
     * Модель для надёжного сохранения переменных при пересоздании Activity.
     */
    class ViewModel(application: Application) : AndroidViewModel(application)

    /**
     * Активация модели по стандартному шаблону MVVM
     */
    private var viewModel: ViewModel? = null

    /**
     * tag is a fixed fragment identifier, independent of the class name.
     */
    companion object {
        /**
         * Правильная идентификация фрагмента, шаблон
         */
        const val tag = "LoginTalrelioPostry"

    }

}
