/*
 * Shows one of four tab fragments in a single container, chosen by the TabLayout. On a new view it
 * reselects the tab whose fragment the child fragment manager still holds, or shows tab 0. Only
 * after that does it attach the selection listener, which from then on swaps the container's
 * fragment through showTab. Each fragment is added under its class's tag, and the next view
 * creation searches for the kept fragment by that same tag.
 */
package talrelio.postry.ui.TalrelioPostryA

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import talrelio.postry.R

/**
 * Analysis screen: a TabLayout whose four tabs put Tab0 to Tab3TalrelioPostry into its container.
 */
class TalrelioPostryA : Fragment() {

    companion object {
        /**
         * Tag under which this screen's fragment is looked up.
         */
        const val tag: String = "TalrelioPostryA"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.likryrpostry_anal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.talikryrpostry_a)
        // A tab fragment kept by the fragment manager keeps its tab selected; otherwise Tab0 is added.
        val tags = listOf(Tab0TalrelioPostry.tag, Tab1TalrelioPostry.tag, Tab2TalrelioPostry.tag, Tab3TalrelioPostry.tag)
        // indexOfFirst returns -1 when no tab fragment survived, for example on a first open. If
        // Tab2 was kept, kept is 2 and tab 2 is selected.
        val kept = tags.indexOfFirst { childFragmentManager.findFragmentByTag(it) != null }
        if (kept >= 0) tabLayout.getTabAt(kept)?.select() else showTab(0)
        // Added after the first select(), so selecting a kept tab does not replace its fragment.
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab?> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to tab 0.
                showTab(tab?.position ?: 0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Any position other than 1, 2 or 3 shows Tab0.
     */
    private fun showTab(position: Int) {
        val (fragment, tag) = when (position) {
            1 -> Tab1TalrelioPostry() to Tab1TalrelioPostry.tag
            2 -> Tab2TalrelioPostry() to Tab2TalrelioPostry.tag
            3 -> Tab3TalrelioPostry() to Tab3TalrelioPostry.tag
            else -> Tab0TalrelioPostry() to Tab0TalrelioPostry.tag
        }
        // replace removes whatever fragment the container held, so at most one tab fragment is
        // kept, which the tag search relies on. commit runs asynchronously, after the current
        // pending transactions.
        childFragmentManager.beginTransaction().replace(R.id.container_likryrpostry_f_a, fragment, tag).commit()
    }
}
