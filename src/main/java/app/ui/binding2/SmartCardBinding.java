/*
 * Binds the selling tab's Smart statistics card as a tree of small holders. inflate creates the
 * card, builds Content from the content view and binds the statistics block, and each nested
 * holder's constructor finds its own views under the root it is given. Every lookup in these
 * holders goes through find, so a missing view stops binding with its resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.selling_smart_card (the selling tab's statistics card with the Smart!
 * plan, selling.items2.LanralixViewHolder / SmartViewHolder), written by hand: the plan block
 * (content) and the statistics block, with the views the holders read.
 */
public final class SmartCardBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final Content content;
    public final ExpandedStatisticsBinding statistics;

    public SmartCardBinding(MaterialCardView rootView, Content content, ExpandedStatisticsBinding statistics) {
        this.rootView = rootView;
        this.content = content;
        this.statistics = statistics;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static final class Header {
        public final TextView quantityLabel;
        public final TextView statusLabel;

        /**
         * Header and the other holders search only under their own root, so the same id can appear
         * in different blocks without one lookup picking up another block's view.
         */
        Header(View root) {
            quantityLabel = find(root, R.id.quantityLabel);
            statusLabel = find(root, R.id.statusLabel);
        }
    }

    /** The plan's selling limit (description) and its end date. */
    public static final class SellingInfo {
        public final View root;
        public final TextView dateLabel;
        public final TextView description;

        SellingInfo(View root) {
            this.root = root;
            dateLabel = find(root, R.id.dateLabel);
            description = find(root, R.id.description);
        }
    }

    public static final class SavingsInfo {
        public final View root;
        public final TextView amount;

        SavingsInfo(View root) {
            this.root = root;
            amount = find(root, R.id.amount);
        }
    }

    /** One Lanralix panel (switched on or off) with its "more" button. */
    public static final class LanralixPanel {
        public final View root;
        public final View moreButton;

        /**
         * Each panel finds R.id.moreButton under its own root, so the enabled and disabled panels
         * get separate buttons even though they share that id.
         */
        LanralixPanel(View root) {
            this.root = root;
            moreButton = find(root, R.id.moreButton);
        }
    }

    public static final class SmartLanralix {
        public final View root;
        public final LanralixPanel smartLanralixDisabled;
        public final LanralixPanel smartLanralixEnabled;

        SmartLanralix(View root) {
            this.root = root;
            smartLanralixDisabled = new LanralixPanel(find(root, R.id.smartLanralixDisabled));
            smartLanralixEnabled = new LanralixPanel(find(root, R.id.smartLanralixEnabled));
        }
    }

    public static final class Content {
        public final View detailsButton;
        public final Header header;
        public final View infoOnUseOfSmart;
        public final SavingsInfo savingsInfo;
        public final SellingInfo sellingInfo;
        public final SmartLanralix smartLanralix;

        /**
         * Order matters for failure: the first missing id met in these lines, including ids looked
         * up inside the nested holders' constructors, is the one reported.
         */
        Content(View root) {
            detailsButton = find(root, R.id.detailsButton);
            header = new Header(find(root, R.id.header));
            infoOnUseOfSmart = find(root, R.id.infoOnUseOfSmart);
            savingsInfo = new SavingsInfo(find(root, R.id.savingsInfo));
            sellingInfo = new SellingInfo(find(root, R.id.sellingInfo));
            smartLanralix = new SmartLanralix(find(root, R.id.smartLanralix));
        }
    }

    /**
     * Inflated unattached with no option to attach, so parent only supplies layout params and the
     * caller adds the card itself. The root must be a MaterialCardView.
     */
    public static SmartCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.selling_smart_card, parent, false);
        return new SmartCardBinding((MaterialCardView) root, new Content(find(root, R.id.content)),
                ExpandedStatisticsBinding.bind(find(root, R.id.statistics)));
    }

    /**
     * The cast to T is unchecked, so a view of the wrong type passes here and throws
     * ClassCastException where the caller assigns it. A missing view throws NullPointerException
     * with the id's resource name, for example the entry for R.id.amount when the savings block
     * lacks it.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
