package prompt;

/**
 * A view that shows a prompt when its presenter finds one is due.
 */
public interface PromptView {
    void showPrompt();
}
