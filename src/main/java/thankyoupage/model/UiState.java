package thankyoupage.model;

/**
 * Closed family of five stateless screen states: Loading, Empty, Failure, Cancelled and Success.
 * Each one is a singleton reached through INSTANCE, and the private constructors stop other
 * subclasses, so a check by type or by identity covers every case.
 */
public abstract class UiState {

    private UiState() {
    }

    public static final class Loading extends UiState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Empty extends UiState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }

    public static final class Failure extends UiState {
        public static final Failure INSTANCE = new Failure();

        private Failure() {
        }
    }

    public static final class Cancelled extends UiState {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }

    public static final class Success extends UiState {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
