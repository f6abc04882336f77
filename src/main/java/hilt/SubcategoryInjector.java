/*
 * Injects dependencies into a SubcategoriesActivity; ContextListener calls it for index 0.
 */
package hilt;

import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity;

public interface SubcategoryInjector {
    void inject(SubcategoriesActivity activity);
}
