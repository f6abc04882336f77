/*
 * Declares an empty final class with no fields or methods.
 */
package app.welcome;

public final class MapperStubTwo {
}
