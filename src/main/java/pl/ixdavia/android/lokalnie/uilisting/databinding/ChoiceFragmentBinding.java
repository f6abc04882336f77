/*
 * Binds the choice screen layout to a holder of its CoordinatorLayout root, six views that bind
 * requires, and two views that are looked up without a check. bind checks the action button,
 * button, list, toolbar, image and search field in that order and throws a NullPointerException
 * naming the first missing id. The constructor then looks up the search container and the
 * scroll-up button itself, so those two fields are null when the layout lacks them. The list is
 * exposed twice, as recyclerView and as choices.
 */
package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.choice_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ChoiceFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot and also the view the constructor searches for searchContainer and
     * scrollUpButton.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton actionButton;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final ImageView imageView;
    public final TextInputEditText search;
    /** The choices' list under the name the screen's scroll behaviours read. */
    public final RecyclerView choices;
    public final MaterialCardView searchContainer;
    public final ImageView scrollUpButton;

    /**
     * Only six views are passed in. The last three fields are derived here: choices aliases
     * recyclerView, and two lookups run against rootView. A holder built directly through this
     * constructor still gets those lookups.
     */
    public ChoiceFragmentBinding(CoordinatorLayout rootView, MaterialButton actionButton, MaterialButton button, RecyclerView recyclerView, MaterialToolbar toolbar, ImageView imageView, TextInputEditText search) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.search = search;
        this.choices = recyclerView;
        // A null result is stored as it is, without the missing-id error bind uses, so code
        // reading searchContainer or scrollUpButton has to allow for null.
        this.searchContainer = ViewBindings.findChildViewById(rootView, R.id.searchContainer);
        // The generic lookup is cast to the field's ImageView type, so a view with this id that is
        // not an ImageView throws ClassCastException while the holder is being built.
        this.scrollUpButton = ViewBindings.findChildViewById(rootView, R.id.scrollUpButton);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ChoiceFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, so parent only supplies layout
        // parameters. addView then attaches it only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.choice_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceFragmentBinding bind(View rootView) {
        // id is updated before each lookup, so after a break it names the failing view. For
        // example, a layout with everything but the toolbar ends with id equal to R.id.toolbar,
        // and imageView and search are never looked up.
        int id;
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.search;
            TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            // The root must be a CoordinatorLayout, or this cast throws ClassCastException. The
            // constructor's two unchecked lookups run only after this point.
            return new ChoiceFragmentBinding((CoordinatorLayout) rootView, actionButton, button, recyclerView, toolbar, imageView, search);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
