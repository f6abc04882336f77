/*
 * Holds a FrameLayout root and named references to the form screen's child views. These include
 * text inputs and labels, checkboxes, cards, row containers, lists, buttons, a scroll view, a
 * Compose host, and a nested CardTextBinding for the header. Nothing is inflated or looked up
 * here: a caller finds every view and passes it to the constructor, which stores each one. getRoot
 * returns the FrameLayout. Because the constructor's parameter order differs from the field order,
 * callers must match arguments by name rather than by position.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.PriceSuggestionHintSwitchView;
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText;
import pl.ixdavia.android.lokalnie.theme.widget.NumberPicker;
import pl.ixdavia.android.lokalnie.theme.widget.OffsetFocusScrollView;

/**
 * Every field is public and final and set only in the constructor. The binding keeps no state
 * beyond these view references.
 */
public final class FormScreenBinding implements ViewBinding {
    /**
     * The project's FormInputEditText, a different type from the Material TextInputEditText used
     * for titleInput and extraInput.
     */
    public final FormInputEditText formInput;
    /**
     * This field and the next five are LinearLayout row containers; the input views they contain
     * are held in separate fields.
     */
    public final LinearLayout photosRow;
    public final LinearLayout categoryRow;
    public final LinearLayout extraRow;
    public final LinearLayout extraInputRow;
    public final LinearLayout footerRow;
    public final LinearLayout conditionsRow;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    /**
     * No TextInputLayout field pairs with this input, whereas extraInput has extraInputLayout.
     */
    public final TextInputEditText titleInput;
    /**
     * One of three MaterialCheckBox fields, along with extraCheckBox and secondCheckBox. Only
     * their names tell them apart, so a swapped argument still compiles.
     */
    public final MaterialCheckBox negotiableBox;
    public final TextView priceLabel;
    /**
     * A plain Button, like submitButton, whereas primaryButton and secondaryButton are
     * MaterialButtons.
     */
    public final Button nextButton;
    public final TextView locationLabel;
    /**
     * One of six MaterialCardView fields; the others are extraCard, conditionsCard, priceCard,
     * descriptionCard and deliveryCard.
     */
    public final MaterialCardView locationCard;
    public final TextView locationValue;
    /**
     * A plain ImageView rather than a Material or AppCompat subtype.
     */
    public final ImageView locationIcon;
    public final TextView hintLabel;
    public final TextView errorLabel;
    public final TextView counterLabel;
    public final TextView helperLabel;
    public final TextView sectionLabel;
    public final Button submitButton;
    public final MaterialCardView extraCard;
    public final TextView extraTitle;
    public final TextView extraSubtitle;
    public final TextInputEditText extraInput;
    public final MaterialCheckBox extraCheckBox;
    public final TextView extraHint;
    public final TextView extraLabel;
    public final MaterialCardView conditionsCard;
    public final MaterialCardView priceCard;
    public final MaterialCardView descriptionCard;
    public final MaterialCardView deliveryCard;
    public final TextView conditionsLabel;
    /**
     * A project view type from the price-suggestion presentation package, named as the partner of
     * priceHintLabel.
     */
    public final PriceSuggestionHintSwitchView priceHintSwitch;
    public final TextView priceHintLabel;
    /**
     * Material circular indicator; it is held here so callers can show or hide progress without
     * looking it up.
     */
    public final CircularProgressIndicator progressIndicator;
    public final TextView footerLabel;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView suggestionLabel;
    /**
     * One of three RecyclerViews, along with attributesList and extraList. A RecyclerView shows
     * nothing until an adapter and a layout manager are set on it.
     */
    public final RecyclerView suggestionList;
    /**
     * Material group that makes its MaterialButton children act as toggles. Which buttons belong
     * to it is set by the layout, not by this binding.
     */
    public final MaterialButtonToggleGroup toggleGroup;
    /**
     * The project's theme NumberPicker, not android.widget.NumberPicker.
     */
    public final NumberPicker numberPicker;
    public final RecyclerView attributesList;
    public final RecyclerView extraList;
    public final MaterialCheckBox secondCheckBox;
    /**
     * A project view type, stored like any other child with no setup done here.
     */
    public final PlaceholderView placeholder;
    /**
     * Held as a plain View, like footerDivider, so only View methods are available without a cast.
     */
    public final View dividerView;
    public final View footerDivider;
    /**
     * The Material wrapper around an edit text field. Its error and hint are set on this layout
     * rather than on the edit text.
     */
    public final TextInputLayout extraInputLayout;
    /**
     * The project's OffsetFocusScrollView from its theme widgets, not android.widget.ScrollView.
     */
    public final OffsetFocusScrollView scrollView;
    /**
     * A nested binding rather than a View. Its getRoot gives the header MaterialCardView, and its
     * title field gives the header text.
     */
    public final CardTextBinding includedHeader;
    /**
     * The view that getRoot returns, and the first constructor argument.
     */
    public final FrameLayout root;
    /**
     * Hosts Jetpack Compose content inside this view-based layout.
     */
    public final ComposeView composeView;

    /**
     * Arguments are stored unchanged and none is checked for null. The parameter order starts with
     * root, submitButton, includedHeader and descriptionCard and differs from the field order
     * throughout. A positional mix-up between two views of the same type therefore compiles
     * without error.
     */
    public FormScreenBinding(FrameLayout root, Button submitButton, CardTextBinding includedHeader, MaterialCardView descriptionCard, OffsetFocusScrollView scrollView, MaterialCardView deliveryCard, ComposeView composeView, LinearLayout photosRow, TextView titleLabel, TextView subtitleLabel, TextInputEditText titleInput, LinearLayout categoryRow, MaterialCheckBox negotiableBox, TextView priceLabel, Button nextButton, TextView locationLabel, MaterialCardView locationCard, TextView locationValue, ImageView locationIcon, TextView hintLabel, TextView errorLabel, TextView counterLabel, TextView helperLabel, RecyclerView attributesList, TextView sectionLabel, PlaceholderView placeholder, MaterialCardView extraCard, TextView extraTitle, RecyclerView extraList, LinearLayout extraRow, TextView extraSubtitle, TextView conditionsLabel, TextInputEditText extraInput, LinearLayout extraInputRow, MaterialCheckBox extraCheckBox, TextInputLayout extraInputLayout, TextView extraHint, FormInputEditText formInput, MaterialCheckBox secondCheckBox, LinearLayout footerRow, TextView extraLabel, MaterialCardView conditionsCard, MaterialCardView priceCard, PriceSuggestionHintSwitchView priceHintSwitch, TextView priceHintLabel, CircularProgressIndicator progressIndicator, NumberPicker numberPicker, View dividerView, LinearLayout conditionsRow, View footerDivider, TextView footerLabel, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButtonToggleGroup toggleGroup, RecyclerView suggestionList, TextView suggestionLabel) {
        // root is assigned first; the remaining assignments follow the field declaration order,
        // not the parameter order.
        this.root = root;
        this.formInput = formInput;
        this.photosRow = photosRow;
        this.categoryRow = categoryRow;
        this.extraRow = extraRow;
        this.extraInputRow = extraInputRow;
        this.footerRow = footerRow;
        this.conditionsRow = conditionsRow;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleInput = titleInput;
        this.negotiableBox = negotiableBox;
        this.priceLabel = priceLabel;
        this.nextButton = nextButton;
        this.locationLabel = locationLabel;
        this.locationCard = locationCard;
        this.locationValue = locationValue;
        this.locationIcon = locationIcon;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
        this.counterLabel = counterLabel;
        this.helperLabel = helperLabel;
        this.sectionLabel = sectionLabel;
        this.submitButton = submitButton;
        this.extraCard = extraCard;
        this.extraTitle = extraTitle;
        this.extraSubtitle = extraSubtitle;
        this.extraInput = extraInput;
        this.extraCheckBox = extraCheckBox;
        this.extraHint = extraHint;
        this.extraLabel = extraLabel;
        this.conditionsCard = conditionsCard;
        this.priceCard = priceCard;
        this.descriptionCard = descriptionCard;
        this.deliveryCard = deliveryCard;
        this.conditionsLabel = conditionsLabel;
        this.priceHintSwitch = priceHintSwitch;
        this.priceHintLabel = priceHintLabel;
        this.progressIndicator = progressIndicator;
        this.footerLabel = footerLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.suggestionLabel = suggestionLabel;
        this.suggestionList = suggestionList;
        this.toggleGroup = toggleGroup;
        this.numberPicker = numberPicker;
        this.attributesList = attributesList;
        this.extraList = extraList;
        this.secondCheckBox = secondCheckBox;
        this.placeholder = placeholder;
        this.dividerView = dividerView;
        this.footerDivider = footerDivider;
        this.extraInputLayout = extraInputLayout;
        this.scrollView = scrollView;
        this.includedHeader = includedHeader;
        this.composeView = composeView;
    }

    /**
     * Returns the FrameLayout root, not the scroll view or the header card.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
