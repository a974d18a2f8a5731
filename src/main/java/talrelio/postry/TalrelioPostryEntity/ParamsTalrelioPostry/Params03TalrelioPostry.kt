package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

class Params03TalrelioPostry(var shortcode: String)
{
    var first: Int = 24

    var include_reel: Boolean = true
}
