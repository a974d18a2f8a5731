/*
 * Covers the signed-in user's post grid, the post-link field that opens the order screen, and that
 * screen's like amounts. tiers and buttons pair each amount with its button by position, so
 * button(likes) finds the view through the amount's index. alphas reads the buttons' opacity.
 * dimmedAbove gives the expected opacity: 0.5 for each amount above the balance and 1.0 otherwise,
 * so dimmedAbove(30) is 1, 1, then 0.5 from 50 up. openOrder waits until the order fragment's
 * arguments carry the shortcode and the amount buttons have listeners.
 */
package talrelio.postry

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryPost
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryStub
import talrelio.postry.ui.TalrelioPostryL.Tab0TalrelioPostryLGet

/** My posts, the post link and the order screen. */
class LikesTest : AppTest() {
    private val tiers = listOf(10, 25, 50, 100, 200, 500, 1000)
    private val buttons = listOf(R.id.imagelikryrpostryGetLBott10, R.id.imagelikryrpostryGetLBott25, R.id.imagelikryrpostryGetLBott50,
        R.id.imagelikryrpostryGetLBott100, R.id.imagelikryrpostryGetLBott200, R.id.imagelikryrpostryGetLBott500, R.id.imagelikryrpostryGetLBott1000)

    private val grid get() = activity.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh)
    private val field get() = activity.findViewById<EditText>(R.id.editTextlikryrpostryPFr)
    private fun button(likes: Int) = activity.findViewById<ImageView>(buttons[tiers.indexOf(likes)])
    private fun gridShows(n: Int) = until("$n photos") { grid?.adapter?.itemCount == n }

    private fun openOrder(shortcode: String) {
        until("order screen") { fragment<Tab0TalrelioPostryLGet>()?.arguments?.getString(activity.getString(R.string.keyTalrelioPostry_shortcode)) == shortcode }
        until("amounts ready") { button(10)?.hasOnClickListeners() == true }
    }

    private fun orderByLink(shortcode: String) {
        field.setText("http://photo.test/p/$shortcode")
        activity.findViewById<LinearLayout>(R.id.buttonPostFragment).performClick()
        openOrder(shortcode)
    }

    /**
     * The text of the balance badge, or null while the menu or its action view is missing.
     */
    private fun balance() = activity.menu?.getItem(0)?.actionView?.findViewById<TextView>(R.id.textViewlikryrpostryB)?.text?.toString()

    private fun alphas() = tiers.map { button(it).alpha }

    private fun dimmedAbove(balance: Int) = tiers.map { if (it > balance) 0.5f else 1.0f }

    @Test
    fun myPostsShowTheUsersPhotosAndATapOpensTheOrderScreen() {
        signIn()
        // Account 1001 has 14 posts on the server, so the grid holds 14 cells.
        gridShows(14)
        until("first cell") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        openOrder("AnnaP01")
    }

    @Test
    fun postLinkFlagsEmptyAndForeignLinksPastesClearsAndOpensTheOrder() {
        signIn()
        val order = activity.findViewById<LinearLayout>(R.id.buttonPostFragment)
        order.performClick()
        // An empty field sets the empty-link error on the field.
        assertEquals(activity.getString(R.string.linkTalrelioPostry_is_empty), field.error)
        // A host outside the service base URLs is refused with both a toast and a field error.
        field.setText("http://other.test/p/AnnaP02/")
        order.performClick()
        Host.settle()
        assertEquals(activity.getString(R.string.linkTalrelioPostry_invalid), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.linkTalrelioPostry_invalid), field.error)

        // A click on the field pastes the clipboard's link and clears the error. With an empty
        // clipboard it shows a message instead.
        field.performClick()
        until("empty clipboard") { shows(activity.getString(R.string.clipboardTalrelioPostry_is_empty)) }
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", "http://m.photo.test/p/AnnaP02/"))
        field.performClick()
        assertEquals("http://m.photo.test/p/AnnaP02/", field.text.toString())
        assertEquals(null, field.error)
        // The clear icon empties the field.
        activity.findViewById<ImageView>(R.id.imagelikryrpostryViewPF).performClick()
        assertEquals("", field.text.toString())

        orderByLink("AnnaP02")
    }

    @Test
    fun backLeavesTheOrderScreenOpenedByALinkOrAPhoto() {
        signIn()
        fun back() {
            // Back from the order screen, whether opened by a link or by a grid cell, removes that
            // fragment and shows the post-link field again.
            activity.onBackPressed()
            Host.settle()
            assertEquals(null, fragment<Tab0TalrelioPostryLGet>())
            assertTrue(Host.screen(activity), field?.isShown == true)
        }
        orderByLink("AnnaP02")
        back()
        until("first cell") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        openOrder("AnnaP01")
        back()
    }

    @Test
    fun orderPlacesLikesOnTheBackendAndRefreshesTheBalance() {
        signIn()
        orderByLink("AnnaP03")
        // With a balance of 30, the 10 and 25 amounts are bright and every amount from 50 up is at
        // 0.5.
        assertEquals(dimmedAbove(30), alphas())
        button(10).performClick()
        until("success snackbar") { shows(activity.getString(R.string.orderTalrelioPostry_put_success)) }
        // An order of 10 likes costs 10 coins, so 30 becomes 20.
        assertEquals(20.0, server.backend.balance("1001"), 0.0)
        until("balance badge refreshed") { balance() == "20" }
        assertEquals(dimmedAbove(20), alphas())
    }

    @Test
    fun prepareLinkKeepsOnlyLinksUnderTheServiceBaseUrls() {
        val post = TalrelioPostryPost()
        // prepareLink adds a trailing slash and drops the query string.
        assertEquals("http://photo.test/p/AnnaP01/", post.prepareLink("http://photo.test/p/AnnaP01"))
        assertEquals("http://photo.test/p/AnnaP01/", post.prepareLink("http://photo.test/p/AnnaP01/?utm_source=ig"))
        assertEquals("http://m.photo.test/p/AnnaP01/", post.prepareLink("http://m.photo.test/p/AnnaP01/"))
        // Each of these must throw: another host, a host that only starts with the service host,
        // https, no scheme, a mailto link and plain text.
        for (bad in listOf("http://other.test/p/AnnaP01/", "http://photo.test.other.test/p/A/", "https://photo.test/p/A/",
                "photo.test/p/AnnaP01", "mailto:anna@photo.test", "just text")) {
            assertTrue(bad, runCatching { post.prepareLink(bad) }.isFailure)
        }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilThereIsNone() {
        // 14 posts plus 46 make 60, so the first page of 50 leaves one more page of 10.
        for (i in 1..46) server.photo.addPost("1001", "AnnaN$i")
        signIn()
        gridShows(50)
        // the grid's view made anew, and the ready flag reported again, ask for each page once still
        orderByLink("AnnaP02")
        activity.onBackPressed()
        rateFromMenu(3f)
        gridShows(50)
        val values = mutableListOf<Int>()
        // Records the edge count on each change. observeForever first delivers the current value,
        // so the list starts with 50.
        activity.mIvmTalrelioPostry.mTalrelioPostryPhotosOfUser.observeForever {
            values.add(it?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges?.size ?: 0)
        }
        grid.scrollToPosition(49)
        gridShows(60)
        // The second page is appended after the first: the 60th edge is AnnaP14, one of the 14
        // earlier posts.
        assertEquals("AnnaP14", activity.mIvmTalrelioPostry.mTalrelioPostryPhotosOfUser.value!!
            .talrelioPostryData.user.talrelioPostryEdgeOwnerToTimelineMedia.edges[59].talrelioPostryNode.shortcode)
        // Scrolling to the end when no page is left loads nothing more, so only the 50 and 60
        // values are recorded.
        grid.scrollToPosition(59)
        Host.settle()
        assertEquals(listOf(50, 60), values)
    }

    @Test
    fun amountsAreDimmedByBalanceAtEachTier() {
        // At 1000 coins all seven amounts start bright.
        server.backend.setBalance("1001", 1000.0)
        signIn()
        orderByLink("AnnaP04")
        assertEquals(dimmedAbove(1000), alphas())
        // each order of 10 leaves the balance x, which the screen reads again
        for (x in listOf(999, 500, 499, 200, 199, 100, 99, 50, 49, 25, 24, 10, 9)) {
            // x steps to each tier edge and just below it. At 500 the 500 button stays bright, and
            // at 499 it dims.
            server.backend.setBalance("1001", x + 10.0)
            button(10).performClick()
            until("balance $x") { balance() == "$x" }
            assertEquals("balance $x", dimmedAbove(x), alphas())
        }
    }

    @Test
    fun tooFewCoinsAndPrivateAccountsAreRefusedWithAToast() {
        signIn()
        orderByLink("BorisP1")
        button(50).performClick()
        // The toast names the coins still missing: 50 − 30 = 20.0, and 1000 − 30 = 970.0 below.
        assertEquals(activity.getString(R.string.textTalrelioPostry_enouth_coins, "20.0"), ShadowToast.getTextOfLatestToast())
        button(1000).performClick()
        assertEquals(activity.getString(R.string.textTalrelioPostry_enouth_coins, "970.0"), ShadowToast.getTextOfLatestToast())
        // The balance covers 10 likes, but BorisP1's account is private, so a different toast
        // shows and the balance stays 30.
        button(10).performClick()
        assertEquals(activity.getString(R.string.textTalrelioPostry_private_account), ShadowToast.getTextOfLatestToast())
        Host.settle()
        assertEquals(30.0, server.backend.balance("1001"), 0.0)
    }

    @Test
    fun anAccountWithoutPostsSeesTheEmptyStubAndPullsItsFirstPostIn() {
        signIn("emil.test", "emil-pass")
        until("empty stub") { fragment<TalrelioPostryStub>() != null }
        assertTrue(shows(activity.getString(R.string.stubTalrelioPostry_no_posts)))
        assertEquals(0, grid.adapter!!.itemCount)
        // The post exists only on the server; the grid learns of it only through the pull to
        // refresh below.
        server.photo.addPost("1005", "EmilP1")
        // the pull's listener: Robolectric runs no view animation, whose end would call it
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshlikryrpostryLSFr)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        gridShows(1)
        until("stub gone") { fragment<TalrelioPostryStub>() == null }
    }
}
