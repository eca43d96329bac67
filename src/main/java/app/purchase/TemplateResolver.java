/*
 * Resolves a "today" year template to a year string, using the injected clock.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import base.Delimiter;
import base.PatternSplitter;
import co.sylavik.shared.Ln;
import app.time.Clock;

import java.util.List;

import org.joda.time.DateTime;

public final class TemplateResolver {
    public final Clock clock;

    public TemplateResolver(Clock clock) {
        this.clock = clock;
    }

    public final String resolveTemplate(String text) {
        // Lowercasing first means "TODAY|" is accepted, and the regex unwraps each {{...}} to its
        // inner text.
        String lowerCase = text.toLowerCase().replaceAll("\\{\\{(.+?)\\}\\}", "$1");
        if (!lowerCase.contains("today|")) {
            Ln.e("TemplateResolver", "Text passed to template resolver is not in supported format: %s", lowerCase);
            throw new IllegalArgumentException("Text passed to template resolver is not in supported format: ".concat(lowerCase));
        }

        // Split the part after the first '|' into placeholder tokens
        PatternSplitter splitter = PatternSplitter.on(Delimiter.anyOf("|")).trimmed();
        // 124 is the character code of '|', so the tokens come from the text after the first pipe.
        List<String> list = new PatternSplitter(splitter.strategy, true, splitter.matcher, splitter.limit).split(lowerCase.substring(lowerCase.indexOf(124) + 1));
        int yearOffset = 0;
        if (!list.isEmpty()) {
            // A wrong first token or missing tokens only log, and the method still returns the
            // current year with offset 0. An offset is read only when b2_2.t0 accepts the second
            // token.
            if (!list.get(0).equals("year")) {
                Ln.e("TemplateResolver", "Only year placeholder is supported: %s", lowerCase);
            } else if (list.size() > 1) {
                String offsetText = list.get(1);
                if (b2_2.t0(offsetText)) {
                    yearOffset = Integer.parseInt(offsetText);
                }
            }
        } else {
            Ln.e("TemplateResolver", "Missing placeholder for custom today: %s", lowerCase);
        }
        // Example: "{{Today|Year|1}}" becomes "today|year|1" with tokens [year, 1]. When b2_2.t0
        // accepts "1", the result is the year after the clock's current one.
        DateTime plusYears = clock.now().plusYears(yearOffset);
        return Integer.toString(plusYears.year().get());
    }
}
