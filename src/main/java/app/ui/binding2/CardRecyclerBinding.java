/*
 * Inflates a card layout and exposes its MaterialCardView root and the RecyclerView inside it. The
 * view is inflated detached and is added to parent only when attachToParent is true.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingRoot;

import com.google.android.material.card.MaterialCardView;

public final class CardRecyclerBinding implements BindingRoot {

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final RecyclerView items;

  public CardRecyclerBinding(@NonNull final MaterialCardView root, @NonNull final RecyclerView recyclerView) {
    this.root = root;
    this.items = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CardRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.order_summary_group, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The top-level view must be a MaterialCardView; items is found by R.id.items anywhere under
    // it with findViewById.
    return new CardRecyclerBinding((MaterialCardView) root, (RecyclerView) root.findViewById(pl.ixdavia.android.lokalnie.R.id.items));
  }
}
