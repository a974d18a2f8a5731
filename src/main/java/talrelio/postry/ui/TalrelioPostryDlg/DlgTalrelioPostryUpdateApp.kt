/*
 * Offers an app update whose form depends on updateType: "1" shows a layout that cannot be
 * cancelled, "0" shows one that can be put off, and any other value, null included, closes at
 * once. Putting the update off, with the later button or by cancelling, resumes loading through
 * continueLoad. The update button opens updateUrl in a viewer and finishes the activity.
 */
package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import talrelio.postry.MainActivity
import talrelio.postry.R

class DlgTalrelioPostryUpdateApp(var mainActivity: MainActivity, var updateType: String?, var updateUrl: String?): Dialog(mainActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (this.updateType) {
            "1" -> {setContentView(R.layout.likryrpostry_006); setCancelable(false)}
            "0" -> {setContentView(R.layout.likryrpostry_073); setCancelable(true)
                findViewById<FrameLayout>(R.id.updateLater).setOnClickListener {
                    dismiss()
                    continueLoad()
                }

                // dismiss() does not fire this listener, so the later button and a cancel each
                // resume loading only once.
                setOnCancelListener { continueLoad() }
            }
            // no layout was set, so there is no update button to bind
            else -> {dismiss(); return}
        }

        // Reached only for "1" and "0", so both layouts need this view.
        findViewById<FrameLayout>(R.id.likryrpostryupdate).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(updateUrl)
            mainActivity.startActivity(intent)
            dismiss()
            mainActivity.finish()
        }
    }

    private fun continueLoad(){
        mainActivity.onEventActivity(MainActivity.Events.SET_TalrelioPostry_VIEW)
        mainActivity.onEventActivity(MainActivity.Events.CONTENT_TalrelioPostry_SELECT)
    }

    override fun show() {
        super.show()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(this.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.attributes = lp
    }

}
