/*
 * Inflates a listing card and binds its whole view tree into nested bindings. These are an
 * ActionFields object, built from info, price tag, read-only title and button sub-bindings, plus
 * an ExpandedStatisticsBinding for the statistics block. Each child is searched under its own
 * container, so ids repeated in different containers, such as headline and button, resolve to the
 * right view. As in the other bind methods, id is set before each lookup, and a missing view ends
 * the labelled block, which reports that id's resource name.
 */
package app.ui.binding2;

import pl.ixdavia.android.lokalnie.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.BindingRoot;

import app.ui.card.CardTitleBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import views.ViewLookup;

public final class ListingCardBinding implements BindingRoot {

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ActionFields content;

  @NonNull
  public final ExpandedStatisticsBinding statistics;

  public ListingCardBinding(
      @NonNull final MaterialCardView root,
      @NonNull final ActionFields content,
      @NonNull final ExpandedStatisticsBinding statistics
  ) {
    this.root = root;
    this.content = content;
    this.statistics = statistics;
  }

  @NonNull
  public static ListingCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
    // parent only supplies layout parameters; the card is inflated with attachToRoot false and is
    // not added to parent here.
    final View root = inflater.inflate(R.layout.listing_card, parent, false);

    int id;
    missingId: {
      id = R.id.actionFields;
      final View actionFields = ViewLookup.findChildViewById(root, id);
      if (actionFields == null) break missingId;

      id = R.id.infoSection;
      final View infoSection = ViewLookup.findChildViewById(actionFields, id);
      if (infoSection == null) break missingId;

      id = R.id.cardTitle;
      final View cardTitle = ViewLookup.findChildViewById(infoSection, id);
      if (cardTitle == null) break missingId;

      // CardTitleBinding.bind runs on the title view; its return value is not stored in any field
      // here.
      CardTitleBinding.bind(cardTitle);

      // Only infoTitle and infoSubtitle go into ListingInfoBinding; infoTitleLabel, infoTitles,
      // infoSubtitleLabel and the secondaryLabel view are checked only for presence.
      id = R.id.infoTitle;
      final TextView infoTitle = ViewLookup.findChildViewById(infoSection, id);
      if (infoTitle == null) break missingId;

      id = R.id.infoTitleLabel;
      final TextView infoTitleLabel = ViewLookup.findChildViewById(infoSection, id);
      if (infoTitleLabel == null) break missingId;

      id = R.id.infoTitles;
      final LinearLayout infoTitles = ViewLookup.findChildViewById(infoSection, id);
      if (infoTitles == null) break missingId;

      id = R.id.infoSubtitle;
      final TextView infoSubtitle = ViewLookup.findChildViewById(infoSection, id);
      if (infoSubtitle == null) break missingId;

      id = R.id.infoSubtitleLabel;
      final TextView infoSubtitleLabel = ViewLookup.findChildViewById(infoSection, id);
      if (infoSubtitleLabel == null) break missingId;

      id = R.id.secondaryLabel;
      final TextView infoTexts = ViewLookup.findChildViewById(infoSection, id);
      if (infoTexts == null) break missingId;

      // infoSection must be a ConstraintLayout for this cast.
      final ListingInfoBinding info = new ListingInfoBinding((ConstraintLayout) infoSection, infoTitle, infoSubtitle);

      id = R.id.moreInfo;
      final LinearLayout moreInfo = ViewLookup.findChildViewById(actionFields, id);
      if (moreInfo == null) break missingId;

      id = R.id.expandButton;
      final MaterialButton expandButton = ViewLookup.findChildViewById(actionFields, id);
      if (expandButton == null) break missingId;

      id = R.id.priceTagField;
      final View priceTagField = ViewLookup.findChildViewById(actionFields, id);
      if (priceTagField == null) break missingId;

      // R.id.headline is looked up here under priceTagField and again under readonlyTitle; scoping
      // keeps the two apart.
      id = R.id.headline;
      final TextView priceHeadline = ViewLookup.findChildViewById(priceTagField, id);
      if (priceHeadline == null) break missingId;

      id = R.id.price;
      final TextView price = ViewLookup.findChildViewById(priceTagField, id);
      if (price == null) break missingId;

      // Only price goes into ListingPriceTagBinding; headline and tag must exist but are not
      // stored.
      id = R.id.tag;
      final ImageView tag = ViewLookup.findChildViewById(priceTagField, id);
      if (tag == null) break missingId;

      final ListingPriceTagBinding priceTagBinding = new ListingPriceTagBinding((ConstraintLayout) priceTagField, price);

      id = R.id.readonlyTitle;
      final View readonlyTitle = ViewLookup.findChildViewById(actionFields, id);
      if (readonlyTitle == null) break missingId;

      id = R.id.headline;
      final TextView readonlyHeadline = ViewLookup.findChildViewById(readonlyTitle, id);
      if (readonlyHeadline == null) break missingId;

      id = R.id.readonlyIcon;
      final ImageView readonlyIcon = ViewLookup.findChildViewById(readonlyTitle, id);
      if (readonlyIcon == null) break missingId;

      id = R.id.readonlyTitleText;
      final TextView readonlyTitleText = ViewLookup.findChildViewById(readonlyTitle, id);
      if (readonlyTitleText == null) break missingId;

      id = R.id.readonlySubtitle;
      final TextView readonlySubtitle = ViewLookup.findChildViewById(readonlyTitle, id);
      if (readonlySubtitle == null) break missingId;

      // The headline and readonlyIcon under readonlyTitle are presence checks only; the title text
      // and subtitle go into TitleSubtitleBinding.
      final TitleSubtitleBinding readonlyTitleBinding = new TitleSubtitleBinding((ConstraintLayout) readonlyTitle, readonlyTitleText, readonlySubtitle);

      id = R.id.buttonFields;
      final View buttonFields = ViewLookup.findChildViewById(actionFields, id);
      if (buttonFields == null) break missingId;

      id = R.id.firstButton;
      final View firstButton = ViewLookup.findChildViewById(buttonFields, id);
      if (firstButton == null) break missingId;

      // A missing inner button throws at once instead of breaking, with the same message format
      // but with the name resolved through firstButton's resources.
      id = R.id.button;
      final Button button = ViewLookup.findChildViewById(firstButton, id);
      if (button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(firstButton.getResources().getResourceName(id)));
      }
      // firstButton must be a MaterialCardView for this cast.
      final FirstActionCardBinding firstButtonBinding = new FirstActionCardBinding((MaterialCardView) firstButton, button);

      id = R.id.secondButton;
      final View secondButton = ViewLookup.findChildViewById(buttonFields, id);
      if (secondButton == null) break missingId;

      // R.id.button is searched under secondButton, so it resolves separately from the first
      // card's button.
      id = R.id.button;
      final Button button1 = ViewLookup.findChildViewById(secondButton, id);
      if (button1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(secondButton.getResources().getResourceName(id)));
      }
      final SecondActionCardBinding secondButtonBinding = new SecondActionCardBinding((MaterialCardView) secondButton, button1);

      final ActionRowBinding buttonFieldsBinding = new ActionRowBinding((LinearLayout) buttonFields, firstButtonBinding, secondButtonBinding);

      // ActionFields gathers the sub-bindings together with moreInfo and expandButton, which are
      // kept as plain views.
      final ActionFields content = new ActionFields((ConstraintLayout) actionFields, info, moreInfo, expandButton, priceTagBinding, readonlyTitleBinding, buttonFieldsBinding);

      id = R.id.statistics;
      // statistics is searched under the card root, not under actionFields.
      final View statistics = ViewLookup.findChildViewById(root, id);
      if (statistics == null) break missingId;

      // ExpandedStatisticsBinding.bind does its own lookups and throws its own
      // NullPointerException for any child missing inside statistics; root must be a
      // MaterialCardView.
      return new ListingCardBinding((MaterialCardView) root, content, ExpandedStatisticsBinding.bind(statistics));
    }
    // Reached only through a break; for example, a missing R.id.priceTagField is reported here
    // after the info section was found.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
