/*
 * Shows followers who have dropped away since the last check by comparing a follower map saved in
 * shared preferences with the freshly loaded follower list. Every step goes through
 * onEventFragment. onViewCreated subscribes, and the activity's backend-ready flag triggers a load
 * by setting the shared followers LiveData to null. The null observer asks IvmTalrelioPostry to
 * fetch, and a non-null value drives the analysis that fills the list and rewrites the saved map.
 * The saved map is kept per user by the ds_user_id cookie value; it only gains entries, except
 * when a row's remove button deletes one. Pull-to-refresh repeats the cycle by nulling the
 * LiveData again.
 */
package talrelio.postry.ui.TalrelioPostryA

import android.app.Application
import android.os.Bundle
import android.os.Handler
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
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.util.Date
import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers.TalrelioPostryGetFollowers
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers.TalrelioPostryNode
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class Tab3TalrelioPostry : Fragment() {

    /**
     * Steps dispatched through onEventFragment. Only SUBSCRIBE starts from outside it, in
     * onViewCreated; the rest are chained from observers, from other steps or from the adapter's
     * remove button.
     */
    enum class Events {
        PREPARE_TalrelioPostry,
        SUBSCRIBE_TalrelioPostry,
        SHOW_TalrelioPostry,
        ANALYSIS_TalrelioPostry_UNSUBSCRIBE,
        RECYCLER_TalrelioPostry_FILL,
        REMOVE_TalrelioPostry_UNSUBSCRIBER,
        LISTENERS_TalrelioPostry_SET,
        LISTENERS_TalrelioPostry_REMOVE
    }

    /**
     * Both view models come from the activity's store in onViewCreated, so the backend-ready flag
     * and the follower LiveData are shared with that activity. If activity were null there, these
     * stay unset and SUBSCRIBE's first read of them throws.
     */
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    private lateinit var viewModel: Tab3TalrelioPostry.ViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.likryrpostry_026,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(Tab3TalrelioPostry.ViewModel::class.java)
        activity?.let {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)
        }
        onEventFragment(Tab3TalrelioPostry.Events.SUBSCRIBE_TalrelioPostry)
    }

    /**
     * Single dispatcher for the screen's steps. param carries each step's input and is cast
     * unchecked to the type the branch expects, so a wrong type throws ClassCastException. A null
     * param makes REMOVE, FILL and ANALYSIS do nothing.
     */
    private fun onEventFragment(
        event: Tab3TalrelioPostry.Events,
        param: Any? = null
    ) {
        when (event) {
            Tab3TalrelioPostry.Events.REMOVE_TalrelioPostry_UNSUBSCRIBER -> {
                param?.let {
                    Gson().run {
                        // Reads this user's stored map. If nothing is stored it is null, the
                        // remove is skipped, and Gson writes the text null back, which reads as
                        // null again on the next analysis.
                        val subscribers =
                            this.fromJson(
                                ApiTalrelioPostry.mSharedPreferences.getString(
                                    getString(
                                        R.string.keyTalrelioPostry_all_subscribers,
                                        ApiTalrelioPostry.findCurrentValueCookieByName(
                                            getString(R.string.keyTalrelioPostry_ds_user_id)
                                        )
                                    ),
                                    null
                                ),
                                HashMap::class.java
                            ) as HashMap<String, Any>?
                        subscribers?.remove(((param as TalrelioPostryNode).id))
                        // Writes the map back under the same per-user key; since the list is built
                        // from stored entries, a removed unsubscriber is not listed again by later
                        // analyses.
                        ApiTalrelioPostry.mSharedPreferences.edit().putString(
                            getString(
                                R.string.keyTalrelioPostry_all_subscribers,
                                ApiTalrelioPostry.findCurrentValueCookieByName(
                                    getString(R.string.keyTalrelioPostry_ds_user_id)
                                )
                            ),
                            Gson().toJson(subscribers)
                        ).apply()
                    }
                    (requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryUFll).adapter as Tab3TalrelioPostry.Adapter?)?.let {
                        // Removes the same node object the row was bound with.
                        // myNotifyDataSetChanged then rebinds the rows and shows the empty view if
                        // this was the last item.
                        it.data.remove(param as TalrelioPostryNode)
                        it.myNotifyDataSetChanged()
                    }
                }
            }
            // Detached while a load runs so that a pull cannot null the LiveData again in the
            // middle of a fetch; LISTENERS_TalrelioPostry_SET reattaches it once data arrives.
            Tab3TalrelioPostry.Events.LISTENERS_TalrelioPostry_REMOVE -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLUF).setOnRefreshListener(
                    null
                )
            }

            Tab3TalrelioPostry.Events.SUBSCRIBE_TalrelioPostry -> {
                // Waits for the activity's backend-ready flag before the first load.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.observe(viewLifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(t: Boolean) {
                        if (t) {
                            // Observers are dropped after the first true, so SHOW_TalrelioPostry
                            // runs once per subscription and later changes are ignored.
                            vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(
                                viewLifecycleOwner
                            )
                            onEventFragment(Tab3TalrelioPostry.Events.SHOW_TalrelioPostry)
                        }
                    }
                })
                // Null means data is wanted: the spinner shows, refresh is disabled and the fetch
                // event is sent. A non-null result stops the spinner, runs the analysis, then
                // re-enables pull-to-refresh.
                vmTalrelioPostryI.mTalrelioPostryGetFollowers.observe(viewLifecycleOwner, object : Observer<TalrelioPostryGetFollowers?> {
                    override fun onChanged(t: TalrelioPostryGetFollowers?) {
                        if (t == null) {
                            // The empty view is hidden during loading so that only the spinner
                            // shows.
                            requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility =
                                View.INVISIBLE
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLUF).isRefreshing =
                                true
                            onEventFragment(Tab3TalrelioPostry.Events.LISTENERS_TalrelioPostry_REMOVE)
                            vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_F_OF_USER)
                        } else {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLUF).isRefreshing =
                                false
                            onEventFragment(
                                Tab3TalrelioPostry.Events.ANALYSIS_TalrelioPostry_UNSUBSCRIBE,
                                t
                            )
                            onEventFragment(Tab3TalrelioPostry.Events.LISTENERS_TalrelioPostry_SET)
                        }
                    }
                })
            }
            // Setting null instead of fetching directly routes the load through the followers
            // observer, so the first load and pull-to-refresh share one path.
            Tab3TalrelioPostry.Events.SHOW_TalrelioPostry -> {
                onEventFragment(Tab3TalrelioPostry.Events.PREPARE_TalrelioPostry)
                vmTalrelioPostryI.mTalrelioPostryGetFollowers.value = null
            }

            Tab3TalrelioPostry.Events.LISTENERS_TalrelioPostry_SET -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipelikryrpostryRefreshLUF).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
                    override fun onRefresh() {
                        // Same trigger as SHOW_TalrelioPostry: the followers observer sees null
                        // and starts a new fetch.
                        vmTalrelioPostryI.mTalrelioPostryGetFollowers.value = null
                    }
                })
            }
            Tab3TalrelioPostry.Events.PREPARE_TalrelioPostry -> {
                activity?.run{
                    // Posted to the main looper, so the title changes after the current
                    // main-thread work. The cast needs the host to be MainActivity and throws
                    // otherwise; a missing action bar skips the change.
                    Handler(this.mainLooper).post(object : Runnable {
                        override fun run() {
                            (this@Tab3TalrelioPostry.activity as MainActivity).supportActionBar?.run {
                                this.title =
                                    this@Tab3TalrelioPostry.getString(R.string.titleTalrelioPostry_fragment_unsubscribed_users)
                            }
                        }
                    })
                }
            }
            Tab3TalrelioPostry.Events.RECYCLER_TalrelioPostry_FILL -> {
                param?.let {
                    requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryUFll).run {
                        // A new layout manager and adapter replace the previous list on every
                        // analysis instead of updating it; myNotifyDataSetChanged then sets the
                        // empty view from the new size.
                        this.layoutManager = LinearLayoutManager(this@Tab3TalrelioPostry.context)
                        this.adapter =
                            this@Tab3TalrelioPostry.Adapter(
                                param as ArrayList<TalrelioPostryNode>
                            )
                        (this.adapter as Tab3TalrelioPostry.Adapter).myNotifyDataSetChanged()
                    }
                }
            }
            Tab3TalrelioPostry.Events.ANALYSIS_TalrelioPostry_UNSUBSCRIBE -> {
                param?.let{
                    // The receiver of run is a map of the current followers, so the bare
                    // containsKey below tests against the current followers' keys.
                    HashMap<String, TalrelioPostryNode>().run {
                        this.putAll((param as TalrelioPostryGetFollowers).toHashMap())
                        Gson().let {
                            // Gson reads the stored map into untyped maps, so each value is a
                            // LinkedTreeMap and not a node.
                            var subscribers =
                                it.fromJson(
                                    ApiTalrelioPostry.mSharedPreferences.getString(
                                        getString(
                                            R.string.keyTalrelioPostry_all_subscribers,
                                            ApiTalrelioPostry.findCurrentValueCookieByName(
                                                getString(
                                                    R.string.keyTalrelioPostry_ds_user_id
                                                )
                                            )
                                        ), null
                                    ),
                                    HashMap::class.java
                                ) as HashMap<String, Any>?
                            if (subscribers == null) {
                                // On the first run nothing is stored, so the map is seeded from
                                // the current followers through a JSON round trip, which gives
                                // values of the same types as a stored map. The delta is then
                                // empty.
                                subscribers =
                                    Gson().fromJson(
                                        Gson().toJson((param as TalrelioPostryGetFollowers).toHashMap()),
                                        HashMap::class.java
                                    ) as HashMap<String, Any>
                            }
                            // Stored subscribers missing from the current followers are the ones who unsubscribed
                            val delta = ArrayList<TalrelioPostryNode>()
                            subscribers?.let {
                                for (subscriber in subscribers.values) {
                                    // Each stored entry's id field is looked up among the current
                                    // followers' keys. For example, stored a, b, c against current
                                    // a, c, d gives delta [b].
                                    if (!containsKey(
                                            (subscriber as LinkedTreeMap<String, String>)["id"]
                                        )
                                    ) {
                                        Gson().run {
                                            // Round-tripping the map through JSON turns the
                                            // untyped LinkedTreeMap into a TalrelioPostryNode.
                                            val node = this.fromJson(this.toJson(subscriber), TalrelioPostryNode::class.java)
                                            // A zero timestamp becomes the current time. Only the
                                            // copy in delta gets it, so a stored entry without a
                                            // timestamp shows the time of each new analysis.
                                            node.timestamp = if(node.timestamp!=0L){node.timestamp} else {System.currentTimeMillis()}
                                            delta.add(node)
                                        }
                                    }
                                }
                                onEventFragment(
                                    Tab3TalrelioPostry.Events.RECYCLER_TalrelioPostry_FILL,
                                    delta
                                )
                                // Current followers are merged in only after delta is built.
                                // Stored unsubscribers are kept, so they show again on every
                                // analysis until removed through REMOVE_TalrelioPostry_UNSUBSCRIBER.
                                subscribers.putAll((param as TalrelioPostryGetFollowers).toHashMap())
                                // Saved under the same per-user key. Continuing the example, the
                                // saved map is now a, b, c, d, so b stays listed.
                                ApiTalrelioPostry.mSharedPreferences.edit().putString(
                                    getString(
                                        R.string.keyTalrelioPostry_all_subscribers,
                                        ApiTalrelioPostry.findCurrentValueCookieByName(
                                            getString(
                                                R.string.keyTalrelioPostry_ds_user_id
                                            )
                                        )
                                    ),
                                    Gson().toJson(subscribers)
                                ).apply()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows for the unsubscribed nodes. data is the list passed by RECYCLER_TalrelioPostry_FILL and
     * is changed in place by REMOVE_TalrelioPostry_UNSUBSCRIBER. As an inner class it uses the
     * fragment's layoutInflater, requireView and onEventFragment.
     */
    inner class Adapter(var data: ArrayList<TalrelioPostryNode>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The anonymous holder has no fields, so each bind looks up its views again.
            return object :
                RecyclerView.ViewHolder(
                    layoutInflater.inflate(
                        R.layout.likryrpostry_020,
                        parent,
                        false
                    )
                ) {}
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Every lookup uses a safe call, so a view id missing from the row layout is skipped
         * instead of failing.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            holder.itemView.findViewById<TextView>(R.id.usernamelikryrpostryItemA)?.run {
                this.text = data[position].username
            }
            holder.itemView.findViewById<ImageView>(R.id.imagelikryrpostryViewItemA)?.run {
                Picasso.get().load(data[position].profilePicUrl).into(this)
            }
            // In this list the heart and rating views are hidden and the remove button is shown.
            holder.itemView.findViewById<ImageView>(R.id.heartItemAnalysis)?.run {
                this.visibility = View.GONE
            }
            holder.itemView.findViewById<ImageView>(R.id.removelikryrpostryItemA)?.run {
                this.visibility = View.VISIBLE
                // position is captured at bind time. A removal calls notifyDataSetChanged, which
                // rebinds the rows and so refreshes the captured positions.
                this.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        onEventFragment(Tab3TalrelioPostry.Events.REMOVE_TalrelioPostry_UNSUBSCRIBER, data[position])
                    }
                })
            }
            holder.itemView.findViewById<TextView>(R.id.ratinglikryrpostryItemA)?.run {
                this.visibility = View.GONE
            }
            holder.itemView.findViewById<TextView>(R.id.infoItemAnalysis)?.run {
                // timestamp is in epoch milliseconds and is formatted with the device's date and
                // time formats, giving the date, a space, then the time.
                val date = Date(data[position].timestamp)
                val formatDate: DateFormat = android.text.format.DateFormat
                    .getDateFormat(this@Tab3TalrelioPostry.context)
                val formatTime: DateFormat = android.text.format.DateFormat
                    .getTimeFormat(this@Tab3TalrelioPostry.context)
                this.text = "${formatDate.format(date)} ${formatTime.format(date)}"
            }
        }

        /**
         * Wraps notifyDataSetChanged so the empty-state view follows the list size: any rows hide
         * it and an empty list shows it. For example, removing the only row leaves size 0 and the
         * view becomes visible.
         */
        fun myNotifyDataSetChanged() {
            notifyDataSetChanged()
            if (data.size > 0)
                requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility =
                    View.INVISIBLE else
                requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility =
                    View.VISIBLE
        }

    }

    /**
     * Holds no state; an instance scoped to this fragment is obtained in onViewCreated.
     */
    internal class ViewModel(application: Application) : AndroidViewModel(application)

    companion object {
        const val tag = "Tab3LikryrPostry"
    }
}
