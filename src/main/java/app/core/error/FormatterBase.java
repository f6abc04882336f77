package app.core.error;

/**
 * format() takes no arguments, so subclasses build their text from their own fields.
 */
public abstract class FormatterBase {
    public abstract String format();

    /** The text most callers read; the same as format() unless a subclass says otherwise. */
    public String describe() {
        return format();
    }
}
