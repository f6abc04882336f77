/*
 * Injection entry point that the generated component is cast to.
 */
package categories2;

import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment;

public interface CategoriesInjector {
    void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
