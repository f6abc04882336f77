package pl.ixdavia.android.lokalnie.form.step.drararix.presentation;

import hilt.InjectedFragment;

/**
 * Hilt base of the conditions-of-sale step (DraraRixFragment): injects the fragment on first attach. It also wraps its Context and inflater so that Hilt
 * lookups resolve against this fragment.
 * The Hilt plumbing is hilt.InjectedFragment's; this base names the screen's injector.
 */
public abstract class DraraRixFragmentBase extends InjectedFragment {
    @Override
    protected final void injectInto(final Object component) {
        ((DraraRixFragmentInjector) component).injectDraraRixFragment((DraraRixFragment) this);
    }
}
