/*
 * Lets the user submit a post link, checks and normalizes it, hands it to the shared
 * IvmTalrelioPostry view model, and opens the get screen when the result carries a shortcode.
 * onViewCreated looks up both view models from the activity and then wires the click listeners
 * through onEventFragment. On submit, an observer is attached to mTalrelioPostryAddData before the
 * request event is sent. The first non-null result detaches that observer and either posts a
 * navigation through MAvmTalrelioPostry or marks the field invalid. Tapping the field pastes the
 * clipboard's first item, and tapping the image clears the field.
 */
package talrelio.postry.ui.TalrelioPostryCommon

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import talrelio.postry.IvmTalrelioPostry
import talrelio.postry.TalrelioPostryCommon.ApiTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData.TalrelioPostryAddData
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsNavTalrelioPostry
import talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry.ParamsSnackTalrelioPostry
import talrelio.postry.MAvmTalrelioPostry
import talrelio.postry.R
import talrelio.postry.ui.TalrelioPostryL.Tab0TalrelioPostryL

/**
 * Screen for entering a post link. On submit the link is normalized and sent to IvmTalrelioPostry,
 * and a result carrying a shortcode opens the get screen.
 */
class TalrelioPostryPost: Fragment() {

    /**
     * Both are assigned only in onViewCreated and only when an activity is present; reading either
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var vmTalrelioPostryI: IvmTalrelioPostry
    private lateinit var vmTalrelioPostryMain: MAvmTalrelioPostry

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.likryrpostry_044, container, false)    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(activity!=null) {
            // Scoping to the activity gives every fragment of that activity the same instances,
            // which lets navigation, toasts and snacks travel through MAvmTalrelioPostry.
            vmTalrelioPostryMain = ViewModelProviders.of(activity!!).get(MAvmTalrelioPostry::class.java)
            vmTalrelioPostryI = ViewModelProviders.of(activity!!).get(IvmTalrelioPostry::class.java)
        }
      // Listeners are wired only after the view models are assigned, because the handlers read
      // them.
      onEventFragment(Events.LISTENERS_TalrelioPostry_SET,null)
    }

    // Normalizes the link to scheme://host/path/ and accepts only the known base URLs
    internal fun prepareLink(stringLink: String): String {

        val uri=Uri.parse(stringLink)
        // A missing path throws, and the submit handler reports that as an invalid link.
        var path=uri.encodedPath?.trim() ?: throw Exception()
        if (!path.endsWith("/")) path+="/"
        var link: String = uri.scheme +"://"+ uri.host+ path

        // The link is accepted if it begins with either base URL. The non-short-circuit `or`
        // evaluates both checks, but the result is the same as with ||.
        if (!( link.startsWith(ApiTalrelioPostry.mUrlTalrelioPostryI) or
                    link.startsWith(ApiTalrelioPostry.mUrlTalrelioPostryI2)    )) throw Exception()

        return link
    }

    /**
     * Selectors for onEventFragment, which runs the matching branch.
     */
    enum class Events{
        LISTENERS_TalrelioPostry_SET,
        CLIPBOARD_TalrelioPostry_EVENT,
    }
    private fun onEventFragment(event: Events, param: Any?=null){
        when(event){

            // param is the clipboard text or null. Text replaces the field content and clears any
            // earlier error, while null shows an empty-clipboard snack.
            Events.CLIPBOARD_TalrelioPostry_EVENT-> {
                if(param!=null) {
                    requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).error = null
                    requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).setText(param as String)
                }
                else vmTalrelioPostryMain.mTalrelioPostrySnack.value= ParamsSnackTalrelioPostry(getString(R.string.clipboardTalrelioPostry_is_empty),R.color.colorBackTalrelioPostry)
            }

            Events.LISTENERS_TalrelioPostry_SET->{

                requireView().findViewById<LinearLayout>(R.id.buttonPostFragment).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v:View) {
                        // An empty field shows an error and takes focus, and no request is made.
                        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).text.toString())) {

                                requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).error = getString(R.string.linkTalrelioPostry_is_empty)
                                requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).requestFocus()

                        }
                        else if(parentFragment is Tab0TalrelioPostryL) {

                            // The request is made only when the parent is Tab0TalrelioPostryL.
                            // Observers from an earlier submit are removed and the value is reset
                            // so LiveData does not replay a stale result to the new observer.
                            vmTalrelioPostryI.mTalrelioPostryAddData.removeObservers(this@TalrelioPostryPost)
                            vmTalrelioPostryI.mTalrelioPostryAddData.value=null
                            vmTalrelioPostryI.mTalrelioPostryAddData.observe(this@TalrelioPostryPost, object : Observer<TalrelioPostryAddData>{
                                // Null values, including the reset above, are ignored.
                                override fun onChanged(pAddData: TalrelioPostryAddData?) { if(pAddData!=null) {
                                    // Detaching on the first real result makes each submit react
                                    // only once.
                                    vmTalrelioPostryI.mTalrelioPostryAddData.removeObservers(this@TalrelioPostryPost)

                                    if (parentFragment is Tab0TalrelioPostryL) {
                                       // If the shortcode is present, it is passed in a bundle to
                                       // the get screen and return skips the invalid-link handling
                                       // below.
                                       pAddData.talrelioPostryGraphql?.talrelioPostryShortM?.shortcode?.let {
                                           val bundle=Bundle()
                                           bundle.putString(getString(R.string.keyTalrelioPostry_shortcode),it)
                                           vmTalrelioPostryMain.mTalrelioPostryNavSwitcher.value= ParamsNavTalrelioPostry(R.id.action_nav_likryrpostry_l_to_likryrpostry_get_l,bundle)
                                            return
                                       }
                                    }

                                    // Reached when the result has no shortcode or the parent has
                                    // changed.
                                    vmTalrelioPostryMain.mTalrelioPostryToast.value=  (getString(R.string.linkTalrelioPostry_invalid))
                                    requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).error =getString(R.string.linkTalrelioPostry_invalid)

                                }
                            }
                            })
                            // If prepareLink throws, no event is sent. The observer stays attached
                            // and reacts to whichever non-null value arrives next.
                            try {
                                vmTalrelioPostryI.onEvent(IvmTalrelioPostry.Events.TalrelioPostry_GET_ADD_DATA_GSON, prepareLink(requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).text.toString()))
                            }catch (e: Exception) {
                                vmTalrelioPostryMain.mTalrelioPostryToast.value =  getString(R.string.linkTalrelioPostry_invalid)
                                requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).error =getString(R.string.linkTalrelioPostry_invalid) }
                        }
                    }
                })

                // A tap on the field fills it from the clipboard instead of waiting for typing.
                requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v:View) {
                        try {
                            activity?.apply {

                                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {

                                    // An empty clipboard makes primaryClip null, so !! throws and
                                    // the catch reports it as empty. An item with no text also
                                    // counts as empty.
                                    primaryClip!!.getItemAt(0).apply {

                                        if(TextUtils.isEmpty(text)) onEventFragment(Events.CLIPBOARD_TalrelioPostry_EVENT,null)
                                        else  onEventFragment(Events.CLIPBOARD_TalrelioPostry_EVENT,text.toString())

                                    }

                                }

                            }
                        }catch (e: java.lang.Exception){  onEventFragment(Events.CLIPBOARD_TalrelioPostry_EVENT,null) }
                    }
                })

                // Clears both the text and any error shown on the field.
                requireView().findViewById<ImageView>(R.id.imagelikryrpostryViewPF).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).error = null
                        requireView().findViewById<EditText>(R.id.editTextlikryrpostryPFr).setText(null)
                    }
                })

            }

            else -> Unit

        }
    }

}
