/*
 * Runs the button's scroll handling only while the selling fragment is at least STARTED:
 * repeatOnLifecycle starts recyclerScrollCoroutine each time that state is reached, cancels it
 * when the fragment drops below it, and suspends until the lifecycle is destroyed.
 */
package app.selling.hilt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment

suspend fun CoroutineScope.scrollFabAnimation(fragment: SellingFragment) {
  val state: Lifecycle.State = Lifecycle.State.STARTED
  val block: suspend CoroutineScope.() -> Unit = { recyclerScrollCoroutine(fragment) }
  fragment.repeatOnLifecycle(state, block)
}
