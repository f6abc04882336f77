// TEMPORARY scratch (helper "start"): works around the missing R.styleable.ColorStateListItem_android_lStar
// (the build drops android:lStar) for a local trial only. Listed; deleted after the trial.
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import org.xmlpull.v1.XmlPullParser;

public final class ColorStateListInflaterCompat {
    public static ColorStateList inflate(Resources r, int id, Resources.Theme theme) {
        try {
            return createFromXml(r, r.getXml(id), theme);
        } catch (Exception e) {
            return null;
        }
    }

    public static ColorStateList createFromXml(Resources r, XmlPullParser parser, Resources.Theme theme)
            throws org.xmlpull.v1.XmlPullParserException, java.io.IOException {
        return ColorStateList.createFromXml(r, parser, theme);
    }

    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws org.xmlpull.v1.XmlPullParserException, java.io.IOException {
        return ColorStateList.createFromXml(r, parser, theme);
    }
}
