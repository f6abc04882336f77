/*
 * One binding class serves two layouts, told apart by kind. bindButtonLayout gives kind 0, with a
 * LinearLayout root and a Button as label. bindLabelLayout gives kind 1, with a FrameLayout root
 * and a TextView. getRoot casts the stored root back according to kind.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.ixdavia.android.lokalnie.R;

public final class ContainerBinding implements ViewBinding {
    /**
     * 0 selects the LinearLayout cast in getRoot; any other value selects FrameLayout.
     */
    public final int kind;

    public final ViewGroup rootView;

    public final TextView label;

    public ContainerBinding(ViewGroup rootView, TextView label, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        // The cast must match the real root type. For example, kind 0 wrapping a FrameLayout would
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    public static ContainerBinding bindButtonLayout(View rootView) {
        // A Button is a TextView, so it fits the label field without any conversion.
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.label);
        if (button != null) {
            return new ContainerBinding((LinearLayout) rootView, button, 0);
        }
        int id = R.id.label;
        // The message ends with the full resource name of the missing id, as getResourceName
        // returns it from the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ContainerBinding bindLabelLayout(View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.min_styles_text);
        if (textView != null) {
            return new ContainerBinding((FrameLayout) rootView, textView, 1);
        }
        int id = R.id.min_styles_text;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
