/*
 * Converts a CharSequence into a Compose AnnotatedString. Only absolute-size and strikethrough
 * spans are carried over, as SpanStyle ranges at their original offsets. It is composable because
 * the size conversion reads the display density from LocalContext.
 */
package ui.text

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

@Composable
fun CharSequence.toAnnotatedString(): AnnotatedString {
    // Any other span type is dropped, and plain non-Spanned text yields an unstyled string.
    when (this) {
        is Spanned -> return AnnotatedString(this.toString(), listOfNotNull(
            getSpans(0, length, AbsoluteSizeSpan::class.java).map { span ->
                // Pixel size divided by the density scale factor (dpi / 160)
                val size = span.size / (LocalContext.current.resources.displayMetrics.densityDpi / 160f)
                // For example, a 48 px span at densityDpi 480 gives 48 / 3 = 16 sp.
                AnnotatedString.Range(
                    item = SpanStyle(fontSize = size.sp),
                    start = getSpanStart(span),
                    end = getSpanEnd(span)
                )
            },
            getSpans(0, length, StrikethroughSpan::class.java).map { span ->
                AnnotatedString.Range(
                    item = SpanStyle(textDecoration = TextDecoration.LineThrough),
                    start = getSpanStart(span),

                    end = getSpanEnd(span)
                )
            },
        ).flatten())
        else -> return AnnotatedString(this.toString())
    }
}
