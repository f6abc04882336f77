/*
 * Binds the one-click login bottom sheet layout to a holder of its LinearLayout root, a button, an
 * image, a ProgressButton from the app's theme widgets and a regulations text. bind looks up the
 * four children in that order below the root. The first one that is absent stops the lookups and
 * ends in a NullPointerException naming its id, so the holder never contains a null view.
 */
package pl.ixdavia.android.lokalnie.uilogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

/**
 * View binding of R.layout.bottom_sheet_one_click_login, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class BottomSheetOneClickLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton button;
    public final ImageView imageView;
    public final ProgressButton progressButton;
    public final TextView regulations;

    public BottomSheetOneClickLoginBinding(LinearLayout rootView, MaterialButton button, ImageView imageView, ProgressButton progressButton, TextView regulations) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.progressButton = progressButton;
        this.regulations = regulations;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetOneClickLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetOneClickLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so bind receives the layout's root. Attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_one_click_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetOneClickLoginBinding bind(View rootView) {
        // id is assigned before each lookup so the error names the view that failed. For example,
        // with the button and image present but no ProgressButton, the message names
        // R.id.progressButton and regulations is never looked up.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.progressButton;
            // The generic result is cast to ProgressButton, so a view with this id of another type
            // throws ClassCastException instead of the missing-id error.
            ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
            if (progressButton == null) {
                break missingId;
            }
            id = R.id.regulations;
            TextView regulations = ViewBindings.findChildViewById(rootView, id);
            if (regulations == null) {
                break missingId;
            }
            // Reached only when all four children were found. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new BottomSheetOneClickLoginBinding((LinearLayout) rootView, button, imageView, progressButton, regulations);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
