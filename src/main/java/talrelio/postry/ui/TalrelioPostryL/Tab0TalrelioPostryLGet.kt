/*
 * Shows a post's image and seven buttons for ordering 10 to 1000 likes. Each button is dimmed when
 * the current balance cannot cover it, and tapping one places an order. Every step runs through
 * onEventFragment. onViewCreated dims the buttons and waits for the backend-ready flags.
 * SET_TalrelioPostry_VIEW then fetches the post for the shortcode argument, loads its image, fills
 * the language spinner and starts watching the balance. A tap runs MAKE_TalrelioPostry_ORDER,
 * which checks the balance again, stops on private owners, observes one order result and then asks
 * LvmTalrelioPostry to place the order.
 */
package talrelio.postry.ui.TalrelioPostryL

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.likryrpostry_033.*
import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData.TalrelioPostryAddData
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsNavTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsMakeOrderTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsSnackTalrelioPostry
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import kotlin.math.abs

/**
 * The view models are looked up with the activity as scope, so their LiveData values are shared
 * with the activity and outlive this fragment's view.
 */
class Tab0TalrelioPostryLGet: Fragment() {

    /**
     * The three view models are lateinit and assigned only in onViewCreated, so calling
     * onEventFragment before that throws UninitializedPropertyAccessException.
     */
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    private lateinit var vmTalrelioPostry: LvmTalrelioPostry
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    /**
     * Post data received in SET_TalrelioPostry_VIEW. It stays null until the add-data observer
     * fires, and MAKE_TalrelioPostry_ORDER reads the id, image URL, shortcode and owner privacy
     * from it.
     */
    private var talrelioPostryAddData: TalrelioPostryAddData? = null

    companion object {
        const val tag = "Tab0LikryrPostryLGet"
    }

    enum class Events{OBSERVERS_TalrelioPostry_SUBSCRIBE, MAKE_TalrelioPostry_ORDER, BUTTON_TalrelioPostry_DISABLE, SET_TalrelioPostry_VIEW}

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.likryrpostry_033, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no activity, nothing is set up: no view models, no observers and no
        // listeners.
        activity?.let {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostry = ViewModelProviders.of(it).get(LvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)

            // This drawable fills the top image until Picasso replaces it with the post image in
            // SET_TalrelioPostry_VIEW.
            imagelikryrpostryViewGLTop.setImageResource(R.drawable.anim_likryrpostry_01)
            // Buttons start dimmed because no balance is known yet; the balance observer sets
            // their real alphas later.
            onEventFragment(Events.BUTTON_TalrelioPostry_DISABLE)
            onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
        }
    }

    /**
     * Single dispatcher for all screen events. param is used only by MAKE_TalrelioPostry_ORDER and
     * must then be an Int, or the cast throws.
     */
    fun onEventFragment(event: Events, param: Any? = null) {
        when (event) {
            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> {
                // Once mTalrelioPostryIsBackEndReadyL emits true, SET_TalrelioPostry_VIEW runs.
                // This observer stays attached, so any later true emission runs
                // SET_TalrelioPostry_VIEW again.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.observe(viewLifecycleOwner, Observer {
                    if(it) {
                        onEventFragment(Events.SET_TalrelioPostry_VIEW)
                    } else {
                        // On false, this observer is dropped so that later emissions cannot stack
                        // more observers on mTalrelioPostryIsBackEndReady.
                        vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.removeObservers(viewLifecycleOwner)
                        vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.observe(viewLifecycleOwner, Observer {
                            if (it) {
                                // Removed before navigating so that a repeated true value does not
                                // post the navigation request twice.
                                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(viewLifecycleOwner)
                                vmTalrelioPostryMain.mTalrelioPostryNavSwitcher.value = ParamsNavTalrelioPostry(R.id.nav_likryrpostry_l, null)
                            }
                        })
                    }
                })
            }
            Events.MAKE_TalrelioPostry_ORDER -> {
                // The tapped amount, one of 10, 25, 50, 100, 200, 500 or 1000 as set by the click
                // listeners.
                val likes: Int = param as Int
                val likesInit = vmTalrelioPostry.mTalrelioPostryAppLikesInit.value
                // If no balance has arrived yet, the tap does nothing at all: no toast and no
                // order.
                likesInit?.talrelioPostryResp?.balance?.let {
                    val balanceF: Float = it.toFloat()
                    // Only the tier equal to likes is tested. For example, balance 30 and a tap on
                    // 50 shows a toast with abs(50 - 30.0), which is "20.0" because it is a Float.
                    // Balance 30 and a tap on 25 falls through to the else branch and places the
                    // order.
                    if ((balanceF < 10) && (likes==10)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else if ((balanceF < 25) && (likes==25)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else if ((balanceF < 50) && (likes==50)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else if ((balanceF < 100) && (likes==100)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else if ((balanceF < 200) && (likes==200)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else if ((balanceF < 500) && (likes==500)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else if ((balanceF < 1000) && (likes==1000)) {
                        vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_enouth_coins, abs(likes - balanceF).toString())
                    } else {
                        // All buttons are dimmed while the order is in flight; the balance
                        // observer restores their alphas on the next balance update.
                        onEventFragment(Events.BUTTON_TalrelioPostry_DISABLE)
                        // If the owner is private, a toast is shown and onEventFragment returns.
                        // The buttons stay dimmed until the balance changes, and no order is sent.
                        talrelioPostryAddData?.talrelioPostryGraphql?.talrelioPostryShortM?.talrelioPostryOwner?.isIsPrivate?.let {
                            if (it) {
                                vmTalrelioPostryMain.mTalrelioPostryToast.value = getString(R.string.textTalrelioPostry_private_account)
                                return
                            }
                        }
                        // The observer is tied to the fragment's lifecycle, not the view's, and
                        // removes itself on its first emission, so each tap handles one result.
                        vmTalrelioPostry.mTalrelioPostryAppOderPutLikes.observe(this, Observer {
                            vmTalrelioPostry.mTalrelioPostryAppOderPutLikes.removeObservers(this)
                            if (it != null) {
                                // On status "ok", a success snack is shown and a balance refresh
                                // is requested; the new balance then reaches the balance observer
                                // in SET_TalrelioPostry_VIEW.
                                if (("ok" == it.resp.status)) {
                                    vmTalrelioPostryMain.mTalrelioPostrySnack.value = ParamsSnackTalrelioPostry(getString(R.string.orderTalrelioPostry_put_success),
                                            R.color.colorSuccessTalrelioPostry)
                                    vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_BALANCE)
                                } else vmTalrelioPostryMain.mTalrelioPostrySnack.value = ParamsSnackTalrelioPostry(getString(R.string.unknownTalrelioPostry_error),
                                        R.color.colorAccentTalrelioPostry)
                            } else vmTalrelioPostryMain.mTalrelioPostrySnack.value = ParamsSnackTalrelioPostry(getString(R.string.unknownTalrelioPostry_error),
                                    R.color.colorAccentTalrelioPostry)
                        })
                        // The language code is read from lang_likryrpostry_list_code at the
                        // spinner's selected index, so that array must have the same order as
                        // lang_likryrpostry_list, which fills the spinner. displayUrl and
                        // shortcode use !!, so missing post data throws here.
                        vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_MAKEORDER,
                                ParamsMakeOrderTalrelioPostry(
                            talrelioPostryAddData?.talrelioPostryGraphql?.talrelioPostryShortM?.id.toString(),
                            talrelioPostryAddData?.talrelioPostryGraphql?.talrelioPostryShortM?.displayUrl!!,
                            talrelioPostryAddData?.talrelioPostryGraphql?.talrelioPostryShortM?.shortcode!!,
                            likes.toString(),
                            resources.getStringArray(R.array.lang_likryrpostry_list_code)
                                    .get(spinnerlikryrpostryLg.selectedItemPosition)
                        ))
                    }
                }
            }
            Events.BUTTON_TalrelioPostry_DISABLE -> {
                // Alpha is only visual. A dimmed button with a listener still reaches
                // MAKE_TalrelioPostry_ORDER, which repeats the balance check.
                imagelikryrpostryGetLBott10.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
                imagelikryrpostryGetLBott25.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
                imagelikryrpostryGetLBott50.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
                imagelikryrpostryGetLBott100.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
                imagelikryrpostryGetLBott200.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
                imagelikryrpostryGetLBott500.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
                imagelikryrpostryGetLBott1000.setAlpha(vmTalrelioPostryMain.mTalrelioPostryDisable)
            }
            Events.SET_TalrelioPostry_VIEW -> {
                // Without a shortcode argument nothing loads: there is no image, and the buttons
                // stay dimmed with no listeners.
                arguments?.getString(getString(R.string.keyTalrelioPostry_shortcode))?.let { shortcode ->
                    vmTalrelioPostryI.mTalrelioPostryAddData.value = null
                    vmTalrelioPostryI.mTalrelioPostryAddData.observe(viewLifecycleOwner, Observer {
                        if (it != null) {
                            // The observer is removed after the first non-null post, so later
                            // posts published to this LiveData do not re-run the setup.
                            vmTalrelioPostryI.mTalrelioPostryAddData.removeObservers(viewLifecycleOwner)
                            talrelioPostryAddData = it
                            // If the post has no displayUrl, the image, spinner and balance
                            // observer are all skipped, and the buttons never get click listeners.
                            talrelioPostryAddData?.talrelioPostryGraphql?.talrelioPostryShortM?.displayUrl?.let { displayUrl ->
                                context?.let { contextL ->
                                    val languages = resources.getStringArray(R.array.lang_likryrpostry_list)
                                    spinnerlikryrpostryLg.apply {
                                        adapter = ArrayAdapter(contextL,
                                                R.layout.likryrpostry_074, languages)
                                        // post() defers the call until after layout, when the
                                        // spinner's width is measured, so the dropdown opens at
                                        // the same width as the spinner.
                                        post { spinnerlikryrpostryLg.dropDownWidth = spinnerlikryrpostryLg.width }
                                    }
                                }
                                // Picasso loads the image asynchronously and replaces the
                                // placeholder drawable set in onViewCreated.
                                Picasso.get().load(displayUrl).into(imagelikryrpostryViewGLTop)
                                // This observer stays while the view does (one from an earlier
                                // set-up is dropped), so every balance update reapplies the alphas
                                // and listeners. E.g. balance 60 enables 10, 25 and 50 only. Buttons
                                // have no click listener until the first balance arrives.
                                vmTalrelioPostry.mTalrelioPostryAppLikesInit.removeObservers(viewLifecycleOwner)
                                vmTalrelioPostry.mTalrelioPostryAppLikesInit.observe(viewLifecycleOwner, Observer {
                                    // A null response or null balance leaves the current alphas
                                    // and listeners unchanged.
                                    it?.talrelioPostryResp?.balance?.let { balance ->
                                        imagelikryrpostryGetLBott10.setAlpha(if(balance.toFloat() < 10)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        imagelikryrpostryGetLBott25.setAlpha(if(balance.toFloat() < 25)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        imagelikryrpostryGetLBott50.setAlpha(if(balance.toFloat() < 50)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        imagelikryrpostryGetLBott100.setAlpha(if(balance.toFloat() < 100)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        imagelikryrpostryGetLBott200.setAlpha(if(balance.toFloat() < 200)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        imagelikryrpostryGetLBott500.setAlpha(if(balance.toFloat() < 500)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        imagelikryrpostryGetLBott1000.setAlpha(if(balance.toFloat() < 1000)
                                            vmTalrelioPostryMain.mTalrelioPostryDisable
                                        else vmTalrelioPostryMain.mTalrelioPostryEnable)
                                        // setOnClickListener replaces the previous listener, so
                                        // repeated balance updates never give a button more than
                                        // one listener. Each amount here matches one threshold
                                        // checked in MAKE_TalrelioPostry_ORDER.
                                        imagelikryrpostryGetLBott10.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 10)
                                        }
                                        imagelikryrpostryGetLBott25.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 25)
                                        }
                                        imagelikryrpostryGetLBott50.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 50)
                                        }
                                        imagelikryrpostryGetLBott100.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 100)
                                        }
                                        imagelikryrpostryGetLBott200.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 200)
                                        }
                                        imagelikryrpostryGetLBott500.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 500)
                                        }
                                        imagelikryrpostryGetLBott1000.setOnClickListener {
                                            onEventFragment(Events.MAKE_TalrelioPostry_ORDER, 1000)
                                        }
                                    }
                                })
                            }
                        }
                    })
                    // The request is sent after the observer above is registered, so the result
                    // cannot be missed. The shortcode is passed with a "p/" prefix.
                    vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_GET_ADD_DATA_GSON, "p/" + shortcode)
                }
            }
        }
    }

}
