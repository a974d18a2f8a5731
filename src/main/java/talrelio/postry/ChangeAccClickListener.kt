/*
 * Click handler that opens the account-change dialog, giving it the activity and its main view
 * model.
 */
package talrelio.postry

import android.view.MenuItem
import android.view.View
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryChangeAcc

class ChangeAccClickListener(
    private val itemMenu: MenuItem,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DlgTalrelioPostryChangeAcc(activity, activity.mMAvmTalrelioPostry).show()
    }
}
