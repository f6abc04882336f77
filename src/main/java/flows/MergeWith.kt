package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/** Both flows collected at once; items arrive in the order either source emits them. */
fun <T> Flow<T>.mergeWith(other: Flow<T>): Flow<T> = merge(this, other)
