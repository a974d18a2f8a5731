/*
 * Shows a single image button that is either an ad banner or a rating prompt, or hides it
 * entirely, depending on the main view model's moderator flag. onViewCreated fetches the
 * activity-scoped view models and then subscribes to that flag, and onDestroyView removes the
 * subscription. Each emission resets the button and hides the view for a moderator. Otherwise the
 * view starts invisible and shows the ad banner from the likes init response when that response
 * allows it, and falls back to the rating icon while no rating has been stored.
 */
package talrelio.postry.ui.TalrelioPostryCommon

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.squareup.picasso.Picasso

import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryAds

class TalrelioPostryAdsRating : Fragment() {

    internal lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry  // Main
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    internal lateinit var vmTalrelioPostryL: LvmTalrelioPostry // Likes

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.likryrpostry_075, container, false)


    /**
     * The view models come from the activity, so other fragments of that activity share them.
     * subscribe must run after they are assigned, because it reads these lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)
            vmTalrelioPostryL = ViewModelProviders.of(it).get(LvmTalrelioPostry::class.java)
        }
        subscribe()
    }

    override fun onDestroyView() {
        unsubscribe()
        super.onDestroyView()
    }

    /**
     * Drops every observer of the moderator flag owned by this fragment, which matches the owner
     * passed in subscribe.
     */
    private fun unsubscribe() {
        vmTalrelioPostryMain.isTalrelioPostryModerator().removeObservers(this)
    }

    private fun subscribe() {

        // Each emission rebuilds the button state from scratch, so a later emission can switch
        // between hidden, ad and rating.
        vmTalrelioPostryMain.isTalrelioPostryModerator().observe(this, Observer<Boolean> {
            if (it) {
                this.view?.visibility = View.GONE
            } else {
                // ADS
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryadsButton)?.setOnClickListener(
                    null
                )
                // INVISIBLE also marks "nothing shown yet": the ad branch sets VISIBLE on success,
                // and the rating block below runs only if the view is still INVISIBLE.
                this.view?.visibility = View.INVISIBLE
                // A missing response, resp or field counts as 0, which disables the ad.
                val adsButtonStatus: Int =
                    vmTalrelioPostryL.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonStatus
                        ?: 0
                if (adsButtonStatus == 1) {
                    val banner: String =
                        vmTalrelioPostryL.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonBanner
                            ?: ""
                    // With status 1 but an empty or null banner, the view stays INVISIBLE and the
                    // rating prompt can take the slot.
                    if (!TextUtils.isEmpty(banner)) {
                        this.view?.visibility = View.VISIBLE
                        Picasso.get()
                            .load(vmTalrelioPostryL.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonBanner)
                            .into(requireView().findViewById<ImageView>(R.id.imagelikryrpostryadsButton))
                        requireView().findViewById<ImageView>(R.id.imagelikryrpostryadsButton)?.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    // The dialog opens only when both the popup image and the URL
                                    // are non-null; otherwise the click does nothing.
                                    vmTalrelioPostryL.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.let { resp ->
                                        resp.adsButtonPopupImg?.let { popupImg ->
                                            vmTalrelioPostryL.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.adsButtonUrl?.let { url ->
                                                activity?.let { act ->
                                                    DlgTalrelioPostryAds(
                                                        act as MainActivity,
                                                        popupImg,
                                                        url
                                                    ).show()
                                                }
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
                // RATING
                if (this.view?.visibility == View.INVISIBLE) {
                    // The stored float is read with a default of 0, so the prompt appears when the
                    // key was never written or holds 0. Any other value leaves the whole view
                    // invisible.
                    if (ApiTalrelioPostry.mSharedPreferences.getFloat(
                            vmTalrelioPostryMain.app.getString(R.string.keyTalrelioPostry_rating_was_set), 0f
                        ) == 0f
                    ) {
                        requireView().findViewById<ImageView>(R.id.imagelikryrpostryadsButton)
                            ?.setImageResource(R.drawable.likryrpostry_111)
                        requireView().findViewById<ImageView>(R.id.imagelikryrpostryadsButton)
                            ?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    // The cast assumes the host activity is MainActivity, which
                                    // handles the rating event.
                                    activity?.let { act ->
                                        act as MainActivity
                                        act.onEventActivity(MainActivity.Events.RATING_TalrelioPostry_SHOW)
                                    }
                                }

                            })
                        this.view?.visibility = View.VISIBLE
                    }
                }
            }
        })

    }
}
