/*
 * Emits block's value before the upstream flow's items, on each collection.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asInitialValueFlow(block: () -> T): Flow<T> = onStart { emit(block()) }
