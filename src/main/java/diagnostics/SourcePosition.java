/*
 * Holds a message with a line and column and renders them as text. The base source() returns null,
 * so only subclasses that override it add a source span and text.
 */
package diagnostics;

import source.SourceInfo;

public class SourcePosition {
    public final String message;
    public final int line, column;

    public SourcePosition(String message, int line, int column) {
        this.message = message;
        this.line = line;
        this.column = column;
    }

    public SourcePosition(SourcePosition copyFrom) {
        this.message = copyFrom.message;
        this.line = copyFrom.line;
        this.column = copyFrom.column;
    }

    public Source source() {
        return null;
    }

    @Override
    public final String toString() {
        var message = this.message;
        // A null message renders as an empty prefix.
        var pos = new StringBuilder(message == null ? "" : message);
        if (line > 0) {
            pos.append("@").append(line);
            if (column > 0) {
                pos.append(":").append(column);
            }
        }
        var source = source();
        if (source != null) {
            // A non-null source must be a SourceInfo, or this cast throws.
            var info = (SourceInfo) source;
            pos.append("![").append(info.start).append(",").append(info.end)
                .append("]: '").append(info.text.toString()).append("'");
        }
        return pos.toString();
    }

    public interface Source {
    }
}
