/*
 * Wraps the no-categories panel's inflated root and exposes its message and two buttons. bind is
 * the only factory, so the caller inflates the layout and passes the root in.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.categories_empty_state_layout, written by hand: the category picker's no-categories panel.
 */
public final class CategoriesEmptyStateLayoutBinding implements ViewBinding {
    /**
     * rootView is private; callers reach it through getRoot, which returns it typed as a
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView descriptionMessage;
    public final Button resetFiltersButton;
    public final Button adsCreateButton;

    public CategoriesEmptyStateLayoutBinding(LinearLayout rootView, TextView descriptionMessage, Button resetFiltersButton, Button adsCreateButton) {
        this.rootView = rootView;
        this.descriptionMessage = descriptionMessage;
        this.resetFiltersButton = resetFiltersButton;
        this.adsCreateButton = adsCreateButton;
    }

    /**
     * The covariant LinearLayout return type still satisfies ViewBinding.getRoot. Callers holding
     * this class get the root without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoriesEmptyStateLayoutBinding bind(View root) {
        return new CategoriesEmptyStateLayoutBinding((LinearLayout) root, root.findViewById(R.id.descriptionMessage), root.findViewById(R.id.resetFiltersButton), root.findViewById(R.id.adsCreateButton));
    }
}
