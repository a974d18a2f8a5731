package talrelio.postry.TalrelioPostryCommon

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshLayoutTalrelioPostry : SwipeRefreshLayout {
    constructor(context: Context, ats: AttributeSet?) : super(context, ats)
}
