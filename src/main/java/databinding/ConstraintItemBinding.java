/*
 * Binds the constraint_item layout: both inflate overloads end in bind, which finds the image, the
 * more button, the recycler, the subtitle and the title under the root and casts the root to
 * ConstraintLayout. Lookups stop at the first absent id, which is named in a NullPointerException,
 * so a layout missing any of these five fails at inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.constraint_item, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ConstraintItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView image;
    public final MaterialButton moreButton;
    public final RecyclerView recycler;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Stores the views unchecked; bind is the path that checks each for null.
     */
    public ConstraintItemBinding(ConstraintLayout rootView, ImageView image, MaterialButton moreButton, RecyclerView recycler, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.moreButton = moreButton;
        this.recycler = recycler;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is always passed so the layout's root comes back; with attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.constraint_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintItemBinding bind(View rootView) {
        int id;
        // Checked in the order image, moreButton, recycler, subtitle, title; with recycler and
        // title both missing the message names recycler, and subtitle and title are never
        // searched.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.moreButton;
            MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all five views exist; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ConstraintItemBinding((ConstraintLayout) rootView, image, moreButton, recycler, subtitle, title);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
