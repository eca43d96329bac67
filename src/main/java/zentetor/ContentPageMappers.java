package zentetor;

import app.content5.ContentPageQuote;
import app.content5.ContentPageTitle;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageQuoteJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageTitleJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question.ContentPageQuestionChoiceJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question.QuestionChoiceJson;
import content.question.ContentPageQuestionData;
import content.question.QuestionChoice;
import content.question.QuestionChoiceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page mappers ZenteTorMapper is built with, under the page types json.gson.GsonSerializer
 * reads: title, quote and choice question pages. The description a provider maps with (a skill
 * level's reading time) is a title page's bottom text when the page shows its duration, else it
 * has none (an empty one: the title page draws its bottom text always).
 */
public final class ContentPageMappers {
    private ContentPageMappers() {
    }

    public static Map<String, PageMapper> byType() {
        Map<String, PageMapper> mappers = new HashMap<>();
        mappers.put("title", (page, description) -> {
            ContentPageTitleJson title = (ContentPageTitleJson) page;
            return new ContentPageTitle(title.id, title.caption, title.title, title.showDuration && description != null ? description : "");
        });
        mappers.put("quote", (page, description) -> new ContentPageQuote(page.id, ((ContentPageQuoteJson) page).text));
        mappers.put("questionChoice", (page, description) -> {
            ContentPageQuestionChoiceJson question = (ContentPageQuestionChoiceJson) page;
            List<QuestionChoice> choices = new ArrayList<>();
            for (QuestionChoiceJson choice : question.choices) {
                choices.add(new QuestionChoiceData(choice.id, choice.title, choice.score, false));
            }
            return new ContentPageQuestionData(question.id, question.questionId, question.title, choices, question.isMultiChoice);
        });
        return mappers;
    }
}
