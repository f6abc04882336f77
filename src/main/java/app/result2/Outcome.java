/*
 * Outcome states: Idle is one shared INSTANCE, Pending has no singleton and no data, and Success
 * wraps a single OutcomeData value.
 */
package app.result2;

public abstract class Outcome {

    public static final class Idle extends Outcome {
        public static final Outcome.Idle INSTANCE;

        static {
            Outcome.Idle idle = new Outcome.Idle();
            INSTANCE = idle;
        }
    }

    public static final class Pending extends Outcome {
    }

    public static final class Success extends Outcome {
        public final OutcomeData value;

        public Success(OutcomeData value) {
            this.value = value;
        }
    }
}
