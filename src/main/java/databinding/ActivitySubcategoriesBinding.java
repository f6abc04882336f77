/*
 * Binds the subcategories screen: inflate builds the layout without a parent and passes the root
 * and three looked-up children straight to the private constructor, which stores them as public
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;

/**
 * View binding of activity_subcategories: toolbar, the subcategory list and the error placeholder.
 */
public final class ActivitySubcategoriesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final PlaceholderView noContentPlaceholder;

    private ActivitySubcategoriesBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView,
            PlaceholderView noContentPlaceholder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.noContentPlaceholder = noContentPlaceholder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is checked: a missing id leaves its field null, so the failure shows only when a
     * caller uses that view; a view of another type fails the cast at the constructor call.
     */
    public static ActivitySubcategoriesBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_subcategories, null, false);
        // The root must be a LinearLayout or this cast throws.
        return new ActivitySubcategoriesBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.noContentPlaceholder));
    }
}
