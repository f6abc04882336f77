package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view model factories of the Hilt-style fragment bases: Hilt's DefaultViewModelFactories.
 */
public class ViewModelFactories extends viewmodel.ViewModelFactories {
    protected ViewModelFactories() {
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return getFragmentFactory(fragment, delegateFactory);
    }

    public static ViewModelProvider.Factory createFor(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return getFragmentFactory(fragment, delegateFactory);
    }
}
