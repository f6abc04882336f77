package pl.ixdavia.android.lokalnie.common.data

/** A dependency the login repository is built with and only stores (nothing of it is read). */
class UserCache
