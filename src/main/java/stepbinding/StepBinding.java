/*
 * Wraps an inflated promo step layout. inflate builds the view tree and hands it to bind, which
 * finds the image and text children and returns a binding holding them with the root, or throws
 * naming the first id it could not find.
 */
package stepbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.promo_step, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class StepBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView image;
    public final TextView text;

    public StepBinding(ConstraintLayout rootView, ShapeableImageView image, TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout params; when
        // attaching is requested, the next lines add the view.
        View root = inflater.inflate(R.layout.promo_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on a break it holds the id of the missing view; the
        // image is checked before the text.
        missingId: {
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root is cast here, so a root that is not a ConstraintLayout fails with
            // ClassCastException.
            return new StepBinding((ConstraintLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
