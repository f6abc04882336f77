package pl.ixdavia.android.lokalnie.common.data

/** A helper the login repository is built with and only stores (nothing of it is called). */
class ComposeUtils
