/*
 * Shows a likes ban countdown and removes itself when the ban is over. onViewCreated fills an
 * optional error line from the arguments. When the parent is Tab1TalrelioPostryL, it also reads
 * the stored ban message and finish time, then posts BanShower on the view. BanShower redraws the
 * remaining time once a second and calls finishBan when time is up or the view is gone. finishBan
 * asks the likes view model to reload photos and takes the fragment out of its parent's child
 * manager.
 */
package talrelio.postry.ui.TalrelioPostryCommon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryL.Tab1TalrelioPostryL

/**
 * Counts down the current user's likes ban under Tab1TalrelioPostryL and removes itself when the ban
 * ends.
 */
class TalrelioPostryBan : Fragment() {

    private lateinit var vmTalrelioPostryLikes: LvmTalrelioPostry // Likes
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry  // Main

    private val banShower: BanShower =
        BanShower()

    /**
     * Absolute finish time in epoch milliseconds, compared against System.currentTimeMillis on
     * every tick.
     */
    var timeFinishBan = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.likryrpostry_038, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryLikes = ViewModelProviders.of(it).get(LvmTalrelioPostry::class.java)
        }
        // Error
        val stringError: String? = arguments?.getString(getString(R.string.keyTalrelioPostry_message_ban))
        // A present argument is shown as the error text. Without it the error line is hidden
        // rather than left empty.
        stringError?.let { err ->
            requireView().findViewById<TextView?>(R.id.textlikryrpostryViewErBFr).text = err
        } ?: kotlin.run {
            requireView().findViewById<TextView?>(R.id.textlikryrpostryViewErBFr).visibility =
                View.GONE
        }
        // Likes ban message and finish time of the current user
        if (parentFragment is Tab1TalrelioPostryL) {
            requireView().findViewById<TextView?>(R.id.textlikryrpostryViewABFr).text =
                ApiTalrelioPostry.mSharedPreferences.getString(
                    getString(
                        R.string.keyTalrelioPostry_ban_message_likes,
                        ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))
                    ),
                    ""
                )
            // The message and finish time are stored per user, keyed by the user id cookie. Under
            // any other parent timeFinishBan stays 0, so the first tick ends the ban at once.
            timeFinishBan = ApiTalrelioPostry.mSharedPreferences.getLong(
                getString(
                    R.string.keyTalrelioPostry_ban_time_finifh_likes,
                    ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))
                ), 0L
            )
        }
        // The first tick is queued on the view rather than called directly, so it runs after
        // onViewCreated returns.
        view.post(banShower)
    }

    override fun onDestroyView() {
        // Cancels the pending tick, so the countdown does not keep posting itself against a view
        // that is being torn down.
        view?.removeCallbacks(banShower)
        super.onDestroyView()
    }

    //
    // showBan
    //
    inner class BanShower : Runnable {

        override fun run() {
            val currentTime: Long = System.currentTimeMillis()
            val timeLeft: Long = timeFinishBan - currentTime
            // At zero or below, for example with timeFinishBan still 0, the ban ends without any
            // countdown being drawn.
            if (timeLeft > 0) {
                // The remaining milliseconds are shown as whole minutes and seconds. For example,
                // 90000 ms left reads "1:30", 65000 ms reads "1:5" and two hours read "120:0".
                view?.let {
                    // Banlikes
                    requireView().findViewById<TextView>(R.id.likryrpostry_l_t_ban).text =
                        getString(
                            R.string.textTalrelioPostry_ban_likes,
                            "${timeLeft / 60000}:${
                                timeLeft / 1000 % 60
                            }"
                        )
                    // Reschedules on the same view, so removeCallbacks on that view in
                    // onDestroyView or finishBan stops the chain.
                    it.postDelayed(this, 1000)
                } ?: kotlin.run {
                    finishBan()
                }
            } else {
                finishBan()
            }
        }

        private fun finishBan() {
            // The photo reload is requested only under the likes tab, the same parent check that
            // loaded the finish time.
            if (parentFragment is Tab1TalrelioPostryL) {
                vmTalrelioPostryLikes.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_GETPHOTO)
            }
            // A transaction commit after the state is saved throws IllegalStateException. In that
            // case the fragment stays in place and only its ticks are stopped.
            if (isAdded && (!isStateSaved)) {
                this@TalrelioPostryBan.parentFragment?.let { parent ->
                    parent.childFragmentManager.beginTransaction()
                        .remove(this@TalrelioPostryBan)
                        .commit()
                }
            } else {
                this@TalrelioPostryBan.view?.removeCallbacks(this)
            }
        }
    }

    companion object {
        const val tag: String = "TalrelioPostryBan"
    }
}
