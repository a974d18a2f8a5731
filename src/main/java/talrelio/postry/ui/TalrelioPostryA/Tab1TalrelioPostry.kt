/*
 * Shows the activity-feed entries of type 3 as a list of users with pull-to-refresh, and routes
 * every step through onEventFragment. Once the activity-scoped MAvmTalrelioPostry reports the back
 * end ready, the fragment sets the action bar title and resets the feed LiveData of
 * IvmTalrelioPostry to null. The feed observer treats null as a request to load: it shows the
 * spinner, detaches the swipe listener and asks IvmTalrelioPostry to fetch. When data arrives, it
 * filters it, fills the RecyclerView, stops the spinner and reattaches the listener, and a later
 * swipe starts the cycle again.
 */
package talrelio.postry.ui.TalrelioPostryA

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.picasso.Picasso
import java.util.Date
import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents.TalrelioPostryEdgesItem
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents.TalrelioPostryNewEvents
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class Tab1TalrelioPostry : Fragment(){

    /**
     * Steps handled by onEventFragment; the observers and SHOW_TalrelioPostry chain them into the
     * load cycle described above.
     */
    enum class Events{
        PREPARE_TalrelioPostry,
        OBSERVERS_TalrelioPostry_SUBSCRIBE,
        SHOW_TalrelioPostry,
        LISTENERS_TalrelioPostry_REMOVE,
        LISTENERS_TalrelioPostry_SET,
        RECYCLER_TalrelioPostry_FILL
    }
    companion object{
        const val tag = "Tab1LikryrPostry"
    }

    private lateinit var viewModel: ViewModel
    /**
     * Activity-scoped, so other users of the same activity share this instance. It is assigned
     * only when activity is non-null; otherwise the subscribe step fails on an uninitialized
     * lateinit.
     */
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    class ViewModel(application: Application): AndroidViewModel(application)


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.likryrpostry_024, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this)[ViewModel::class.java]
        this.activity?.run {
            vmTalrelioPostryMain = ViewModelProviders.of(this)[MAvmTalrelioPostry::class.java]
            vmTalrelioPostryI = ViewModelProviders.of(this)[IvmTalrelioPostry::class.java]
        }
        // Observers bound to viewLifecycleOwner are dropped when the view is destroyed and
        // re-added here when it is recreated.
        onEventFragment(
                event = Events.OBSERVERS_TalrelioPostry_SUBSCRIBE
        )
    }


    private fun onEventFragment(event: Events, param: Any? = null)
    {
        when(event){
            Events.PREPARE_TalrelioPostry ->
                this.activity?.let {
                    // Posting to the main looper defers the title change until the current message
                    // finishes. The cast fails if the host activity is not a MainActivity.
                    it.mainLooper.run {
                        Handler(this).post{
                            (it as MainActivity).supportActionBar?.run {
                                this.title = getString(R.string.titleTalrelioPostry_fragment_new_followers)
                            }
                        }
                    }
                }

            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE ->{
                // False values are ignored; the observer removes itself on the first true, so
                // SHOW_TalrelioPostry runs once per view.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.observe(viewLifecycleOwner, Observer {
                    bIsReady ->
                    if(bIsReady) {
                        vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(viewLifecycleOwner)
                        onEventFragment(
                                event = Events.SHOW_TalrelioPostry
                        )
                    }
                })
                vmTalrelioPostryI.mTalrelioPostryNewEvents.observe(viewLifecycleOwner, Observer {
                    followers ->

                    if(followers != null){

                        // drop every feed item whose type is not 3
                        val dropList : MutableList<TalrelioPostryEdgesItem> = mutableListOf()
                        // Doomed items are collected first and removed afterwards, which avoids
                        // changing the list while iterating it. For example, types [3, 1, 3] leave
                        // two items. The removal changes the list held by the LiveData value
                        // itself, so a later re-delivery of that value is already filtered.
                        followers.talrelioPostryGraphql.user.talrelioPostryActivityFeed.talrelioPostryEdgeWebActivityFeed.edges.forEach{ edgeItem ->
                            if(edgeItem.talrelioPostryNode.type != 3)
                                dropList += edgeItem
                        }

                        followers.talrelioPostryGraphql.user.talrelioPostryActivityFeed.talrelioPostryEdgeWebActivityFeed.edges.removeAll(dropList)
                        onEventFragment(
                                event = Events.RECYCLER_TalrelioPostry_FILL,
                                param = followers
                        )

                        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLayoutNU).apply {
                            isRefreshing = false
                        }

                        onEventFragment(
                                event = Events.LISTENERS_TalrelioPostry_SET
                        )
                    } else {

                        // Hides the empty-list placeholder while a load is in progress.
                        this.requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility = View.INVISIBLE
                        // Removing the swipe listener means a swipe during a load cannot reset the
                        // value again; the listener returns once data arrives.
                        onEventFragment(
                                event = Events.LISTENERS_TalrelioPostry_REMOVE
                        )
                        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLayoutNU).apply {
                            isRefreshing = true
                        }
                        vmTalrelioPostryI.onEvent(
                                event =  IvmTalrelioPostry.Events.TalrelioPostry_EVENTS
                        )

                    }

                })
            }

            Events.SHOW_TalrelioPostry ->{

                onEventFragment(
                        event = Events.PREPARE_TalrelioPostry
                )
                // Setting null does not clear the list itself; it triggers the observer's else
                // branch, which starts the fetch.
                vmTalrelioPostryI.mTalrelioPostryNewEvents.value = null //observer will fetch
            }

            Events.LISTENERS_TalrelioPostry_REMOVE -> {
                this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLayoutNU).apply {
                    setOnRefreshListener(null)
                }
            }

            Events.LISTENERS_TalrelioPostry_SET ->{
                this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLayoutNU).apply {
                    // A swipe resets the value to null, which sends the observer back through its
                    // loading branch.
                    setOnRefreshListener {
                        vmTalrelioPostryI.mTalrelioPostryNewEvents.value = null
                    }
                }
            }

            Events.RECYCLER_TalrelioPostry_FILL -> {
                // With a null param nothing is filled, and the spinner and placeholder are left
                // unchanged.
                param?.run {
                    this@Tab1TalrelioPostry.requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryNUFragment).apply {
                        // Each fill replaces the layout manager and creates a new adapter instead
                        // of updating the existing one.
                        layoutManager = LinearLayoutManager(this@Tab1TalrelioPostry.context)

                        // Only the observer passes param, always as a TalrelioPostryNewEvents. Any
                        // other type throws ClassCastException here.
                        var followers = param as TalrelioPostryNewEvents

                        adapter = Adapter(
                                data = followers.talrelioPostryGraphql.user.talrelioPostryActivityFeed.talrelioPostryEdgeWebActivityFeed.edges
                        )
                        // After filtering, an empty list shows the placeholder; one or more items
                        // hide it.
                        if(followers.talrelioPostryGraphql.user.talrelioPostryActivityFeed.talrelioPostryEdgeWebActivityFeed.edges.size > 0) {
                            requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility = View.INVISIBLE
                        }
                        else {
                            requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }


    /**
     * Declared inner so it can reach the fragment's layoutInflater and context when building and
     * binding rows.
     */
    inner class Adapter(
            var data: List<TalrelioPostryEdgesItem>
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                layoutInflater.inflate(
                        R.layout.likryrpostry_020,
                        parent,
                        false
                )
            ) {}
        }

        override fun getItemCount(): Int{
            return data.size
        }

        /**
         * Each call looks up the row's views and fills them from the item at position; any view
         * missing from the layout is skipped through the safe calls.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.usernamelikryrpostryItemA)?.apply {
                setText(data.get(position).talrelioPostryNode.user.username)
            }
            holder.itemView.findViewById<ImageView>(R.id.imagelikryrpostryViewItemA)?.apply {
                Picasso.get().load(data.get(position).talrelioPostryNode.user.profilePicUrl).into(this)
            }

            // The heart and rating views are hidden on every row; this list uses neither of them.
            holder.itemView.findViewById<ImageView>(R.id.heartItemAnalysis)?.apply {
                visibility = View.GONE
            }

            holder.itemView.findViewById<TextView>(R.id.ratinglikryrpostryItemA)?.apply {
                visibility = View.GONE
            }

            holder.itemView.findViewById<TextView>(R.id.infoItemAnalysis)?.apply {
                // The timestamp is taken as seconds and scaled to milliseconds, so 60 gives a Date
                // one minute after the epoch. Converting to Long before multiplying keeps the
                // product in Long range.
                val date = Date(data.get(position).talrelioPostryNode.timestamp.toLong() * 1000)
                // Date and time formats follow the device's locale and user settings, and the two
                // parts are joined by a single space.
                val dateFormat = DateFormat.getDateFormat(this@Tab1TalrelioPostry.context)
                val timeFormat = DateFormat.getTimeFormat(this@Tab1TalrelioPostry.context)
                text = dateFormat.format(date)  + " " + timeFormat.format(date)
            }
        }
    }


}
