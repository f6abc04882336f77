/*
 * Holds direct references to the twelve child views of the photo, name and description layout,
 * plus its CoordinatorLayout root, so screen code reads fields instead of repeating id lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each id
 * in a fixed order and builds an instance only when every view is present. Otherwise it throws,
 * naming the first id that was not found. The fields are final, so a binding never changes after
 * construction.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;

/**
 * View binding of R.layout.fragment_photo_name_description, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FragmentPhotoNameDescriptionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed view to CoordinatorLayout
     * after all lookups succeed, so a layout whose root is another type fails there with
     * ClassCastException, not with the missing-view message.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton addPhotoButton;
    public final NestedScrollView contentContainer;
    public final TextView descriptionErrorMessage;
    public final TextInputEditText descriptionInput;
    public final FrameLayout editorContainer;
    public final TextInputLayout nameInputLayout;
    public final PlaceholderView noContentPlaceholder;
    public final TextView photoCount;
    public final MaterialButton photoDeleteButton;
    public final CoordinatorLayout photoFrame;
    public final RecyclerView photoRecycler;
    public final ProgressBar progress;

    /**
     * Public, so a caller can build a binding from views it already has. Unlike bind, this path
     * checks nothing and stores whatever it is given, nulls included.
     */
    public FragmentPhotoNameDescriptionBinding(CoordinatorLayout rootView, MaterialButton addPhotoButton, NestedScrollView contentContainer, TextView descriptionErrorMessage, TextInputEditText descriptionInput, FrameLayout editorContainer, TextInputLayout nameInputLayout, PlaceholderView noContentPlaceholder, TextView photoCount, MaterialButton photoDeleteButton, CoordinatorLayout photoFrame, RecyclerView photoRecycler, ProgressBar progress) {
        this.rootView = rootView;
        this.addPhotoButton = addPhotoButton;
        this.contentContainer = contentContainer;
        this.descriptionErrorMessage = descriptionErrorMessage;
        this.descriptionInput = descriptionInput;
        this.editorContainer = editorContainer;
        this.nameInputLayout = nameInputLayout;
        this.noContentPlaceholder = noContentPlaceholder;
        this.photoCount = photoCount;
        this.photoDeleteButton = photoDeleteButton;
        this.photoFrame = photoFrame;
        this.photoRecycler = photoRecycler;
        this.progress = progress;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoNameDescriptionBinding inflate(LayoutInflater inflater) {
        // With no parent, no LayoutParams are generated for the inflated root, so its own
        // layout_width and layout_height attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    public static FragmentPhotoNameDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent still supplies
        // LayoutParams, and inflate then returns the layout's own root rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_photo_name_description, parent, false);
        // A true flag requires a non-null parent. The view is added only after inflation, so bind
        // still receives the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoNameDescriptionBinding bind(View rootView) {
        // Holds the id being looked up. Each step assigns it before searching, so on any break it
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.addPhotoButton;
            // findChildViewById searches the root's descendants, not the root view itself. A null
            // result ends the labeled block and skips every later lookup.
            MaterialButton addPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoButton == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.descriptionErrorMessage;
            TextView descriptionErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (descriptionErrorMessage == null) {
                break missingId;
            }
            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.editorContainer;
            FrameLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
            if (editorContainer == null) {
                break missingId;
            }
            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }
            id = R.id.noContentPlaceholder;
            PlaceholderView noContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (noContentPlaceholder == null) {
                break missingId;
            }
            id = R.id.photoCount;
            TextView photoCount = ViewBindings.findChildViewById(rootView, id);
            if (photoCount == null) {
                break missingId;
            }
            id = R.id.photoDeleteButton;
            MaterialButton photoDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (photoDeleteButton == null) {
                break missingId;
            }
            id = R.id.photoFrame;
            CoordinatorLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
            if (photoFrame == null) {
                break missingId;
            }
            id = R.id.photoRecycler;
            RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (photoRecycler == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Reached only when all twelve lookups returned non-null views.
            return new FragmentPhotoNameDescriptionBinding((CoordinatorLayout) rootView, addPhotoButton, contentContainer, descriptionErrorMessage, descriptionInput, editorContainer, nameInputLayout, noContentPlaceholder, photoCount, photoDeleteButton, photoFrame, photoRecycler, progress);
        }
        // Example: if photoCount is absent, the first seven lookups succeed and are discarded, and
        // id still equals R.id.photoCount. getResourceName then turns it into a package-qualified
        // name ending in id/photoCount for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout and binding that are out of step fail here, at bind time, rather than later on
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
