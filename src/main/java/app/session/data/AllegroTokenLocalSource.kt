package app.session.data

/**
 * Handed to AllegroTokenRepositoryImpl beside its Apollo client; the partner-marketplace token is
 * fetched on every call and kept nowhere, so this holds nothing.
 */
class AllegroTokenLocalSource
