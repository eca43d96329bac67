package co.sylavik.shared.mvp.lorvitro.domain.model;

import co.sylavik.shared.ruleengine.data.WelcomeHeaderContent;

/**
 * The prompt to write in the journal: the title and subtitle the journal prompt script writes.
 */
public class WriteInJournalPrompt extends WelcomeHeaderContent {
}
