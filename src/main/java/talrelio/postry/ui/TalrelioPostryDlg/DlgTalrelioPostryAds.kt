/*
 * Shows a full-width promotional dialog with an optional image loaded by Picasso and two buttons.
 * One button opens adsButtonUrl in another app through MainActivity and the other only closes the
 * dialog; both end by dismissing it.
 */
package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.squareup.picasso.Picasso

import talrelio.postry.MainActivity
import talrelio.postry.R

class DlgTalrelioPostryAds(
    var mainActivity: MainActivity,
    var adsButtonPopupImg: String?,
    var adsButtonUrl: String?
) : Dialog(mainActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.likryrpostry_072)
        adsButtonPopupImg?.let {
            Picasso.get().load(it).into(
                findViewById<ImageView>(R.id.bannerlikryrpostry_ct)
            )
        }
        findViewById<ImageView>(R.id.bnlikryrpostry_no).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.bn_likryrpostry_okl).setOnClickListener {
            // ACTION_VIEW lets the system choose an app for the URL, and the activity starts it
            // rather than the dialog.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adsButtonUrl))
            mainActivity.startActivity(intent)
            dismiss()
        }

    }

    override fun show() {
        super.show()
        // Runs after super.show() so it resizes the visible window. copyFrom keeps every existing
        // attribute, and only the width changes to full width and the height to fit the content.
        val params: WindowManager.LayoutParams? = window?.attributes
        val parmsNew = WindowManager.LayoutParams()
        parmsNew.copyFrom(params)
        parmsNew.width = ViewGroup.LayoutParams.MATCH_PARENT
        parmsNew.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = parmsNew
    }


}
