package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.category_header (a category tile of the home carousel while categories
 * load), written by hand (the Maven build has no view-binding generator); no child view is read.
 */
public final class CategoryHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public CategoryHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoryHeaderBinding bind(View rootView) {
        return new CategoryHeaderBinding((LinearLayout) rootView);
    }
}
