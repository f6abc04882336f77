package app.compose.scroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class PagerStateLazyListSetter {
    var lazyListSet: Boolean = false
    var lazyListSetContinuation: Continuation<Unit>? = null

    /**
     * Suspends unless [lazyListSet]; once resumed, also resumes the caller that was waiting before.
     */
    suspend fun waitFinalLazyListSetting() {
        // Once the flag is set, this returns at once and leaves the stored continuation untouched.
        if (lazyListSet) {
            return
        }
        // This call takes the stored slot and, once resumed, releases the previous waiter. One
        // resume therefore wakes every waiter, newest first.
        val continuationToResume = lazyListSetContinuation
        suspendCoroutine<Unit> { continuation ->
            lazyListSetContinuation = continuation
        }
        continuationToResume?.resumeWith(Result.success(Unit))
    }
}
