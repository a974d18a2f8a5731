/*
 * Checks the coin shop opened from the balance badge. It covers the five product buttons and their
 * labels, and a purchase flow the store never reports as paid, which leaves the backend balance
 * and the owned purchases unchanged. It also covers purchases the billing client reports, which
 * the backend credits before they are consumed. owned asks the billing client for the in-app
 * purchases it still holds, and balance reads account 1001 straight from the server's backend.
 */
package talrelio.postry

import android.view.View
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryL.Tab3TalrelioPostryL

/** Buying coins, and the check-and-consume chain of the purchases the store reports. */
class BuyTest : AppTest() {
    private val buttons = listOf(R.id.buttonlikryrpostryPL100, R.id.buttonlikryrpostryPL1000, R.id.buttonlikryrpostryPL3000,
        R.id.buttonlikryrpostryPL8000, R.id.buttonlikryrpostryPL25000).map { { activity.findViewById<View>(it) } }

    private fun owned() = BillingClient.newBuilder(activity).build().queryPurchases(BillingClient.SkuType.INAPP).purchasesList
    private fun balance() = server.backend.balance("1001").toInt()

    private fun openBuy() {
        until("badge") { activity.menu?.getItem(0)?.actionView?.hasOnClickListeners() == true }
        activity.menu!!.getItem(0).actionView!!.performClick()
        // A product button counts as ready only when it is fully opaque and carries a tag, so
        // labels are read only after all five reach that state.
        until("products") { fragment<Tab3TalrelioPostryL>() != null && buttons.all { it().alpha == 1f && it().tag != null } }
    }

    @Test
    fun productsShowOnFiveButtonsAnUnpaidFlowChangesNothingAndAPurchaseIsCreditedAndConsumed() {
        signIn()
        openBuy()
        assertEquals(listOf("100 coins \$1.00", "1000 coins \$10.00", "3000 coins \$30.00", "8000 coins \$80.00", "25000 coins \$250.00"),
            buttons.map { Host.texts(it()).joinToString(" ") })

        buttons[1]().performClick()
        Host.settle()
        assertEquals(30, balance())
        assertTrue(owned().isEmpty())

        BillingClient.testAddPurchase("talrelio.postry.1000olk", "paid-1")
        until("credited and consumed") { badge() == "1030" && owned().isEmpty() }
        assertEquals(1030, balance())
    }

    @Test
    fun pendingPurchasesAreCheckedAndConsumedOneAtATimeADuppedItemToo() {
        signIn()
        // The backend already credits this token, so the balance is 30 + 100 = 130, while the
        // store still holds the token unconsumed. Opening the shop must consume it without
        // crediting it again, so the end balance is 130 + 3000 = 3130.
        backendAs("1001", "purchase", "sku" to "talrelio.postry.100olk", "purchase_token" to "paid-before")
        BillingClient.testAddPurchase("talrelio.postry.100olk", "paid-before") // checked before, never consumed
        BillingClient.testAddPurchase("talrelio.postry.3000olk", "paid-now")
        assertEquals(130, balance())
        openBuy()
        until("both consumed") { owned().isEmpty() && badge() == "3130" }
        assertEquals(3130, balance())
        assertTrue(buttons.all { it().alpha == 1f })
    }
}
