/*
 * Lists the saved accounts and lets the user switch to one, remove one or start adding a new one.
 * prepareDataRecycler rebuilds listActiveAccount from two SharedPreferences JSON entries: a cookie
 * list with one entry per account, and a map of display names and image URLs keyed by user id. The
 * adapter reads that list. Each row's clicks pass the row position to the ApiTalrelioPostry cookie
 * helpers, then either report an event through vmTalrelioPostryMain.mTalrelioPostryContentSelect
 * and close the dialog, or rebuild the list in place.
 */
package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.squareup.picasso.Picasso

import okhttp3.Cookie

import talrelio.postry.BuildConfig
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class DlgTalrelioPostryChangeAcc(
    var mainActivity: MainActivity,
    var vmTalrelioPostryMain: MAvmTalrelioPostry,

    ) : Dialog(mainActivity) {
    /**
     * Backs the adapter. Its order follows the stored cookie list, so an adapter position is also
     * the position passed to the ApiTalrelioPostry cookie helpers.
     */
    private val listActiveAccount: ArrayList<ActiveAccount> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.likryrpostry_004)
        prepareDataRecycler()
        findViewById<RecyclerView>(R.id.recycler_likryrpostry).layoutManager = LinearLayoutManager(this.context)
        findViewById<RecyclerView>(R.id.recycler_likryrpostry).adapter = object : RecyclerView.Adapter<VH>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return VH(layoutInflater.inflate(R.layout.likryrpostry_016, parent, false))
            }

            // Row count follows listActiveAccount, so prepareDataRecycler has to fill it before
            // the adapter is attached, as onCreate does above.
            override fun getItemCount(): Int = listActiveAccount.size


            override fun onBindViewHolder(holder: VH, position: Int) {
                holder.bind(position)
            }
        }
        findViewById<TextView>(R.id.likryrpostryAddAcc).setOnClickListener {
            // Empties the live cookie store before asking the activity to show the selection
            // content for another login.
            ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
            vmTalrelioPostryMain.mTalrelioPostryContentSelect.value = MainActivity.Events.CONTENT_TalrelioPostry_SELECT
            dismiss()
        }
        findViewById<TextView>(R.id.likryrpostryClDlg).setOnClickListener {
            dismiss()
            // In builds with hideNavMenu set, closing this dialog also sends FINISH_TalrelioPostry
            // to the activity.
            if (BuildConfig.hideNavMenu) {
                mainActivity.onEventActivity(MainActivity.Events.FINISH_TalrelioPostry)
            }
        }

    }

    /**
     * Called from onCreate and again after a row is removed; it clears the list first so repeated
     * calls don't add duplicate rows.
     */
    internal fun prepareDataRecycler() {
        listActiveAccount.clear()
        // A JSON array of strings, where each string is itself a JSON array of okhttp Cookie
        // objects for one account.
        val storedCookies: List<String> =
            Gson().fromJson(
                ApiTalrelioPostry.mSharedPreferences.getString(context.getString(R.string.keyTalrelioPostry_cookie), null),
                Array<String>::class.java
            ).toList()

        HashMap<String, String>().run {
            // Holds the display name under the user id and the picture under the user id plus
            // "imageUrl", for example "42" for the name and "42imageUrl" for the URL. A null
            // result leaves the local map empty.
            val hashMap: HashMap<*, *>? = Gson().fromJson(
                ApiTalrelioPostry.mSharedPreferences.getString(context.getString(R.string.keyTalrelioPostry_accounts_presentation), null),
                HashMap::class.java
            )
            @Suppress("UNCHECKED_CAST")
            hashMap?.let { this.putAll(it as HashMap<String, String>) }
            for (cookies in storedCookies) {
                val activeAccount = ActiveAccount()
                // The account's user id is read from the cookie named mKeyDsUserId in that
                // account's own cookie list.
                val userId = ApiTalrelioPostry.findValueCookieByName(
                    ApiTalrelioPostry.mKeyDsUserId,
                    Gson().fromJson(cookies, Array<Cookie>::class.java).toList()
                )
                val userName: String? = this[userId]
                // An account with no stored name gets the R.string.empty text, and one with no
                // image URL keeps the ActiveAccount default.
                userName?.let {
                    activeAccount.username = it
                } ?: run {
                    activeAccount.username = context.getString(R.string.empty)
                }
                val imageUrl = this[userId + "imageUrl"]
                imageUrl?.let {
                    activeAccount.imageUrl = it
                }
                listActiveAccount.add(activeAccount)
            }
        }
    }


    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams? = window?.attributes
        val parmsNew = WindowManager.LayoutParams()
        parmsNew.copyFrom(params)
        parmsNew.width = ViewGroup.LayoutParams.MATCH_PARENT
        parmsNew.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = parmsNew
    }

    /**
     * Binds one row by its adapter position, and the click handlers use the same position as an
     * index into the stored cookie list.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val textView = itemView.findViewById<TextView>(R.id.unlikryrpostryDlgAccRemove)
            val imgView = itemView.findViewById<ImageView>(R.id.likryrpostryDlgAccRemove)
            val imgClear = itemView.findViewById<ImageView>(R.id.blikryrpostryRemoveAccount)

            textView?.text = listActiveAccount[position].username

            imgView?.let { img ->
                listActiveAccount[position].imageUrl?.let {
                    // Only a non-empty URL is handed to Picasso; otherwise the image view is left
                    // unchanged.
                    if (!it.isNullOrEmpty() && !TextUtils.isEmpty(it)) {
                        Picasso.get().load(it).into(img)
                    }
                }
            }
            imgClear?.let {
                it.setOnClickListener { _ ->
                    if (position == 0) {
                        ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
                        vmTalrelioPostryMain.mTalrelioPostryContentSelect.value = MainActivity.Events.REMOVE_TalrelioPostry_CURR_ACC
                        dismiss()
                    } else {
                        ApiTalrelioPostry.clearCookieByPosition(position)
                        prepareDataRecycler()
                        findViewById<RecyclerView>(R.id.recycler_likryrpostry)?.adapter?.notifyDataSetChanged()
                    }
                }
            }

            // Tapping the picture behaves the same as tapping the name.
            imgView.setOnClickListener {
                textView.performClick()
            }

            textView.setOnClickListener {
                // The cookie at this position is read and moved to the top before the live store
                // is emptied and restored from storage. The position refers to the storage order
                // from before the move, so the chosen account becomes row 0 and the activity is
                // then asked to reload content.
                ApiTalrelioPostry.storeCookieToTopPosition(ApiTalrelioPostry.getCookieByPosition(position))
                ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
                ApiTalrelioPostry.restoreCookie()
                vmTalrelioPostryMain.mTalrelioPostryContentSelect.value = MainActivity.Events.CONTENT_TalrelioPostry_RELOAD
                dismiss()
            }
        }


    }
}
