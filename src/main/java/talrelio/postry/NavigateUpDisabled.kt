/*
 * Function object that always returns false, so up navigation counts as not handled.
 */
package talrelio.postry

object NavigateUpDisabled : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
