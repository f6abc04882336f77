/*
 * Binds the parameters fragment layout: nineteen child views under a CoordinatorLayout root. These
 * include three RecyclerViews, three ComposeViews, text views, linear-layout containers, a
 * NestedScrollView, a ProgressBar and a PlaceholderView. Both inflate overloads build the tree and
 * pass it to bind. bind looks up every id in alphabetical order and either returns a binding with
 * all fields set or throws naming the first id it cannot find. The constructor takes the same
 * nineteen views positionally, so bind's final call and the constructor's parameter list must be
 * kept in the same order.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;

/**
 * View binding of R.layout.fragment_parameters, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FragmentParametersBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to this type, so the layout's root must
     * be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Fields appear in alphabetical order of their ids, matching both the constructor parameters
     * and the lookup order in bind.
     */
    public final TextView addSafetyDocumentText;
    public final TextView conditionFieldTitle;
    public final LinearLayout conditionsContainer;
    public final NestedScrollView contentContainer;
    public final LinearLayout energyEfficiencyContainer;
    /**
     * PlaceholderView is a project view class, so the layout must declare this id with that class
     * or its subclass, or the lookup result cannot be assigned.
     */
    public final PlaceholderView noContentPlaceholder;
    /**
     * offersCompose, parametersCompose and screenCompose are ComposeViews with no content set
     * here; whoever uses the binding must set their content.
     */
    public final ComposeView offersCompose;
    /**
     * parameters, productConditions and safetyDocumentsAttachments are RecyclerViews found here
     * without adapters or layout managers, which the caller has to supply.
     */
    public final RecyclerView parameters;
    public final ComposeView parametersCompose;
    public final LinearLayout parametersContainer;
    public final TextView parametersErrorText;
    public final TextView parametersFieldTitle;
    public final TextView productConditionSubtitleError;
    public final RecyclerView productConditions;
    public final LinearLayout productizationCarouselContainer;
    public final ProgressBar progress;
    public final RecyclerView safetyDocumentsAttachments;
    public final ComposeView screenCompose;
    public final LinearLayout securityDocumentsUploadContainer;

    /**
     * Nineteen positional view arguments plus the root, several sharing a type: five TextViews,
     * five LinearLayouts, three RecyclerViews and three ComposeViews. Swapping two of the same
     * type in a call compiles and binds the wrong view. The constructor itself does no null
     * checks.
     */
    public FragmentParametersBinding(CoordinatorLayout rootView, TextView addSafetyDocumentText, TextView conditionFieldTitle, LinearLayout conditionsContainer, NestedScrollView contentContainer, LinearLayout energyEfficiencyContainer, PlaceholderView noContentPlaceholder, ComposeView offersCompose, RecyclerView parameters, ComposeView parametersCompose, LinearLayout parametersContainer, TextView parametersErrorText, TextView parametersFieldTitle, TextView productConditionSubtitleError, RecyclerView productConditions, LinearLayout productizationCarouselContainer, ProgressBar progress, RecyclerView safetyDocumentsAttachments, ComposeView screenCompose, LinearLayout securityDocumentsUploadContainer) {
        this.rootView = rootView;
        this.addSafetyDocumentText = addSafetyDocumentText;
        this.conditionFieldTitle = conditionFieldTitle;
        this.conditionsContainer = conditionsContainer;
        this.contentContainer = contentContainer;
        this.energyEfficiencyContainer = energyEfficiencyContainer;
        this.noContentPlaceholder = noContentPlaceholder;
        this.offersCompose = offersCompose;
        this.parameters = parameters;
        this.parametersCompose = parametersCompose;
        this.parametersContainer = parametersContainer;
        this.parametersErrorText = parametersErrorText;
        this.parametersFieldTitle = parametersFieldTitle;
        this.productConditionSubtitleError = productConditionSubtitleError;
        this.productConditions = productConditions;
        this.productizationCarouselContainer = productizationCarouselContainer;
        this.progress = progress;
        this.safetyDocumentsAttachments = safetyDocumentsAttachments;
        this.screenCompose = screenCompose;
        this.securityDocumentsUploadContainer = securityDocumentsUploadContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentParametersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentParametersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and only added to parent when attachToParent is true. In
        // that case parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_parameters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentParametersBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out with id set to the view being searched. For example, if
        // progress and screenCompose are both missing, the fifteen earlier lookups succeed, the
        // block ends at progress, and only that id is reported.
        missingId: {
            id = R.id.addSafetyDocumentText;
            TextView addSafetyDocumentText = ViewBindings.findChildViewById(rootView, id);
            if (addSafetyDocumentText == null) {
                break missingId;
            }
            id = R.id.conditionFieldTitle;
            TextView conditionFieldTitle = ViewBindings.findChildViewById(rootView, id);
            if (conditionFieldTitle == null) {
                break missingId;
            }
            id = R.id.conditionsContainer;
            LinearLayout conditionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (conditionsContainer == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            // contentContainer is a NestedScrollView inside the root; it is a separate view from
            // the root and is checked like any other child.
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.energyEfficiencyContainer;
            LinearLayout energyEfficiencyContainer = ViewBindings.findChildViewById(rootView, id);
            if (energyEfficiencyContainer == null) {
                break missingId;
            }
            id = R.id.noContentPlaceholder;
            // The declared local type drives the generic result of findChildViewById, so a layout
            // view of another class fails with ClassCastException on this line instead of
            // returning null.
            PlaceholderView noContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (noContentPlaceholder == null) {
                break missingId;
            }
            id = R.id.offersCompose;
            ComposeView offersCompose = ViewBindings.findChildViewById(rootView, id);
            if (offersCompose == null) {
                break missingId;
            }
            id = R.id.parameters;
            // The RecyclerView lookups, like all others here, only prove the view exists; an empty
            // list is still a valid bound view.
            RecyclerView parameters = ViewBindings.findChildViewById(rootView, id);
            if (parameters == null) {
                break missingId;
            }
            id = R.id.parametersCompose;
            ComposeView parametersCompose = ViewBindings.findChildViewById(rootView, id);
            if (parametersCompose == null) {
                break missingId;
            }
            id = R.id.parametersContainer;
            LinearLayout parametersContainer = ViewBindings.findChildViewById(rootView, id);
            if (parametersContainer == null) {
                break missingId;
            }
            id = R.id.parametersErrorText;
            // parametersErrorText and productConditionSubtitleError are required like the others,
            // so they must exist in the layout even when no error is shown.
            TextView parametersErrorText = ViewBindings.findChildViewById(rootView, id);
            if (parametersErrorText == null) {
                break missingId;
            }
            id = R.id.parametersFieldTitle;
            TextView parametersFieldTitle = ViewBindings.findChildViewById(rootView, id);
            if (parametersFieldTitle == null) {
                break missingId;
            }
            id = R.id.productConditionSubtitleError;
            TextView productConditionSubtitleError = ViewBindings.findChildViewById(rootView, id);
            if (productConditionSubtitleError == null) {
                break missingId;
            }
            id = R.id.productConditions;
            RecyclerView productConditions = ViewBindings.findChildViewById(rootView, id);
            if (productConditions == null) {
                break missingId;
            }
            id = R.id.productizationCarouselContainer;
            LinearLayout productizationCarouselContainer = ViewBindings.findChildViewById(rootView, id);
            if (productizationCarouselContainer == null) {
                break missingId;
            }
            id = R.id.progress;
            // ProgressBar lookup; its visibility is whatever the layout sets, since bind does not
            // change any view state.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.safetyDocumentsAttachments;
            RecyclerView safetyDocumentsAttachments = ViewBindings.findChildViewById(rootView, id);
            if (safetyDocumentsAttachments == null) {
                break missingId;
            }
            id = R.id.screenCompose;
            // screenCompose is the eighteenth of nineteen lookups; a missing id here means the
            // seventeen before it were found.
            ComposeView screenCompose = ViewBindings.findChildViewById(rootView, id);
            if (screenCompose == null) {
                break missingId;
            }
            id = R.id.securityDocumentsUploadContainer;
            LinearLayout securityDocumentsUploadContainer = ViewBindings.findChildViewById(rootView, id);
            if (securityDocumentsUploadContainer == null) {
                break missingId;
            }
            // Argument order here must mirror the constructor parameter order exactly. Adding a
            // view means inserting it in the field list, the constructor, the lookup chain and
            // this call at the same alphabetical position.
            return new FragmentParametersBinding((CoordinatorLayout) rootView, addSafetyDocumentText, conditionFieldTitle, conditionsContainer, contentContainer, energyEfficiencyContainer, noContentPlaceholder, offersCompose, parameters, parametersCompose, parametersContainer, parametersErrorText, parametersFieldTitle, productConditionSubtitleError, productConditions, productizationCarouselContainer, progress, safetyDocumentsAttachments, screenCompose, securityDocumentsUploadContainer);
        }
        // Only reached through a break, so id always names a view that was not found. Only the
        // first missing view is reported, and any later missing ids show up one per run after each
        // is fixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
