/*
 * Wraps the category picker's inflated root and exposes its toolbar, list, progress bar and error
 * frame as typed fields. bind is the only factory. getRoot returns the root as a
 * CoordinatorLayout, so callers need no cast.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.categories_fragment, written by hand: the category picker's toolbar, list, progress and error
 * panel.
 */
public final class CategoriesFragmentBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; read it through getRoot.
     */
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressIndicator;
    public final FrameLayout placeholderError;

    public CategoriesFragmentBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView, ProgressBar progressIndicator, FrameLayout placeholderError) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.placeholderError = placeholderError;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CategoriesFragmentBinding bind(View root) {
        // The root must be a CoordinatorLayout. Each lookup must match its parameter's type, or a
        // ClassCastException is thrown here. An id missing from the layout leaves its field null.
        return new CategoriesFragmentBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView), root.findViewById(R.id.progressIndicator), root.findViewById(R.id.placeholderError));
    }
}
