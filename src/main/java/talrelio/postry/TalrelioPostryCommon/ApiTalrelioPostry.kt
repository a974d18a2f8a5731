/*
 * Keeps several saved sessions of the photo service as JSON lists of cookies in SharedPreferences.
 * It moves one session at a time between that list, the in-memory java.net.CookieManager and the
 * WebView cookie store. init must run before anything else, because every other method reads
 * mSharedPreferences and the two lateinit keys. storeCookie writes the live session to position 0
 * and restoreCookie loads position 0 back, so the head of the list is the active account. A second
 * map keeps each user id's name and picture URL, and clearCookieByPosition removes both halves
 * together.
 */
package talrelio.postry.TalrelioPostryCommon

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import okhttp3.Cookie
import talrelio.postry.R
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData.TalrelioPostryShareData
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI

object ApiTalrelioPostry {

    /**
     * Read by every method here; touching it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSharedPreferences: SharedPreferences

    // ключи настроек: список аккаунтов (cookies) и их представление (имя, картинка)
    private lateinit var mKeyCookie: String
    private lateinit var mKeyPresentation: String

    /**
     * With a null store argument, java.net.CookieManager keeps cookies in its own in-memory store.
     * ACCEPT_ALL takes every cookie a response sets, whatever its domain.
     */
    val mCookieManager = CookieManager(null, CookiePolicy.ACCEPT_ALL)

    /**
     * Each default can be replaced through a JVM system property of the given name. The first URL
     * is the key for every cookie read and write in this object.
     */
    val mUrlTalrelioPostryI: String = System.getProperty("talrelio.postry.urlI", "https://www.instagram.com/")
    val mUrlTalrelioPostryI2: String = System.getProperty("talrelio.postry.urlI2", "https://instagram.com/")

    const val mKeyDsUserId = "ds_user_id"

    // вызывается MainActivity до любого экрана
    fun init(context: Context) {
        mSharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        mKeyCookie = context.getString(R.string.keyTalrelioPostry_cookie)
        mKeyPresentation = context.getString(R.string.keyTalrelioPostry_accounts_presentation)
    }

    // авторизован ли аккаунт в текущем хранилище cookies
    fun hasAuthorisation(context: Context): Boolean =
        findCurrentValueCookieByName(context.getString(R.string.keyTalrelioPostry_ds_user_id)).isNotEmpty()

    /**
     * Returns an empty string, never null, when the live store has no cookie of that name.
     */
    fun findCurrentValueCookieByName(name: String): String = findValueCookieByName(name, currentCookies())

    /**
     * If a name appears twice, the first cookie in list order wins. Callers test the result with
     * isNotEmpty because absence gives "".
     */
    fun findValueCookieByName(name: String, cookies: List<Cookie>): String =
        cookies.firstOrNull { it.name() == name }?.value() ?: ""

    // текущие cookies сервиса в виде okhttp3.Cookie
    private fun currentCookies(): List<Cookie> {
        // Used when a stored cookie has no domain, so every converted cookie gets a host.
        val host = URI(mUrlTalrelioPostryI).host
        // Each HttpCookie is rebuilt as an okhttp3.Cookie. A leading dot is dropped, so
        // ".host.test" becomes "host.test", and a missing path becomes "/".
        return mCookieManager.cookieStore.get(URI(mUrlTalrelioPostryI)).map {
            Cookie.Builder().name(it.name).value(it.value)
                .domain(it.domain?.removePrefix(".") ?: host).path(it.path ?: "/").build()
        }
    }

    /**
     * Gson returns null for a null string, so a missing key yields an empty list. Each element is
     * itself the JSON of one account's cookie array.
     */
    private fun storedList(): ArrayList<String> =
        Gson().fromJson(mSharedPreferences.getString(mKeyCookie, null), Array<String>::class.java)
            ?.toCollection(ArrayList()) ?: ArrayList()

    private fun saveList(list: List<String>) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // storedList call already sees the change.
        mSharedPreferences.edit().putString(mKeyCookie, Gson().toJson(list)).apply()
    }

    /**
     * Expects the JSON that storeCookie wrote from a list of okhttp3.Cookie; Gson fills the same
     * fields back in.
     */
    private fun parseCookies(entry: String): List<Cookie> = Gson().fromJson(entry, Array<Cookie>::class.java).toList()

    // сохраняем текущие cookies первым аккаунтом, заменяя запись того же пользователя
    fun storeCookie() {
        // If the live session has no ds_user_id cookie, this is "" and the next step also drops
        // saved entries that lack one.
        val userId = findCurrentValueCookieByName(mKeyDsUserId)
        val list = storedList()
        // Example: saved [A (user 1), B (user 2)] while user 2 is live; B is removed and the fresh
        // entry is inserted, giving [new 2, A].
        list.removeAll { findValueCookieByName(mKeyDsUserId, parseCookies(it)) == userId }
        list.add(0, Gson().toJson(currentCookies()))
        saveList(list)
    }

    // первый сохранённый аккаунт помещается в текущее хранилище (как JavaNetCookieJar)
    fun restoreCookie() {
        // Does nothing when no account is saved. Each cookie is passed as a Set-Cookie header
        // string, so CookieManager parses it as if a response had set it.
        storedList().firstOrNull()?.let { entry ->
            mCookieManager.put(URI(mUrlTalrelioPostryI), mapOf("Set-Cookie" to parseCookies(entry).map { it.toString() }))
        }
    }

    /**
     * An index outside the saved list throws IndexOutOfBoundsException.
     */
    fun getCookieByPosition(i: Int): String = storedList()[i]

    fun storeCookieToTopPosition(entry: String) {
        val list = storedList()
        // remove() drops only the first equal string. An entry that was not in the list is simply
        // inserted, so restoreCookie will load it next.
        list.remove(entry)
        list.add(0, entry)
        saveList(list)
    }

    fun clearCookieByPosition(i: Int) {
        val list = storedList()
        // The user id is read from the removed entry itself, so its presentation keys can be
        // deleted. An entry without ds_user_id gives "".
        val userId = findValueCookieByName(mKeyDsUserId, parseCookies(list.removeAt(i)))
        saveList(list)
        val presentation = presentationMap()
        presentation.remove(userId)
        // The picture is kept under the id with "imageUrl" appended, matching
        // storeAccountPresentation.
        presentation.remove(userId + "imageUrl")
        mSharedPreferences.edit().putString(mKeyPresentation, Gson().toJson(presentation)).apply()
    }

    fun cookie2WebView() {
        val webCookieManager = android.webkit.CookieManager.getInstance()
        // toString() gives each cookie in Set-Cookie form, which is what setCookie expects; all
        // are set for the first base URL.
        for (cookie in currentCookies()) webCookieManager.setCookie(mUrlTalrelioPostryI, cookie.toString())
    }

    /**
     * Always returns a fresh mutable copy, empty when nothing is stored, so callers can edit it
     * and write it back whole.
     */
    private fun presentationMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        @Suppress("UNCHECKED_CAST")
        (Gson().fromJson(mSharedPreferences.getString(mKeyPresentation, null), HashMap::class.java) as HashMap<String, String>?)
            ?.let { map.putAll(it) }
        return map
    }

    // имя и картинка аккаунта по данным домашней страницы (viewer)
    fun storeAccountPresentation(talrelioPostryShareData: TalrelioPostryShareData?) {
        // A null argument or a missing config or viewer leaves the stored map unchanged. Example:
        // viewer id "1001" writes "1001" → username and "1001imageUrl" → picture URL.
        talrelioPostryShareData?.talrelioPostryConfig?.viewer?.let { viewer ->
            val presentation = presentationMap()
            presentation[viewer.id] = viewer.username
            presentation[viewer.id + "imageUrl"] = viewer.profilePicUrl
            mSharedPreferences.edit().putString(mKeyPresentation, Gson().toJson(presentation)).apply()
        }
    }
}
