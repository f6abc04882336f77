/*
 * Binds the more_text_pair layout, whose root view is a single TextView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView title;

    public TextPairBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.title = textView2;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false and adds the root itself only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.more_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both fields receive the same inflated TextView, so text set through title appears on the
        // root.
        return new TextPairBinding((TextView) root, (TextView) root);
    }
}
