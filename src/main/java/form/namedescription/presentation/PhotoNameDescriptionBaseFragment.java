package form.namedescription.presentation;

import hilt.InjectedFragment;

/**
 * Hilt base of the photo, name and description step (PhotoNameDescriptionFragment): injects the fragment on first attach. It also wraps its Context and inflater so that Hilt
 * lookups resolve against this fragment.
 * The Hilt plumbing is hilt.InjectedFragment's; this base names the screen's injector.
 */
public abstract class PhotoNameDescriptionBaseFragment extends InjectedFragment {
    public PhotoNameDescriptionBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void injectInto(final Object component) {
        ((PhotoNameDescriptionFragmentInjector) component).injectPhotoNameDescriptionFragment((PhotoNameDescriptionFragment) this);
    }
}
