/*
 * Merges a parent coroutine context with an added one, treating CopyableThreadContextElement
 * entries specially, and finds a thread-context element among a continuation's caller frames.
 * newCoroutineContext runs foldCopies and adds Dispatchers.Default when the result has no
 * interceptor. foldCopies copies or merges each copyable element of the original context, then
 * appends whatever the added context still holds. hasCopyableElements lets it take a plain sum
 * when neither side has such elements. undispatchedCaller walks callerFrame links and saves thread
 * state into the first ThreadContextElement2 frame it meets.
 */
package app.core.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = foldCopies(coroutineContext, context, true)
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

fun foldCopies(
    originalContext: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    val hasElementsOriginal = originalContext.hasCopyableElements()
    val hasElementsAppended = appendContext.hasCopyableElements()
    if (!hasElementsOriginal && !hasElementsAppended) return originalContext + appendContext
    var leftoverContext = appendContext
    val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold acc + element
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            // If the appended context has no element with this key, the copyable element is copied
            // for a new coroutine and kept as the same instance otherwise.
            val elementAfterCopy = if (isNewCoroutine) element.copyForChild() else element
            acc + elementAfterCopy
        } else {
            // Removing the key stops the merged element from being added a second time when the
            // leftover context is appended below.
            leftoverContext = leftoverContext.minusKey(element.key)
            val merged = element.mergeForChild(newElement)
            acc + merged
        }
    }
    return if (hasElementsAppended) {
        val fullyMergedLeftoverContext =
            leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
                if (element is CopyableThreadContextElement<*>) acc + element.copyForChild()
                else acc + element
            }
        folded + fullyMergedLeftoverContext
    } else {
        folded + leftoverContext
    }
}

internal fun Continuation<*>.undispatchedCaller(context: CoroutineContext, oldState: Any?): ThreadContextElement2<*>? {
    if (this !is CoroutineStackFrame) return null

    // The caller chain is only searched when the context carries the marker element.
    if (context[ThreadContextMarker] == null) return null
    var caller: CoroutineStackFrame = this
    var found: ThreadContextElement2<*>? = null

    // The walk stops at an UndispatchedMarker frame or at the top of the chain, where callerFrame
    // is null; in that case found stays null and nothing is saved.
    while (caller !is UndispatchedMarker) {
        caller = caller.callerFrame ?: break
        if (caller is ThreadContextElement2<*>) {
            found = caller
            break
        }
    }
    found?.saveThreadContext(context, oldState)
    return found
}

private fun CoroutineContext.hasCopyableElements(): Boolean =
    fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }
