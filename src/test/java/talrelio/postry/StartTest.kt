/*
 * Checks how MainActivity starts: the login screen when no account is stored, the update dialog
 * the backend settings ask for, and the startup chain that brings a stored account to the likes
 * screen. needUpdate's version bounds are also checked on plain data.
 */
package talrelio.postry

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesInit.TalrelioPostryAppData
import talrelio.postry.stubs.Host
import talrelio.postry.ui.TalrelioPostryL.Tab0TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryLogin.LoginTalrelioPostry

/** The start, the update offer and the startup chain of a stored account. */
class StartTest : AppTest() {

    @Test
    fun withoutStoredAccountTheLoginScreenShows() {
        launch()
        until("login") { fragment<LoginTalrelioPostry>() != null }
        // The init reply is loaded even before anyone signs in.
        assertNotNull(activity.mLvmTalrelioPostry.mTalrelioPostryAppLikesInit.value)
    }

    @Test
    fun forcedUpdateStopsTheStartAndOptionalUpdateCanBePutOff() {
        server.backend.setting("app_data.update_version_max", "10.5")
        server.backend.setting("app_data.update_type", "1")
        launch()
        until("forced update") { Host.dialog()?.findViewById<FrameLayout>(R.id.likryrpostryupdate) != null }
        // A forced update has no later option and keeps the login screen from showing.
        assertTrue(Host.dialog()!!.findViewById<FrameLayout?>(R.id.updateLater) == null)
        assertTrue(fragment<LoginTalrelioPostry>() == null)
        controller.pause().stop().destroy()

        // Only the update type changes here, and the 10.5 maximum stays.
        server.backend.setting("app_data.update_type", "0")
        launch()
        until("optional update") { Host.dialog()?.findViewById<FrameLayout>(R.id.updateLater) != null }
        Host.dialog()!!.findViewById<FrameLayout>(R.id.updateLater).performClick()
        until("login after later") { fragment<LoginTalrelioPostry>() != null }
    }

    @Test
    fun storedAccountRunsTheStartupChainToTheLikesScreen() {
        signIn()
        controller.pause().stop().destroy()
        // Clearing the live cookies makes the next start rebuild the session from what was stored.
        ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
        val progress = mutableListOf<Int>()
        launch()
        activity.mMAvmTalrelioPostry.mTalrelioPostryProgress.observeForever { progress.add(it) }
        until("likes screen") { fragment<Tab0TalrelioPostryL>() != null && balanceBadge() == "30" }
        // The chain reports 80 and 90 on the way and ends with -1.
        assertTrue(progress.containsAll(listOf(80, 90)))
        assertEquals(-1, progress.last())
        assertFalse(fragment<LoginTalrelioPostry>() != null)
        activity.menu!!.getItem(0).actionView!!.performClick()
        until("buy tab") { fragment<talrelio.postry.ui.TalrelioPostryL.Tab3TalrelioPostryL>() != null }
    }

    @Test
    fun needUpdateHoldsWithinInclusiveBoundsOnly() {
        fun data(min: String, max: String, enabled: Boolean = true) = TalrelioPostryAppData().apply {
            updateVersionMin = min; updateVersionMax = max; enable_request_update = enabled
        }
        // The asserts fix the compared version at 10.0. Bounds of 10.0 to 10.0 hold, while a
        // minimum of 10.01 or a maximum of 9.99 does not, and a disabled request never holds.
        assertTrue(data("10.0", "10.0").needUpdate())
        assertTrue(data("9.5", "11").needUpdate())
        assertFalse(data("10.01", "11").needUpdate())
        assertFalse(data("1.0", "9.99").needUpdate())
        assertFalse(data("9", "11", enabled = false).needUpdate())
    }

    /**
     * The chain is null-safe down to the text, so polling before the menu exists returns null
     * instead of failing.
     */
    private fun balanceBadge() =
        activity.menu?.getItem(0)?.actionView?.findViewById<TextView>(R.id.textViewlikryrpostryB)?.text?.toString()
}
