// The host's part that Robolectric stands in for: starts the stand-in server, MainActivity, runs the main looper
// while the app's requests are answered, and reads what the screen shows.
package talrelio.postry.stubs

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import talrelio.postry.MainActivity

object Host {
    lateinit var server: StandInServer

    fun start(): ActivityController<MainActivity> {
        server = StandInServer.start()
        return launch().also { settle() }
    }

    fun launch(): ActivityController<MainActivity> {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper until [done] holds, or until nothing has come for a while when no [done] is given. */
    fun settle(timeoutMs: Long = 10000, done: (() -> Boolean)? = null): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle) quietSince = System.currentTimeMillis()
            looper.idle()
            if (done?.invoke() == true) return true
            if (done == null && System.currentTimeMillis() - quietSince > 700) return true
            Thread.sleep(10)
        }
        return false
    }

    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString(), view.error?.toString() ?: "").filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    fun screen(activity: MainActivity): String {
        val names = fragments(activity.supportFragmentManager).map { it.javaClass.simpleName }
        val shown = texts(activity.window.decorView) + (dialog()?.let { listOf("[dialog]") + texts(it.window?.decorView) } ?: emptyList())
        return "fragments: $names\ntexts: $shown"
    }
}
