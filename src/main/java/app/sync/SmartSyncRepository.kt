package app.sync

/** Whether the user has a Smart subscription (smart.SmartRepositoryImpl, over the SmartSubscription query). */
typealias SmartSyncRepository = app.domain.BooleanSource
