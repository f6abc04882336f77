/*
 * Describes which kind of listing form to open, as a parcelable closed set of cases that can be
 * passed between screens.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
sealed class FormActionNavigationArg : Parcelable {
    /**
     * Only New may leave this null, so callers reading it must handle null for that case alone.
     */
    abstract val sourceId: String?

    @Parcelize
    data class New(override val sourceId: String? = null) : FormActionNavigationArg()

    @Parcelize
    data class Edit(override val sourceId: String) : FormActionNavigationArg()

    @Parcelize
    data class SellSimilar(override val sourceId: String) : FormActionNavigationArg()
}
