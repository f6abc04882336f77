/*
 * Injection entry point that HiltBottomSheetBase casts its generated component to before injecting
 * an OfferActionsBottomSheet.
 */
package app.hilt.ui;

public interface ComponentInjector {
    void inject(OfferActionsBottomSheet fragment);
}
