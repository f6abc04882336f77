package app.category;

import hilt.InjectedFragment;

/**
 * Hilt base of the category step (SelectCategoryFragment): injects the fragment on first attach. It also wraps its Context and inflater so that Hilt
 * lookups resolve against this fragment.
 * The Hilt plumbing is hilt.InjectedFragment's; this base names the screen's injector.
 */
public abstract class BaseFragment extends InjectedFragment {
    @Override
    protected final void injectInto(final Object component) {
        ((CategoryPickerInjector) component).injectCategoryPickerFragment((SelectCategoryFragment) this);
    }
}
