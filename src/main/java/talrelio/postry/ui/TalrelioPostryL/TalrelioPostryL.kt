/*
 * Shows a four-tab screen whose tab fragments take turns in one child container, built only once
 * the shared activity view models report the back end ready. onViewCreated gets the
 * activity-scoped view models and raises the subscribe event. Readiness observers then raise the
 * view-setup event, which selects or adds a tab fragment, wires tab selection, and sends balance
 * clicks to the last tab. Both events go through one private method that logs each one.
 */
package talrelio.postry.ui.TalrelioPostryL

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout

import talrelio.postry.BuildConfig
import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class TalrelioPostryL : Fragment() {
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    /**
     * Stays null until onViewCreated runs with an activity; its observers are removed with the
     * fragment itself as owner, not the view lifecycle owner.
     */
    var vmTalrelioPostry: LvmTalrelioPostry? = null
    lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry

    companion object {
        const val tag: String="TalrelioPostryL"
    }
    enum class Events {
        OBSERVERS_TalrelioPostry_SUBSCRIBE,
        SET_TalrelioPostry_VIEW
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.likryrpostry_010, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up without an activity; the view models come from the activity, so they
        // are shared with the activity and its other fragments.
        activity?.let {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)
            vmTalrelioPostry = ViewModelProviders.of(it).get(LvmTalrelioPostry::class.java)
            // Must come after the assignments, since the subscribe branch reads
            // vmTalrelioPostryMain.
            onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
            // The host is cast to MainActivity to reach its supportActionBar and show the logout
            // icon as the up indicator.
            if (BuildConfig.hideNavMenu) {
                (it as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_likryrpostry_logout)
            }
        }
    }

    /**
     * Called from onViewCreated to subscribe and from the readiness observer to build the view.
     */
    private fun onEventFragment(event: Events,param:Any?=null)
    {
        Log.i(this.toString(),event.toString())

        when (event) {

            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> {
                // Build the tab view only once the backend reports it is ready
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.observe(viewLifecycleOwner, Observer { isReady ->
                    if (isReady) {
                        // Each true value of the outer flag registers one more inner observer; the
                        // removeObservers call below drops all of them for this owner.
                        vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.observe(viewLifecycleOwner, Observer { isReadyL ->
                            if (isReadyL) {
                                // Drop this observer first so tab setup runs once for this
                                // readiness; another true value would otherwise rebuild the tabs.
                                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.removeObservers(viewLifecycleOwner)
                                // Here the fragment is the owner, so only observers registered
                                // with the fragment as owner are removed.
                                vmTalrelioPostry?.mTalrelioPostryAppLikesInit?.removeObservers(this)
                                vmTalrelioPostry?.mTalrelioPostryAppLikesUserAuth?.removeObservers(this)
                                vmTalrelioPostry?.mTalrelioPostryAppLikesUserData?.removeObservers(this)
                                onEventFragment(Events.SET_TalrelioPostry_VIEW)
                            } else{
                                // In this branch isReady is true, so a false readiness value is
                                // overwritten with true, which fires this observer again and goes
                                // on to tab setup.
                                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.value=isReady
                            }
                        })
                    }
                })
            }

            Events.SET_TalrelioPostry_VIEW->{

                // The first tag found wins: if a Tab2 fragment is already in childFragmentManager,
                // tab 2 is selected and no new fragment is made. With none found, a Tab0 fragment
                // is added under its tag.
                when {
                    childFragmentManager.findFragmentByTag("Tab0LikryrPostryL") != null -> {
                        // view!! relies on this running from observers tied to viewLifecycleOwner,
                        // while the view exists.
                        view!!.findViewById<TabLayout>(R.id.talikryrpostry_l)?.getTabAt(0)?.select()
                    }
                    childFragmentManager.findFragmentByTag("Tab1LikryrPostryL") != null -> {
                        view!!.findViewById<TabLayout>(R.id.talikryrpostry_l)?.getTabAt(1)?.select()
                    }
                    childFragmentManager.findFragmentByTag("Tab2LikryrPostryL") != null -> {
                        view!!.findViewById<TabLayout>(R.id.talikryrpostry_l)?.getTabAt(2)?.select()
                    }
                    childFragmentManager.findFragmentByTag("Tab3LikryrPostryL") != null -> {
                        view!!.findViewById<TabLayout>(R.id.talikryrpostry_l)?.getTabAt(3)?.select()
                    }
                    else -> {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_likryrpostry_f_l,Tab0TalrelioPostryL(),"Tab0LikryrPostryL").commit()
                    }
                }

                // The listener is added after the initial select(), so selecting the tab of an
                // existing child fragment does not replace that fragment. One from an earlier set-up
                // (the back end reported ready again) is dropped first.
                view!!.findViewById<TabLayout>(R.id.talikryrpostry_l).clearOnTabSelectedListeners()
                view!!.findViewById<TabLayout>(R.id.talikryrpostry_l).addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab?> {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Positions 0 to 3 map to the same tags that are checked above; any other
                        // position, or a null tab, throws.
                        when (tab?.position) {
                            0 -> childFragmentManager.beginTransaction()
                                .replace(R.id.container_likryrpostry_f_l,Tab0TalrelioPostryL(),"Tab0LikryrPostryL").commit()
                            1 -> childFragmentManager.beginTransaction()
                                .replace(R.id.container_likryrpostry_f_l,Tab1TalrelioPostryL(),"Tab1LikryrPostryL").commit()
                            2 -> childFragmentManager.beginTransaction()
                                .replace(R.id.container_likryrpostry_f_l,Tab2TalrelioPostryL(),"Tab2LikryrPostryL").commit()
                            3 -> childFragmentManager.beginTransaction()
                                .replace(R.id.container_likryrpostry_f_l,Tab3TalrelioPostryL(),"Tab3LikryrPostryL").commit()
                            else -> throw Exception(getString(R.string.unknownTalrelioPostry_error))
                        }
                    }
                    // Nothing happens on unselect; the next onTabSelected replaces the container.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }
                    // Tapping the current tab again does nothing, so its fragment is not
                    // recreated.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })

                // Removing first keeps one observer when the view is set up again.
                vmTalrelioPostryMain.mTalrelioPostryClickBalance.removeObservers(viewLifecycleOwner)
                vmTalrelioPostryMain.mTalrelioPostryClickBalance.observe(viewLifecycleOwner, object : Observer<Any?>{
                    override fun onChanged(t: Any?) {
                        // Any non-null value selects tab 3, which makes the listener show a Tab3
                        // fragment; if tab 3 is already selected, the reselect handler ignores it.
                        t?.let {
                            view!!.findViewById<TabLayout>(R.id.talikryrpostry_l).getTabAt(3)?.select()
                            // Resetting to null makes each click act once; the null this emits is
                            // skipped by the let above.
                            vmTalrelioPostryMain.mTalrelioPostryClickBalance.value=null
                        }
                    }
                })
            }
        }
    }
}
