/*
 * Shows a three-second countdown before the app exits. TimerExitApp starts when the dialog is
 * created and updates a label from left_second on each tick. When it runs out, it dismisses the
 * dialog and calls callback with an empty Message. The close button calls callback at once, the
 * cancel button only dismisses, and onDetachedFromWindow cancels the timer so that onFinish
 * doesn't run after the window is gone.
 */
package talrelio.postry.ui.TalrelioPostryDlg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import talrelio.postry.R

open class DlgTalrelioPostryExitApp(context: Context, var callback: Handler.Callback) : Dialog(context) {
    /**
     * Seconds shown on the label, starting at 3 to match the timer's 3000 ms.
     */
    var left_second = 3
    var timerExitApp = TimerExitApp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.likryrpostry_005)
        timerExitApp.start()
        findViewById<TextView>(R.id.cancel_immediately).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.close_immediately).setOnClickListener { callback.handleMessage(Message()) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerExitApp.cancel()
    }

    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams? = window?.attributes
        val parmsNew = WindowManager.LayoutParams()
        parmsNew.copyFrom(params)
        parmsNew.width = ViewGroup.LayoutParams.MATCH_PARENT
        parmsNew.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = parmsNew
    }

    /**
     * Counts down 3000 ms in total, with a tick every 1000 ms.
     */
    inner class TimerExitApp : CountDownTimer(3000, 1000) {
        override fun onFinish() {
            dismiss()
            callback.handleMessage(Message())
        }

        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.likryrpostry_time)?.run {
                // The post-decrement shows the current value and then lowers it, so the first tick
                // shows 3, the next 2, and so on.
                text = context.getString(R.string.leftTalrelioPostry_time_exit, (left_second--).toString())
            }
        }
    }
}
