package app.callbacks;

import app.function.Callback;
import app.random.ValueMap;

import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.WelcomeHeaderContent;

import datetime.DateTimeOverride;

import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Script steps built as {@code new IndexedCallback(id, reader, time, script)} and run through
 * Attempt.of; id picks the body. Any other id throws IllegalStateException.
 */
public final class IndexedCallback implements Callback {
    public final int id;
    public final Object target;
    public final Object time;
    public final Object script;

    public IndexedCallback(int id, Object target, Object time, Object script) {
        this.id = id;
        this.target = target;
        this.time = time;
        this.script = script;
    }

    @Override
    public final Object apply() throws Exception {
        switch (this.id) {
            case 22: {
                // The welcome header script fills in the content it gets as "content", with the
                // rules evaluated at the given time rather than the clock's.
                ConfigReader reader = (ConfigReader) this.target;
                WelcomeHeaderContent content = new WelcomeHeaderContent();
                HashMap<String, Object> values = new HashMap<>();
                values.put("triggeredEvent", TriggeredEvent.BLANK);
                values.put("content", content);
                reader.ruleEngine.executeScript((String) this.script, new ValueMap(values),
                        reader.context.withDateTime(new DateTimeOverride((DateTime) this.time)));
                return content;
            }
            default:
                throw new IllegalStateException("IndexedCallback: no branch for id " + this.id);
        }
    }
}
