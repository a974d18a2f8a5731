/*
 * Holds the five strings of a likes order. They match the photo_id, photo_url, shortcode,
 * need_likes and lang fields of pointMakeOrder, so need_likes is text as well.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// параметры заказа лайков
// photo_id
// photo_url
// shortcode
// need_likes
// lang
class ParamsMakeOrderTalrelioPostry(photo_id: String,
                           photo_url: String,
                           shortcode: String,
                           need_likes: String,
                           lang: String)
{
    lateinit var lang: String
    lateinit var need_likes: String
    lateinit var photo_id: String
    lateinit var photo_url: String
    lateinit var shortcode: String

    /**
     * The parameters shadow the properties, so this.x is needed; the assignment order has no
     * effect.
     */
    init {
        this.lang = lang
        this.need_likes = need_likes
        this.photo_id = photo_id
        this.photo_url = photo_url
        this.shortcode = shortcode
    }
}
