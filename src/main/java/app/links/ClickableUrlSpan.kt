/*
 * Span that passes its url to the given action when clicked, keeping link styling but drawing no
 * underline.
 */
package app.links

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class ClickableUrlSpan(
	val url: String,
	val action: (String) -> Unit
) : URLSpan(url) {

	override fun onClick(widget: View) {
		action(url)
	}

	override fun updateDrawState(tp: TextPaint) {
		super.updateDrawState(tp)
		tp.isUnderlineText = false
	}
}
