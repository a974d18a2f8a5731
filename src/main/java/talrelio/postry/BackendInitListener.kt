/*
 * Runs the start-up chain once the back end reports ready: request auth, then user data, then wait
 * for the ready flag before filling content. Each stage observes one LiveData on the activity,
 * ignores null values, raises the progress value, removes its own observers and starts the next
 * stage, so each observer is done after its first non-null value.
 */
package talrelio.postry

import androidx.lifecycle.Observer
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserAuth.TalrelioPostryAppUserAuth

class UserAuthObserver(private val outer: BackendInitListener) : Observer<TalrelioPostryAppUserAuth> {
    override fun onChanged(it: TalrelioPostryAppUserAuth?) {
        if (it != null) {
            outer.activity.mMAvmTalrelioPostry.mTalrelioPostryProgress.value = 80
            with(outer.activity.mLvmTalrelioPostry) {
                mTalrelioPostryAppLikesUserAuth.removeObservers(outer.activity)
                // The user-data observer is registered before the user-data event is sent, so the
                // result reaches it.
                mTalrelioPostryAppLikesUserData.observe(outer.activity) {
                    if (it != null) {
                        outer.activity.mMAvmTalrelioPostry.mTalrelioPostryProgress.value = 90
                        with(mTalrelioPostryAppLikesUserData) {
                            removeObservers(outer.activity)
                            with(outer.activity.mMAvmTalrelioPostry) {
                                mTalrelioPostryIsBackEndReady.observe(outer.activity) {
                                    if (it) {
                                        outer.activity.onEventActivity(MainActivity.Events.CONTENT_TalrelioPostry_FILL)
                                        mTalrelioPostryIsBackEndReady.removeObservers(outer.activity)
                                    } else {
                                        // Setting the flag to true notifies this same observer
                                        // again, which then takes the true branch, fills content
                                        // and detaches.
                                        mTalrelioPostryIsBackEndReady.value = true
                                    }
                                }
                            }
                        }
                    }
                }
                // Requests user data for the home page currently held by the other view model.
                onEvent(
                    LvmTalrelioPostry.Events.TalrelioPostry_USERDATA,
                    outer.activity.mIvmTalrelioPostry.mTalrelioPostryHomePage.value
                )
            }
        }
    }
}

class BackendInitListener(val activity: MainActivity) :
    BackendReady {
    override fun initReady() { //callback сработает после готовности бэкэнда
        with(activity.mLvmTalrelioPostry) {
            mTalrelioPostryAppLikesUserAuth.observe(activity, UserAuthObserver(this@BackendInitListener)
            )
            onEvent(LvmTalrelioPostry.Events.TalrelioPostry_AUTH)
        }
    }
}
