/*
 * Pairs the gallery counter's primary and secondary TextViews. getRoot reports the primary text
 * view, because this binding has no container view of its own.
 */
package gallery2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class GalleryCounterBinding implements ViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public GalleryCounterBinding(TextView primaryText, TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.primaryText;
    }
}
