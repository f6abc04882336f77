package credentials

/**
 * Handed to CredentialsLoginRepositoryImpl by DI; the repository reads no stored token itself.
 */
class TokenStorage
