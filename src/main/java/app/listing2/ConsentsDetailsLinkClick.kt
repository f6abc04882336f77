/*
 * Wraps onLinkClick as a no-argument callback that always forwards this popup's consentId.
 */
package app.listing2

import consents2.ConsentsViewState

class ConsentsDetailsLinkClick(val onLinkClick: (String) -> Unit, val item: ConsentsViewState.DismissApprovalWarningPopup) : () -> Unit {

    @Override
    override operator fun invoke() {
        onLinkClick(item.consentId)
    }
}
