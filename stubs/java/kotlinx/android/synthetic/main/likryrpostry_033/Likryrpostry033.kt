// Stand-in for the kotlin-android-extensions accessors of layout likryrpostry_033 (the compiler plugin can't be loaded here).
package kotlinx.android.synthetic.main.likryrpostry_033

import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import talrelio.postry.R

/**
 * Each accessor searches anew and throws without a fragment view, unlike the plugin's, which
 * caches found views and gives null.
 */
val Fragment.imagelikryrpostryViewGLTop: ImageView get() = view?.findViewById(R.id.imagelikryrpostryViewGLTop)!!
val Fragment.imagelikryrpostryGetLBott10: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott10)!!
val Fragment.imagelikryrpostryGetLBott25: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott25)!!
val Fragment.imagelikryrpostryGetLBott50: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott50)!!
val Fragment.imagelikryrpostryGetLBott100: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott100)!!
val Fragment.imagelikryrpostryGetLBott200: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott200)!!
val Fragment.imagelikryrpostryGetLBott500: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott500)!!
val Fragment.imagelikryrpostryGetLBott1000: ImageView get() = view?.findViewById(R.id.imagelikryrpostryGetLBott1000)!!
val Fragment.spinnerlikryrpostryLg: Spinner get() = view?.findViewById(R.id.spinnerlikryrpostryLg)!!
