/*
 * DisposableEffect body that registers onDispose as cleanup, so it runs when the effect leaves
 * composition or its keys change.
 */
package app.listing2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ConsentsDisposableEffect(val onDispose: () -> Unit) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { onDispose() }
}
