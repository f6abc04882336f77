/*
 * Binds the listing form's layout. The constructor takes an inflated LinearLayout root and
 * resolves every property eagerly with requireViewById while the object is built, so a missing id
 * throws IllegalArgumentException at construction and no property is ever null; a view of the
 * wrong type fails the cast to the property's declared type. inflate is the only other entry,
 * inflating without a parent and casting the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton

/**
 * View binding of R.layout.activity_form, written by hand (the Maven build has no view-binding generator): the views
 * FormActivity and its RenderFunction/EffectsFunction read, looked up by id.
 */
class ActivityFormBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Properties are initialised top to bottom, so when several ids are missing the first one in
     * this list is the one reported.
     */
    val toolbar: MaterialToolbar = rootView.requireViewById(R.id.toolbar)
    val container: CoordinatorLayout = rootView.requireViewById(R.id.container)
    /**
     * requireViewById searches the whole subtree, so content need not be a direct child of the
     * root.
     */
    val content: ScrollView = rootView.requireViewById(R.id.content)
    val draftRestoredMessage: TextView = rootView.requireViewById(R.id.draftRestoredMessage)
    /**
     * This and the other StepLayout properties must be that class in the layout, or the cast fails
     * here.
     */
    val photoDescriptionStep: StepLayout = rootView.requireViewById(R.id.photoDescriptionStep)
    val nameCategorySummaryContainer: LinearLayout = rootView.requireViewById(R.id.nameCategorySummaryContainer)
    val nameCategorySummaryCategoryIcon: ImageView = rootView.requireViewById(R.id.nameCategorySummaryCategoryIcon)
    val nameCategorySummaryCategoryBreadcrumbs: TextView = rootView.requireViewById(R.id.nameCategorySummaryCategoryBreadcrumbs)
    val categoryStep: StepLayout = rootView.requireViewById(R.id.categoryStep)
    val parametersStep: StepLayout = rootView.requireViewById(R.id.parametersStep)
    val draraRixStep: StepLayout = rootView.requireViewById(R.id.draraRixStep)
    val syvoZaStep: StepLayout = rootView.requireViewById(R.id.syvoZaStep)
    val automatedOfferAlertContainer: LinearLayout = rootView.requireViewById(R.id.automatedOfferAlertContainer)
    val automatedOfferAlert: TextView = rootView.requireViewById(R.id.automatedOfferAlert)
    val priceSummaryContainer: LinearLayout = rootView.requireViewById(R.id.priceSummaryContainer)
    val priceSummaryTitle: TextView = rootView.requireViewById(R.id.priceSummaryTitle)
    val priceSummaryItems: RecyclerView = rootView.requireViewById(R.id.priceSummaryItems)
    val priceSummaryDivider: View = rootView.requireViewById(R.id.priceSummaryDivider)
    val priceSummaryDescriptionContainer: LinearLayout = rootView.requireViewById(R.id.priceSummaryDescriptionContainer)
    val priceSummaryDescription: TextView = rootView.requireViewById(R.id.priceSummaryDescription)
    val priceSummaryPrice: TextView = rootView.requireViewById(R.id.priceSummaryPrice)
    val regulations: TextView = rootView.requireViewById(R.id.regulations)
    val progressBar: ProgressBar = rootView.requireViewById(R.id.progressBar)
    val noContentPlaceholder: FrameLayout = rootView.requireViewById(R.id.noContentPlaceholder)
    val actionContainer: FrameLayout = rootView.requireViewById(R.id.actionContainer)
    /**
     * Must be a ProgressButton in the layout, not a plain button, for this property to resolve.
     */
    val actionSubmit: ProgressButton = rootView.requireViewById(R.id.actionSubmit)
    val actionSubmitOverlay: View = rootView.requireViewById(R.id.actionSubmitOverlay)

    /**
     * Returns the same LinearLayout passed to the constructor.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java code call ActivityFormBinding.inflate directly instead of through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFormBinding =
            ActivityFormBinding(inflater.inflate(R.layout.activity_form, null, false) as LinearLayout)
    }
}
