/*
 * Makes a binding whose only view is an inflated chip, which also serves as its root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

public final class ChipBinding implements androidx.viewbinding.ViewBinding {
    public final Chip chip;

    public ChipBinding(Chip chip) {
        this.chip = chip;
    }

    public static ChipBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The chip is inflated without being attached, and parent only supplies layout params. A
        // null result throws with the message rootView, and a root that is not a Chip fails the
        // cast.
        View root = inflater.inflate(2131558776, parent, false);
        if (root != null) {
            return new ChipBinding((Chip)root);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return chip;
    }
}
