/*
 * Base log event that carries a level, a message, an optional source and throwable, and a creation
 * timestamp, plus a lazily created list of child events. getMaxLevel walks the children
 * recursively to find the most severe level, and toString uses that level for its label. Equality
 * and the hash code look only at the concrete class, the level and the message. Access to the
 * children is synchronized on the event itself.
 */
package app.log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseLogEvent implements LogEvent {
    /**
     * Shared empty list whose iterator is returned when no child has been added, so iterator never
     * returns null.
     */
    public static final ArrayList<LogEvent> EMPTY_CHILDREN = new ArrayList(0);
    public final int level;
    public final String message;
    public final Object source;
    public final Throwable throwable;
    public final long timestamp;
    /**
     * Null until the first addChild, and guarded by this event's monitor.
     */
    public ArrayList<LogEvent> children;

    public BaseLogEvent(int level, String message, Object source, Throwable throwable) {
        this.level = level;
        this.message = message;
        this.source = source;
        this.throwable = throwable;
        this.timestamp = System.currentTimeMillis();
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getLevel() {
        return this.level;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Recursive, because each child's own getMaxLevel covers its descendants. Example: a level-0
     * event with an ERROR child (2) that has a WARN child gives 2.
     */
    public final synchronized int getMaxLevel() {
        int maxLevel = this.level;

        for (Iterator<LogEvent> it = this.iterator(); it.hasNext(); ) {
            LogEvent logEvent = it.next();
            int childLevel = logEvent.getMaxLevel();
            if (childLevel > maxLevel) {
                maxLevel = childLevel;
            }
        }

        return maxLevel;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Timestamp, source, throwable and children are ignored, so two events of the same class made
     * at different times with the same level and message are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            BaseLogEvent other = (BaseLogEvent)obj;
            if (this.level != other.level) {
                return false;
            } else {
                if (this.message == null) {
                    if (other.message != null) {
                        return false;
                    }
                } else if (!this.message.equals(other.message)) {
                    return false;
                }

                return true;
            }
        }
    }

    public final synchronized boolean hasChildren() {
        return this.children != null && this.children.size() > 0;
    }

    /**
     * Only ErrorEvent instances can be added as children, though iteration yields them as
     * LogEvent.
     */
    public final synchronized void addChild(ErrorEvent child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    public final int hashCode() {
        int result = 31 + this.level;
        result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
        return result;
    }

    /**
     * Returns an iterator over the live child list, not over a copy.
     */
    public final synchronized Iterator<LogEvent> iterator() {
        return this.children != null ? this.children.iterator() : EMPTY_CHILDREN.iterator();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Only maximum levels 0 to 2 get a label. Any other level adds no label, so the text
        // starts with the source part or a space, for example "WARN in X - msg".
        switch (this.getMaxLevel()) {
            case 0:
                sb.append("INFO");
                break;
            case 1:
                sb.append("WARN");
                break;
            case 2:
                sb.append("ERROR");
                break;
        }

        if (this.source != null) {
            sb.append(" in ");
            sb.append(this.source);
            sb.append(" -");
        }

        sb.append(" ");
        // A null message is appended as the text null.
        sb.append(this.message);
        if (this.throwable != null) {
            sb.append(" ");
            sb.append(this.throwable);
        }

        return sb.toString();
    }
}
