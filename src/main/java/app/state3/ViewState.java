/*
 * View states that carry no data: Empty, Error and Loading. Each is exposed as one shared
 * INSTANCE, so that states can be compared by reference.
 */
package app.state3;

/**
 * None of the subclasses add fields, which is why a single instance of each is enough.
 */
public abstract class ViewState {

    public static final class Empty extends ViewState {
        public static final ViewState.Empty INSTANCE;

        static {
            ViewState.Empty empty = new ViewState.Empty();
            INSTANCE = empty;
        }
    }

    public static final class Error extends ViewState {
        public static final ViewState.Error INSTANCE;

        static {
            ViewState.Error error = new ViewState.Error();
            INSTANCE = error;
        }
    }

    public static final class Loading extends ViewState {
        public static final ViewState.Loading INSTANCE;

        static {
            ViewState.Loading loading = new ViewState.Loading();
            INSTANCE = loading;
        }
    }
}
