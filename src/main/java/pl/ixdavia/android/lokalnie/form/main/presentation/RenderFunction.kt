/*
 * Renders a FormViewState into FormActivity's views. Exactly one of three branches runs. Loading
 * shows only the progress bar, an error shows a restriction or placeholder screen with a retry
 * where one is offered, and otherwise the content is filled from the state. Each branch sets the
 * visibility of progress, content, placeholder and action container itself, so a render fully
 * replaces the one before it. Retries call reloadForm on the activity's view model, and links go
 * through the activity's custom tabs launcher.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.color.MaterialColors
import customtabs.getHyperLinkText
import domain.FormAction
import domain.UserRestriction
import exceptions.ServerMessageException
import exceptions.UserRestrictionException
import formatting.PriceFormatter
import model.FormViewState
import pl.ixdavia.sale.R
import placeholder.PlaceholderState
import restriction.ServerMessagePlaceholderState
import state.LoadError

internal class RenderFunction(private val activity: FormActivity) : (FormViewState) -> Unit {
    override fun invoke(state: FormViewState) {
        val binding = activity.binding
        // The title is set before the branch, so it reflects Edit versus other actions even while
        // loading or failing.
        binding.toolbar.setTitle(
            if (state.formAction is FormAction.Edit) {
                R.string.form_edit_title
            } else {
                R.string.form_title
            }
        )

        if (state.isLoading) {
            // The clear-draft item is hidden while loading and on errors; only the content branch
            // may show it.
            activity.setClearDraftVisible(visible = false)
            binding.progressBar.isVisible = true
            binding.content.isVisible = false
            binding.noContentPlaceholder.isVisible = false
            binding.actionContainer.isVisible = false
        } else {
            val placeholder = state.error

            if (placeholder != null) {
                binding.progressBar.isVisible = false
                binding.content.isVisible = false
                binding.actionContainer.isVisible = false
                binding.noContentPlaceholder.isVisible = true

                activity.setClearDraftVisible(visible = false)

                // A restriction is found only when the error wraps a UserRestrictionException; any
                // other error goes to the placeholder below.
                val eligibilityError = when (placeholder) {
                    is LoadError.Other.WithCause -> (placeholder.cause as? UserRestrictionException)?.restriction
                    else -> null
                }

                if (eligibilityError != null) {
                    val placeholderPresenter = activity.placeholderPresenter
                    // The agreement restriction retries by reloading the form, blocked and
                    // inactive accounts open their action URL in a custom tab, and the outside-EU
                    // and fallback cases show with no action.
                    when (eligibilityError) {
                        is UserRestriction.AllegroAgreement -> with(placeholderPresenter) {
                            eligibilityError.show(
                                action = { activity.viewModel.reloadForm() }
                            )
                        }

                        is UserRestriction.SellingBlocked -> with(placeholderPresenter) {
                            val url = eligibilityError.actionUrl
                            eligibilityError.show(
                                action = { activity.customTabsLauncher.launchUrl(activity, url) }
                            )
                        }

                        is UserRestriction.InactiveAccount -> with(placeholderPresenter) {
                            val url = eligibilityError.actionUrl
                            eligibilityError.show(
                                action = { activity.customTabsLauncher.launchUrl(activity, url) }
                            )
                        }

                        is UserRestriction.OutsideEu -> with(placeholderPresenter) {
                            eligibilityError.show()
                        }

                        is UserRestriction.Fallback -> with(placeholderPresenter) {
                            eligibilityError.show()
                        }
                    }
                } else {
                    binding.noContentPlaceholder.renderState(
                        when {
                            // Server messages show the server's text; other wrapped causes, no
                            // internet, timeouts and anything else get a placeholder whose action
                            // reloads the form.
                            placeholder is LoadError.Other.WithCause -> when (val error = placeholder.cause) {
                                is ServerMessageException ->
                                    ServerMessagePlaceholderState(activity.resources, error.serverMessage)

                                else -> PlaceholderState.GenericError(activity.resources) {
                                    activity.viewModel.reloadForm()
                                }
                            }

                            placeholder == LoadError.NoInternet || placeholder == LoadError.Timeout ->
                                PlaceholderState.NoInternet(activity.resources) {
                                    activity.viewModel.reloadForm()
                                }

                            else -> PlaceholderState.GenericError(activity.resources) {
                                activity.viewModel.reloadForm()
                            }
                        }
                    )
                }
            } else {
                binding.progressBar.isVisible = false
                binding.noContentPlaceholder.isVisible = false
                binding.actionContainer.isVisible = true
                binding.content.isVisible = true

                // Alerts are joined with no separator; each alert with a link becomes hyperlink
                // text, and the rest are appended as plain text.
                val alertText = SpannableStringBuilder()
                state.alerts.forEach { alert ->
                    alertText.append(
                        alert.link?.let { hyperLink ->
                            getHyperLinkText(
                                hyperLink,
                                activity.customTabsLauncher,
                                activity,
                                alert.text
                            )
                        } ?: alert.text
                    )
                }
                // LinkMovementMethod is what makes the link spans react to taps.
                binding.regulations.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    text = alertText
                }
                // Only the container depends on the item list; the title, description and price
                // below are set either way.
                binding.priceSummaryContainer.isVisible = state.priceSummaryItems.isNotEmpty()
                binding.priceSummaryTitle.text = state.priceSummary.title
                binding.priceSummaryDescription.text = activity.getString(
                    R.string.common_description_with_colon_fmt,
                    state.priceSummary.description
                )
                // A null price leaves the text empty.
                binding.priceSummaryPrice.text = state.priceSummary.price?.let { price ->
                    PriceFormatter.format(price)
                }
                // Hidden for null or blank text; the text turns error-colored when the offer is
                // blocked.
                binding.automatedOfferAlertContainer.isVisible = !state.automatedOfferAlert.isNullOrBlank()
                binding.automatedOfferAlert.text = state.automatedOfferAlert
                binding.automatedOfferAlert.setTextColor(
                    MaterialColors.getColor(
                        binding.automatedOfferAlert,
                        if (state.isBlocked) R.attr.colorError else android.R.attr.textColorSecondary
                    )
                )
                binding.automatedOfferAlert.movementMethod = LinkMovementMethod.getInstance()
                activity.priceSummaryAdapter.setItems(state.priceSummaryItems)

                val data = state.photoDescription
                // Photos and the photo step summary come from the same step data.
                activity.photosSummaryAdapter.setItems(data.photos)
                activity.renderStepSummary(data, binding.photoDescriptionStep)

                val category = state.category
                binding.nameCategorySummaryContainer.isVisible = category.selection != null
                val selection = category.selection
                if (selection != null) {
                    binding.nameCategorySummaryCategoryBreadcrumbs.text = selection.breadcrumbs
                    // With no icon URL the image is loaded without a placeholder.
                    if (selection.iconUrl != null) {
                        binding.nameCategorySummaryCategoryIcon.load(selection.iconUrl) {
                            placeholder(R.drawable.lokalnie_placeholder_medium)
                        }
                    } else {
                        binding.nameCategorySummaryCategoryIcon.load(selection.iconUrl)
                    }
                }
                activity.renderStepSummary(category, binding.categoryStep)
                activity.renderStepSummary(state.parameters, binding.parametersStep)
                activity.renderStepSummary(state.draraRix, binding.draraRixStep)
                activity.renderStepSummary(state.syvoZa, binding.syvoZaStep)

                // The submit label depends on Edit, and the clear-draft item is shown only for New
                // forms but enabled from its own state flag.
                val isEdition = state.formAction is FormAction.Edit
                val isDraftVisible = state.formAction is FormAction.New
                activity.setClearDraftVisible(isDraftVisible)
                binding.toolbar.menu.findItem(R.id.menu_clear_draft)?.isEnabled = state.isClearDraftEnabled
                // The overlay covers the submit area while submitting, and the button gets the
                // inverse of isBlocked as its last argument.
                binding.actionSubmitOverlay.isVisible = state.isSubmitting
                binding.actionSubmit.setLoadingWithText(
                    activity,
                    state.isSubmitting,
                    if (isEdition) {
                        activity.getString(R.string.form_action_save_changes)
                    } else {
                        activity.getString(R.string.form_action_put_up_for_sale)
                    },
                    !state.isBlocked
                )

                // The divider and description row share one flag, so a blank description hides
                // both.
                val hasDescription = !state.priceSummary.description.isNullOrBlank()
                binding.priceSummaryDivider.isVisible = hasDescription
                binding.priceSummaryDescriptionContainer.isVisible = hasDescription
            }
        }
    }
}
