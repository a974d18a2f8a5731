/*
 * Adapts a Boolean function into an up-navigation listener that returns the function's result
 * unchanged.
 */
package talrelio.postry

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener (private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = function()
}
