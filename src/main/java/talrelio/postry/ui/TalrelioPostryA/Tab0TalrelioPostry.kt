/*
 * Shows a ranked list of users who liked the signed-in account's photos, each with a like count,
 * and caches that list in shared preferences per account. Once the main view model reports the
 * backend ready, SHOW loads the cache into listLikers; a null value there starts a fetch, while a
 * list fills the RecyclerView. The fetch requests the user's photos, then walks them one at a
 * time: it requests likers for the head photo and recurses on the rest when each reply arrives.
 * When no photos remain, GET_LIKERS tallies the edges held in the likers LiveData, sorts them and
 * posts the result to listLikers, which saves and displays it. Pull-to-refresh clears the adapter
 * and posts null to restart the fetch.
 */
package talrelio.postry.ui.TalrelioPostryA

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.likryrpostry_027.*

import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.SingleLiveEventTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers.TalrelioPostryEdgesItem
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos.TalrelioPostryEdgesItem as PhotoEdgesItem
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class Tab0TalrelioPostry : Fragment() {
    /**
     * Activity-scoped view model that supplies the backend-ready flag and the error stream
     * observed here.
     */
    private lateinit var vmTalrelioPostryMain : MAvmTalrelioPostry

    /**
     * Activity-scoped view model that sends the photo and likers requests and exposes their
     * replies as LiveData.
     */
    private lateinit var vmTalrelioPostryI : IvmTalrelioPostry

    /**
     * Commands handled by onEventFragment, which routes all of this screen's behaviour through one
     * dispatcher.
     */
    enum class Events {
        OBSERVERS_TalrelioPostry_SUBSCRIBE,
        SHOW_TalrelioPostry,
        OBSERVERS_TalrelioPostry_UNSUBSCRIBE,
        GET_TalrelioPostry_LIKERS,
        RECYCLER_TalrelioPostry_FILL,
        LISTENERS_TalrelioPostry_SET,
        LISTENERS_TalrelioPostry_REMOVE,
        RECYCLER_TalrelioPostry_CLEAR
    }

    /**
     * Fragment-scoped state obtained through ViewModelProviders.of(this), so it outlives view
     * recreation such as rotation.
     */
    class ViewModel(application: Application) : AndroidViewModel(application) {
        /**
         * Photo count when the likers walk began, recorded on the first reply and shown in
         * progress toasts; null between runs.
         */
        var edgesSize: Int? = null
        /**
         * Null means fetch fresh data, and a list, empty or not, means display it; every observer
         * below keys off that difference.
         */
        val listLikers = SingleLiveEventTalrelioPostry<ArrayList<TalrelioPostryEdgesItem?>>()
        enum class Events {

        }

        fun onEventViewModel(event : Events, param : Any? = null) {

        }
    }

    private lateinit var viewModel: ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.likryrpostry_027, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be fetched before subscribing, since the observers read and write its fields.
        viewModel = ViewModelProviders.of(this).get(ViewModel::class.java)
        this.activity?.also {
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)
            // The host activity must be a MainActivity, or this cast throws.
            val actionBar = (it as MainActivity).supportActionBar
            actionBar?.run {
                title = getString(R.string.titleTalrelioPostry_fragment_users_by_likes)
            }
        }
        onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
    }

    fun onEventFragment(event: Events, param: Any? = null) {
        when (event) {
            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> {
                // The observer removes itself once the flag is true, so SHOW runs once per
                // subscription rather than on every later readiness change.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.observe(this, Observer { backEndIsReady->
                    if (backEndIsReady) {
                        vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(this)
                        onEventFragment(Events.SHOW_TalrelioPostry)
                    }
                })
                viewModel.listLikers.observe(this,  Observer { likers->
                    if (likers != null) {
                        // An empty result is displayed but not cached, so any earlier cache entry
                        // stays in place.
                        if (likers.size > 0) {
                            val editor = ApiTalrelioPostry.mSharedPreferences.edit()
                            // The key resource is formatted with the current ds_user_id cookie
                            // value, so each signed-in account has its own cache entry.
                            editor.putString(getString(R.string.keyTalrelioPostry_data_user_by_likes, ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))), Gson().toJson(likers)).apply()
                        }
                        onEventFragment(Events.RECYCLER_TalrelioPostry_FILL, likers)
                    } else {
                        // Null path: show the spinner and drop the refresh listener, so a second
                        // pull cannot start another walk while this one runs.
                        swipelikryrpostryRefreshLayout.isRefreshing = true
                        onEventFragment(Events.LISTENERS_TalrelioPostry_REMOVE)
                        view_no_likryrpostry_inf.visibility = View.INVISIBLE
                        // Both replies are reset first, so the photos observer below, which
                        // ignores null, does not react to an earlier run's photos.
                        vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.value = null
                        vmTalrelioPostryI.mTalrelioPostryGetLikers.value = null
                        // Once the user's photos arrive, start collecting likers photo by photo
                        vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.observe(this, Observer { respPhotosOfUser ->
                            if (respPhotosOfUser != null) {
                                vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.removeObservers(this)
                                // The edges are copied into a new ArrayList because the walk
                                // removes items from this list as it goes.
                                onEventFragment(Events.GET_TalrelioPostry_LIKERS, ArrayList(respPhotosOfUser.talrelioPostryData.user.talrelioPostryEdgeOwnerToTimelineMedia.edges))
                            }
                        })
                        // Cleared so the next GET_TalrelioPostry_LIKERS run records its own starting
                        // photo count.
                        viewModel.edgesSize = null
                        vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_PHOTOS)
                    }
                })
                // On error, a present list is reloaded from cache through SHOW; if a fetch was
                // running (null value), an empty list is posted to stop the spinner and show the
                // empty-state view.
                vmTalrelioPostryMain.throwable.observe(this, Observer { throwable->
                    if (viewModel.listLikers.value != null) {
                        onEventFragment(Events.SHOW_TalrelioPostry)
                    } else {
                        viewModel.listLikers.value = arrayListOf()
                    }
                })
            }
            Events.OBSERVERS_TalrelioPostry_UNSUBSCRIBE -> {
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(this)
                viewModel.listLikers.removeObservers(this)
                vmTalrelioPostryMain.throwable.removeObservers(this)
                vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.removeObservers(this)
            }
            Events.SHOW_TalrelioPostry -> {
                // Same per-account key as the save above; a missing entry gives null, which starts
                // a fresh fetch.
                val jsonDataUserAnalysisLikes = ApiTalrelioPostry.mSharedPreferences.getString(getString(R.string.keyTalrelioPostry_data_user_by_likes, ApiTalrelioPostry.findCurrentValueCookieByName(getString(R.string.keyTalrelioPostry_ds_user_id))), null)
                if (jsonDataUserAnalysisLikes != null) {
                    // Gson parses into an array, which is copied into an ArrayList because
                    // listLikers holds that type.
                    val list = Gson().fromJson(jsonDataUserAnalysisLikes, Array<TalrelioPostryEdgesItem?>::class.java).toList()
                    viewModel.listLikers.value = ArrayList(list.toMutableList())
                } else {
                    viewModel.listLikers.value = null
                }
            }
            Events.GET_TalrelioPostry_LIKERS -> {
                // param holds the photos not yet processed; it is shortened in place on each step.
                val likers = (param as ArrayList<PhotoEdgesItem?>)
                if (likers.isEmpty()) {
                    // All photos processed: count likes per user and rank users by that count
                    val likersById = HashMap<String, TalrelioPostryEdgesItem?>()
                    // Tallies only the edges in the likers LiveData's current value; with no reply
                    // or no edges, an empty list is posted instead.
                    vmTalrelioPostryI.mTalrelioPostryGetLikers.value?.talrelioPostryData?.talrelioPostryShortcodeMedia?.talrelioPostryEdgeLikedBy?.edges?.let { edges ->
                        edges.forEach {
                            // The first occurrence of an id is stored and carries the count, and
                            // later duplicates only increment it: ids A, B, A give A a rating of 2
                            // and B a rating of 1.
                            if (likersById.containsKey(it?.talrelioPostryNode?.id)) {
                                likersById[it?.talrelioPostryNode?.id]?.ratingOfLiker = likersById[it?.talrelioPostryNode?.id]?.ratingOfLiker!! + 1
                            } else {
                                it?.ratingOfLiker = 1
                                // Each edge's node id must be non-null, since it becomes the map
                                // key.
                                likersById[it?.talrelioPostryNode?.id!!] = it
                            }
                        }
                        // The descending sort puts the most frequent liker first; the adapter's
                        // rank number is just the position.
                        viewModel.listLikers.value = ArrayList(likersById.values).apply {
                            sortByDescending {
                                it?.ratingOfLiker
                            }
                        }
                    } ?: run {
                        viewModel.listLikers.value = arrayListOf()
                    }
                } else {
                    // Registered before the request below is sent, so the reply is caught; it
                    // removes itself first, so each reply advances the walk by exactly one photo.
                    vmTalrelioPostryI.mTalrelioPostryGetLikers.observe(this, Observer { likersReply ->
                        vmTalrelioPostryI.mTalrelioPostryGetLikers.removeObservers(this)
                        val index = likers.size
                        // Set only once per run, so it keeps the starting photo count; SUBSCRIBE
                        // resets it to null before each fetch.
                        if (viewModel.edgesSize == null) {
                            viewModel.edgesSize = likers.size
                        }
                        // A toast appears whenever the remaining count is a multiple of 10: with
                        // 35 photos it shows "30(35)", "20(35)" and "10(35)".
                        if (index%10 == 0) {
                            Toast.makeText(context, "${index}(${viewModel.edgesSize})", Toast.LENGTH_SHORT).show()
                        }
                        // Drops the photo just answered and recurses; an empty list ends the walk
                        // in the tally branch above.
                        likers.removeAt(0)
                        onEventFragment(Events.GET_TalrelioPostry_LIKERS, likers)
                    })
                    // Requests likers of the head photo by its shortcode; the head and its node
                    // must be non-null.
                    vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_L_BY_PHOTO, likers[0]?.talrelioPostryNode!!.shortcode)
                }
            }
            Events.RECYCLER_TalrelioPostry_FILL -> {
                // Observers can fire while the view is gone, so the list is bound only when a view
                // exists.
                if (this.view != null) {
                    if (param != null) {
                        val likers = (param as ArrayList<TalrelioPostryEdgesItem?>)
                        // Each fill sets a new layout manager and adapter, replacing any earlier
                        // list outright.
                        this.recyclerlikryrpostryVUByLFr.layoutManager = LinearLayoutManager(this.view!!.context)
                        this.recyclerlikryrpostryVUByLFr.adapter = Adapter(likers)
                        // The refresh listener is re-armed only once data is shown, pairing with
                        // its removal when a fetch starts.
                        onEventFragment(Events.LISTENERS_TalrelioPostry_SET)
                        if (likers.size > 0) {
                            view_no_likryrpostry_inf.visibility = View.INVISIBLE
                        } else {
                            view_no_likryrpostry_inf.visibility = View.VISIBLE
                        }
                    }
                }
                // Stops the spinner started by the fetch path or by a user pull.
                swipelikryrpostryRefreshLayout.isRefreshing = false
            }
            Events.RECYCLER_TalrelioPostry_CLEAR -> {
                // The adapter's data is the same ArrayList posted to listLikers, so clearing it
                // empties that list too.
                val adapter = this.recyclerlikryrpostryVUByLFr.adapter as Adapter?
                adapter?.run {
                    this.data.clear()
                    notifyDataSetChanged()
                }
            }
            Events.LISTENERS_TalrelioPostry_SET -> {
                // A pull first empties the visible list, then posts null, which makes the
                // listLikers observer start a fresh fetch.
                swipelikryrpostryRefreshLayout.setOnRefreshListener {
                    onEventFragment(Events.RECYCLER_TalrelioPostry_CLEAR)
                    viewModel.listLikers.value = null
                }
            }
            Events.LISTENERS_TalrelioPostry_REMOVE -> {
                // Called when a fetch starts, so pulls do nothing until RECYCLER_FILL sets the
                // listener again.
                swipelikryrpostryRefreshLayout.setOnRefreshListener(null)
            }
        }
    }

    /**
     * An inner class so it can use the fragment's layoutInflater; it keeps the ranked likers in
     * the order given.
     */
    inner class Adapter(var data: ArrayList<TalrelioPostryEdgesItem?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // An anonymous holder with no cached views, so binding looks up each child by id every
            // time.
            return object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.likryrpostry_020, parent, false)) {}
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.usernamelikryrpostryItemA)?.also {
                // Each item and its node must be non-null here.
                it.text = data[position]?.talrelioPostryNode!!.username
            }
            holder.itemView.findViewById<ImageView>(R.id.imagelikryrpostryViewItemA)?.also {
                // Picasso loads the profile picture asynchronously into the row's image view.
                Picasso.get().load(data[position]?.talrelioPostryNode!!.profilePicUrl).into(it)
            }
            holder.itemView.findViewById<TextView>(R.id.ratinglikryrpostryItemA)?.also {
                // The rank shows as "#1" for position 0, matching the descending sort.
                it.text = "#" + (position + 1).toString()
            }
            holder.itemView.findViewById<TextView>(R.id.infoItemAnalysis)?.also {
                // Shows the like count computed in the tally step.
                it.text = data[position]?.ratingOfLiker.toString()
            }
        }
    }

    companion object {
        const val tag = "Tab0LikryrPostry"
    }
}
