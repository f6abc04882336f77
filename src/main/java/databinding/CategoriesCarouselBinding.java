/*
 * Binds the categories carousel row: both inflate overloads end in bind, which finds the
 * all-categories button and the categories recycler under the root, casts the root to
 * LinearLayout, and throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.categories_carousel, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class CategoriesCarouselBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton allCategoriesButton;
    public final RecyclerView categoriesRecycler;

    /**
     * Stores the two views unchecked; only bind guarantees they are non-null.
     */
    public CategoriesCarouselBinding(LinearLayout rootView, MaterialButton allCategoriesButton, RecyclerView categoriesRecycler) {
        this.rootView = rootView;
        this.allCategoriesButton = allCategoriesButton;
        this.categoriesRecycler = categoriesRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoriesCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the inflater itself never attaches, so its
     * return value is always the layout's root.
     */
    public static CategoriesCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.categories_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoriesCarouselBinding bind(View rootView) {
        int id;
        // If allCategoriesButton is missing the block exits with id set to
        // R.id.allCategoriesButton and the recycler is not looked up.
        missingId: {
            id = R.id.allCategoriesButton;
            MaterialButton allCategoriesButton = ViewBindings.findChildViewById(rootView, id);
            if (allCategoriesButton == null) {
                break missingId;
            }
            id = R.id.categoriesRecycler;
            RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecycler == null) {
                break missingId;
            }
            return new CategoriesCarouselBinding((LinearLayout) rootView, allCategoriesButton, categoriesRecycler);
        }
        // Turns the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
