package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one delivery option row on the filters screen (layout 2131558518), written by hand: DeliveryOptionFactory
 * looks its views up.
 */
public final class DeliveryOptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox checkBox;
    public final ImageView icon;
    public final TextView title;

    public DeliveryOptionBinding(LinearLayout rootView, CheckBox checkBox, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
