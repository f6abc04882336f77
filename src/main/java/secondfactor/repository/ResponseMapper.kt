package secondfactor.repository

/**
 * Handed to SecondFactorRepositoryImpl by DI; the repository maps the responses itself.
 */
class ResponseMapper
