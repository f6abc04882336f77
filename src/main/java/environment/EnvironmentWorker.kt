package environment

/**
 * FeatureComponent and the web-view parts name the environment worker so.
 */
typealias EnvironmentWorker = GetEnvironmentTypeWorker

typealias EnvironmentTypeWorker = GetEnvironmentTypeWorker
