/*
 * Emits one Unit when collection starts, ahead of upstream emissions.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

fun Flow<Unit>.triggerOnStart(): Flow<Unit> = onStart { emit(Unit) }
