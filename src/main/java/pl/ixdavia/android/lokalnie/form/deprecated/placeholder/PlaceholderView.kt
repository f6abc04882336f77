/*
 * Displays an error placeholder: the constructor inflates a layout and caches its image, title,
 * subtitle and button views, and bind fills them from an ErrorState.
 */
package pl.ixdavia.android.lokalnie.form.deprecated.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import pl.ixdavia.android.lokalnie.R
import ui.error.ErrorState

class PlaceholderView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    private val imageView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView
    private val actionButton: Button

    init {
        // The !! calls throw if the inflated layout lacks any of these ids.
        View.inflate(context, R.layout.view_placeholder, this).run {
            imageView = findViewById<ImageView>(R.id.image)!!
            titleView = findViewById<TextView>(R.id.title)!!
            subtitleView = findViewById<TextView>(R.id.subtitle)!!
            actionButton = findViewById<Button>(R.id.action)!!
        }
    }

    fun bind(errorState: ErrorState) {
        imageView.setImageResource(errorState.imageRes)
        titleView.text = errorState.title

        subtitleView.run {
            // Only an exactly empty message hides the subtitle, so a blank one such as a single
            // space stays visible; the button text follows the same rule.
            visibility = if (errorState.message == "") GONE else VISIBLE
            text = errorState.message
        }

        actionButton.run {
            visibility = if (errorState.buttonText == "") GONE else VISIBLE
            text = errorState.buttonText
            // Each bind replaces the click listener, so the button runs only the latest state's
            // action.
            setOnClickListener { errorState.buttonAction() }
        }
    }
}
