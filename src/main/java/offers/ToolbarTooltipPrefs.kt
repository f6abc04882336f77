/*
 * Opens a private SharedPreferences file for toolbar tooltips and names three toolbar actions as
 * singleton objects of a sealed type.
 */
package offers

import android.content.Context

private const val NAME = "lokalnie_toolbar_actions_tooltips_preferences"

class ToolbarTooltipPrefs(context: Context) {
    internal var shown: Boolean = false

    val preferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    sealed class ToolbarAction {
        object ToolbarActionFirst : ToolbarAction()
        object ToolbarActionSecond : ToolbarAction()
        object ToolbarActionThird : ToolbarAction()
    }
}
