package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

import android.os.Bundle

class Params04TalrelioPostry(var id: Int,
                           var bundle: Bundle?)
