package app.session.mapper

/**
 * Handed to RefreshTokenRepositoryImpl beside its Apollo client; the repository maps the mutation's
 * answer itself, so this holds nothing.
 */
class RefreshTokenMapper
