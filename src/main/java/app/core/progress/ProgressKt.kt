/*
 * Gives app.core.flow's progress counting, withProgress, the same name in this package.
 */
package app.core.progress

import app.core.flow.withProgress as countProgress
import brironor.ProgressCounter
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.withProgress(counter: ProgressCounter): Flow<T> = countProgress(counter)
