/*
 * Inflates the progress layout and nothing more; it keeps no state.
 */
package talrelio.postry.ui.TalrelioPostryCommon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import talrelio.postry.R

/**
 * Индикатор загрузки, пока не пришла первая страница фотографий.
 */
class TalrelioPostryProgress : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.likryrpostry_progress, container, false)
    }
}
