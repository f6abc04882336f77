/*
 * Binds the crop screen's layout to typed fields. Both inflate overloads end in bind, which looks
 * up the confirm and reset buttons, the crop view and the toolbar under the root and casts the
 * root to CoordinatorLayout. A layout lacking any of these ids therefore fails at inflation with a
 * NullPointerException naming that id, not at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.activity_crop, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ActivityCropBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, typed as the CoordinatorLayout that bind
     * casts the root to.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton confirmButton;
    public final CropImageView cropImageView;
    public final MaterialButton resetButton;
    public final MaterialToolbar toolbar;

    /**
     * Takes the views as given without checking them; bind is the path that guarantees none is
     * null.
     */
    public ActivityCropBinding(CoordinatorLayout rootView, MaterialButton confirmButton, CropImageView cropImageView, MaterialButton resetButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cropImageView = cropImageView;
        this.resetButton = resetButton;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is always passed so the inflater returns the layout's own root rather than the
        // parent, and attaching is done by hand afterwards; when attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCropBinding bind(View rootView) {
        int id;
        // Each lookup breaks out of this block on null, leaving id at the failed lookup; for
        // example a missing cropImageView exits with id set to R.id.cropImageView, and the toolbar
        // is never looked up.
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }
            id = R.id.resetButton;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityCropBinding((CoordinatorLayout) rootView, confirmButton, cropImageView, resetButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
