/*
 * Declares an empty final class with no fields or methods.
 */
package app.oneclick.data;

public final class PackageConstants {
}
