/*
 * Keeps the first toolbar menu item in step with navigation. On the likes screen it shows the item
 * and binds it to the balance from the init response; on the analysis screen it hides it.
 */
package talrelio.postry

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangedListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val isLikesScreen = destination.id == R.id.nav_likryrpostry_l
        if (isLikesScreen) {
            activity.menu?.getItem(0)?.isVisible = true
        }
        with(activity.mLvmTalrelioPostry) {
            // Old observers are removed first, so returning to the likes screen does not stack
            // duplicate observers.
            if (isLikesScreen) mTalrelioPostryAppLikesInit.removeObservers(activity)
            if (isLikesScreen) { //Показывать только для режима TalrelioPostry
                with(mTalrelioPostryAppLikesInit) {
                    observe(activity) {
                        if (it != null)
                            // Posted to the main looper, so the menu is changed in a later message
                            // rather than inside the LiveData callback.
                            Handler(Looper.getMainLooper()).post {
                                activity.menu?.getItem(0)?.actionView?.findViewById<TextView>(R.id.textViewlikryrpostryB)
                                    ?.text = it.talrelioPostryResp.balance
                                activity.menu?.getItem(0)?.actionView?.findViewById<ImageView>(R.id.imagelikryrpostryViewB)
                                    ?.setImageResource(R.drawable.likryrpostry_012)
                                activity.menu?.getItem(0)?.actionView?.setOnClickListener { _ ->
                                    //если открыт экран получения, сначала возвращаемся с него
                                    if (activity.mNavController.currentDestination?.id ?: 0 == R.id.nav_likryrpostry_get_l) {
                                        activity.mNavController.popBackStack()
                                    }
                                    // Tapping the balance publishes 3 to the balance-click
                                    // LiveData of the main view model.
                                    activity.mMAvmTalrelioPostry.mTalrelioPostryClickBalance.value = 3
                                }
                            }
                    }
                }
            }
        }
        if (destination.id == R.id.nav_likryrpostry_anal) {
            // Hiding is posted as well, so it runs after the current callback completes.
            Handler(Looper.getMainLooper()).post {
                activity.menu?.getItem(0)?.isVisible = false
            }
        }
    }
}
