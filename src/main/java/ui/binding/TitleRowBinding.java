/*
 * Binds the more_title_row layout: a LinearLayout root holding one TextView, built through the
 * inflate factory.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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

    /**
     * Inflates with attach set to false and adds the root itself only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.more_title_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The TextView is looked up by id inside the root; if the id is absent, textView is null.
        return new TitleRowBinding((LinearLayout) root, (TextView) root.findViewById(pl.ixdavia.android.lokalnie.R.id.textView));
    }
}
