/*
 * Builds one spannable text from all regulations, a space between neighbours, and makes each
 * linked regulation's own range tappable so a tap opens its link in a custom tab.
 */
package regulationsui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.links.CustomTabsLauncher
import pl.ixdavia.android.lokalnie.services.mobile.remoteconfig.domain.Regulation

/**
 * Shows the regulation texts one after another in [textView]; a text with a link opens it in a
 * custom tab when tapped.
 */
fun bindRegulations(
    regulations: List<Regulation>,
    context: Context,
    customTabsLauncher: CustomTabsLauncher,
    textView: TextView
) {
    val text = SpannableStringBuilder()
    regulations.forEachIndexed { index, regulation ->
        if (index > 0) text.append(' ')
        // Start is read after the separating space, so the span covers only this regulation's
        // text: with texts "A" then "B", B's span runs from 2 to 3.
        val start = text.length
        text.append(regulation.text)
        val link = regulation.link
        if (link != null) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    customTabsLauncher.launchUrl(context, link)
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    textView.text = text
    // Without LinkMovementMethod the ClickableSpans are drawn but taps never reach them.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
