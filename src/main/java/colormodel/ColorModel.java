/*
 * Abstract base implementing AccountChooserMarker, with one concrete nested subclass shared
 * through a static INSTANCE.
 */
package colormodel;

import app.core.flow.AccountChooserMarker;

public abstract class ColorModel implements AccountChooserMarker {

    public static final class ColorModelInstance extends ColorModel {
        public static final ColorModelInstance INSTANCE = new ColorModelInstance();
    }
}
