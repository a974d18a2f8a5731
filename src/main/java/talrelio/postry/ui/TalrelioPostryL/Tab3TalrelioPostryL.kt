/*
 * Shows five in-app purchase buttons, fills each from a Google Play Billing SKU, and runs
 * purchase, back-end check and consumption. The nested ViewModel owns the BillingClient. It
 * connects, queries the six SKU IDs, and publishes the SKU details, the owned purchases and a
 * disconnected flag through LiveData. Once the activity-scoped MAvmTalrelioPostry reports the back
 * end ready, the fragment observes that LiveData. The flag sets button alpha, the SKU list fills
 * the buttons, and each purchase list sends its first item to LvmTalrelioPostry for checking. An
 * accepted purchase is consumed, and the list is republished one item shorter, so purchases are
 * handled one at a time until the list is empty.
 */
package talrelio.postry.ui.TalrelioPostryL

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R

class Tab3TalrelioPostryL : Fragment() {
    /**
     * Steps the fragment dispatches through onEventFragment; the last two set the alpha of all
     * five buttons at once.
     */
    enum class Events {
        OBSERVERS_TalrelioPostry_SUBSCRIBE,
        SET_TalrelioPostry_VIEW,
        SKU_TalrelioPostry_REFRESH,
        BUTTON_TalrelioPostry_DISABLE, BUTTON_TalrelioPostry_ENABLE,
    }

    /**
     * Set in onViewCreated only when an activity is attached; every event handler reads it, so no
     * event may run before that.
     */
    private lateinit var vmTalrelioPostry: LvmTalrelioPostry
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    private lateinit var viewModel: ViewModel

    /**
     * The layout is inflated without attaching it to the container, because the fragment manager
     * adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View = inflater.inflate(R.layout.likryrpostry_041, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This ViewModel is scoped to the fragment, so its BillingClient and connection last as
        // long as the fragment. The other two come from the activity and are shared with anything
        // else that asks the same activity for them.
        viewModel = ViewModelProviders.of(this).get(ViewModel::class.java)
        // With no activity, neither activity ViewModel is set and no observers are registered, so
        // the tab stays unwired.
        activity?.run {
            vmTalrelioPostryMain = ViewModelProviders.of(this).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostry = ViewModelProviders.of(this).get(LvmTalrelioPostry::class.java)
            onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
        }
    }

    /**
     * Single dispatcher for the fragment's events. Handlers call it back with further events, for
     * example back-end ready, then SET_TalrelioPostry_VIEW, then BUTTON_TalrelioPostry_ENABLE.
     */
    private fun onEventFragment(event: Events, param: Any? = null): Unit = when (event) {
        // Each true value from the readiness LiveData runs the view setup again, and false values
        // are ignored.
        Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.observe(viewLifecycleOwner) {
            if (it) onEventFragment(Events.SET_TalrelioPostry_VIEW)
        }
        Events.SET_TalrelioPostry_VIEW -> {
            // Clearing the old observers first keeps repeated ready signals from stacking
            // duplicate observers, which would refresh buttons and check purchases more than once
            // per update.
            listOf(viewModel.onBillingServiceDisconnected, viewModel.skuList, viewModel.listPurchase).forEach { it.removeObservers(viewLifecycleOwner) }
            viewModel.onBillingServiceDisconnected.observe(viewLifecycleOwner) {
                // Setup leaves the flag true until the BillingClient finishes setup with OK, so
                // the buttons start disabled and are enabled only after a good connection.
                if (it) onEventFragment(Events.BUTTON_TalrelioPostry_DISABLE) else onEventFragment(Events.BUTTON_TalrelioPostry_ENABLE)
            }
            viewModel.skuList.observe(viewLifecycleOwner) { list ->
                onEventFragment(Events.SKU_TalrelioPostry_REFRESH, list)
            }
            viewModel.listPurchase.observe(viewLifecycleOwner) { list ->
                // Wait for the back end to confirm the first pending purchase, then consume it
                vmTalrelioPostry.mTalrelioPostryAppPurchase.observe(this) {
                    // The observer removes itself on its first value, so each published purchase
                    // list gets one answer.
                    vmTalrelioPostry.mTalrelioPostryAppPurchase.removeObservers(this)
                    when {
                        it != null -> when {
                            // The status is lower-cased before it is compared, so only the
                            // resource string's exact lower-case form counts as success.
                            getString(R.string.ok) != it.talrelioPostryResp.status.toLowerCase() -> when {
                                // A failed status is still accepted when the error equals the
                                // dupped_item string. Any other error sets the disconnected flag,
                                // which greys out every button, and nothing is consumed.
                                getString(R.string.dupped_item) != it.talrelioPostryResp.error.toLowerCase() -> viewModel.onBillingServiceDisconnected.value = true
                                else -> {
                                    // CONSUME republishes the list without its first item, which
                                    // runs this listPurchase observer again. For example, three
                                    // purchases lead to three checks and then an empty list.
                                    viewModel.onEventViewModel(ViewModel.Events.CONSUME, list)
                                    vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_BALANCE)
                                }
                            }
                            else -> {
                                viewModel.onEventViewModel(ViewModel.Events.CONSUME, list)
                                vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_BALANCE)
                            }
                        }
                        else -> viewModel.onBillingServiceDisconnected.value = true
                    }
                }
                when {
                    // The observer above is registered before the check is requested. An empty
                    // list only detaches it, which ends the chain.
                    list.size > 0 -> vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_CHECKPURCHASE, list[0])
                    else -> vmTalrelioPostry.mTalrelioPostryAppPurchase.removeObservers(this)
                }
            }
        }
        // The param must be the List<SkuDetails> from skuList. Each SKU is matched by ID against
        // skuListID indexes 0 to 4, and a SKU matching none of them changes no button.
        Events.SKU_TalrelioPostry_REFRESH -> (param as List<SkuDetails>).forEach {
            when (it.sku) {
                // The SkuDetails is kept in the view's tag so that the click handler can build the
                // billing flow from it later.
                viewModel.skuListID[0] -> requireView().findViewById<View>(R.id.buttonlikryrpostryPL100).apply {
                    tag = it
                    findViewById<TextView>(R.id.textlikryrpostryViewPe).text = it.description
                    findViewById<TextView>(R.id.textViewlikryrpostryPP).text = it.price
                    findViewById<ImageView>(R.id.iconlikryrpostryPr).setImageResource(R.drawable.likryrpostry_054)
                    // Alpha doubles as the enabled state. The click handler only starts a purchase
                    // when alpha exactly equals mTalrelioPostryEnable.
                    alpha = when {
                        // The alpha shows whether the client was ready when this refresh ran.
                        // Later changes to the disconnected flag overwrite it through
                        // BUTTON_TalrelioPostry_ENABLE or BUTTON_TalrelioPostry_DISABLE.
                        viewModel.billingClient.isReady -> vmTalrelioPostryMain.mTalrelioPostryEnable
                        else -> vmTalrelioPostryMain.mTalrelioPostryDisable
                    }
                    // Only a button shown as enabled starts the purchase
                    setOnClickListener { view ->
                        if (view.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) viewModel.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(view.tag as SkuDetails).build())
                    }
                }
                viewModel.skuListID[1] -> requireView().findViewById<View>(R.id.buttonlikryrpostryPL1000).apply {
                    tag = it
                    findViewById<TextView>(R.id.textlikryrpostryViewPe).text = it.description
                    findViewById<TextView>(R.id.textViewlikryrpostryPP).text = it.price
                    findViewById<ImageView>(R.id.iconlikryrpostryPr).setImageResource(R.drawable.likryrpostry_054)
                    alpha = when {
                        viewModel.billingClient.isReady -> vmTalrelioPostryMain.mTalrelioPostryEnable
                        else -> vmTalrelioPostryMain.mTalrelioPostryDisable
                    }
                    setOnClickListener { view ->
                        if (view.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) viewModel.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(view.tag as SkuDetails).build())
                    }
                }
                viewModel.skuListID[2] -> requireView().findViewById<View>(R.id.buttonlikryrpostryPL3000).apply {
                    tag = it
                    findViewById<TextView>(R.id.textlikryrpostryViewPe).text = it.description
                    findViewById<TextView>(R.id.textViewlikryrpostryPP).text = it.price
                    findViewById<ImageView>(R.id.iconlikryrpostryPr).setImageResource(R.drawable.likryrpostry_054)
                    alpha = when {
                        viewModel.billingClient.isReady -> vmTalrelioPostryMain.mTalrelioPostryEnable
                        else -> vmTalrelioPostryMain.mTalrelioPostryDisable
                    }
                    setOnClickListener { view ->
                        if (view.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) viewModel.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(view.tag as SkuDetails).build())
                    }
                }
                viewModel.skuListID[3] -> requireView().findViewById<View>(R.id.buttonlikryrpostryPL8000).apply {
                    tag = it
                    findViewById<TextView>(R.id.textlikryrpostryViewPe).text = it.description
                    findViewById<TextView>(R.id.textViewlikryrpostryPP).text = it.price
                    alpha = when {
                        viewModel.billingClient.isReady -> vmTalrelioPostryMain.mTalrelioPostryEnable
                        else -> vmTalrelioPostryMain.mTalrelioPostryDisable
                    }
                    findViewById<ImageView>(R.id.iconlikryrpostryPr).setImageResource(R.drawable.likryrpostry_054)
                    setOnClickListener { view ->
                        if (view.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) viewModel.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(view.tag as SkuDetails).build())
                    }
                }
                viewModel.skuListID[4] -> requireView().findViewById<View>(R.id.buttonlikryrpostryPL25000).apply {
                    tag = it
                    findViewById<TextView>(R.id.textlikryrpostryViewPe).text = it.description
                    findViewById<TextView>(R.id.textViewlikryrpostryPP).text = it.price
                    findViewById<ImageView>(R.id.iconlikryrpostryPr).setImageResource(R.drawable.likryrpostry_054)
                    alpha = when {
                        viewModel.billingClient.isReady -> vmTalrelioPostryMain.mTalrelioPostryEnable
                        else -> vmTalrelioPostryMain.mTalrelioPostryDisable
                    }
                    setOnClickListener { view ->
                        if (view.alpha == vmTalrelioPostryMain.mTalrelioPostryEnable) viewModel.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(view.tag as SkuDetails).build())
                    }
                }
            }
        }
        // The safe calls skip any button id that the inflated layout does not contain.
        Events.BUTTON_TalrelioPostry_DISABLE -> {
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL100)?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL1000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL3000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL8000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL25000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryDisable
        }
        Events.BUTTON_TalrelioPostry_ENABLE -> {
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL100)?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL1000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL3000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL8000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
            requireView().findViewById<View>(R.id.buttonlikryrpostryPL25000)?.alpha = vmTalrelioPostryMain.mTalrelioPostryEnable
        }
    }

    /*********************************************************/
    /******************  FRAGMENT VIEW MODEL  ****************/
    /*********************************************************/
    class ViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, ConsumeResponseListener {
        /**
         * CONSUME needs a non-empty List<Purchase> as its param. PURCHASE_CHECK_BACK_END does
         * nothing.
         */
        enum class Events { PURCHASE_CHECK_BACK_END, CONSUME }

        val purchaseResult = MutableLiveData<Boolean>()
        val skuList = MutableLiveData<List<SkuDetails>>()
        val listPurchase = MutableLiveData<List<Purchase>>()
        /**
         * Counts connection failures in a row. It is reset to zero only when setup finishes with
         * OK.
         */
        var cntErrorBilling = 0
        /**
         * True means billing is unusable, and the fragment turns this into the disabled alpha on
         * all five buttons.
         */
        val onBillingServiceDisconnected = MutableLiveData<Boolean>()
        /**
         * Registering this class as listener sends the results of launchBillingFlow to
         * onPurchasesUpdated.
         */
        val billingClient = BillingClient.newBuilder(application.baseContext).setListener(this).build()
        /**
         * The order matters: indexes 0 to 4 map to the five buttons in SKU_TalrelioPostry_REFRESH.
         * All six IDs are queried.
         */
        val skuListID = listOf(application.packageName + ".100olk", application.packageName + ".1000olk", application.packageName + ".3000olk", application.packageName + ".8000olk",
                application.packageName + ".25000olk", application.packageName + ".100000olk")
        val app = application

        init {
            // The flag is set before connecting, so observers see the disabled state until
            // onBillingSetupFinished reports OK.
            onBillingServiceDisconnected.value = true
            billingClient.startConnection(this)
        }

        // BILLING CLIENT
        override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
            when (responseCode) {
                // A purchase list is published only on OK, and it takes the same check-and-consume
                // path as the purchases already owned.
                BillingClient.BillingResponse.OK -> listPurchase.value = purchases
                else -> onBillingServiceDisconnected()
            }
        }

        /**
         * Any non-OK billing response, including a failed setup, SKU query, purchase or consume,
         * comes here. So all of them count toward the retry limit: after three failures with no OK
         * setup between them, only the flag is set and no reconnection is made.
         */
        override fun onBillingServiceDisconnected() {
            onBillingServiceDisconnected.value = true
            // Retry the connection at most three times in a row
            if (cntErrorBilling<3) {
                cntErrorBilling += 1
                billingClient.startConnection(this)
            }
        }

        override fun onBillingSetupFinished(responseCode: Int) {
            when (responseCode) {
                BillingClient.BillingResponse.OK -> {
                    cntErrorBilling = 0
                    // The SKU query starts before the flag turns false. The buttons get enabled at
                    // once, and the SKU details fill them when onSkuDetailsResponse arrives.
                    billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuListID).setType(BillingClient.SkuType.INAPP).build(), this)
                    onBillingServiceDisconnected.value = false
                }
                else -> onBillingServiceDisconnected()
            }
        }

        override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
            when (responseCode) {
                BillingClient.BillingResponse.OK -> {
                    skuList.value = skuDetailsList
                    // After the SKU details are published, the INAPP purchases already owned are
                    // queried and published, so any that were never consumed go through the same
                    // check as new ones.
                    listPurchase.value = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
                }
                else -> onBillingServiceDisconnected()
            }
        }

        /**
         * A successful consume needs no further step, because CONSUME already removed that
         * purchase from listPurchase.
         */
        override fun onConsumeResponse(responseCode: Int, purchaseToken: String?) = when (responseCode) {
            BillingClient.BillingResponse.OK -> Unit
            else -> onBillingServiceDisconnected()
        }

        // FRAGMENT VIEW MODEL EVENTS
        fun onEventViewModel(event: Events, param: Any? = null) = when (event) {
            Events.PURCHASE_CHECK_BACK_END -> Unit
            Events.CONSUME -> {
                // Only the first purchase's token is consumed. The cast fails unless the param is
                // a List<Purchase>, and an empty list fails at index 0.
                billingClient.consumeAsync((param as List<Purchase>)[0].purchaseToken, this)
                // The remaining items go into a new ArrayList, so removing the first item leaves
                // the caller's list unchanged before the shorter list is published.
                val list = ArrayList(param)
                list.removeAt(0)
                listPurchase.value = list
            }
        }
    }

    companion object {
        const val tag = "Tab3LikryrPostryL"
    }
}
