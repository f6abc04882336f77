package trackers

/**
 * A kind of tracker an event can be limited to with AnalyticsEvent.withSupportedTypes.
 */
interface SupportedType
