package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryL.Tab2TalrelioPostryL

class DlgTalrelioPostryRemoveOrder(context: Context, var fragment: Fragment, var id: Int) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.likryrpostry_046)

        findViewById<Button>(R.id.button_likryrpostry_no).setOnClickListener {
            dismiss()
        }

        // The observer is attached before the delete event is sent; when it fires it drops itself,
        // refreshes the tab and closes the dialog.
        findViewById<Button>(R.id.button_likryrpostry_yes).setOnClickListener {
            // Only a Tab2TalrelioPostryL host can delete; with any other fragment the yes button
            // does nothing.
            if (fragment is Tab2TalrelioPostryL){
                (fragment as Tab2TalrelioPostryL).vmTalrelioPostry.mTalrelioPostryRemoveOrder.observe(fragment, Observer {
                    (fragment as Tab2TalrelioPostryL).vmTalrelioPostry.mTalrelioPostryRemoveOrder.removeObservers(fragment)
                    (fragment as Tab2TalrelioPostryL).onEventFragment(Tab2TalrelioPostryL.Events.SET_TalrelioPostry_VIEW)
                    dismiss()
                })
                (fragment as Tab2TalrelioPostryL).vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_DELETEORDER, this.id.toString())
            }
        }

    }

    override fun show() {
        super.show()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(this.window?.attributes)
        // Unlike the other dialogs, both dimensions wrap the content.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.attributes = lp
    }

}
