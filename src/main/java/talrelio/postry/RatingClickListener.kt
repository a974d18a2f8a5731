/*
 * Click handler that asks the main activity, through its event entry point, to show the rating
 * screen.
 */
package talrelio.postry

import android.view.MenuItem
import android.view.View

class RatingClickListener(
    private val itemMenu: MenuItem,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onEventActivity(MainActivity.Events.RATING_TalrelioPostry_SHOW)
    }
}
