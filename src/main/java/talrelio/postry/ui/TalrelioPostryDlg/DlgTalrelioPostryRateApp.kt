/*
 * Shows a rating bar preloaded with the last saved rating. Once the user picks a rating, it shows
 * a thank-you, then after half a second saves the new value, sets the view model's back-end-ready
 * flag to true and closes. A five-star pick also tries to open the store listing first. The rating
 * is read and written under the same string-resource key, so each later opening starts from the
 * previous choice, and show() widens the window to full width.
 */
package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.RatingBar
import android.widget.TextView

import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R

class DlgTalrelioPostryRateApp(context: Context, var vmTalrelioPostryMain: MAvmTalrelioPostry): Dialog(context), RatingBar.OnRatingBarChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.likryrpostry_070)
        val ratingBar = findViewById<RatingBar>(R.id.ratinglikryrpostryDlgReAp)
        // Defaults to 0f, an empty bar, when no rating has been saved yet.
        ratingBar.rating = ApiTalrelioPostry.mSharedPreferences.getFloat(vmTalrelioPostryMain.app.getString(R.string.keyTalrelioPostry_rating_was_set),0f)
        // The listener is attached after the saved value is restored, so restoring it does not
        // start the thank-you flow.
        ratingBar.onRatingBarChangeListener = this
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        findViewById<TextView>(R.id.textlikryrpostryViewDlgReAp).setText(R.string.textTalrelioPostry_thank_you)
        findViewById<TextView>(R.id.textlikryrpostryViewDlgReAp).setTextColor(Color.RED)
        // The 500 ms delay keeps the red thank-you text on screen before the dialog closes.
        findViewById<TextView>(R.id.textlikryrpostryViewDlgReAp).postDelayed({
            // Only a five-star rating opens the store listing; lower ratings are just saved, and so
            // is a five-star one on a device without a store app.
            if (rating == 5f) {
                val uri = Uri.parse("market://details?id=${context.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
            }
            ApiTalrelioPostry.mSharedPreferences.edit().putFloat(vmTalrelioPostryMain.app.getString(R.string.keyTalrelioPostry_rating_was_set), rating).apply()
            vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.value = true
            dismiss()
        },500)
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
