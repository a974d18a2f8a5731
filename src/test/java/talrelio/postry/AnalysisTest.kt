/*
 * Robolectric tests of the analysis screen. Each test signs in, waits for the photo list, opens
 * the screen through the drawer menu and drives it by tab clicks and pull-to-refresh, comparing
 * the joined texts of each RecyclerView row. rows reads only child views that are laid out, so the
 * tall h2000dp screen keeps every row of these short lists on screen. The tests also check the
 * per-account caches in ApiTalrelioPostry's preferences, data_user_by_likes_<id> and
 * all_subscribers_<id>, where 1001 is the signed-in account. Helpers poll with until and a done
 * check on the matching SwipeRefreshLayout, since the screen loads in the background.
 */
package talrelio.postry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers.TalrelioPostryGetFollowers
import talrelio.postry.stubs.Host
import java.net.CookieManager
import java.util.Date

/** The analysis screen reached through the drawer, its four tabs. */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class AnalysisTest : AppTest() {
    /**
     * A getter, so each use reads the preferences that exist after sign-in.
     */
    private val prefs get() = ApiTalrelioPostry.mSharedPreferences
    /**
     * Both formats follow the activity's locale, so expected texts are built the same way the
     * screen shows them.
     */
    private val dateFormat get() = android.text.format.DateFormat.getDateFormat(activity)
    private val timeFormat get() = android.text.format.DateFormat.getTimeFormat(activity)

    @Test
    fun usersByLikesCountsTheLikersOfAllPhotosAndRanksThem() {
        openAnalysis()
        val rows = rows(R.id.recyclerlikryrpostryVUByLFr)
        assertEquals("Users by likes", activity.supportActionBar?.title)
        // boris and clara each liked 9 of the 14 photos, eva 6, fedor 4, gleb 3
        assertEquals(setOf("boris.test 9", "clara.test 9"), rows.take(2).map { it.substringAfter(" ") }.toSet())
        // The ranks still run #1, #2 whichever of the tied pair comes first.
        assertTrue(rows[0].startsWith("#1 ") && rows[1].startsWith("#2 "))
        assertEquals(listOf("#3 eva.friend 6", "#4 fedor.friend 4", "#5 gleb.friend 3"), rows.drop(2))
        // The cache holds the whole ranking down to the last entry.
        assertTrue(prefs.getString("data_user_by_likes_1001", null)!!.contains("gleb.friend"))
    }

    @Test
    fun rankingIsCachedPerAccountAndPullToRefreshRanksAnew() {
        // Builds a one-entry cache in the stored form; n becomes both the id suffix and the
        // rating, so cached("stale.user", 7) has id "97" and rating 7.
        fun cached(name: String, n: Int) = """[{"node":{"id":"9$n","username":"$name"},"ratingOfLiker":$n}]"""
        // This runs after sign-in but before the screen opens, so the screen finds these caches on
        // its first load.
        openAnalysis {
            prefs.edit().putString("data_user_by_likes_1001", cached("stale.user", 7))
                .putString("data_user_by_likes_1002", cached("boris.cache", 2)).commit()
        }
        // The first load shows the cached ranking rather than fetching anew.
        assertEquals(listOf("#1 stale.user 7"), rows(R.id.recyclerlikryrpostryVUByLFr))

        // With 10 likes boris ranks first alone, so the order of the first two rows becomes fixed.
        likeAs("boris.test", "boris-pass", "2001") // boris's 10th like breaks the tie with clara
        pull(R.id.swipelikryrpostryRefreshLayout)
        until("ranked anew") { done(R.id.swipelikryrpostryRefreshLayout) && rows(R.id.recyclerlikryrpostryVUByLFr).size == 5 }
        assertEquals(listOf("#1 boris.test 10", "#2 clara.test 9"), rows(R.id.recyclerlikryrpostryVUByLFr).take(2))
        // In the new cache the entry with id 1002 must come before id 1003; the stored list keeps
        // the ranking order.
        prefs.getString("data_user_by_likes_1001", null)!!.let { assertTrue(it.indexOf("\"1002\"") in 0 until it.indexOf("\"1003\"")) }
        // Refreshing account 1001 leaves account 1002's cache exactly as written.
        assertEquals(cached("boris.cache", 2), prefs.getString("data_user_by_likes_1002", null))

        // a failed request: the snackbar tells, the list is empty, and the cache is kept
        val kept = prefs.getString("data_user_by_likes_1001", null)
        // With the server stopped, the next refresh request fails.
        server.stop()
        pull(R.id.swipelikryrpostryRefreshLayout)
        // Waits for the failure snackbar text and for the spinner to stop.
        until("failure shown") { shows("TalrelioPostry_PHOTOS") && done(R.id.swipelikryrpostryRefreshLayout) }
        assertEquals(emptyList<String>(), rows(R.id.recyclerlikryrpostryVUByLFr))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_no_likryrpostry_inf).visibility)
        assertEquals(kept, prefs.getString("data_user_by_likes_1001", null))
    }

    @Test
    fun newFollowersListsOnlyFeedItemsOfType3WithDateAndTime() {
        // Adds a feed item of another type, which the list must leave out.
        likeAs("boris.test", "boris-pass", "2001") // a type 1 item in anna's feed
        openAnalysis()
        tab(1)
        until("new followers") { done(R.id.swipelikryrpostryRefreshLayoutNU) && rows(R.id.recyclerlikryrpostryNUFragment).isNotEmpty() }
        // fedor followed an hour before the stand-in started
        val hourAgo = System.currentTimeMillis() - 3600_000
        // Two candidates a minute apart are accepted, since the minute shown depends on when the
        // item was stamped.
        val times = listOf(hourAgo, hourAgo - 60_000).map { Date(it).let { d -> dateFormat.format(d) + " " + timeFormat.format(d) } }
        val rows = rows(R.id.recyclerlikryrpostryNUFragment)
        assertEquals(1, rows.size)
        // The row text is the failure message, so a mismatch shows what was displayed.
        assertTrue(rows[0], times.any { rows[0] == "fedor.friend $it" })
        assertEquals("New followers", activity.supportActionBar?.title)
    }

    @Test
    fun photosByLikesShowEachPhotoWithItsCountAndRankAfterTheUsersTab() {
        openAnalysis()
        pull(R.id.swipelikryrpostryRefreshLayout)
        until("ranked again") { done(R.id.swipelikryrpostryRefreshLayout) && rows(R.id.recyclerlikryrpostryVUByLFr).isNotEmpty() }
        tab(2)
        until("photos") { done(R.id.swipeRefreshlikryrpostryPhByLFr) && rows(R.id.recyclerlikryrpostryPhByLFr).isNotEmpty() }
        // Likes per photo in order. Rows read "position count", so photo 3 gives "3 5".
        val likes = listOf(1, 3, 5, 3, 2, 4, 3, 5, 3, 2, 4, 5, 1, 3) // AnnaP01..AnnaP14
        assertEquals(likes.mapIndexed { i, n -> "${i + 1} $n" }, rows(R.id.recyclerlikryrpostryPhByLFr))
        assertEquals("Photos by likes", activity.supportActionBar?.title)
    }

    @Test
    fun unsubscribedUsersAreListedUntilRemoved() {
        openAnalysis()
        tab(3)
        // The first visit only stores the follower baseline, so nothing is listed as gone.
        until("baseline") { done(R.id.swipelikryrpostryRefreshLUF) && prefs.contains("all_subscribers_1001") }
        assertEquals(emptyList<String>(), rows(R.id.recyclerlikryrpostryUFll))
        // Removing follower 5001 makes eva's entry the only one listed after the next refresh.
        server.photo.removeFollower("1001", "5001")
        pull(R.id.swipelikryrpostryRefreshLUF)
        until("eva gone") { done(R.id.swipelikryrpostryRefreshLUF) && rows(R.id.recyclerlikryrpostryUFll).size == 1 }
        assertTrue(rows(R.id.recyclerlikryrpostryUFll)[0].startsWith("eva.friend "))
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerlikryrpostryUFll)
        recycler.getChildAt(0).findViewById<View>(R.id.removelikryrpostryItemA).performClick()
        until("removed") { rows(R.id.recyclerlikryrpostryUFll).isEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_no_likryrpostry_inf).visibility)
        // After removal, 5001 is absent from the stored baseline as well as from the list.
        assertEquals(setOf("1002", "5002", "5003"), stored("1001"))
    }

    @Test
    fun followersMapAndTheStoredDeltaPerAccount() {
        // Wraps a JSON edges array in the full reply shape so toHashMap can be tested alone.
        fun followers(json: String) = Gson().fromJson("""{"data":{"user":{"edge_followed_by":{"edges":$json}}}}""", TalrelioPostryGetFollowers::class.java)
        val twice = followers("""[{"node":{"id":"1","username":"a"}},{"node":{"id":"2","username":"b"}},{"node":{"id":"1","username":"c"}}]""")
        // Ids repeat, so the later node wins: id 1 maps to c, not a.
        assertEquals(mapOf("1" to "c", "2" to "b"), twice.toHashMap().mapValues { it.value.username })
        // An edge without a node is skipped, and only id 1 survives this input.
        assertEquals(setOf("1"), followers("""[{"node":{"id":"1"}},{},{"node":{"id":"3"}}]""").toHashMap().keys)
        // An empty reply gives an empty map instead of throwing.
        assertTrue(Gson().fromJson("{}", TalrelioPostryGetFollowers::class.java).toHashMap().isEmpty())

        // Milliseconds; the screen shows this stored time for the departed follower.
        val left = 1_600_000_000_000L
        openAnalysis {
            // 9001 is stored but is no longer a follower, so it is listed; 5001 still follows, so
            // it is not.
            prefs.edit().putString("all_subscribers_1001", """{"9001":{"id":"9001","username":"left.user","timestamp":$left},"5001":{"id":"5001","username":"eva.friend"}}""")
                .putString("all_subscribers_1002", """{"9002":{"id":"9002","username":"other.account"}}""").commit()
        }
        tab(3)
        until("delta") { done(R.id.swipelikryrpostryRefreshLUF) && rows(R.id.recyclerlikryrpostryUFll).isNotEmpty() }
        val shown = "left.user ${dateFormat.format(Date(left))} ${timeFormat.format(Date(left))}"
        assertEquals(listOf(shown), rows(R.id.recyclerlikryrpostryUFll))
        // The baseline keeps the departed 9001 and adds the current followers.
        assertEquals(setOf("9001", "1002", "5001", "5002", "5003"), stored("1001"))
        // The other account's baseline is not touched.
        assertEquals(setOf("9002"), stored("1002"))
        pull(R.id.swipelikryrpostryRefreshLUF) // still listed until removed
        until("again") { done(R.id.swipelikryrpostryRefreshLUF) && rows(R.id.recyclerlikryrpostryUFll) == listOf(shown) }
    }

    /**
     * stored runs after the photo list appears and before the drawer opens the analysis screen.
     */
    private fun openAnalysis(stored: () -> Unit = {}) {
        signIn()
        until("my posts") { rows(R.id.recyclerlikryrpostryGPh).isNotEmpty() }
        stored()
        activity.findViewById<NavigationView>(R.id.nav_view_likryrpostry).menu.performIdentifierAction(R.id.nav_likryrpostry_anal, 0)
        until("users by likes") { done(R.id.swipelikryrpostryRefreshLayout) && rows(R.id.recyclerlikryrpostryVUByLFr).isNotEmpty() }
    }

    /**
     * Clicking the tab's view goes through the same selection listener a user would trigger.
     */
    private fun tab(i: Int) = activity.findViewById<TabLayout>(R.id.talikryrpostry_a).getTabAt(i)!!.view.performClick()

    /**
     * Yields an empty list when the RecyclerView is not in the current layout.
     */
    private fun rows(id: Int): List<String> = activity.findViewById<RecyclerView?>(id)?.let { r ->
        (0 until r.childCount).map { Host.texts(r.getChildAt(it)).joinToString(" ") }
    } ?: emptyList()

    /**
     * False when the view is missing, because null == false is false.
     */
    private fun done(id: Int) = activity.findViewById<SwipeRefreshLayout?>(id)?.isRefreshing == false

    /** The swipe gesture's end: the listener the fragment set on its SwipeRefreshLayout. */
    private fun pull(id: Int) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(activity.findViewById(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Gson reads JSON object keys as strings, so the cast holds.
     */
    private fun stored(account: String) =
        Gson().fromJson(prefs.getString("all_subscribers_$account", null), Map::class.java).keys.map { it as String }.toSet()

    /** Another user of the photo service likes a post, through the service's own web calls. */
    private fun likeAs(user: String, password: String, mediaId: String) {
        // A separate cookie store keeps this user's session apart from the app's own.
        val cookies = CookieManager()
        val http = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(cookies)).build()
        fun call(path: String, form: FormBody? = null) = http.newCall(Request.Builder().url("http://photo.test/$path").apply {
            // Each POST sends the csrftoken cookie from an earlier response as a header; first
            // throws if no such cookie has been set yet.
            form?.let { post(it).header("X-CSRFToken", cookies.cookieStore.cookies.first { c -> c.name == "csrftoken" }.value) }
        }.build()).execute().close()
        // This first GET sets the csrftoken cookie that both POSTs below need.
        call("")
        call("accounts/login/ajax/", FormBody.Builder().add("username", user).add("password", password).build())
        call("web/likes/$mediaId/like/", FormBody.Builder().build())
    }
}
