/*
 * Injection entry point that the Hilt base fragment calls to fill in a ChatBinderFragment's
 * dependencies.
 */
package app.handlers;

import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment;

public interface ChatBinderFragmentComponent {
    void inject(final ChatBinderFragment fragment);
}
