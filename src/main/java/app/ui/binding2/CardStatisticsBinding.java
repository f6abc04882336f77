/*
 * Pairs a MaterialCardView root with the ExpandedStatisticsBinding for the statistics block inside
 * it. There is no factory method, so callers build the nested binding first, for example with
 * ExpandedStatisticsBinding.bind, and pass it in.
 */
package app.ui.binding2;

import pl.ixdavia.android.lokalnie.R;
import android.view.View;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

import com.google.android.material.card.MaterialCardView;

public final class CardStatisticsBinding implements BindingRoot {

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ExpandedStatisticsBinding statistics;

  public CardStatisticsBinding(@NonNull final MaterialCardView root, @NonNull final ExpandedStatisticsBinding statistics) {
    this.root = root;
    this.statistics = statistics;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
