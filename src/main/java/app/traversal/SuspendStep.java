/*
 * Base for a step that takes a continuation and a value and returns a CoroutineSingletons marker.
 */
package app.traversal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendStep<T> {
    public abstract CoroutineSingletons step(Continuation continuation, Object value);
}
