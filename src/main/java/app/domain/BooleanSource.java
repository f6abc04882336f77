/*
 * Offers one suspend check that resumes its continuation with a Boolean.
 */
package app.domain;

import kotlin.coroutines.Continuation;

public interface BooleanSource {
    Object checkEnabled(Continuation<? super Boolean> continuation);
}
