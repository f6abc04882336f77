/*
 * Titled group of cells that carries its own authorized flag.
 */
package pl.ixdavia.android.lokalnie.more.domain.model

import androidx.annotation.Keep

@Keep
data class Section (
        val title: String,
        val authorized: Boolean,
        val cells: List<Cell>
)
