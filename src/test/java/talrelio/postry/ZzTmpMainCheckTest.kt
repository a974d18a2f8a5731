package talrelio.postry

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryA.Tab0TalrelioPostry
import talrelio.postry.ui.TalrelioPostryA.TalrelioPostryA
import talrelio.postry.ui.TalrelioPostryL.Tab0TalrelioPostryLGet
import talrelio.postry.ui.TalrelioPostryL.Tab3TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryLogin.LoginTalrelioPostry
import talrelio.postry.ui.TalrelioPostryDlg.*

class ZzTmpMainCheckTest : AppTest() {
    @Test
    fun crash() {
        val app = RuntimeEnvironment.getApplication()
        val i = Intent(app, MainActivity::class.java).putExtra(app.getString(R.string.keyTalrelioPostry_crash_discrable), "trace")
        val c = Robolectric.buildActivity(MainActivity::class.java, i).setup()
        Host.settle()
        println("CRASH " + Host.texts(Host.dialog()?.window?.decorView))
        assertNotNull(Host.dialog())
        (Host.dialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle(5000) { c.get().isFinishing }
        assertTrue(c.get().isFinishing)
    }

    @Test
    fun flows() {
        signIn()
        until("badge") { activity.menu != null }
        println("SCREEN1 " + Host.screen(activity))
        // exit dialog
        activity.menu!!.findItem(R.id.menu_likryrpostry_finish).actionView!!.performClick()
        Host.settle(1000)
        println("EXIT " + Host.screen(activity))
        Host.dialog()!!.findViewById<View>(R.id.cancel_immediately).performClick()
        activity.menu!!.findItem(R.id.menu_likryrpostry_rating).actionView!!.performClick()
        Host.settle(1000); assertTrue(Host.dialog() is DlgTalrelioPostryRateApp); Host.dialog()!!.dismiss()
        // buy tab + purchase
        activity.menu!!.getItem(0).actionView!!.performClick()
        until("buy") { fragment<Tab3TalrelioPostryL>() != null }
        Host.settle(2000)
        println("BUY " + Host.screen(activity))
        BillingClient.testAddPurchase(activity.packageName + ".1000olk", "tok1")
        until("balance 1030") { activity.mLvmTalrelioPostry.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.balance == "1030" }
        // order screen
        activity.mMAvmTalrelioPostry.mTalrelioPostryNavSwitcher.value = talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.Params04TalrelioPostry(
            R.id.action_nav_likryrpostry_l_to_likryrpostry_get_l, android.os.Bundle().apply { putString(activity.getString(R.string.keyTalrelioPostry_shortcode), "AnnaP01") })
        until("get") { fragment<Tab0TalrelioPostryLGet>() != null }
        Host.settle(2000)
        println("GET " + Host.screen(activity))
        activity.onSupportNavigateUp()
        Host.settle(1000)
        // drawer to analysis
        activity.findViewById<DrawerLayout>(R.id.drawer_likryrpostry).openDrawer(Gravity.LEFT)
        Host.settle(500)
        activity.mNavController.navigate(R.id.nav_likryrpostry_anal)
        until("anal") { fragment<Tab0TalrelioPostry>() != null }
        Host.settle(3000)
        println("ANAL " + Host.screen(activity) + " title=" + activity.supportActionBar?.title)
        // accounts: add another
        activity.menu!!.findItem(R.id.menu_likryrpostry_acc).actionView!!.performClick()
        Host.settle(1000)
        println("ACC " + Host.screen(activity))
        Host.dialog()!!.findViewById<View>(R.id.likryrpostryAddAcc).performClick()
        until("login") { fragment<LoginTalrelioPostry>() != null }
        println("ADD " + Host.screen(activity))
    }
}
