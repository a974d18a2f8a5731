/*
 * Click handler that ends the app by posting the finish event to the content-select LiveData
 * instead of using Back.
 */
package talrelio.postry

import android.view.MenuItem
import android.view.View

//Выход не по кнопке Back
class FinishClickListener(
    private val itemMenu: MenuItem,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mMAvmTalrelioPostry.mTalrelioPostryContentSelect.value =
            MainActivity.Events.FINISH_TalrelioPostry
    }
}
