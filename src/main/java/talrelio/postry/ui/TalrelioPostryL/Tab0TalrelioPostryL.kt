/*
 * Shows a user's timeline photos as a three-column grid and loads further pages as the grid nears
 * its end. Once the activity-scoped main view model reports the backend ready, the grid gets its
 * layout manager and adapter and starts observing the photos LiveData of IvmTalrelioPostry. A null
 * value shows a progress child fragment and requests photos. A non-null value refreshes the
 * adapter, re-arms the paging scroll listener and swaps the empty-state stub in or out. The scroll
 * position survives view destruction through a nested view model and recreation through the saved
 * bundle, and tapping a cell posts navigation parameters to the main view model.
 */
package talrelio.postry.ui.TalrelioPostryL

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos.TalrelioPostryPhotosOfUser
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsNavTalrelioPostry
import talrelio.postry.LvmTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryProgress
import talrelio.postry.ui.TalrelioPostryCommon.TalrelioPostryStub

/**
 * Drives its grid through the Events steps in onEventFragment: subscription first, then view setup
 * once the backend reports ready.
 */
class Tab0TalrelioPostryL: Fragment() {

    /**
     * Assigned in onViewCreated only when an activity is present; reading any of these lateinit
     * models earlier throws.
     */
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry
    private lateinit var vmTalrelioPostry: LvmTalrelioPostry
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    /**
     * Built during view setup; while it is null, onBindViewHolder loads no images.
     */
    private var picasso: Picasso? = null
    private var viewModel: ViewModel? = null
    /**
     * One instance for the fragment's lifetime, so each remove and add call refers to the same
     * listener object.
     */
    private val recyclerGridPhotosOnScrollListener = RecyclerGridPhotosOnScrollListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.likryrpostry_030, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every model comes from the activity's provider, so the instances are shared with other
        // fragments of that activity and outlive this fragment's view.
        activity?.let { activity ->
            vmTalrelioPostryMain = ViewModelProviders.of(activity).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostry = ViewModelProviders.of(activity).get(LvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(activity).get(IvmTalrelioPostry::class.java)
            viewModel = ViewModelProviders.of(activity).get(ViewModel::class.java)
            // A restored bundle overwrites any position already kept in the nested view model.
            savedInstanceState?.let {
                viewModel?.recyclerState = it.getParcelable<Parcelable>(getString(R.string.keyTalrelioPostry_state_recycler))
            }
            // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and added again by the next onViewCreated.
            onEventFragment(Events.OBSERVERS_TalrelioPostry_SUBSCRIBE)
        }
    }

    override fun onDestroyView() {
        viewModel?.let {
            // Runs before super, while the view still exists, so the grid position can be copied
            // into the view model and restored when the fragment returns from the back stack.
            val layoutManager = view!!.findViewById<RecyclerView?>(R.id.recyclerlikryrpostryGPh)?.layoutManager
            val state = layoutManager?.onSaveInstanceState()
            viewModel!!.recyclerState = state
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written when there is no view or the layout manager returns no state.
        val layoutManager = view?.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh)?.layoutManager
        val state = layoutManager?.onSaveInstanceState()
        state?.let {
            outState.putParcelable(getString(R.string.keyTalrelioPostry_state_recycler), it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun  onEventFragment(event: Events, param: Any? = null) {
        Log.i(tag, event.toString())
        when(event) {
            Events.OBSERVERS_TalrelioPostry_SUBSCRIBE -> {
                // Each true emission runs view setup again, which builds a new Picasso and a new
                // adapter.
                vmTalrelioPostryMain.mTalrelioPostryIsBackEndReadyL.observe(viewLifecycleOwner, Observer { value ->
                    if(value) {
                        onEventFragment(Events.SET_TalrelioPostry_VIEW)
                    }
                })
            }
            Events.SET_TalrelioPostry_VIEW -> {
                if(view != null) {
                    picasso = Picasso.Builder(context!!).build()
                    // Three columns; the scroll listener casts this layout manager to
                    // GridLayoutManager.
                    view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh)!!.layoutManager = GridLayoutManager(context, 3)
                    view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh)!!.adapter = Adapter()
                    // Clears earlier observers for this owner so a repeated setup does not leave
                    // two observers on the photos data.
                    vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.removeObservers(viewLifecycleOwner)
                    vmTalrelioPostryI.mTalrelioPostryPhotosOfUser.observe(viewLifecycleOwner, Observer { data ->
                        if (data != null) {
                            view!!.findViewById<RecyclerView?>(R.id.recyclerlikryrpostryGPh)?.let { recycler ->
                                if (recycler.adapter != null) {
                                    (view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).adapter as Adapter).data = data
                                    (view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).adapter as Adapter).notifyDataSetChanged()
                                    // Re-attached on every data update, because the listener
                                    // detaches itself once it requests a page; an update that
                                    // found it still attached does not add it twice.
                                    view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).removeOnScrollListener(
                                        recyclerGridPhotosOnScrollListener
                                    )
                                    view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).addOnScrollListener(
                                        recyclerGridPhotosOnScrollListener
                                    )
                                    // Restore the scroll position saved before the view was destroyed
                                    viewModel!!.recyclerState?.let { state ->
                                        view!!.findViewById<RecyclerView?>(R.id.recyclerlikryrpostryGPh)?.layoutManager?.let { layoutManager ->
                                            layoutManager.onRestoreInstanceState(state)
                                        }
                                        // Cleared after one use so later page updates do not jump
                                        // back to the saved position.
                                        viewModel!!.recyclerState = null
                                    }
                                    // A missing chain counts as zero edges, so absent data also
                                    // shows the stub; replace keeps only one fragment in the
                                    // container.
                                    if (
                                        (data.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges?.size
                                            ?: 0) == 0) {
                                        childFragmentManager
                                            .beginTransaction()
                                            .replace(
                                                R.id.containerStubGridPhotos,
                                                TalrelioPostryStub(),
                                                "TalrelioPostryStub"
                                            )
                                            .commit()
                                    } else {
                                        (childFragmentManager.findFragmentByTag("TalrelioPostryStub"))?.let { talrelioPostryStub ->
                                            childFragmentManager
                                                .beginTransaction()
                                                .remove(
                                                    talrelioPostryStub
                                                )
                                                .commit()
                                        }
                                    }
                                    (childFragmentManager.findFragmentByTag("TalrelioPostryProgress"))?.let { talrelioPostryProgress ->
                                        childFragmentManager
                                            .beginTransaction()
                                            .remove(
                                                talrelioPostryProgress
                                            )
                                            .commit()
                                    }
                                }
                            }
                        } else {
                            // Replace puts the progress fragment in place of the stub if one is
                            // shown.
                            childFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.containerStubGridPhotos,
                                    TalrelioPostryProgress(),
                                    "TalrelioPostryProgress"
                                )
                                .commit()
                            // Detached so scrolling cannot request another page while this request
                            // is pending; the data observer attaches it again.
                            view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh)!!.removeOnScrollListener(
                                recyclerGridPhotosOnScrollListener
                            )
                            // Sends an empty string as the parameter, whereas the scroll listener
                            // sends the page's endCursor.
                            vmTalrelioPostryI.onEvent(
                                IvmTalrelioPostry.Events.TalrelioPostry_PHOTOS,
                                "")
                        }
                    })
                }
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's layoutInflater, picasso and view models.
     */
    inner class Adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set by the data observer, which also calls notifyDataSetChanged.
         */
        var data: TalrelioPostryPhotosOfUser? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object: RecyclerView.ViewHolder(
                layoutInflater
                    .inflate(R.layout.likryrpostry_021, parent, false)
            ) {
            }
        }

        /**
         * Reports zero items once the fragment is no longer added, even when data is present.
         */
        override fun getItemCount(): Int = if (isAdded && data != null)
                data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges?.size ?: 0
            else
                0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<ImageView?>(R.id.imagelikryrpostryViewItemA)?.let {
                // The position indexes the edges list directly. Images are resized to a third of
                // their dimensions, so a 1080 by 1350 photo is loaded at 360 by 450 with integer
                // division.
                data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges!![position].talrelioPostryNode?.let { node ->
                    picasso?.run {
                        this.load(node.displayUrl).apply {
                            resize(
                                node.talrelioPostryDimensions.width / 3,
                                node.talrelioPostryDimensions.height / 3
                            ).into(it)
                        }
                    }
                }
            }
            // Shows the node's preview like count as text.
            holder.itemView.findViewById<TextView?>(R.id.cntlikryrpostryL)?.let {
                it.text =
                    data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges!![position].talrelioPostryNode.talrelioPostryEdgeMediaPreviewLike.count.toString()
            }
            // The rating text and the like-count container are hidden in every cell.
            holder.itemView.findViewById<TextView?>(R.id.textlikryrpostryViewRatingA)?.let {
                it.visibility = View.GONE
            }
            holder.itemView.findViewById<View?>(R.id.cntlikryrpostryLContainer)?.let {
                it.visibility = View.GONE
            }
            // Rebound on every bind, replacing the previous listener; position is captured when
            // the cell is bound.
            holder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val args = Bundle()
                    // The detail screen receives the shortcode and display URL. Navigation is
                    // carried out by whoever observes mTalrelioPostryNavSwitcher.
                    args.putString(getString(R.string.keyTalrelioPostry_shortcode), data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges!![position].talrelioPostryNode.shortcode)
                    args.putString(getString(R.string.keyTalrelioPostry_photo_url), data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges!![position].talrelioPostryNode.displayUrl)
                    // Posts the action id and arguments to the shared switcher instead of
                    // navigating here.
                    vmTalrelioPostryMain.mTalrelioPostryNavSwitcher.value =
                        ParamsNavTalrelioPostry(
                            R.id.action_nav_likryrpostry_l_to_likryrpostry_get_l,
                            args
                        )
                }
            })
        }
    }

    // Requests the next page of photos once the grid is scrolled near its end
    inner class RecyclerGridPhotosOnScrollListener: RecyclerView.OnScrollListener() {
        /**
         * Fires when the last visible position plus 3 reaches the edge count; with 12 photos, last
         * visible position 9 gives 9 + 3 = 12 >= 12, so the next page is requested.
         */
        override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recycler, dx, dy)
            if ((view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).layoutManager as GridLayoutManager).findLastVisibleItemPosition() + 3 >=
                (view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).adapter as Adapter).data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.edges?.size ?: 0) {
                // Removed before checking pageInfo, so each threshold crossing sends at most one
                // request until new data re-attaches the listener.
                view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).removeOnScrollListener(
                    recyclerGridPhotosOnScrollListener
                )
                ((view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).adapter) as Adapter).data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.talrelioPostryPageInfo?.also {
                    // Without a next page the method returns and stays detached until another data
                    // update re-adds it. Missing pageInfo skips this check.
                    if (!it.isHasNextPage) {
                        return
                    }
                }
                // Passes endCursor as the parameter; it is null when pageInfo is absent.
                vmTalrelioPostryI.onEvent(
                    IvmTalrelioPostry.Events.TalrelioPostry_PHOTOS,
                    (view!!.findViewById<RecyclerView>(R.id.recyclerlikryrpostryGPh).adapter as Adapter).data?.talrelioPostryData?.user?.talrelioPostryEdgeOwnerToTimelineMedia?.talrelioPostryPageInfo?.endCursor)
            }
        }
    }

    /**
     * Holds the LayoutManager state between onDestroyView and the next data update, which restores
     * it and clears it.
     */
    class ViewModel(application: Application): AndroidViewModel(application) {
        var recyclerState: Parcelable? = null
    }

    companion object {
        /**
         * Log tag for the event messages written by onEventFragment.
         */
        const val tag = "Tab0LikryrPostryL"
    }

    /**
     * SUBSCRIBE is sent from onViewCreated, and SET_TalrelioPostry_VIEW only from the
     * backend-ready observer.
     */
    enum class Events {
        OBSERVERS_TalrelioPostry_SUBSCRIBE,
        SET_TalrelioPostry_VIEW
    }

}
