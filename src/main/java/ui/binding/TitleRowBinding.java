package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Root LinearLayout with one text view.
 */
public final class TitleRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;

    public TitleRowBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
