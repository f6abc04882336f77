/*
 * A no-argument click callback that passes the popup's consentId to onLinkClick.
 */
package app.listing2

import consents2.ConsentsViewState

class ConsentsDetailsClick(val onLinkClick: (String) -> Unit, val item: ConsentsViewState.DismissApprovalWarningPopup) : () -> Unit {

    @Override
    override operator fun invoke() {
        onLinkClick(item.consentId)
    }
}
