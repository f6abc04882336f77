/*
 * Holds direct references to the views of a search form: a ConstraintLayout root, a frame, a text
 * input layout with its edit text, a nested footer binding, a progress bar, a linear container and
 * a toolbar. Nothing here finds or creates views. The caller passes every one in already resolved,
 * and getRoot gives back the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFormBinding implements ViewBinding {
    public final FrameLayout frame;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputEditText;
    /**
     * This is a nested binding, not a view, so the footer's own views are reached through it.
     */
    public final FooterBinding footer;
    public final ProgressBar progressBar;
    public final LinearLayout container;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout root;

    public SearchFormBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, FooterBinding footerBinding, ProgressBar progressBar, LinearLayout linearLayout, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.inputLayout = textInputLayout;
        this.inputEditText = textInputEditText;
        this.footer = footerBinding;
        this.progressBar = progressBar;
        this.container = linearLayout;
        this.toolbar = materialToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
