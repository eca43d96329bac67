package co.sylavik.shared.ruleengine.data;

/**
 * The prompt of a habit note as the rules set it: its title, and the text the note starts with.
 * The rule engine gets an empty one and fills it through the setters.
 */
public class NoteContent {
    private String title;
    private String prefilledText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrefilledText() {
        return prefilledText;
    }

    public void setPrefilledText(String prefilledText) {
        this.prefilledText = prefilledText;
    }
}
