/*
 * Runs one screen of a like flow. It waits for the activity's backend-ready flag, fetches a photo
 * through LvmTalrelioPostry and loads it with Picasso, then lets the user skip the photo or like
 * it, reporting each outcome with a TalrelioPostry_MAKELIKE event. All state lives in three
 * activity-scoped view models, whose LiveData results are handled by observers registered here. A
 * successful report returns the next photo, which is copied into the current photo value and
 * re-posted so the next image loads. Failures write a per-user ban end time to shared preferences
 * and show a TalrelioPostryBan child fragment, and the buttons signal enabled or disabled only
 * through their alpha.
 */
package talrelio.postry.ui.TalrelioPostryL

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesGetPhoto.TalrelioPostryAppLikesGetPhoto
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLike.TalrelioPostryAppMakeLike
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLikeError.TalrelioPostryAppMakeError
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryLikeInstagram.TalrelioPostryLikeInstagram
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsMakeLikeTalrelioPostry
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryBan
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryRelogin

/**
 * The three view models are taken from the host activity, so they outlive this fragment's view and
 * keep their last values between visits, which is why SET_TalrelioPostry_VIEW resets each result
 * before observing it.
 */
class Tab1TalrelioPostryL : Fragment() {

    companion object {
        /**
         * Log tag that onEventFragment uses for every event it handles.
         */
        const val tag = "Tab1LikryrPostryL"
    }
    /**
     * Picasso keeps only a weak reference to a Target, so holding this one in a field keeps it
     * reachable until the current photo load finishes.
     */
    private val imageLoader = object : Target {
        // Nothing is needed here because the progress image is already set by
        // BUTTON_TalrelioPostry_DISABLE.
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }

        // A photo that cannot be loaded is reported for the current first response item with "2"
        // and "Bad Photo", the same code the other failure paths send, so the backend can answer
        // with the next photo and the loop continues.
        override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
            vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKELIKE, ParamsMakeLikeTalrelioPostry(vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].id.toString(),
                    "2", "Bad Photo", vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId)
            )
        }

        // Shows the loaded photo and re-enables both buttons by setting their alpha to the enabled
        // value, which their click listeners compare against.
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // The load can finish after the fragment's view is destroyed, and requireView would
            // then throw, so the result is dropped.
            if (view == null) {
                return
            }
            if (bitmap != null) {
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELTop)
                    ?.setImageBitmap(bitmap)
                // Clears the progress animation that was placed in this view while the photo was
                // loading.
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELPr)
                    ?.setImageBitmap(null)
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELBNext)
                    ?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELBottL)
                    ?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
            } else {
                // A null bitmap is handled exactly like a failed load.
                onBitmapFailed(null, null)
            }
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout must contain the image views, the price text and the ban container that are
        // looked up by id below.
        return inflater.inflate(R.layout.likryrpostry_035, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity no view model is fetched and no observer is registered, so
        // the screen stays idle.
        activity?.let {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostry = ViewModelProviders.of(it).get(LvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)
            // Subscribing only after all three lateinit fields are set matters, since every
            // handler reached from the subscription reads them.
            onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
        }
    }

    /**
     * Holds the backend-ready flag, the enable and disable alpha values and the default ban
     * length.
     */
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    /**
     * Owns the photo, like-report and balance requests and their LiveData results.
     */
    private lateinit var vmTalrelioPostry: LvmTalrelioPostry
    /**
     * Performs the like for a photo id and posts either its result or an error string.
     */
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry

    /**
     * Internal commands dispatched through onEventFragment, called from observers, click listeners
     * and the handler itself.
     */
    enum class Events {
        OBSERVERS_TalrelioPostry_SUBSCRIBE, BAN_TalrelioPostry_SHOW, ERROR_TalrelioPostry_BACKEND, BUTTON_TalrelioPostry_DISABLE, SET_TalrelioPostry_VIEW
    }

    /**
     * Single dispatcher for screen actions, where only BAN_TalrelioPostry_SHOW reads param. It
     * must run while the view exists, because most branches call requireView or use
     * viewLifecycleOwner.
     */
    fun onEventFragment(event: Events, param: Any? = null) {
        Log.i(tag, event.toString())
        when (event) {

            // Ties the whole set-up to the backend-ready flag, so each time the flag turns true
            // the screen is rebuilt from scratch. The observer is bound to viewLifecycleOwner and
            // is dropped together with the view.
            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> {
                vmTalrelioPostryMain
                        .mTalrelioPostryIsBackEndReadyL
                        .observe(viewLifecycleOwner, object : Observer<Boolean> {
                            override fun onChanged(t: Boolean?) {
                                if (t == true) {
                                    onEventFragment(Events.SET_TalrelioPostry_VIEW)
                                }
                            }
                        })

            }

            // Shows the progress animation and dims both buttons, so their click listeners ignore
            // taps until onBitmapLoaded restores the enabled alpha.
            Events.BUTTON_TalrelioPostry_DISABLE -> {
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELPr)
                        ?.setImageResource(R.drawable.anim_likryrpostry_01)
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELBNext)
                        ?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELBottL)
                        ?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
            }
            // Re-registers every result observer, wires both buttons, and starts the cycle with
            // either the ban screen or a photo request.
            Events.SET_TalrelioPostry_VIEW -> {
                // If the initial likes response has not arrived, the value is null and the text is
                // cleared.
                requireView().findViewById<TextView>(R.id.textlikryrpostryViewPL)
                        ?.text = vmTalrelioPostry.mTalrelioPostryAppLikesInit.value?.talrelioPostryResp?.payForLikes
                // While the stored ban time of the current user has not passed, the ban screen is shown
                // over the set-up screen, and its end asks for the next photo
                val banned = ApiTalrelioPostry.mSharedPreferences.getLong(getString(R.string.keyTalrelioPostry_ban_time_finifh_likes, ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))),
                        0) > System.currentTimeMillis()
                run {
                    // Removing before observing prevents duplicate observers when this branch runs
                    // again on the same view, which would otherwise send each report twice.
                    vmTalrelioPostryI.mTalrelioPostryMakeLikeI.removeObservers(viewLifecycleOwner)
                    // LiveData hands its current value to a new observer at once. Resetting it to
                    // null first means a result left from an earlier visit is skipped by the null
                    // check instead of being reported again.
                    vmTalrelioPostryI.mTalrelioPostryMakeLikeI.value = null
                    vmTalrelioPostryI.mTalrelioPostryMakeLikeI.observe(viewLifecycleOwner,
                            object : Observer<TalrelioPostryLikeInstagram> {
                                override fun onChanged(t: TalrelioPostryLikeInstagram?) {
                                    if (t != null) {
                                        // A result with status "ok" is reported with "0" and "ok";
                                        // any other status is reported with "2" and the whole
                                        // result serialized by Gson as the message.
                                        if ("ok" == t.status) {
                                            vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKELIKE,
                                                    ParamsMakeLikeTalrelioPostry(vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].id.toString(),
                                                            "0", "ok", vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId))

                                        } else {
                                            vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKELIKE,
                                                    ParamsMakeLikeTalrelioPostry(vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].id.toString(),
                                                            "2", Gson().toJson(t), vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId))
                                        }
                                    }
                                }
                            })
                    // Uses the same reset-then-observe order for the like request's error string,
                    // and any non-null string is reported as a failure with "2".
                    vmTalrelioPostryI.mTalrelioPostryMakeLikeIError.removeObservers(viewLifecycleOwner)
                    vmTalrelioPostryI.mTalrelioPostryMakeLikeIError.value = null
                    vmTalrelioPostryI.mTalrelioPostryMakeLikeIError.observe(viewLifecycleOwner,
                            object : Observer<String> {
                                override fun onChanged(t: String?) {
                                    if (t != null) {
                                        vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKELIKE,
                                                ParamsMakeLikeTalrelioPostry(vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].id.toString(),
                                                        "2", t, vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId))
                                    }
                                }
                            })
                    // Resetting the photo to null also stops an old photo from being loaded before
                    // GETPHOTO answers.
                    vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.removeObservers(viewLifecycleOwner)
                    vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value = null
                    vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto
                            .observe(viewLifecycleOwner,
                                    object : Observer<TalrelioPostryAppLikesGetPhoto> {
                                        // A null resp is ignored and leaves the buttons disabled.
                                        // An empty resp or a missing URL counts as a backend
                                        // error, which starts the default ban.
                                        override fun onChanged(photo: TalrelioPostryAppLikesGetPhoto?) {
                                            if (photo != null) {
                                                val resp = photo.resp
                                                if (resp != null) {
                                                    if (resp.isNotEmpty()) {
                                                        val photoUrl = resp.first()
                                                                .photoUrl
                                                        if (photoUrl != null) {
                                                            // Loads into imageLoader, whose callbacks either
                                                            // show the image or report a bad photo.
                                                            Picasso.get().load(photoUrl).into(imageLoader)
                                                        } else {
                                                            onEventFragment(Events.ERROR_TalrelioPostry_BACKEND)
                                                        }
                                                    } else {
                                                        onEventFragment(Events.ERROR_TalrelioPostry_BACKEND)
                                                    }
                                                }
                                            }
                                        }
                                    }
                            )
                    vmTalrelioPostry.mTalrelioPostryAppMakeLike.removeObservers(viewLifecycleOwner)
                    vmTalrelioPostry.mTalrelioPostryAppMakeLike.value = null
                    vmTalrelioPostry.mTalrelioPostryAppMakeLike
                            .observe(viewLifecycleOwner,
                                    object : Observer<TalrelioPostryAppMakeLike> {
                                        // The report's response carries the next photo. Its first
                                        // item overwrites the fields of the current first photo in
                                        // place, so later clicks and reports use the new id and
                                        // photoId.
                                        override fun onChanged(like: TalrelioPostryAppMakeLike?) {
                                            if (like != null) {
                                                val resp = like.resp
                                                if (resp != null) {
                                                    if (resp.isNotEmpty()) {
                                                        // Each field is copied through toString, so a null
                                                        // source value would be stored as the text "null"
                                                        // rather than as null.
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .id = resp.first().id.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .photoId = resp.first().photoId.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .photoUrl = resp.first().photoUrl.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .shortcode = resp.first().shortcode.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .likes = resp.first().likes.toString()
                                                        // The time is stored on the photo response itself,
                                                        // not on its first item.
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!.time = like.time.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .type = resp.first().type.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .cnt = resp.first().cnt.toString()
                                                        vmTalrelioPostry
                                                                .mTalrelioPostryAppLikesGetPhoto
                                                                .value!!
                                                                .resp[0]
                                                            .userId = resp.first().userId.toString()

                                                        // Setting the same object again still notifies
                                                        // observers even though the reference is unchanged,
                                                        // so the photo observer above runs and loads the new
                                                        // photoUrl.
                                                        vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value = vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value
                                                        // Requests the updated balance after each accepted
                                                        // report.
                                                        vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_BALANCE)
                                                    } else {
                                                        // An empty response gives no next photo, so the
                                                        // default ban is started.
                                                        onEventFragment(Events.ERROR_TalrelioPostry_BACKEND)
                                                    }
                                                }
                                            }
                                        }
                                    }
                            )
                    vmTalrelioPostry.mTalrelioPostryAppMakeLikeError.removeObservers(viewLifecycleOwner)
                    vmTalrelioPostry.mTalrelioPostryAppMakeLikeError.value = null
                    vmTalrelioPostry.mTalrelioPostryAppMakeLikeError
                            .observe(viewLifecycleOwner,
                                    object : Observer<TalrelioPostryAppMakeError> {
                                        // A relogin value of 1 opens the relogin dialog. Any other
                                        // value is treated as a timed ban whose length comes from
                                        // the response.
                                        override fun onChanged(makeError: TalrelioPostryAppMakeError?) {
                                            if (makeError != null) {
                                                try {
                                                    if (makeError.talrelioPostryResp.relogin == 1) {
                                                        context?.let {
                                                            DlgTalrelioPostryRelogin(makeError.talrelioPostryResp.error,
                                                                    vmTalrelioPostryMain, it).show()
                                                        }
                                                    } else {
                                                        // The ban end is now plus sleepTime in milliseconds.
                                                        // With sleepTime 60000 at now 1000, the stored end
                                                        // is 61000, and SET_TalrelioPostry_VIEW treats the
                                                        // user as banned until the clock passes it. Because
                                                        // commit writes synchronously, the value is stored
                                                        // before the ban screen appears.
                                                        ApiTalrelioPostry.mSharedPreferences.edit()
                                                                .putLong(getString(R.string.keyTalrelioPostry_ban_time_finifh_likes,
                                                                        ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))), System.currentTimeMillis() + (makeError.talrelioPostryResp.sleepTime))
                                                                .commit()
                                                        // Saves the error text under a per-user key next to
                                                        // the ban end time, or an empty string when the text
                                                        // is null.
                                                        ApiTalrelioPostry.mSharedPreferences.edit()
                                                                .putString(getString(R.string.keyTalrelioPostry_ban_message_likes,
                                                                        ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))), makeError.talrelioPostryResp?.error
                                                                        ?: "")
                                                                .commit()
                                                        onEventFragment(Events.BAN_TalrelioPostry_SHOW)

                                                    }
                                                } catch (e: Exception) {
                                                    // Any exception while reading the error response,
                                                    // such as a null talrelioPostryResp, falls back to
                                                    // the default backend-error ban.
                                                    onEventFragment(Events.ERROR_TalrelioPostry_BACKEND)
                                                }
                                            }
                                        }
                                    }
                            )
                    // Both buttons start disabled and become usable only after a photo bitmap
                    // loads.
                    onEventFragment(Events.BUTTON_TalrelioPostry_DISABLE)
                    requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELBNext)
                            ?.setOnClickListener(
                                    object : View.OnClickListener {
                                        override fun onClick(button: View?) {
                                            // Alpha doubles as the enabled state. A tap while the
                                            // button is dimmed does nothing, which blocks a second
                                            // report before the first one is answered.
                                            if (button?.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) {
                                                onEventFragment(Events.BUTTON_TalrelioPostry_DISABLE)
                                                // Skipping reports the current photo with "1" and
                                                // "ok". The answer arrives through the make-like
                                                // observer and brings the next photo.
                                                vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKELIKE,
                                                        ParamsMakeLikeTalrelioPostry(vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].id.toString(),
                                                                "1", "ok", vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId))
                                            }
                                        }
                                    }
                            )
                    requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewELBottL)
                            ?.setOnClickListener(
                                    object : View.OnClickListener {
                                        override fun onClick(button: View?) {
                                            if (button?.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) {
                                                onEventFragment(Events.BUTTON_TalrelioPostry_DISABLE)
                                                // When the photo's userId is "1" or its type is "0",
                                                // the like is reported to the backend directly with
                                                // "0". Otherwise the like is first performed through
                                                // IvmTalrelioPostry for the photo id, and the
                                                // observers above then send the report.
                                                if (vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].userId == "1" || vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].type == "0") {
                                                    vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKELIKE,
                                                            ParamsMakeLikeTalrelioPostry(vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].id.toString(),
                                                                    "0", "ok", vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId))
                                                } else {
                                                    vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_MAKE_L_I,
                                                            vmTalrelioPostry.mTalrelioPostryAppLikesGetPhoto.value!!.resp[0].photoId.toString())
                                                }
                                            }
                                        }
                                    }
                            )
                    // This check runs only after all observers and listeners are in place, so the
                    // first answer to GETPHOTO reaches its observer.
                    if (banned) onEventFragment(Events.BAN_TalrelioPostry_SHOW)
                    else vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_GETPHOTO)
                }
            }

            // Starts a ban of the default length for the current user. For example, with
            // mTalrelioPostryTimeBan 30000 at now 1000, the stored end is 31000.
            Events.ERROR_TalrelioPostry_BACKEND -> {
                ApiTalrelioPostry.mSharedPreferences.edit().putLong(getString(R.string.keyTalrelioPostry_ban_time_finifh_likes, ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))),
                        System.currentTimeMillis() + (vmTalrelioPostryMain.mTalrelioPostryTimeBan)).commit()
                onEventFragment(Events.BAN_TalrelioPostry_SHOW)
            }

            // Replaces whatever is in the ban container, so repeated calls leave a single ban
            // fragment.
            Events.BAN_TalrelioPostry_SHOW -> {
                val banFragment = TalrelioPostryBan()

                // Only a String param is passed on as the ban message argument; any other value,
                // or null, gives the fragment no arguments.
                if (param is String) {
                    banFragment.arguments = Bundle()
                    banFragment.arguments?.putString(getString(R.string.keyTalrelioPostry_message_ban), param)
                }
                childFragmentManager
                        .beginTransaction()
                        .replace(R.id.containerlikryrpostryBanEL, banFragment, "TalrelioPostryBan")
                        .commit()
            }
        }
    }

}
