package snackbars

/** The name the homepage gives the following-offer snackbar handler. */
typealias FollowingOfferEffectSnackbarHandler = snackbar.SnackbarEffectHandlerImpl
