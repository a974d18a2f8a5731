/*
 * Click handler that shows the ads dialog over the main activity.
 */
package talrelio.postry

import android.view.MenuItem
import android.view.View
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryAds

//Показ диалога рекламы
class AdsClickListener(
    private val itemMenu: MenuItem,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both values come through safe calls, so before the init response has arrived the dialog
        // receives null for the image and the URL.
        DlgTalrelioPostryAds(
            activity,
            activity.mLvmTalrelioPostry.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonPopupImg,
            activity.mLvmTalrelioPostry.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonUrl,
        ).show()
    }
}
