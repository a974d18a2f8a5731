// Stand-in for the kotlin-android-extensions accessors of layout likryrpostry_027 (the compiler plugin can't be loaded here).
package kotlinx.android.synthetic.main.likryrpostry_027

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import talrelio.postry.R

/**
 * Throws without a fragment view; the plugin's accessor gives null instead.
 */
val Fragment.swipelikryrpostryRefreshLayout: SwipeRefreshLayout get() = view?.findViewById(R.id.swipelikryrpostryRefreshLayout)!!
val Fragment.view_no_likryrpostry_inf: View get() = view?.findViewById(R.id.view_no_likryrpostry_inf)!!
val Fragment.recyclerlikryrpostryVUByLFr: RecyclerView get() = view?.findViewById(R.id.recyclerlikryrpostryVUByLFr)!!
