package app.oneclick.data

/**
 * Handed to OneClickLoginRepositoryImpl by DI; the repository maps the exchange result itself.
 */
class OneClickTokenExchangeResultMapper
