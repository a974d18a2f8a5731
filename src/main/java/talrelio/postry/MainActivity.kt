package talrelio.postry

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsSnackTalrelioPostry
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryChangeAcc
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryExitApp
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryRateApp
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryUpdateApp
import talrelio.postry.ui.TalrelioPostryLogin.LoginTalrelioPostry

class MainActivity : AppCompatActivity() {

    lateinit var mMAvmTalrelioPostry: MAvmTalrelioPostry
    lateinit var mIvmTalrelioPostry: IvmTalrelioPostry
    lateinit var mLvmTalrelioPostry: LvmTalrelioPostry
    var menu: Menu? = null
    lateinit var mNavController: NavController
    private lateinit var mAppBarConfiguration: AppBarConfiguration

    enum class Events {
        CONTENT_TalrelioPostry_FILL,
        CONTENT_TalrelioPostry_RELOAD,
        CONTENT_TalrelioPostry_SELECT,
        FINISH_TalrelioPostry,
        RATING_TalrelioPostry_SHOW,
        REMOVE_TalrelioPostry_CURR_ACC,
        SET_TalrelioPostry_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiTalrelioPostry.init(this)
        val keyCrash = getString(R.string.keyTalrelioPostry_crash_discrable)
        // Started after a crash: only the bug report is offered
        if (intent.getStringExtra(keyCrash) != null) {
            AlertDialog.Builder(this)
                .setTitle(R.string.bugTalrelioPostry_title)
                .setMessage(R.string.bugTalrelioPostry_message)
                .setPositiveButton(R.string.bugTalrelioPostry_send, BugReportClickListener(this))
                .setNegativeButton(R.string.bugTalrelioPostry_dismiss, DismissClickListener)
                .show()
            return
        }
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            applicationContext.startActivity(Intent(applicationContext, MainActivity::class.java)
                .putExtra(keyCrash, Log.getStackTraceString(e))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            Process.killProcess(Process.myPid())
        }
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar_likryrpostry))
        mNavController = (supportFragmentManager.findFragmentById(R.id.nav_host_likryrpostry) as NavHostFragment).navController

        // The stored account's cookies go first, so the init request (sent when LvmTalrelioPostry is
        // created) carries its user id.
        ApiTalrelioPostry.restoreCookie()
        ViewModelProviders.of(this).run {
            mMAvmTalrelioPostry = get(MAvmTalrelioPostry::class.java)
            mIvmTalrelioPostry = get(IvmTalrelioPostry::class.java)
            mLvmTalrelioPostry = get(LvmTalrelioPostry::class.java)
        }
        mIvmTalrelioPostry.mMAvm = mMAvmTalrelioPostry
        mLvmTalrelioPostry.mMAvm = mMAvmTalrelioPostry

        with(mMAvmTalrelioPostry) {
            mTalrelioPostryProgress.observe(this@MainActivity) {
                findViewById<ProgressBar>(R.id.progress_likryrpostry_main).run {
                    visibility = if (it != null && it >= 0) View.VISIBLE else View.GONE
                    progress = it ?: 0
                }
            }
            mTalrelioPostryContentSelect.observe(this@MainActivity) { it?.let { onEventActivity(it) } }
            mTalrelioPostryNavSwitcher.observe(this@MainActivity) { it?.let { mNavController.navigate(it.id, it.bundle) } }
            mTalrelioPostrySnack.observe(this@MainActivity) {
                it?.let { snack ->
                    Snackbar.make(findViewById(android.R.id.content), snack.text, Snackbar.LENGTH_LONG).apply {
                        view.setBackgroundColor(ContextCompat.getColor(this@MainActivity, snack.color))
                    }.show()
                }
            }
            mTalrelioPostryToast.observe(this@MainActivity) {
                it?.let { Toast.makeText(this@MainActivity, it, Toast.LENGTH_LONG).show() }
            }
            throwable.observe(this@MainActivity) {
                mTalrelioPostryProgress.value = -1
                mTalrelioPostrySnack.value = ParamsSnackTalrelioPostry("${it?.info}: ${it?.exception?.message}", R.color.colorAccentTalrelioPostry)
                // The start waits on the init reply: without one it goes on as if no update were needed
                if (!::mAppBarConfiguration.isInitialized) {
                    mLvmTalrelioPostry.mTalrelioPostryAppLikesInit.removeObservers(this@MainActivity)
                    onEventActivity(Events.SET_TalrelioPostry_VIEW)
                    onEventActivity(Events.CONTENT_TalrelioPostry_SELECT)
                }
            }
            // Set with each init reply, so the ads item follows it
            isTalrelioPostryModerator().observe(this@MainActivity) { adsMenuRefresh() }
        }
        // User data sent again (pull to refresh on the empty posts stub): the user's photos load anew. Not tied to
        // the activity, whose observers of user data the startup chain removes
        mIvmTalrelioPostry.let { ivm -> mLvmTalrelioPostry.mTalrelioPostryAppLikesUserData.observeForever { ivm.mTalrelioPostryPhotosOfUser.value = null } }

        // The init reply, once: an update offer, or the content
        with(mLvmTalrelioPostry.mTalrelioPostryAppLikesInit) {
            observe(this@MainActivity) {
                if (it != null) {
                    removeObservers(this@MainActivity)
                    with(it.talrelioPostryResp.talrelioPostryAppData) {
                        if (needUpdate()) {
                            DlgTalrelioPostryUpdateApp(this@MainActivity, updateType, updateUrl).show()
                        } else {
                            onEventActivity(Events.SET_TalrelioPostry_VIEW)
                            onEventActivity(Events.CONTENT_TalrelioPostry_SELECT)
                        }
                    }
                }
            }
        }
    }

    fun onEventActivity(event: Events, param: Any? = null) {
        Log.i(this.toString(), event.toString())
        when (event) {
            Events.SET_TalrelioPostry_VIEW -> {
                val drawer = findViewById<DrawerLayout>(R.id.drawer_likryrpostry)
                mAppBarConfiguration = AppBarConfiguration.Builder(R.id.nav_likryrpostry_l, R.id.nav_likryrpostry_anal)
                    .setOpenableLayout(drawer)
                    .setFallbackOnNavigateUpListener(NavigateUpListener(NavigateUpDisabled))
                    .build()
                if (BuildConfig.hideNavMenu) {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                } else {
                    NavigationUI.setupActionBarWithNavController(this, mNavController, mAppBarConfiguration)
                    NavigationUI.setupWithNavController(findViewById<NavigationView>(R.id.nav_view_likryrpostry), mNavController)
                }
                mNavController.addOnDestinationChangedListener(DestinationChangedListener(this))
            }
            Events.CONTENT_TalrelioPostry_SELECT -> {
                if (!ApiTalrelioPostry.hasAuthorisation(this)) {
                    findViewById<View>(R.id.nav_host_likryrpostry).visibility = View.GONE
                    findViewById<View>(R.id.container_likryrpostry_login).visibility = View.VISIBLE
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container_likryrpostry_login, LoginTalrelioPostry()).commit()
                } else {
                    // Login prep loads the home page (and the account's presentation), then the
                    // backend chain runs up to CONTENT_TalrelioPostry_FILL
                    mIvmTalrelioPostry.mTalrelioPostryLoginPrep.observe(this) {
                        mIvmTalrelioPostry.mTalrelioPostryLoginPrep.removeObservers(this)
                        BackendInitListener(this).initReady()
                    }
                    mMAvmTalrelioPostry.mTalrelioPostryProgress.value = 30
                    mIvmTalrelioPostry.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_LOGINPREP)
                }
            }
            Events.CONTENT_TalrelioPostry_FILL -> {
                supportFragmentManager.findFragmentById(R.id.container_likryrpostry_login)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
                findViewById<View>(R.id.container_likryrpostry_login).visibility = View.GONE
                findViewById<View>(R.id.nav_host_likryrpostry).visibility = View.VISIBLE
                if (mNavController.currentDestination?.id != R.id.nav_likryrpostry_l) {
                    mNavController.navigate(R.id.nav_likryrpostry_l, null,
                        NavOptions.Builder().setPopUpTo(R.id.nav_likryrpostry_l, true).build())
                }
                mMAvmTalrelioPostry.mTalrelioPostryProgress.value = -1
                mLvmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_BALANCE)
            }
            Events.CONTENT_TalrelioPostry_RELOAD -> {
                with(mMAvmTalrelioPostry) {
                    mTalrelioPostryIsBackEndReady.value = false
                    mTalrelioPostryIsBackEndReadyL.value = false
                }
                with(mIvmTalrelioPostry) {
                    mTalrelioPostryHomePage.value = null
                    mTalrelioPostryAddData.value = null
                    mTalrelioPostryPhotosOfUser.value = null
                    mTalrelioPostryNewEvents.value = null
                    mTalrelioPostryGetFollowers.value = null
                    mTalrelioPostryMakeLikeI.value = null
                    mTalrelioPostryMakeLikeIError.value = null
                }
                with(mLvmTalrelioPostry) {
                    mTalrelioPostryAppLikesInit.value = null
                    mTalrelioPostryAppLikesGetPhoto.value = null
                    mTalrelioPostryAppMakeLike.value = null
                    mTalrelioPostryAppMakeLikeError.value = null
                    mTalrelioPostryAppOrdersLikes.value = null
                }
                onEventActivity(Events.CONTENT_TalrelioPostry_SELECT)
            }
            Events.REMOVE_TalrelioPostry_CURR_ACC -> {
                ApiTalrelioPostry.clearCookieByPosition(0)
                // The next stored account, if there is one, becomes the current one, its state loaded anew
                ApiTalrelioPostry.mCookieManager.cookieStore.removeAll()
                ApiTalrelioPostry.restoreCookie()
                onEventActivity(if (ApiTalrelioPostry.hasAuthorisation(this)) Events.CONTENT_TalrelioPostry_RELOAD
                    else Events.CONTENT_TalrelioPostry_SELECT)
            }
            Events.RATING_TalrelioPostry_SHOW -> DlgTalrelioPostryRateApp(this, mMAvmTalrelioPostry).show()
            Events.FINISH_TalrelioPostry -> DlgTalrelioPostryExitApp(this, Handler.Callback {
                finish()
                true
            }).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.likryrpostry_main, menu)
        this.menu = menu
        menu.findItem(R.id.menu_likryrpostry_ads).let { it.actionView?.setOnClickListener(AdsClickListener(it, this)) }
        menu.findItem(R.id.menu_likryrpostry_acc).let { it.actionView?.setOnClickListener(ChangeAccClickListener(it, this)) }
        menu.findItem(R.id.menu_likryrpostry_rating).let { it.actionView?.setOnClickListener(RatingClickListener(it, this)) }
        menu.findItem(R.id.menu_likryrpostry_finish).let { it.actionView?.setOnClickListener(FinishClickListener(it, this)) }
        adsMenuRefresh()
        return true
    }

    // The ads item shows when the init reply enables the ads button, never for a moderator
    private fun adsMenuRefresh() {
        menu?.findItem(R.id.menu_likryrpostry_ads)?.isVisible =
            mMAvmTalrelioPostry.isTalrelioPostryModerator().value == false &&
                    mLvmTalrelioPostry.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonStatus == 1
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (BuildConfig.hideNavMenu && item.itemId == android.R.id.home) {
            DlgTalrelioPostryChangeAcc(this, mMAvmTalrelioPostry).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(mNavController, mAppBarConfiguration) || super.onSupportNavigateUp()
}
