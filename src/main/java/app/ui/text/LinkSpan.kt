/*
 * A clickable span that runs the given action on click and keeps the link colour, but draws no
 * underline.
 */
package app.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private val onClickAction: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) = onClickAction.invoke()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
