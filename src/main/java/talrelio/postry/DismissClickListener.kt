/*
 * Shared dialog button handler that only dismisses its dialog.
 */
package talrelio.postry

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, i: Int) {
        d?.dismiss()
    }
}
