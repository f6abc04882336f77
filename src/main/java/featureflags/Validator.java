/*
 * Declares a suspending check that reports whether a tag is valid.
 */
package featureflags;

import kotlin.coroutines.Continuation;

public interface Validator {
    Object isValid(final String tag, final Continuation<? super Boolean> continuation);
}
