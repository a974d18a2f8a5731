/*
 * Shows a user's photos in a three-column grid, each cell with its like count and a 1-based rank
 * label taken from its list position. onViewCreated gets one view model scoped to this fragment
 * and two scoped to the host activity, sets the action bar title, then subscribes to two LiveData
 * values. Once the back-end ready flag turns true, the fragment shows cached photos or sets the
 * photos value to null. A null photos value is the signal to show the refresh spinner and ask
 * IvmTalrelioPostry to load. A non-null value fills the grid and turns on pull-to-refresh. The
 * observers are removed in onDestroyView, so they must be added again in each onViewCreated.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.picasso.Picasso
import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos.TalrelioPostryEdgesItem
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos.TalrelioPostryPhotosOfUser
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.MainActivity
import talrelio.postry.R

class Tab2TalrelioPostry : Fragment() {
    companion object {
        const val tag = "Tab2LikryrPostry"
    }

    private lateinit var viewModel: Tab2TalrelioPostry.ViewModel
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    /**
     * Both of these are obtained from the host activity, so anything else that requests them from
     * the same activity sees the same LiveData values.
     */
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry

    /**
     * Holds no state; it is only obtained in onViewCreated.
     */
    class ViewModel(application: Application) : AndroidViewModel(application) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.likryrpostry_025, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(Tab2TalrelioPostry.ViewModel::class.java)
        activity?.let {
            // These assignments run only when the fragment is attached to an activity. The
            // subscribe step below reads both fields.
            vmTalrelioPostryMain = ViewModelProviders.of(it).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(it).get(IvmTalrelioPostry::class.java)
        }
        // The title is set before subscribing, so it appears even while the back end is not yet
        // ready.
        onEventFragment(Events.PREPARE_TalrelioPostry)
        onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
    }

    override fun onDestroyView() {
        onEventFragment(Events.OBSERVERS_TalrelioPostry_UNSUBSCRIBE)
        super.onDestroyView()
    }

    private fun onEventFragment(event: Events, param: Any? = null) {
        when (event) {
            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> {
                // The observer removes itself after the first true value, so SHOW runs at most
                // once per subscription. Later changes to the flag are ignored until the view is
                // created again.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.observe(this, Observer { beReady ->
                    if (beReady) {
                        vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(this)
                        onEventFragment(Events.SHOW_TalrelioPostry)
                    }
                })
                // The photos observer handles both states: data present means render it, and null
                // means start a load.
                vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.observe(
                    this,
                    Observer<TalrelioPostryPhotosOfUser> { photos ->
                        if (photos != null) {
                            // The refresh listener is attached only once data is present. The null
                            // branch detaches it, so a pull cannot start a second request while
                            // one is in progress.
                            onEventFragment(Events.LISTENERS_TalrelioPostry_SET)
                            requireView()
                                .findViewById<SwipeRefreshLayout>(R.id.swipeRefreshlikryrpostryPhByLFr).isRefreshing =
                                false
                            onEventFragment(
                                Events.RECYCLER_TalrelioPostry_FILL,
                                photos
                            )
                        } else {
                            // The empty-list message is hidden while loading, so it does not show
                            // under the spinner.
                            requireView().findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility =
                                View.INVISIBLE
                            requireView()
                                .findViewById<SwipeRefreshLayout>(R.id.swipeRefreshlikryrpostryPhByLFr).isRefreshing =
                                true
                            onEventFragment(Events.LISTENERS_TalrelioPostry_REMOVE)
                            // The loaded result is expected to come back through
                            // mTalrelioPostryPhotosOfUser and reach the non-null branch above.
                            vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_PHOTOS)
                        }
                    })
            }
            Events.OBSERVERS_TalrelioPostry_UNSUBSCRIBE -> {
                // removeObservers(this) removes every observer on these two LiveData values that
                // was registered with this fragment as owner, including the photos observer, which
                // never removes itself.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReady.removeObservers(this)
                vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.removeObservers(this)
            }
            Events.SHOW_TalrelioPostry -> {
                // The title is posted again because SHOW can run well after the view was created.
                onEventFragment(Events.PREPARE_TalrelioPostry)
                // With no photos yet, setting null makes the observer request them
                vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.value?.let {
                    onEventFragment(
                        Events.RECYCLER_TalrelioPostry_FILL,
                        it
                    )
                } ?: vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.setValue(null)
            }
            Events.PREPARE_TalrelioPostry -> {
                activity?.let {
                    // Posting to the main looper makes the title change run on a later pass of the
                    // main loop instead of inside the current call.
                    val handler = Handler(it.mainLooper)
                    handler.post {
                        (it as MainActivity).supportActionBar?.setTitle(
                            getString(R.string.titleTalrelioPostry_fragment_photo_by_likes)
                        )
                    }
                }
            }
            Events.LISTENERS_TalrelioPostry_REMOVE -> {
                this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshlikryrpostryPhByLFr).setOnRefreshListener(null)
            }
            Events.LISTENERS_TalrelioPostry_SET -> {
                this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshlikryrpostryPhByLFr)
                    .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh() {
                            // Clearing the value makes the photos observer take its null branch:
                            // it shows the spinner, detaches this listener and requests a reload.
                            vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.value =
                                null
                        }
                    })
            }
            Events.RECYCLER_TalrelioPostry_FILL -> {
                if (param != null) {
                    // A new three-column GridLayoutManager replaces the previous one on every
                    // fill.
                    this.requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryPhByLFr).layoutManager =
                        GridLayoutManager(this.context, 3)
                    with(param as TalrelioPostryPhotosOfUser) {
                        // The grid items are the edges under data, then user, then the edge from
                        // owner to timeline media.
                        val userEdges = talrelioPostryData.user.talrelioPostryEdgeOwnerToTimelineMedia.edges
                        this@Tab2TalrelioPostry.requireView().findViewById<RecyclerView>(R.id.recyclerlikryrpostryPhByLFr).adapter = Adapter(userEdges)
                        // The empty message is shown only for an empty edge list. For example, 0
                        // edges makes it VISIBLE, and 5 edges hides it.
                        if (userEdges.size > 0) {
                            this@Tab2TalrelioPostry.requireView()
                                .findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility =
                                View.INVISIBLE
                        } else {
                            this@Tab2TalrelioPostry.requireView()
                                .findViewById<LinearLayout>(R.id.view_no_likryrpostry_inf).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    enum class Events {
        OBSERVERS_TalrelioPostry_SUBSCRIBE,
        SHOW_TalrelioPostry,
        OBSERVERS_TalrelioPostry_UNSUBSCRIBE,
        PREPARE_TalrelioPostry,
        LISTENERS_TalrelioPostry_REMOVE,
        LISTENERS_TalrelioPostry_SET,
        RECYCLER_TalrelioPostry_FILL
    }

    /**
     * This is an inner class, so it uses the fragment's layoutInflater and resources. Its data
     * list is replaced only by building a new Adapter.
     */
    inner class Adapter(var data: List<TalrelioPostryEdgesItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The holder keeps no view references, so onBindViewHolder looks up each child view on
            // every bind.
            return object :
                RecyclerView.ViewHolder(
                    layoutInflater.inflate(
                        R.layout.likryrpostry_021,
                        parent,
                        false
                    )
                ) {
            }
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each child view is null-checked, so the cell layout may leave out any of the three
            // views.
            holder.itemView.findViewById<ImageView>(R.id.imagelikryrpostryViewItemA).let { image ->
                if (image != null) {
                    // displayUrl is read through a safe call, so a missing node passes null to
                    // Picasso.
                    Picasso.get()
                        .load(data[position].talrelioPostryNode?.displayUrl).into(image)
                }
            }

            holder.itemView.findViewById<TextView>(R.id.cntlikryrpostryL).let { text ->
                if (text != null) {
                    // This shows the node's preview-like count as plain text.
                    text.text = data[position].talrelioPostryNode
                        .talrelioPostryEdgeMediaPreviewLike
                        .count
                        .toString()
                }
            }
            holder.itemView.findViewById<TextView>(R.id.textlikryrpostryViewRatingA).let { text ->
                if (text != null) {
                    // The rank label is 1-based, so position 0 shows "1".
                    text.text = (position + 1).toString()
                    when {
                        // Positions 0 to 2, labelled 1 to 3, get the heart colour. From position
                        // 3, labelled 4, onward the label gets the half-transparent colour.
                        position < 3 -> {
                            text.setBackgroundColor(resources.getColor(R.color.colorHeartTalrelioPostry))
                        }
                        else -> {
                            text.setBackgroundColor(resources.getColor(R.color.colorHalfTransparentTalrelioPostry))
                        }
                    }
                }
            }
        }
    }


}
