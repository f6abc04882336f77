package ui.binding;

import android.view.View;

import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields are ProgressButtons. The first argument becomes the root, the second primaryButton.
 */
public final class DualButtonBinding implements ViewBinding {
    public final ProgressButton primaryButton;
    public final ProgressButton rootView;

    public DualButtonBinding(ProgressButton progressButton, ProgressButton progressButton2) {
        this.rootView = progressButton;
        this.primaryButton = progressButton2;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
