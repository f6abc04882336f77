/*
 * Immutable value holding the single shouldShowRodoBanner flag, with equality, hashing and text
 * all based on that flag.
 */
package gdpr;


public final class GdprConsents {
    public final boolean shouldShowRodoBanner;

    public GdprConsents(boolean z) {
        this.shouldShowRodoBanner = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GdprConsents)) {
            return false;
        }
        GdprConsents gdprConsents = (GdprConsents) obj;
        return this.shouldShowRodoBanner == gdprConsents.shouldShowRodoBanner;
    }

    /**
     * Maps true to 1 and false to 0, so equal objects get equal hashes.
     */
    public final int hashCode() {
        int i = this.shouldShowRodoBanner ? 1 : 0;
        if (i != 0) {
            return 1;
        }
        return i;
    }

    public final String toString() {
        return "GdprConsents(shouldShowRodoBanner=" + this.shouldShowRodoBanner + ")";
    }

}
