package app.config

/**
 * Build settings: environment is the variant sent with the push device registration.
 */
class AppConfig(val environment: String)
