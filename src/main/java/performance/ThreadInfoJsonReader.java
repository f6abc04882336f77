/*
 * Collects small string and size helpers alongside four callback roles. It parses a thread JSON
 * object into an r_2 of name, importance and frames, and switches on FeatureSwitch from a feature
 * callback. It also creates an instance through FirebasePerfRegistrar.a and ignores deferred
 * values. The roles share no state, and the class has no fields.
 */
package performance;

import android.util.JsonReader;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.firebase.crashlytics.internal.model.r_2;
import com.google.firebase.perf.FirebasePerfRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;
import crashguard.CrashGuard;
import crashjson.ReportJsonParser;
import deferred.DeferredValue;
import deferred.ValueProvider;
import featureflags.FeatureSwitch;
import parsers.FrameJsonParser;
import reportmodel.ReadOnlyList;
import text.TextJoiner;

import java.io.IOException;

public final class ThreadInfoJsonReader implements InstanceFactory, DeferredValue.Handler, ReportJsonParser.ObjectParser, FeatureManager.a_2 {

    /**
     * Adds i2 and i3 to o3_2.s(i); the int sum wraps silently on overflow.
     */
    public static int sumSizes(int i, int i2, int i3) {
        return o3_2.s(i) + i2 + i3;
    }

    /**
     * Appends the number after the prefix, e.g. concatLong(42, "n") gives "n42".
     */
    public static String concatLong(long j, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the two appended
     * strings.
     */
    public static String appendPair(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        Integer num = null;
        ReadOnlyList frames = null;
        // Unknown keys are skipped, so extra fields never fail the parse; a repeated key keeps its
        // last value.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "frames":
                    frames = ReportJsonParser.parseArray(jsonReader, new FrameJsonParser());
                    break;
                case "name":
                    str = jsonReader.nextString();
                    if (str != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "importance":
                    num = Integer.valueOf(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each missing field adds its name to the message, e.g. with name and importance absent
        // the error reads "Missing required properties: name importance".
        String str2 = str == null ? " name" : "";
        if (num == null) {
            str2 = str2.concat(" importance");
        }
        if (frames == null) {
            str2 = TextJoiner.join(str2, " frames");
        }
        if (str2.isEmpty()) {
            // Reaching here means the importance check added nothing, so num is non-null and
            // unboxing cannot throw.
            return new r_2(str, num.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:".concat(str2));
    }

    @Override
    public final void b(boolean z) {
        // Only a true flag acts, and only when CrashGuard does not block FeatureSwitch; enabled is
        // set before activate(), and any Throwable goes to CrashGuard.handle instead of the
        // caller.
        if (z) {
            FeatureSwitch featureSwitch = FeatureSwitch.INSTANCE;
            if (!CrashGuard.isBlocked(FeatureSwitch.class)) {
                try {
                    FeatureSwitch.enabled = true;
                    FeatureSwitch.INSTANCE.activate();
                } catch (Throwable th) {
                    CrashGuard.handle(th, FeatureSwitch.class);
                }
            }
        }
    }

    @Override
    public final Object create(ComponentLookup container) {
        return FirebasePerfRegistrar.a(container);
    }

    @Override
    public final void handle(ValueProvider provider) {
        // Nothing to do once the deferred value is available.
    }
}
