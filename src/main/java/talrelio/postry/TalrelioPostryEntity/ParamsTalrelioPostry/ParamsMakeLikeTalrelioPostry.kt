/*
 * Holds the four strings of a like task; they match the order_id, skip, info and photo_id fields
 * of pointMakeLike.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// order_id
// skip
// info
// photo_id
class ParamsMakeLikeTalrelioPostry(order_id: String,
                           skip: String,
                           info: String,
                           photo_id: String)
{
    /**
     * Assigned in init below from the same-named constructor parameters.
     */
    lateinit var order_id: String
    lateinit var skip: String
    lateinit var info: String
    lateinit var photo_id: String

    init {
        this.order_id = order_id
        this.skip = skip
        this.info = info
        this.photo_id = photo_id
    }
}
