/*
 * Models an error screen's content as a sealed hierarchy in which each case supplies an image,
 * title, message, button label and button action. Subclasses read their strings from the given
 * Resources inside getters, so the strings are resolved again on every access. NoNetwork always
 * offers a refresh button, while UnknownError shows a retry label only when it has a callback.
 */
package ui.error

import pl.ixdavia.android.lokalnie.R
import android.content.res.Resources
import androidx.annotation.DrawableRes

sealed class ErrorState {

    @get:DrawableRes
    open val imageRes: Int = R.drawable.raster_retail_placeholder

    abstract val title: String

    abstract val message: String

    /**
     * Empty by default, so a case that doesn't override it has no button label.
     */
    open val buttonText: String = ""

    open val buttonAction: () -> Unit = {}

    data class NoNetwork(
        private val resources: Resources,
        private val onButtonClicked: () -> Unit
    ) : ErrorState() {
        override val imageRes: Int
            get() = R.drawable.raster_connection_error

        override val buttonAction: () -> Unit get() = onButtonClicked

        override val title: String
            get() = resources.getString(R.string.ui_no_internet_title)

        override val message: String
            get() = resources.getString(R.string.ui_no_internet)

        override val buttonText: String
            get() = resources.getString(R.string.ui_refresh)
    }

    data class UnknownError(
        private val resources: Resources,
        private val onButtonClicked: (() -> Unit)?
    ) : ErrorState() {

        override val buttonAction: () -> Unit get() = onButtonClicked ?: {}

        override val title: String
            get() = resources.getString(R.string.ui_unknown_error_title)

        override val message: String
            get() = resources.getString(R.string.ui_unknown_error)

        /**
         * A null callback gives an empty label, matching the no-op buttonAction above.
         */
        override val buttonText: String
            get() = onButtonClicked?.let { resources.getString(R.string.btn_retry) } ?: ""
    }
}
