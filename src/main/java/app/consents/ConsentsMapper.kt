package app.consents

/**
 * Handed to ConsentsRepositoryImpl by DI; the repository maps the consents itself.
 */
class ConsentsMapper
