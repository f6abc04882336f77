package widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ui.text.CenteredImageSpan
import com.google.android.material.color.MaterialColors

/**
 * The spinner a ProgressButton shows in place of its text: a circular progress drawable sized by density
 * (3 dp stroke, 6 dp radius) in the button's colour (theme attribute 2130968820), drawn through a centred image span.
 */
class ProgressDrawable(context: Context, view: View) : CircularProgressDrawable(context) {

    init {
        val density = context.resources.displayMetrics.density
        strokeWidth = 3.0f * density
        centerRadius = 6.0f * density
        // The text colour stands in while the attribute is not in the theme.
        val fallback = (view as? android.widget.TextView)?.currentTextColor ?: android.graphics.Color.WHITE
        setColorSchemeColors(MaterialColors.getColor(view, 2130968820, fallback))
        val size = (2 * (centerRadius + strokeWidth)).toInt()
        setBounds(0, 0, size, size)
    }

    /** Covers the whole text with this drawable and returns the text. */
    fun annotate(text: SpannableString): SpannableString {
        val span = CenteredImageSpan(this)
        span.startPadding = 0
        span.endPadding = 0
        text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
