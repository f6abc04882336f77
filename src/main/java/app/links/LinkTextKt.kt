/*
 * Makes display text into a SpannableString with one ClickableUrlSpan over its whole length, so a
 * click opens the receiver string as a URL.
 */
package app.links

import android.content.Context
import android.text.SpannableString
import android.text.Spanned

fun String.linkify(
	customTabsLauncher: CustomTabsLauncher,
	context: Context,
	text: String
): SpannableString {
	val url = this
	val urlSpan = ClickableUrlSpan(url) { customTabsLauncher.launchUrl(context, url) }
	val spannableString = SpannableString(text)
	spannableString.setSpan(urlSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

	return spannableString
}
