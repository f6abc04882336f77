/*
 * Four message kinds, each paired with a fixed string that getValue returns.
 */
package messaging;

public enum MessageType2 {
    DOC("doc"),
    REPLY("phx_reply"),
    DATA("subscription:data"),
    UNSUBSCRIBE("unsubscribe");

    private final String value;

    MessageType2(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
