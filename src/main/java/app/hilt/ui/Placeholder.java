/*
 * Empty final class with no members.
 */
package app.hilt.ui;

public final class Placeholder {
}
