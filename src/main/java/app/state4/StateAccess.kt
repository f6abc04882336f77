/*
 * Supplies a Margins value to composables through a static composition local. When no provider
 * sets KEY, a default-constructed Margins is used. resolve() and current both just read
 * KEY.current.
 */
package app.state4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object StateAccess {
    private object StateFactory : () -> Margins {
        override fun invoke() = Margins()
    }
    /**
     * A static local does not track individual readers, so providing a new value recomposes the
     * whole subtree under the provider.
     */
    val KEY: ProvidableCompositionLocal<Margins> = staticCompositionLocalOf(StateFactory)

    /**
     * The Margins the composition provides under KEY.
     */
    @Composable
    @ReadOnlyComposable
    fun resolve(): Margins = KEY.current

    val current: Margins
        @Composable
        @ReadOnlyComposable
        get() = KEY.current
}
