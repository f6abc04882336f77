/*
 * Binds the credentials login fragment layout, taken from the uilogin module's R, to a holder of
 * its LinearLayout root, two text input layouts each with an edit text, and three buttons.
 * Instances come only from bind, because the constructor is private. bind checks seven ids one by
 * one and throws on the first that is missing, so a returned holder has no null view.
 */
package pl.ixdavia.android.lokalnie.uilogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.uilogin.R;

/**
 * View binding of fragment_credentials_login.xml.
 */
public final class FragmentCredentialsLoginBinding implements ViewBinding {
    /**
     * Every field is public and final, so callers read the views directly but cannot replace them
     * after bind.
     */
    public final LinearLayout rootView;
    public final TextInputLayout layout;
    public final TextInputEditText text;
    public final TextInputLayout layout1;
    public final TextInputEditText text1;
    public final MaterialButton button1;
    public final MaterialButton button;
    public final MaterialButton button2;

    private FragmentCredentialsLoginBinding(LinearLayout rootView, TextInputLayout layout, TextInputEditText text, TextInputLayout layout1, TextInputEditText text1, MaterialButton button1, MaterialButton button, MaterialButton button2) {
        this.rootView = rootView;
        this.layout = layout;
        this.text = text;
        this.layout1 = layout1;
        this.text1 = text1;
        this.button1 = button1;
        this.button = button;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCredentialsLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCredentialsLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent without attaching, so bind receives the layout's
        // root. addView runs only for attachToParent and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_credentials_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCredentialsLoginBinding bind(View rootView) {
        // Each lookup uses View.findViewById, which also matches rootView itself, and throws
        // immediately instead of breaking out of a block. For example, if layout, text and layout1
        // exist but text1 does not, the error names R.id.text1 and the three buttons are never
        // looked up.
        TextInputLayout layout = rootView.findViewById(R.id.layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout));
        }
        TextInputEditText text = rootView.findViewById(R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        TextInputLayout layout1 = rootView.findViewById(R.id.layout1);
        if (layout1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout1));
        }
        TextInputEditText text1 = rootView.findViewById(R.id.text1);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text1));
        }
        MaterialButton button1 = rootView.findViewById(R.id.button1);
        if (button1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button1));
        }
        MaterialButton button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        MaterialButton button2 = rootView.findViewById(R.id.button2);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button2));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
        // views were found.
        return new FragmentCredentialsLoginBinding((LinearLayout) rootView, layout, text, layout1, text1, button1, button, button2);
    }
}
