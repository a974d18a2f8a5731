// The start command's host: starts the stand-in server and MainActivity under Robolectric and prints the screen.
package talrelio.postry.stubs

import android.widget.Button
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talrelio.postry.R

@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        val activity = Host.start().get()
        println(Host.screen(activity))
        val username = System.getProperty("username") ?: return
        activity.findViewById<EditText>(R.id.loginlikryrpostryEditText).setText(username)
        activity.findViewById<EditText>(R.id.passwordlikryrpostryEditText).setText(System.getProperty("password", ""))
        activity.findViewById<Button>(R.id.buttonlikryrpostrySignIn).performClick()
        Host.settle()
        println(Host.screen(activity))
    }
}
