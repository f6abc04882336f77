package form.namedescription.presentation;

/**
 * Component interface that injects the photo, name and description step (PhotoNameDescriptionBaseFragment.onAttach);
 * FeatureComponent's injectPhotoNameDescriptionFragment fills it in.
 */
public interface PhotoNameDescriptionFragmentInjector {
    void injectPhotoNameDescriptionFragment(PhotoNameDescriptionFragment fragment);
}
