/*
 * Type that ScopedHiltFragment casts its generated component to during injection.
 */
package hilt;

public interface UnsupportedCategoryDialogComponent {
}
