/*
 * Immutable carousel screen state, starting with no carousels and progress on.
 */
package carousels

import app.offers.Carousel as Carousel2

data class CarouselsViewState(
    val carousels: List<Carousel2> = listOf(),
    val progress: Boolean = true
)
