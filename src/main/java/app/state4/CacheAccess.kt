/*
 * Supplies a Dimensions value to composables through a static composition local. When no provider
 * sets KEY, a default-constructed Dimensions is used. resolve() and current both just read
 * KEY.current.
 */
package app.state4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object CacheAccess {
    private object CacheFactory : () -> Dimensions {
        override fun invoke() = Dimensions()
    }
    /**
     * A static local does not track individual readers, so providing a new value recomposes the
     * whole subtree under the provider.
     */
    val KEY: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf(CacheFactory)

    /**
     * The Dimensions the composition provides under KEY.
     */
    @Composable
    @ReadOnlyComposable
    fun resolve(): Dimensions = KEY.current

    val current: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = KEY.current
}
