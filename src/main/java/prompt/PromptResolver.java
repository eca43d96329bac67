package prompt;

/**
 * Decides what becomes of a prompt: Display shows its value, Dismiss keeps its value as the
 * dismissal (RitualCallbackDispatcher 6, TodayPresenter).
 */
public interface PromptResolver {

    abstract class Result {
        private Result() {
        }

        public static final class Display extends Result {
            public final Object value;

            public Display(Object value) {
                this.value = value;
            }
        }

        public static final class Dismiss extends Result {
            public final Object value;

            public Dismiss(Object value) {
                this.value = value;
            }
        }
    }
}
