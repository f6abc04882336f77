package snackbar

/** The name the listing and show-offer screens give the following-offer snackbar handler. */
typealias FollowingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl
