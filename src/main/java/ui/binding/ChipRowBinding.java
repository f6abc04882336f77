/*
 * Binds the more_chip_row layout: a LinearLayout root holding a Chip and a status TextView, built
 * through the inflate factory.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ChipRowBinding implements ViewBinding {
    public final Chip chip;
    public final LinearLayout rootView;
    public final TextView statusText;

    public ChipRowBinding(LinearLayout linearLayout, Chip chip, TextView textView) {
        this.rootView = linearLayout;
        this.chip = chip;
        this.statusText = textView;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false and adds the root itself only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static ChipRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.more_chip_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each child is looked up by id inside the inflated root; if an id is absent, the matching
        // field is null.
        return new ChipRowBinding((LinearLayout) root, (Chip) root.findViewById(pl.ixdavia.android.lokalnie.R.id.chip), (TextView) root.findViewById(pl.ixdavia.android.lokalnie.R.id.statusText));
    }
}
