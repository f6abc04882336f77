/*
 * Binds a statistics block to typed references: the ConstraintLayout root, three
 * ExpandedStatisticsView widgets and two labels. bind walks the ids in order inside a labelled
 * block. At the first absent view it reports that view's resource name in a NullPointerException.
 * ListingCardBinding calls bind for its statistics section, and CardStatisticsBinding receives an
 * instance through its constructor.
 */
package app.ui.binding2;

import pl.ixdavia.android.lokalnie.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.BindingRoot;

import pl.ixdavia.android.lokalnie.selling.presentation.widget.statistics.ExpandedStatisticsView;

import views.ViewLookup;

public final class ExpandedStatisticsBinding implements BindingRoot {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ExpandedStatisticsView viewsStats;

  @NonNull
  public final ExpandedStatisticsView salesStats;

  @NonNull
  public final TextView viewsLabel;

  @NonNull
  public final TextView salesLabel;

  @NonNull
  public final ExpandedStatisticsView favoritesStats;

  public ExpandedStatisticsBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final ExpandedStatisticsView viewsStats,
      @NonNull final ExpandedStatisticsView salesStats,
      @NonNull final TextView viewsLabel,
      @NonNull final TextView salesLabel,
      @NonNull final ExpandedStatisticsView favoritesStats
  ) {
    this.root = root;
    this.viewsStats = viewsStats;
    this.salesStats = salesStats;
    this.viewsLabel = viewsLabel;
    this.salesLabel = salesLabel;
    this.favoritesStats = favoritesStats;
  }

  @NonNull
  public static ExpandedStatisticsBinding bind(@NonNull final View rootView) {
    // id is assigned before every lookup so the code after the block knows which view was missing;
    // the first absent id in order is the one reported.
    int id;
    missingId: {
      id = R.id.statsViews;
      final ExpandedStatisticsView viewsStats = ViewLookup.findChildViewById(rootView, id);
      if (viewsStats == null) break missingId;

      // statsImage must exist for bind to succeed, but it is not kept in the binding.
      id = R.id.statsImage;
      final ImageView statsImage = ViewLookup.findChildViewById(rootView, id);
      if (statsImage == null) break missingId;

      id = R.id.statsSales;
      final ExpandedStatisticsView salesStats = ViewLookup.findChildViewById(rootView, id);
      if (salesStats == null) break missingId;

      // The LinearLayout under R.id.statistics is likewise required but not stored.
      id = R.id.statistics;
      final LinearLayout statsTexts = ViewLookup.findChildViewById(rootView, id);
      if (statsTexts == null) break missingId;

      id = R.id.viewsLabel;
      final TextView viewsLabel = ViewLookup.findChildViewById(rootView, id);
      if (viewsLabel == null) break missingId;

      // The view with id R.id.secondaryLabel becomes salesLabel.
      id = R.id.secondaryLabel;
      final TextView salesLabel = ViewLookup.findChildViewById(rootView, id);
      if (salesLabel == null) break missingId;

      id = R.id.statsFavorites;
      final ExpandedStatisticsView favoritesStats = ViewLookup.findChildViewById(rootView, id);
      if (favoritesStats == null) break missingId;

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ExpandedStatisticsBinding(
        (ConstraintLayout) rootView,
        viewsStats,
        salesStats,
        viewsLabel,
        salesLabel,
        favoritesStats
      );
    }
    // Reached only after a break; for example, a missing R.id.statsSales is reported here after
    // statsViews and statsImage were found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
