// The span helpers the listing's banner and phrase rows call (ListingBannerViewHolder, PhraseViewHolder),
// in the package they import; kept beside their only callers.
package app.ui.text

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.google.android.material.color.MaterialColors

/** The whole text in bold. */
fun SpannableString.makeBold() = setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

/** The whole text in the link colour of the view's theme. */
fun SpannableString.makeHyperlink(view: View) = setSpan(
    ForegroundColorSpan(MaterialColors.getColor(view.context, android.R.attr.textColorLink, Color.BLUE)),
    0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
)

/** A tap anywhere on the text runs action (a LinkSpan; the text view needs LinkMovementMethod). */
fun SpannableString.makeClickable(action: () -> Unit) = setSpan(LinkSpan(action), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
