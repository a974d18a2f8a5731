/*
 * Holds four strings for a like request, each copied from the constructor into a nullable var of
 * the same name.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// _uid
// _csrftoken
// media_id
// _uuid
class ParamsLikeTalrelioPostry(_uid: String,
                           _csrftoken: String,
                           media_id: String,
                           _uuid: String)
{
    var _uid: String? = _uid
    var _csrftoken: String? = _csrftoken
    var media_id: String? = media_id
    var _uuid: String? = _uuid
}
