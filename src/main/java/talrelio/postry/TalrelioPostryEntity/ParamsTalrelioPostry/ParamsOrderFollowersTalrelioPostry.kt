/*
 * Holds the five strings of a followers order; need_followers is text, as in the likes order.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// параметры заказа фолловеров
// user_name
// user_id
// photo_url
// need_followers
// lang
class ParamsOrderFollowersTalrelioPostry(user_name: String,
                           user_id: String,
                           photo_url: String,
                           need_followers: String,
                           lang: String)
{
    lateinit var user_name: String
    lateinit var user_id: String
    lateinit var photo_url: String
    lateinit var need_followers: String
    lateinit var lang: String

    /**
     * Each lateinit property is set here, so all five are readable right after construction.
     */
    init {
        this.user_name = user_name
        this.user_id = user_id
        this.photo_url = photo_url
        this.need_followers = need_followers
        this.lang = lang
    }
}
