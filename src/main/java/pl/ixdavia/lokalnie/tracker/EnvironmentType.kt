/*
 * Declares three environment kinds: ALL, DEBUG and PROD.
 */
package pl.ixdavia.lokalnie.tracker

enum class EnvironmentType {
    ALL, DEBUG, PROD
}
