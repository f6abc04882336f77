package pl.ixdavia.android.lokalnie.form.main.presentation

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import placeholder.PlaceholderState

/** The offer an edit or sell-similar navigation argument opens (its source id). */
internal val FormActionNavigationArg.Edit.slug: String
    get() = sourceId

internal val FormActionNavigationArg.SellSimilar.slug: String
    get() = sourceId

/** Shows [state] in this placeholder container: its title, message and, with a button text, its button. */
internal fun FrameLayout.renderState(state: PlaceholderState) {
    val view = LayoutInflater.from(context).inflate(R.layout.orders_message_placeholder, this, false)
    view.requireViewById<TextView>(R.id.title).text = state.title
    view.requireViewById<TextView>(R.id.description).text = state.message
    view.requireViewById<Button>(R.id.button).apply {
        isVisible = state.buttonText.isNotEmpty()
        text = state.buttonText
        setOnClickListener { state.buttonAction() }
    }
    removeAllViews()
    addView(view)
}
