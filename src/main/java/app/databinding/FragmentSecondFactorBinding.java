/*
 * View binding of the second-factor screen's layout: inflate builds the layout and hands its root
 * to bind, which looks up each of twelve child views by id and keeps them in final fields. A
 * missing view stops the lookup with a NullPointerException naming the resource id that was not
 * found. The root is cast to FrameLayout, so the layout's top view must be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.fragment_second_factor, written by hand (the Maven build has no view-binding generator):
 * the views SecondFactorFragment reads, looked up by id.
 */
public final class FragmentSecondFactorBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; it is private, unlike the child views.
     */
    private final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout content;
    public final TextView infoTitle;
    public final TextView infoDescription;
    public final TextInputLayout codeInputLayout;
    public final TextInputEditText codeInput;
    public final TextView description;
    public final Button sendButton;
    public final Button sendAgain;
    public final ProgressBar actionProgress;
    public final FrameLayout placeholderError;
    public final ProgressBar progress;

    /**
     * Takes views that were already found; bind is the path that checks each one is present.
     */
    public FragmentSecondFactorBinding(FrameLayout rootView, MaterialToolbar toolbar, LinearLayout content, TextView infoTitle, TextView infoDescription, TextInputLayout codeInputLayout, TextInputEditText codeInput, TextView description, Button sendButton, Button sendAgain, ProgressBar actionProgress, FrameLayout placeholderError, ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.infoTitle = infoTitle;
        this.infoDescription = infoDescription;
        this.codeInputLayout = codeInputLayout;
        this.codeInput = codeInput;
        this.description = description;
        this.sendButton = sendButton;
        this.sendAgain = sendAgain;
        this.actionProgress = actionProgress;
        this.placeholderError = placeholderError;
        this.progress = progress;
    }

    /**
     * getRoot satisfies ViewBinding and returns the same root that bind received, typed as
     * FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSecondFactorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that inflate returns the layout's own root rather
        // than the parent; the root is added by hand afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_second_factor, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups happen in bind on both paths, so both fail the same way on a missing view.
        return bind(root);
    }

    public static FragmentSecondFactorBinding bind(View rootView) {
        // id holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below, and the return
        // inside is reached only when every view is found.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches rootView's descendants and yields null when the id is
            // absent.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.infoTitle;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }
            id = R.id.infoDescription;
            TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
            if (infoDescription == null) {
                break missingId;
            }
            id = R.id.codeInputLayout;
            TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }
            id = R.id.codeInput;
            TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.sendAgain;
            Button sendAgain = ViewBindings.findChildViewById(rootView, id);
            if (sendAgain == null) {
                break missingId;
            }
            id = R.id.actionProgress;
            ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
            if (actionProgress == null) {
                break missingId;
            }
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // All twelve lookups succeeded; the cast throws a ClassCastException if the root is
            // not a FrameLayout.
            return new FragmentSecondFactorBinding((FrameLayout) rootView, toolbar, content, infoTitle, infoDescription, codeInputLayout, codeInput, description, sendButton, sendAgain, actionProgress, placeholderError, progress);
        }
        // getResourceName turns the numeric id into its full "<package>:id/<name>" form, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
