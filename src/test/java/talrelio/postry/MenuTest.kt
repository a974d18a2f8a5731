/*
 * Drives MainActivity through the menu's account, rating, ads and exit dialogs, and through a
 * start with a crash text that offers a bug report. Each test clicks real views, then waits with
 * until or Host.settle; Host.settle runs the main looper until a condition holds. Dialogs are read
 * through Host.dialog, the newest one still showing, so each step first waits for the expected
 * dialog type. Stored accounts are read back from shared preferences, with the account in use
 * first.
 */
package talrelio.postry

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import okhttp3.Cookie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryAdsRating
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryAds
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryChangeAcc
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryExitApp
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryRateApp
import talrelio.postry.ui.TalrelioPostryL.Tab2TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryL.TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryLogin.LoginTalrelioPostry
import java.time.Duration

/** Accounts, rating, ads, exit and the bug report, reached from the menu and the crash start. */
class MenuTest : AppTest() {

    @Test
    fun accountsDialogListsSwitchesRemovesAndAdds() {
        signIn()
        addAccount("boris.test", "boris-pass", "1002")
        val rows = openAccounts()
        // Rows follow the stored order, so the account signed in last, 1002, heads the list.
        assertEquals(listOf("boris.test", "anna.test"), rows.map { it.findViewById<TextView>(R.id.unlikryrpostryDlgAccRemove).text.toString() })
        // Each poll advances the clock 100 ms, and the wait ends once every row shows its picture.
        until("pictures") { clockAhead(); rows.all { it.findViewById<ImageView>(R.id.likryrpostryDlgAccRemove).drawable != null } }
        rows[1].findViewById<TextView>(R.id.unlikryrpostryDlgAccRemove).performClick()
        until("switched to anna") { signedIn("1001") }
        // The switch moves the chosen account to the front of the stored list.
        assertEquals(listOf("1001", "1002"), storedIds())
        // Index 1 is now 1002, because the switch reordered the rows.
        openAccounts()[1].findViewById<View>(R.id.blikryrpostryRemoveAccount).performClick()
        until("boris removed") { accountRows().size == 1 }
        assertEquals(listOf("1001"), storedIds())
        accountRows()[0].findViewById<View>(R.id.blikryrpostryRemoveAccount).performClick()
        until("signed out") { fragment<LoginTalrelioPostry>() != null }
        assertEquals(emptyList<String>(), storedIds())
        assertFalse(ApiTalrelioPostry.hasAuthorisation(activity))
    }

    /**
     * Signing in as 1001 a second time moves that entry to the front instead of adding another, so
     * three sign-ins leave two entries.
     */
    @Test
    fun cookieStoreKeepsOneEntryPerAccountAndMovesRemovesRestores() {
        signIn()
        addAccount("boris.test", "boris-pass", "1002")
        addAccount("anna.test", "anna-pass", "1001")
        assertEquals(listOf("1001", "1002"), storedIds())
        // Moving position 1 to the top turns [1001, 1002] into [1002, 1001].
        ApiTalrelioPostry.storeCookieToTopPosition(ApiTalrelioPostry.getCookieByPosition(1))
        assertEquals(listOf("1002", "1001"), storedIds())
        // With the live cookies gone, restoreCookie loads the front entry, so the current user id
        // is 1002.
        ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
        ApiTalrelioPostry.restoreCookie()
        assertEquals("1002", ApiTalrelioPostry.findCurrentValueCookieByName(ApiTalrelioPostry.mKeyDsUserId))
        // Clearing position 1 drops 1001 from the stored cookies and its name from the accounts
        // presentation string.
        ApiTalrelioPostry.clearCookieByPosition(1)
        assertEquals(listOf("1002"), storedIds())
        val names = ApiTalrelioPostry.mSharedPreferences.getString(activity.getString(R.string.keyTalrelioPostry_accounts_presentation), "")!!
        assertTrue(names.contains("boris.test") && !names.contains("anna.test") && !names.contains("1001imageUrl"))
    }

    /**
     * A rating below five is only stored, while five stars, here given from the menu, open the
     * store page for this package.
     */
    @Test
    fun ratingFromThePromptIsStoredAndFiveStarsFromTheMenuOpenTheStore() {
        signIn()
        val prompt = fragment<TalrelioPostryAdsRating>()!!.requireView()
        assertEquals(View.VISIBLE, prompt.visibility)
        prompt.findViewById<ImageView>(R.id.imagelikryrpostryadsButton).performClick()
        rate(3f)
        assertEquals(3f, ApiTalrelioPostry.mSharedPreferences.getFloat(activity.getString(R.string.keyTalrelioPostry_rating_was_set), 0f))
        assertNull(shadowOf(activity).nextStartedActivity)
        menuView(R.id.menu_likryrpostry_rating).performClick()
        until("rating dialog") { Host.dialog() is DlgTalrelioPostryRateApp }
        // The dialog opened from the menu starts at the stored rating.
        assertEquals(3f, Host.dialog()!!.findViewById<RatingBar>(R.id.ratinglikryrpostryDlgReAp).rating)
        rate(5f)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun fiveStarsOnADeviceWithoutAStoreAppAreStoredAllTheSame() {
        signIn()
        // Robolectric now throws when no activity resolves an intent, as on a device with no store
        // app, so the rating must be kept even though the store link fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rateFromMenu(5f)
        assertEquals(5f, ApiTalrelioPostry.mSharedPreferences.getFloat(activity.getString(R.string.keyTalrelioPostry_rating_was_set), 0f))
    }

    @Test
    fun aTabOpensOnceAfterTheLikesScreenComesBackAndAnotherAccountIsAdded() {
        signIn()
        analysisAndBack()
        addAccount("boris.test", "boris-pass", "1002")
        val made = mutableListOf<Fragment>()
        // The true flag also counts tab views made in child fragment managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is Tab2TalrelioPostryL) made.add(f)
            }
        }, true)
        likesTab(2)
        Host.settle()
        // One view creation means that coming back from analysisAndBack and adding an account did
        // not build tab 2 twice.
        assertEquals(1, made.size)
    }

    @Test
    fun adsShowWhenTheInitReplyEnablesThemButNotForModerators() {
        // This is set before signIn so that the app's start-up reply enables ads.
        server.backend.setting("ads_button_status", 1)
        signIn()
        val banner = fragment<TalrelioPostryAdsRating>()!!.requireView().findViewById<ImageView>(R.id.imagelikryrpostryadsButton)
        // The banner counts only once its picture has loaded, hence clockAhead on every poll.
        until("banner") { clockAhead(); banner.isShown && banner.drawable != null }
        assertTrue(activity.menu!!.findItem(R.id.menu_likryrpostry_ads).isVisible)
        banner.performClick()
        until("ads dialog") { Host.dialog() is DlgTalrelioPostryAds }
        Host.dialog()!!.findViewById<ImageView>(R.id.bn_likryrpostry_okl).performClick()
        assertEquals("http://ads.test/landing", shadowOf(activity).nextStartedActivity.data.toString())
        menuView(R.id.menu_likryrpostry_ads).performClick()
        until("ads dialog from the menu") { Host.dialog() is DlgTalrelioPostryAds }
        Host.dialog()!!.dismiss()
        // The first activity is torn down so that launch builds a new one, which reads the changed
        // settings.
        controller.pause().stop().destroy()

        // Only test_account changes here and ads_button_status keeps its value from above, so the
        // hidden ads below follow from the moderator flag.
        server.backend.setting("test_account", 1)
        launch()
        // Waiting for the moderator flag keeps the checks from running before the app knows the
        // account is a moderator.
        until("likes screen") { fragment<TalrelioPostryL>() != null && activity.mMAvmTalrelioPostry.isTalrelioPostryModerator().value == true }
        Host.settle()
        assertFalse(activity.menu!!.findItem(R.id.menu_likryrpostry_ads).isVisible)
        val adsRating = fragment<TalrelioPostryL>()!!.childFragmentManager.findFragmentById(R.id.fragmentlikryrpostryAdsRating)!!
        assertEquals(View.GONE, adsRating.requireView().visibility)
    }

    /**
     * The dialog counts down 3, 2, 1, one step per second of main-looper time, and the activity
     * finishes after the third second.
     */
    @Test
    fun exitCountsDownFromThreeAndClosesTheApp() {
        signIn()
        menuView(R.id.menu_likryrpostry_finish).performClick()
        until("exit dialog") { Host.dialog() is DlgTalrelioPostryExitApp }
        for (left in listOf("3", "2", "1")) {
            assertTrue(left, shows("The app closes in $left s"))
            assertFalse(activity.isFinishing)
            // One second moves the countdown one step, and the next number is checked before the
            // app could close.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitCancelKeepsTheAppOpenAndCloseNowClosesIt() {
        signIn()
        menuView(R.id.menu_likryrpostry_finish).performClick()
        until("exit dialog") { Host.dialog() is DlgTalrelioPostryExitApp }
        Host.dialog()!!.findViewById<TextView>(R.id.cancel_immediately).performClick()
        // Five seconds is past the countdown, so a cancel that only hid the dialog would have
        // finished the activity by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(Host.dialog())
        assertFalse(activity.isFinishing)
        menuView(R.id.menu_likryrpostry_finish).performClick()
        until("exit dialog again") { Host.dialog() is DlgTalrelioPostryExitApp }
        Host.dialog()!!.findViewById<TextView>(R.id.close_immediately).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun crashStartOffersTheReportAndSendsItToTheReceiver() {
        val crashed = crashStart()
        // Host.settle gives true once the crashed activity finishes within its 10 s limit.
        assertTrue(Host.settle { crashed.isFinishing })
        assertEquals(1, server.bugReports().size)
        // The error field must carry the crash text that was passed in the intent.
        val report = Gson().fromJson(server.bugReports()[0], Map::class.java)
        assertEquals("java.lang.IllegalStateException: boom", report["error"])
        assertEquals(crashed.packageName, report["packageName"])
    }

    @Test
    fun bugReportClosesTheAppEvenWhenTheReceiverFails() {
        // With the receiver stopped the report cannot arrive, yet the activity must still finish.
        server.stop()
        val crashed = crashStart()
        assertTrue(Host.settle { crashed.isFinishing })
    }

    /**
     * Starts its own MainActivity with a crash text as an extra. The start must show an
     * AlertDialog with a message, and its positive button sends the report.
     */
    private fun crashStart(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java)
            .putExtra(app.getString(R.string.keyTalrelioPostry_crash_discrable), "java.lang.IllegalStateException: boom")
        val crashed = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dialog = Host.dialog() as AlertDialog
        assertNotNull(dialog.findViewById<TextView>(android.R.id.message)?.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return crashed
    }

    /**
     * Sets the stars on the open rating dialog in code, then checks that it thanks the user and is
     * gone after 600 ms of main-looper time.
     */
    private fun rate(stars: Float) {
        Host.dialog()!!.findViewById<RatingBar>(R.id.ratinglikryrpostryDlgReAp).rating = stars
        assertTrue(shows("Thank you!"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(Host.dialog())
    }

    /** Lets Picasso's delayed batch of loaded pictures through. */
    private fun clockAhead() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Menu items carry action views, so clicks go to the view, and the menu must already exist.
     */
    private fun menuView(id: Int) = activity.menu!!.findItem(id).actionView!!

    /**
     * The live cookie must name the user, the login screen must be gone and the backend-ready flag
     * must be true.
     */
    private fun signedIn(id: String) = ApiTalrelioPostry.findCurrentValueCookieByName(ApiTalrelioPostry.mKeyDsUserId) == id &&
            fragment<LoginTalrelioPostry>() == null && activity.mMAvmTalrelioPostry.mTalrelioPostryIsBackEndReadyL.value == true

    /**
     * The preference holds a JSON array of strings, each a JSON array of one account's cookies.
     * Each entry maps to its user id in stored order, and a missing key gives an empty list.
     */
    private fun storedIds(): List<String> =
        Gson().fromJson(ApiTalrelioPostry.mSharedPreferences.getString(activity.getString(R.string.keyTalrelioPostry_cookie), "[]"), Array<String>::class.java)
            .map { ApiTalrelioPostry.findValueCookieByName(ApiTalrelioPostry.mKeyDsUserId, Gson().fromJson(it, Array<Cookie>::class.java).toList()) }

    /**
     * Settles first so the RecyclerView has laid out its rows, and only attached children are
     * read.
     */
    private fun accountRows(): List<View> {
        Host.settle()
        val recycler = Host.dialog()!!.findViewById<RecyclerView>(R.id.recycler_likryrpostry)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun openAccounts(): List<View> {
        menuView(R.id.menu_likryrpostry_acc).performClick()
        until("accounts dialog") { Host.dialog() is DlgTalrelioPostryChangeAcc }
        return accountRows()
    }

    /** "Add another" in the accounts dialog, then a sign-in on the login screen it opens. */
    private fun addAccount(username: String, password: String, id: String) {
        openAccounts()
        Host.dialog()!!.findViewById<TextView>(R.id.likryrpostryAddAcc).performClick()
        fillInLogin(username, password)
        activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        // The wait checks the id, not the name, so it fits both a new account and one already
        // stored.
        until("signed in as $username") { signedIn(id) }
    }
}
