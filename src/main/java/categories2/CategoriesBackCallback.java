/*
 * Forwards back presses on the categories screen to its view model. Each press looks up the
 * fragment's CategoriesViewModel at that moment and calls onBackPressed on it.
 */
package categories2;

import androidx.activity.OnBackPressedCallback;

import app.categories3.CategoriesViewModel;
import app.categories3.OnBackPressedCoroutine;
import app.ui.text.CommonUtils;

import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment;

public final class CategoriesBackCallback extends OnBackPressedCallback {
    public final CategoriesFragment fragment;

    public CategoriesBackCallback(CategoriesFragment fragment) {
        // true makes the callback enabled from creation.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        CategoriesViewModel categoriesViewModel =
            this.fragment.getCategoriesViewModel();
        categoriesViewModel.onBackPressed();
    }
}
