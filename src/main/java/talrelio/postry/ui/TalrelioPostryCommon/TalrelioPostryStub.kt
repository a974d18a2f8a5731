/*
 * Shows an empty-state image and message chosen by which tab fragment hosts it, and removes itself
 * under any other parent. onViewCreated looks up activity-scoped view models and then triggers
 * SHOW_TalrelioPostry, which installs the pull-to-refresh listener before filling the image and
 * text. A refresh under Tab2TalrelioPostryL asks LvmTalrelioPostry for orders again. Under
 * Tab0TalrelioPostryL it re-posts the current likes user data instead.
 */
package talrelio.postry.ui.TalrelioPostryCommon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryL.Tab0TalrelioPostryL
import talrelio.postry.ui.TalrelioPostryL.Tab2TalrelioPostryL

class TalrelioPostryStub : Fragment() {

    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    /**
     * Like the main view model, this is assigned only when an activity is present in
     * onViewCreated. The refresh listener depends on it.
     */
    private lateinit var vmTalrelioPostryLikes: LvmTalrelioPostry

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.likryrpostry_040, container, false)
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(activity!=null) {
            vmTalrelioPostryMain = ViewModelProviders.of(activity!!).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryLikes = ViewModelProviders.of(activity!!).get(LvmTalrelioPostry::class.java)
        }
        // The placeholder content depends entirely on the parent fragment's type at this moment.
        onEventFragment(Events.SHOW_TalrelioPostry,null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object{
        const val tag="TalrelioPostryStub"
    }

    enum class Events{
        SHOW_TalrelioPostry,
        LISTENERS_TalrelioPostry_SET,
        EXIT_TalrelioPostry
    }
    /**
     * Public, so other code can trigger these transitions. SHOW_TalrelioPostry calls back into
     * this method for listeners or exit.
     */
    fun onEventFragment(event: Events, param: Any?=null){
        when(event){
            Events.SHOW_TalrelioPostry-> {
                // Parents are checked in order. Any parent other than the two tabs, including no
                // parent at all, leads to EXIT_TalrelioPostry.
                when {

                    parentFragment is Tab2TalrelioPostryL -> {
                        // The listener is set before the content, so the swipe layout responds
                        // even while it shows the placeholder.
                        onEventFragment(Events.LISTENERS_TalrelioPostry_SET)

                        requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewSFr).setImageResource(R.drawable.likryrpostry_052)
                        requireView().findViewById<TextView>(R.id.textlikryrpostryViewSFr).text=getString(R.string.stubTalrelioPostry_no_orders)

                    }
                    parentFragment is Tab0TalrelioPostryL -> {
                        onEventFragment(Events.LISTENERS_TalrelioPostry_SET)

                        requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewSFr).setImageResource(R.drawable.likryrpostry_060)
                        requireView().findViewById<TextView>(R.id.textlikryrpostryViewSFr).text=getString(R.string.stubTalrelioPostry_no_posts)

                    }

                    else -> onEventFragment(Events.EXIT_TalrelioPostry)

                }
            }

            Events.LISTENERS_TalrelioPostry_SET->{

                // The parent type is checked again at refresh time, so under any other parent a
                // swipe does nothing.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshlikryrpostryLSFr).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {

                        // Under Tab2TalrelioPostryL a pull-to-refresh requests the orders again.
                        if (parentFragment is Tab2TalrelioPostryL) vmTalrelioPostryLikes.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_ORDERS,null)
                        // Re-emit the current value so observers refresh
                        if (parentFragment is Tab0TalrelioPostryL) vmTalrelioPostryLikes.mTalrelioPostryAppLikesUserData.value=vmTalrelioPostryLikes.mTalrelioPostryAppLikesUserData.value
                    }
                })

            }

            Events.EXIT_TalrelioPostry->{
                // Removal is skipped after state is saved, because committing then throws
                // IllegalStateException. It goes through the parent's childFragmentManager, so
                // without a parent nothing happens.
                if(this.isAdded && !this.isStateSaved) { if(parentFragment!=null) parentFragment!!.childFragmentManager.beginTransaction().remove(this).commit()
                }
            }
            else -> Unit

        }
    }

}
