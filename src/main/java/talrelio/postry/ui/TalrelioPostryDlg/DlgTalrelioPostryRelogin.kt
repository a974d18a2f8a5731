/*
 * A message dialog that cannot be cancelled: it shows the given text, and when OK is tapped it
 * closes and sets the view model's content-select value to the event that removes the current
 * account. The removal itself is left to whatever reacts to that value. show() stretches the
 * dialog to full width.
 */
package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class DlgTalrelioPostryRelogin(var message: String, var vmTalrelioPostryMain: MAvmTalrelioPostry, context: Context): Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.likryrpostry_069)
        // Back and outside taps are ignored, so OK is the only way out, and it always posts
        // REMOVE_TalrelioPostry_CURR_ACC.
        setCancelable(false)
        findViewById<TextView>(R.id.textlikryrpostryViewDlgRel).text = message
        findViewById<TextView>(R.id.textlikryrpostryViewDlgRelOK).setOnClickListener {
            dismiss()
            vmTalrelioPostryMain.mTalrelioPostryContentSelect.value = MainActivity.Events.REMOVE_TalrelioPostry_CURR_ACC
        }
    }

    override fun show() {
        super.show()
        val lp = WindowManager.LayoutParams()
        // Starts from the window's current attributes, so only the width and height change.
        lp.copyFrom(this.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.attributes = lp
    }
}
