package storage

/**
 * Local store handed to RemoteConfigProvider.createRepository; the repository reads nothing from it.
 */
class LocalRemoteConfigStorage
