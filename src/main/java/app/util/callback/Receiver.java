/*
 * Declares a nested callback type that receives Payload values of type T.
 */
package app.util.callback;

public interface Receiver<T> {
    public interface Callback<T> {
        void accept(Payload<T> payload);
    }
}
