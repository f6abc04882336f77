/*
 * Android logger bound to one tag that puts a bracketed, comma-separated list of labels in front
 * of each message. The constructor checks the tag length and finds the lowest loggable level once.
 * debug logs only when that level allows debug output.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int minLevel;


    public TaggedLogger(String string, String... strArr) {
        int length = strArr.length;
        String str;
        if (length == 0) {
            str = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');

            for(int index = 0; index < length; ++index) {
                String part = strArr[index];
                // Only the opening bracket is in the builder before the first part, so the comma
                // goes before every later part: parts a and b give "[a,b] ".
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(part);
            }
            sb.append("] ");
            str = sb.toString();
        }

        this.prefix = str;
        this.tag = string;
        // Tags longer than 23 characters are rejected with IllegalArgumentException.
        if (string.length() <= 23) {
            int level = 2;

            // Probes levels 2 (VERBOSE) through 7 (ASSERT) and keeps the first loggable one. If
            // none is loggable, minLevel ends at 8 and debug never logs.
            while(true) {
                if (level > 7) {
                    break;
                }

                if (Log.isLoggable(this.tag, level)) {
                    break;
                }

                ++level;
            }

            this.minLevel = level;
        } else {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", string, 23));
        }
    }

    public final void debug(String str, Object... objArr) {
        if (this.minLevel <= 3) {
            this.log(str, objArr);
        }

    }

    public final void log(String str, Object... objArr) {
        if (objArr.length > 0) {
            // Formatting uses Locale.US and runs only when arguments are given, so a message with
            // a percent sign and no arguments is logged unchanged.
            str = String.format(Locale.US, str, objArr);
        }

        String prefix = this.prefix;
        // Always writes at debug priority.
        Log.d(this.tag, prefix.concat(str));
    }
}
