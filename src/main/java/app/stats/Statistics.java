/*
 * Immutable counts of views, follows and messages, compared and hashed by all three values.
 */
package app.stats;

public final class Statistics {
    public final int follows;
    public final int messages;
    public final int views;

    /**
     * Arguments arrive in the order views, follows, messages, which differs from the order the
     * fields are declared in.
     */
    public Statistics(int views, int follows, int messages) {
        this.views = views;
        this.follows = follows;
        this.messages = messages;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Statistics)) {
            return false;
        }
        Statistics statistics = (Statistics) obj;
        return this.views == statistics.views && this.follows == statistics.follows && this.messages == statistics.messages;
    }

    public int hashCode() {
        // Expands to (views*31 + follows)*31 + messages; for views 1, follows 2, messages 3:
        // 1*31+2=33, then 33*31+3=1026.
        return Integer.hashCode(this.messages) + (Integer.hashCode(this.follows) + Integer.hashCode(this.views) * 31) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Statistics(views=");
        builder.append(this.views);
        builder.append(", follows=");
        builder.append(this.follows);
        builder.append(", messages=");
        return builder.append(this.messages).append(")").toString();
    }
}
