package app.category;

/**
 * Component interface that injects the category step (BaseFragment.onAttach); FeatureComponent's
 * injectCategoryPickerFragment fills it in.
 */
public interface CategoryPickerInjector {
    void injectCategoryPickerFragment(SelectCategoryFragment fragment);
}
