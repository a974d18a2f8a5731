/*
 * Shows a list of like items in a fragment, using two view models scoped to the host activity.
 * Once the backend-ready flag emits true, the fragment clears the items LiveData and observes it:
 * a null value asks the list view model for a load, and a non-null value fills the RecyclerView.
 * Pull-to-refresh sets the value back to null, which restarts that cycle. An empty result puts a
 * stub fragment into a container, and the next fill removes it.
 */
package talrelio.postry.ui.TalrelioPostryL

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import talrelio.postry.TalrelioPostryCommon.SwipeRefreshLayoutTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes.TalrelioPostryAppOrdersLikes
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes.TalrelioPostryCompleateItem
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryStub
import talrelio.postry.ui.TalrelioPostryDlg.DlgTalrelioPostryRemoveOrder

class Tab2TalrelioPostryL : Fragment()
{
    lateinit var vmTalrelioPostryMain   : MAvmTalrelioPostry
    lateinit var vmTalrelioPostry        : LvmTalrelioPostry

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? = inflater.inflate(R.layout.likryrpostry_039, container, false)

    override fun onViewCreated(view: View, savedState: Bundle?)
    {
        super.onViewCreated(view, savedState)
        activity?.run {
            // Both view models come from the activity, so other screens of the same activity share
            // their state.
            vmTalrelioPostryMain    = ViewModelProviders.of(this).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostry         = ViewModelProviders.of(this).get(LvmTalrelioPostry::class.java)
            onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
        }
    }

    enum class Events { OBSERVERS_TalrelioPostry_SUBSCRIBE, FILL_TalrelioPostry_ORDERS, SET_TalrelioPostry_VIEW }

    fun onEventFragment(event: Events, obj: Any? = null )
    {
        when (event)
        {
            // Each true emission runs SET_TalrelioPostry_VIEW again, so the view setup can happen
            // more than once.
            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE  -> vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.observe(viewLifecycleOwner, Observer { if (it) onEventFragment(Events.SET_TalrelioPostry_VIEW) })
            Events.SET_TalrelioPostry_VIEW ->
            {
                // Dropping old observers first keeps repeated setups from stacking observers that
                // would each request a load.
                vmTalrelioPostry.mTalrelioPostryAppOrdersLikes.removeObservers(viewLifecycleOwner)
                // Because the value is null, the observer added next receives null at once and
                // triggers the first load.
                vmTalrelioPostry.mTalrelioPostryAppOrdersLikes.value = null
                vmTalrelioPostry.mTalrelioPostryAppOrdersLikes.observe(viewLifecycleOwner, Observer {
                    // Every emission stops the refresh spinner, whether it carries data or null.
                    requireView().findViewById<SwipeRefreshLayoutTalrelioPostry>(R.id.rootlikryrpostryTab2L).run { isRefreshing = false}
                    if(it != null)
                    {
                        onEventFragment(Events.FILL_TalrelioPostry_ORDERS, it)
                    }
                    else
                    {
                        // This request is expected to post a non-null result later, which comes
                        // back through this same observer.
                        vmTalrelioPostry.onEvent(LvmTalrelioPostry.Events.TalrelioPostry_ORDERS)
                    }
                })
                requireView().findViewById<SwipeRefreshLayoutTalrelioPostry>(R.id.rootlikryrpostryTab2L).setOnRefreshListener {
                    // The null goes through the observer above, which turns it into a fresh load
                    // request.
                    vmTalrelioPostry.mTalrelioPostryAppOrdersLikes.value = null
                }
            }
            Events.FILL_TalrelioPostry_ORDERS ->
            {
                // This removes a stub left by an earlier empty fill, so it does not cover the
                // list.
                childFragmentManager.findFragmentByTag("TalrelioPostryStub")?.let { childFragmentManager.beginTransaction().remove(it).commit() }
                val items   = (obj as TalrelioPostryAppOrdersLikes)
                requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryOL).layoutManager = LinearLayoutManager(context)
                // Each fill creates a new adapter, so no rows from the previous result carry over.
                requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryOL).adapter       = Adapter()
                (requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryOL).adapter     as Adapter).fill(items)
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        var data             = arrayListOf<TalrelioPostryCompleateItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder = object: RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.likryrpostry_045, parent, false)) { }
        override fun getItemCount(): Int { return  data.size  }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            // Integer percentage of cnt over likes, for example cnt 30 and likes 120 give 3000 /
            // 120 = 25.
            holder.itemView.findViewById<ProgressBar>(R.id.progresslikryrpostryBar)?.run { progress = (data[position].cnt * 100  / data[position].likes.toInt()) }
            holder.itemView.findViewById<ImageView>(R.id.imagelikryrpostryViewPOr)?.run { Picasso.get().load(data[position].photoUrl).into(this)}
            holder.itemView.findViewById<TextView>(R.id.textlikryrpostryViewOrPr)?.run { text = "${data[position].cnt}/${data[position].likes}"}
            // The dialog receives the fragment and the id of the row bound at this position.
            holder.itemView.findViewById<View>(R.id.imageViewDeleteOrder)?.run    { setOnClickListener { this@Tab2TalrelioPostryL.context?.run { DlgTalrelioPostryRemoveOrder(this, this@Tab2TalrelioPostryL, data[position].id).show() } } }
        }

        fun fill(likes : TalrelioPostryAppOrdersLikes)
        {
            data.clear()
            // The completed entries and the optional current entries are merged into one list.
            data.addAll(likes.talrelioPostryResp.compleate)
            likes.talrelioPostryResp.current?.let { data.addAll(it) }
            // Rows are shown with the highest id first.
            data.sortByDescending { it.id }
            notifyDataSetChanged()
            // The tag lets the FILL_TalrelioPostry_ORDERS step find this stub and remove it later.
            if (data.size == 0) childFragmentManager.beginTransaction().replace(R.id.containerlikryrpostrySOL, TalrelioPostryStub(), "TalrelioPostryStub").commit()
        }
    }

    companion object    { const val tag = "Tab2LikryrPostryL" }
}
