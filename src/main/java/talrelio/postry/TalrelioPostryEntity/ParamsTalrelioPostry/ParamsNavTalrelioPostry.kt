/*
 * Pairs an id with an optional Bundle; a null bundle means no arguments.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

import android.os.Bundle

class ParamsNavTalrelioPostry(var id: Int,
                           var bundle: Bundle?)
