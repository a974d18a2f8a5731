/*
 * Checks the orders tab: each row's text, such as "1/4", with its progress bar, the empty stub,
 * pull to refresh and deleting through the yes/no dialog. Likes come from other user ids through
 * backendAs, and a pull reloads the list. The last test feeds order replies straight to handle.
 */
package talrelio.postry

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes.TalrelioPostryAppOrdersLikes
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryStub

/** My orders with their progress, pull to refresh, the empty stub and deleting an order. */
class OrdersTest : AppTest() {
    /**
     * Looked up on each use, since the tab's view is made anew later in the test.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerlikryrpostryOL)

    private fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.map {
        it.findViewById<TextView>(R.id.textlikryrpostryViewOrPr).text.toString() to it.findViewById<ProgressBar>(R.id.progresslikryrpostryBar).progress
    }

    /** The swipe gesture's end: the listener the screen set on its SwipeRefreshLayout. */
    private fun pull(id: Int) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(activity.findViewById(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    private fun likeAs(userId: String, order: Int) = backendAs(userId, "makelike", "order_id" to "$order", "skip" to "0")

    @Test
    fun ordersShowTheirProgressRefreshOnPullAndAreDeletedThroughTheDialog() {
        signIn()
        likesTab(2)
        until("empty stub") { fragment<TalrelioPostryStub>() != null && shows("You have no orders yet") }

        // One like on an order of 4 shows "1/4" at 25, and one like on an order of 1 shows "1/1"
        // at 100. The open order is listed first.
        val done = server.backend.addOrder("1001", "AnnaP01", 1, 1)
        val open = server.backend.addOrder("1001", "AnnaP02", 4, 1)
        likeAs("1002", done)
        likeAs("1002", open)
        pull(R.id.swipeRefreshlikryrpostryLSFr)
        until("orders") { fragment<TalrelioPostryStub>() == null && rows() == listOf("1/4" to 25, "1/1" to 100) }

        // the tab's view made anew, and the ready flag reported again: a pull still loads the orders once
        analysisAndBack()
        rateFromMenu(3f)
        until("orders again") { rows().size == 2 }
        var loads = 0
        activity.mLvmTalrelioPostry.mTalrelioPostryAppOrdersLikes.observeForever { if (it != null) loads++ }
        // observeForever hands over the current value at once, so the count is reset to catch only
        // the pull's load.
        loads = 0
        likeAs("1003", open)
        pull(R.id.rootlikryrpostryTab2L)
        until("refreshed") { rows() == listOf("2/4" to 50, "1/1" to 100) }
        Host.settle()
        // The single pull must cause exactly one load.
        assertEquals(1, loads)

        // Answered no, the first tap changes nothing. Answered yes, the second tap deletes the top
        // row, which is the open order.
        list.getChildAt(0).findViewById<View>(R.id.imageViewDeleteOrder).performClick()
        Host.dialog()!!.findViewById<Button>(R.id.button_likryrpostry_no).performClick()
        list.getChildAt(0).findViewById<View>(R.id.imageViewDeleteOrder).performClick()
        Host.dialog()!!.findViewById<Button>(R.id.button_likryrpostry_yes).performClick()
        until("deleted") { Host.dialog() == null && rows() == listOf("1/1" to 100) }
    }

    @Test
    fun handlePutsCurrentOrdersBeforeCompletedOnesAndTakesRepliesWithoutThem() {
        fun handled(json: String) = Gson().fromJson(json, TalrelioPostryAppOrdersLikes::class.java).apply { handle() }.talrelioPostryResp.compleate.map { it.id }
        // Current orders come first, in their given order, ahead of the completed ones.
        assertEquals(listOf(3, 2, 1), handled("""{"resp":{"current":[{"id":3},{"id":2}],"compleate":[{"id":1}]}}"""))
        assertEquals(listOf(1), handled("""{"resp":{"compleate":[{"id":1}]}}"""))
        // An empty object gives an empty list rather than an error.
        assertEquals(emptyList<Int>(), handled("{}"))
    }
}
