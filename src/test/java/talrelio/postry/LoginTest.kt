/*
 * Covers the login screen. A successful sign-in stores account 1001's cookies and shows the likes
 * screen. A login screen recreated after the account is stored moves on to the likes screen. A
 * home page without the csrftoken cookie is reported, and a retry then succeeds. Refused sign-ins
 * either mark the username or password field or reach the login-error LiveData. stored reads the
 * cookie string the app keeps in shared preferences, which stays null until a sign-in stores it.
 */
package talrelio.postry

import android.view.View
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginRealError.TalrelioPostryLoginRealError
import talrelio.postry.ui.TalrelioPostryL.TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryLogin.LoginTalrelioPostry
import java.net.CookiePolicy

/** Signing in on the login screen. */
class LoginTest : AppTest() {

    private fun stored() = ApiTalrelioPostry.mSharedPreferences.getString(activity.getString(R.string.keyTalrelioPostry_cookie), null)

    @Test
    fun authenticatedSignInStoresTheAccountAndReloadsTheContent() {
        signIn()
        until("likes screen") { fragment<TalrelioPostryL>() != null && fragment<LoginTalrelioPostry>() == null }
        // The login container is gone, the first cookie holds ds_user_id 1001, and the badge shows
        // the starting 30 coins.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_likryrpostry_login).visibility)
        assertTrue(ApiTalrelioPostry.getCookieByPosition(0).contains("\"name\":\"ds_user_id\",\"value\":\"1001\""))
        assertEquals("1001", ApiTalrelioPostry.findCurrentValueCookieByName(ApiTalrelioPostry.mKeyDsUserId))
        assertTrue(shows("30"))
    }

    @Test
    fun aLoginScreenRestoredOnceTheAccountIsStoredLeavesQuietly() {
        launch()
        fillInLogin()
        activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        until("account stored") { stored() != null }
        // recreate rebuilds the activity as a configuration change would. With the account already
        // stored, the restored login fragment must leave by itself.
        controller.recreate()
        until("likes screen") { fragment<TalrelioPostryL>() != null && fragment<LoginTalrelioPostry>() == null }
    }

    @Test
    fun aHomePageWithoutItsCsrfCookieIsReportedAndTheNextTryGoesOn() {
        launch()
        fillInLogin()
        // This policy drops only the csrftoken cookie, so the home page's reply lacks it and the
        // sign-in stops with the "is Empty csrftoken" message.
        ApiTalrelioPostry.mCookieManager.setCookiePolicy { _, cookie -> cookie.name != "csrftoken" }
        activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        until("reported") { shows("is Empty csrftoken") }
        assertNull(stored())
        // With the default policy back, pressing the same button again signs in without
        // relaunching.
        ApiTalrelioPostry.mCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        until("likes screen") { fragment<TalrelioPostryL>() != null && fragment<LoginTalrelioPostry>() == null }
    }

    @Test
    fun failedSignInsMarkTheRightFieldOrReportTheRefusal() {
        launch()
        until("login screen") { activity.findViewById<Button?>(R.id.buttonlikryrpostrySignIn)?.isShown == true }
        val login = activity.findViewById<EditText>(R.id.loginlikryrpostryEditText)
        val password = activity.findViewById<EditText>(R.id.passwordlikryrpostryEditText)
        fun attempt(user: String, pass: String) {
            // Both errors are cleared before each try, so the next check sees only the error that
            // try sets.
            login.setText(user); password.setText(pass); login.error = null; password.error = null
            activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        }
        attempt("nobody.test", "x")
        until("username error") { login.error?.toString() == "No account with this username" }
        assertNull(password.error)
        attempt("anna.test", "wrong")
        until("password error") { password.error?.toString() == "Wrong password" }
        assertNull(login.error)

        val refusals = mutableListOf<TalrelioPostryLoginRealError>()
        // Refusals that are not field errors arrive on this LiveData; the observer keeps each
        // non-null value in order.
        activity.mIvmTalrelioPostry.mTalrelioPostryLoginError.observeForever { it?.let(refusals::add) }
        attempt("clara.test", "clara-pass")
        until("checkpoint refusal") { refusals.size == 1 }
        attempt("dina.test", "dina-pass")
        until("two-factor refusal") { refusals.size == 2 }
        assertEquals("checkpoint_required", refusals[0].message)
        assertTrue(refusals[1].twoFactorRequired)
        // Neither refusal stores cookies or grants authorisation, and the login screen stays.
        assertNull(stored())
        assertFalse(ApiTalrelioPostry.hasAuthorisation(activity))
        assertTrue(fragment<LoginTalrelioPostry>() != null)
    }
}
