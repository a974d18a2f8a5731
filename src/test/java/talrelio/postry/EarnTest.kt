/*
 * Covers the earn tab, where the signed-in account 1001 likes other users' photos for coins, along
 * with the ban screen and the relogin dialog. Top-level helpers let any AppTest call the backend
 * as another user, poll while the main looper's clock moves on, read the badge, switch likes tabs,
 * leave and re-enter the likes screen, and rate the app. Inside EarnTest, photo is the first item
 * of the photo LiveData. photoOf waits until that item's id equals an order id and the like button
 * is opaque. banLeft is the stored ban end minus now.
 */
package talrelio.postry

import android.os.Looper
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesGetPhoto.TalrelioPostryRespItem
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryA.TalrelioPostryA
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryBan
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryRateApp
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryRelogin
import talrelio.postry.ui.TalrelioPostryL.Tab1TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryL.TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryLogin.LoginTalrelioPostry
import java.time.Duration
import java.util.TimeZone

/** Another user's app calls the backend: auth, then [call] with the token it got. */
fun backendAs(userId: String, call: String, vararg fields: Pair<String, String>): String {
    fun post(c: String, f: Map<String, String>) = OkHttpClient().newCall(Request.Builder().url("http://backend.test/$c")
        .post(FormBody.Builder().apply { f.forEach { (k, v) -> add(k, v) } }.build()).build()).execute().body()!!.string()
    // The regex pulls the token out of the auth reply's JSON. The !! makes the helper throw when
    // the reply holds no token.
    val token = Regex("\"token\":\"(\\w+)\"").find(post("auth", mapOf("user_id" to userId)))!!.groupValues[1]
    return post(call, mapOf("user_id" to userId, "token" to token) + fields)
}

/** [AppTest.until] with the clock moving on, as delayed work (Picasso's batched results, countdown ticks) needs. */
fun AppTest.awaitTimed(what: String, done: () -> Boolean) = until(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

fun AppTest.badge() = activity.menu?.getItem(0)?.actionView?.findViewById<TextView>(R.id.textViewlikryrpostryB)?.text.toString()

fun AppTest.likesTab(i: Int) = activity.findViewById<TabLayout>(R.id.talikryrpostry_l).getTabAt(i)!!.view.performClick()

/** The drawer's analysis item, then Back: the likes screen and its tab come back with views made anew. */
fun AppTest.analysisAndBack() {
    activity.findViewById<NavigationView>(R.id.nav_view_likryrpostry).menu.performIdentifierAction(R.id.nav_likryrpostry_anal, 0)
    until("analysis") { fragment<TalrelioPostryA>() != null }
    activity.onBackPressed()
    // Waits for the likes fragment's view, not just the fragment, because Back brings the fragment
    // back with its views made anew.
    until("likes screen again") { fragment<TalrelioPostryA>() == null && fragment<TalrelioPostryL>()?.view != null }
}

/** A rating given in the dialog of the menu's rating item; the dialog reports the back end ready once more. */
fun AppTest.rateFromMenu(stars: Float) {
    activity.menu!!.findItem(R.id.menu_likryrpostry_rating).actionView!!.performClick()
    until("rating dialog") { Host.dialog() is DlgTalrelioPostryRateApp }
    Host.dialog()!!.findViewById<RatingBar>(R.id.ratinglikryrpostryDlgReAp).rating = stars
    awaitTimed("rating stored") { Host.dialog() == null }
}

/** Earn coins by liking other users' photos, and the ban and relogin paths it rests on. */
class EarnTest : AppTest() {
    private val like get() = activity.findViewById<ImageView>(R.id.imagelikryrpostryViewELBottL)
    private val skip get() = activity.findViewById<ImageView>(R.id.imagelikryrpostryViewELBNext)
    private val photo get() = activity.mLvmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value?.resp?.firstOrNull() as TalrelioPostryRespItem?
    private fun balance() = server.backend.balance("1001").toInt()
    private fun photoOf(order: String) = awaitTimed("photo of order $order") { photo?.id == order && like.alpha == 1f }
    private fun banned() = until("ban screen") { fragment<TalrelioPostryBan>() != null }
    /**
     * Positive while a ban is stored and unexpired. With no key stored the default 0 is used, so
     * the result is negative.
     */
    private fun banLeft() = ApiTalrelioPostry.mSharedPreferences.getLong("ban_time_finish_likes_1001", 0) - System.currentTimeMillis()

    private fun openEarn() {
        signIn()
        likesTab(1)
        until("earn tab") { fragment<Tab1TalrelioPostryL>() != null }
    }

    @Test
    fun likesEarnCoinsSkipsAndBadPhotosMoveOnAndAStaleSessionAsksToSignInAgain() {
        backendAs("5001", "makeorder", "photo_id" to "2301", "photo_url" to "http://photo.test/gone.png",
            "shortcode" to "EvaP1", "need_likes" to "1", "lang" to "en")
        // The last argument of addOrder picks the order type: order 1 is liked through the photo
        // service, and type 0 straight through the backend.
        val straight = server.backend.addOrder("1002", "BorisP3", 1, 0).toString()
        val last = server.backend.addOrder("1002", "BorisP2", 1, 1).toString()
        openEarn()
        assertEquals("1", activity.findViewById<TextView>(R.id.textlikryrpostryViewPL).text.toString())

        photoOf("1") // clara's order: liked through the photo service
        like.performClick()
        photoOf("2")
        assertTrue(server.photo.likers("ClaraP1").contains("1001"))
        // The starting balance of 30 plus one coin for the like.
        assertEquals(31, balance())
        until("badge") { badge() == "31" }

        skip.performClick() // eva's order, then her photo that fails to load is passed over
        photoOf(straight) // type 0: liked straight through the backend
        // Skipping earns nothing, so the balance is still 31 on reaching this order.
        assertEquals(31, balance())
        like.performClick()
        photoOf(last)
        assertEquals(32, balance())
        // The type 0 like went only to the backend: the balance rose to 32 while the photo service
        // counts no like for BorisP3.
        assertEquals(0, server.photo.likeCount("BorisP3"))

        // With the token expired, the next photo request after the skip must end in the relogin
        // dialog and its message.
        server.backend.expireToken("1001")
        skip.performClick()
        until("relogin") { Host.dialog() is DlgTalrelioPostryRelogin && shows("Session expired, sign in again") }
        Host.dialog()!!.findViewById<TextView>(R.id.textlikryrpostryViewDlgRelOK).performClick()
        until("login") { fragment<LoginTalrelioPostry>() != null }
    }

    @Test
    fun aLikeIsReportedOnceAfterTheTabComesBackOrARatingReportsReady() {
        openEarn()
        photoOf("1")
        // Order 1 shows again after the round trip. The like that follows still adds exactly one
        // coin, making 31.
        analysisAndBack()
        photoOf("1")
        like.performClick()
        photoOf("2")
        assertEquals(31, balance())

        rateFromMenu(3f)
        photoOf("2")
        like.performClick()
        banned() // no order left
        // The settle lets any repeated report reach the backend; 32 means each of the two likes
        // was counted once.
        Host.settle()
        assertEquals(32, balance())
    }

    @Test
    fun hourlyLikeLimitStoresTheBanWithItsMessageAndKeepsTheTabBanned() {
        // With a limit of one like an hour, the second like still reaches the photo service, but
        // the backend does not credit it and a ban of about an hour is stored.
        server.backend.setting("likes_hour_limit", "1")
        openEarn()
        photoOf("1")
        like.performClick()
        photoOf("2")
        like.performClick()
        banned()
        assertTrue(shows("Hourly like limit reached") && shows("Time left: 59:"))
        // 3 500 000 to 3 600 000 ms is 58:20 to 60:00 left, which agrees with the text starting
        // "Time left: 59:".
        assertTrue(banLeft() in 3_500_000..3_600_000)
        assertTrue(server.photo.likers("EvaP1").contains("1001"))
        assertEquals(31, balance())

        // Leaving the tab and coming back reads the stored ban again, so the ban screen and its
        // message return without a new like.
        likesTab(0)
        likesTab(1)
        banned()
        assertTrue(shows("Hourly like limit reached"))
    }

    @Test
    fun emptyPhotoReplyBansLikingForAMinute() {
        // Deleting both seeded orders leaves no photo to like. The empty reply then stores a ban
        // of about a minute, 55 000 to 60 000 ms.
        backendAs("1003", "deleteorder", "order_id" to "1")
        backendAs("5001", "deleteorder", "order_id" to "2")
        openEarn()
        banned()
        assertTrue(banLeft() in 55_000..60_000)
        assertTrue(shows("Liking is paused. Time left: 0:5") || shows("Time left: 1:0"))
        // A like while banned adds nothing, so the balance stays at 30.
        like.performClick()
        Host.settle()
        assertEquals(30, balance())
    }

    @Test
    fun banCountdownShowsAllTheMinutesLeftInAnyTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        signIn()
        // 7 250 000 ms is 120 min 50 s. The countdown must read 120:50, or 120:4x once a second
        // has passed, in this UTC+5:30 zone as in UTC.
        ApiTalrelioPostry.mSharedPreferences.edit().putLong("ban_time_finish_likes_1001", System.currentTimeMillis() + 7_250_000).commit()
        likesTab(1)
        banned()
        assertTrue(Host.screen(activity), shows("Time left: 120:4") || shows("Time left: 120:50"))
    }

    @Test
    fun banCountsDownAndAtItsEndTheNextPhotoShowsAndCanBeLiked() {
        signIn()
        // A ban of 1.5 s with its own message, so it ends within the test and the message shown is
        // the stored one.
        ApiTalrelioPostry.mSharedPreferences.edit().putLong("ban_time_finish_likes_1001", System.currentTimeMillis() + 1500)
            .putString("ban_message_likes_1001", "Take a short break").commit()
        likesTab(1)
        banned()
        assertTrue(shows("Take a short break") && shows("Liking is paused. Time left: 0:1"))
        like.performClick()
        Host.settle()
        assertNull(photo)
        assertEquals(30, balance())

        // awaitTimed moves the clock on so the countdown ticks run until the ban screen goes away.
        awaitTimed("ban ends") { fragment<TalrelioPostryBan>() == null }
        photoOf("1")
        assertFalse(shows("Liking is paused"))
        like.performClick()
        until("credited") { balance() == 31 }
    }
}
