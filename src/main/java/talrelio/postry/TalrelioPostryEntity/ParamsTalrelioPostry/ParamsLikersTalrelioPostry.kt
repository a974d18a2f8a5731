/*
 * Likers-page variables: the shortcode, 24 entries and include_reel true.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

class ParamsLikersTalrelioPostry(var shortcode: String)
{
    var first: Int = 24

    var include_reel: Boolean = true
}
