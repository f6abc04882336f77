package hilt;

/**
 * Type HiltFragment casts its component to (ChangeSubcategoryDialog's); it declares no methods.
 */
public interface ChangeSubcategoryDialogComponent {
}
