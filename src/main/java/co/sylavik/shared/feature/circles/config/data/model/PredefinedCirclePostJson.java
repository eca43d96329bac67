/*
 * Remote config for a ready-made circle post, made of the post text and survey answers keyed by
 * string. validate checks only postText, so surveyAnswers may be null or empty.
 */
package co.sylavik.shared.feature.circles.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Map;

public class PredefinedCirclePostJson implements Validatable {

    private Map<String, String> surveyAnswers;
    private String postText;

    public String getPostText() {
        return postText;
    }

    public Map<String, String> getSurveyAnswers() {
        return surveyAnswers;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkString(postText);
    }

}
