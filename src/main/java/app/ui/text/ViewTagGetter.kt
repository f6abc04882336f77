/*
 * Returns a view's tag; a null tag makes the cast throw.
 */
package app.ui.text

import android.view.View

object ViewTagGetter : (View) -> Any {
    override fun invoke(view: View): Any = view.tag as Any
}
