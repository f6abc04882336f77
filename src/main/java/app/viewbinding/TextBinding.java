/*
 * Wraps a lone text view as a layout binding; getRoot returns that text view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

public final class TextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView textView;

    public TextBinding(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return textView;
    }
}
