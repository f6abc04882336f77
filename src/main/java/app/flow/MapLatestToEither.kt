/*
 * Maps each value through transform wrapped by asEither; a new value cancels the still-running
 * previous transform.
 */
package app.flow

import either.asEither
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.mapLatestToEither(transform: suspend (T) -> R) = mapLatest { value -> asEither { transform(value) } }
