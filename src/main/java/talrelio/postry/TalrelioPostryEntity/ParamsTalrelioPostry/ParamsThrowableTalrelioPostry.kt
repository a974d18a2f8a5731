/*
 * Carries a message, an exception and whether it counts as fatal.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

class ParamsThrowableTalrelioPostry(info: String,
                           exception: Exception,
                           fatalException: Boolean = true)
{
    /**
     * The default of true is replaced in init by the constructor argument, which itself defaults
     * to true.
     */
    var fatalException: Boolean = true

    var info: String? = info

    lateinit var exception: Exception

    init {
        this.exception = exception
        this.fatalException = fatalException
    }
}
