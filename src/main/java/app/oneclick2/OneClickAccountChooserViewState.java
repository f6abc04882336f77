/*
 * Immutable view state with one progress flag; the no-argument constructor sets it to false.
 */
package app.oneclick2;


public final class OneClickAccountChooserViewState {
    public final boolean progress;

    public OneClickAccountChooserViewState() {
        this(false);
    }

    public OneClickAccountChooserViewState(boolean progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OneClickAccountChooserViewState) && this.progress == ((OneClickAccountChooserViewState) obj).progress;
        }
        return true;
    }

    /**
     * Returns 1 when progress is true and 0 when it is false; the second return is reached only
     * when the flag is false.
     */
    public int hashCode() {
        boolean z = this.progress;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "OneClickAccountChooserViewState(progress=" + this.progress + ")";
    }
}
