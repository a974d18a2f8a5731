/*
 * Base for the Robolectric UI tests. Before each test it sets the time zone to UTC, starts a new
 * StandInServer, empties the shared cookie store and hands the server to Host. After each test it
 * stops the server. Subclasses must call launch or signIn first, because activity reads the
 * controller that launch sets. The until, shows and fragment helpers then poll and inspect what
 * that activity and its open dialog show.
 */
package talrelio.postry

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import java.net.CookiePolicy
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.stubs.Host
import talrelio.postry.stubs.StandInServer

/** Starts the stand-in server for each test; [launch] starts MainActivity as the app's launcher would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StandInServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startServer() {
        // UTC makes times the app formats from the clock read the same on every machine; a test
        // can still set another zone after this.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server = StandInServer.start()
        // The cookie manager is static and outlives each test, so it is emptied here. A test that
        // swaps the cookie policy, as LoginTest does, gets the default policy back on the next
        // line.
        ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
        ApiTalrelioPostry.mCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        // A new app process on a device: no snackbar left showing (queuing new ones) by an earlier test
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        Host.server = server
    }

    @After
    fun stopServer() = server.stop()

    fun launch(): MainActivity {
        controller = Host.launch()
        return activity
    }

    /**
     * Host.settle polls done. When it returns false, the assertion fails with the dump of the
     * current screen appended, so a timeout shows what was on screen.
     */
    fun until(what: String, done: () -> Boolean) = assertTrue("$what\n${Host.screen(activity)}", Host.settle(done = done))

    fun shows(text: String) = Host.texts(activity.window.decorView).any { it.contains(text) } ||
            Host.texts(Host.dialog()?.window?.decorView).any { it.contains(text) }

    inline fun <reified T : Fragment> fragment(): T? =
        Host.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** Waits for the login screen and types the account into it. */
    fun fillInLogin(username: String = "anna.test", password: String = "anna-pass") {
        until("login screen") { activity.findViewById<Button?>(R.id.buttonlikryrpostrySignIn)?.isShown == true }
        activity.findViewById<EditText>(R.id.loginlikryrpostryEditText).setText(username)
        activity.findViewById<EditText>(R.id.passwordlikryrpostryEditText).setText(password)
    }

    /** Signs in through the login screen and waits for the likes screen. */
    fun signIn(username: String = "anna.test", password: String = "anna-pass"): MainActivity {
        launch()
        fillInLogin(username, password)
        activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        until("likes screen") { activity.mMAvmTalrelioPostry.mTalrelioPostryIsBackEndReadyL.value == true }
        return activity
    }
}
