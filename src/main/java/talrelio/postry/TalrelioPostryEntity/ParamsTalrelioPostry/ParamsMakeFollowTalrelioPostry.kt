/*
 * Holds the four strings for a follow task; the lateinit properties are all set in init, so
 * reading them never throws.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// order_id
// skip
// info
// userId
class ParamsMakeFollowTalrelioPostry(order_id: String,
                           skip: String,
                           info: String,
                           userId: String)
{
    /**
     * Named like the form fields of the server calls, so they can be passed on as they are.
     */
    lateinit var order_id: String
    lateinit var skip: String
    lateinit var info: String
    lateinit var userId: String

    init {
        this.order_id = order_id
        this.skip = skip
        this.info = info
        this.userId = userId
    }
}
