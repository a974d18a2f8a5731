/*
 * Dialog button handler that gathers a bug report into a Bug object, sends it as JSON and then
 * closes the dialog and the activity.
 */
package talrelio.postry

import android.content.DialogInterface
import android.os.Handler
import com.google.gson.Gson
import talrelio.postry.TalrelioPostryCommon.Bug
import talrelio.postry.TalrelioPostryCommon.SendDbgInfTalrelioPostry

class BugReportClickListener(private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, i: Int) {
        with (Bug()) {
            // Each field is filled in its own try block and takes the exception text on failure,
            // so one failing field does not stop the report.
            try {
                packageName = activity.baseContext.packageName
            } catch (e: Exception) {
                packageName = e.toString()
            }
            try {
                isi = ""
            } catch (e: Exception) {
                isi = e.toString()
            }
            try {
                // The crash description is read from an intent extra whose key is a string
                // resource.
                error = activity.intent.getStringExtra(activity.getString(R.string.keyTalrelioPostry_crash_discrable))
            } catch (e: Exception) {
                error = e.toString()
            }
            try {
                ver = "10.0"
            } catch (e: Exception) {
                ver = e.toString()
            }
            //отсылаем отчёт, затем закрываем диалог и активити
            SendDbgInfTalrelioPostry.sendInfo(Gson().toJson(this), Handler.Callback {
                d?.dismiss()
                activity.finish()
                true
            })
        }
    }
}
