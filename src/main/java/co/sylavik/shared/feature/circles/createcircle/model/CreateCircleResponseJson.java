/*
 * Response to creating a circle, carrying the new circle entry and the enrollment feed data in
 * public fields. validate checks circle first and then enroll, pairing each check with a message
 * that names its field.
 */
package co.sylavik.shared.feature.circles.createcircle.model;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;

public class CreateCircleResponseJson implements Validatable {

    public CircleEntryBackendJson circle;
    public JoinedFeedJson enroll;

    @Override
    public void validate() throws RuntimeException {
        b2_2.F(circle, "circle==null");
        b2_2.F(enroll, "enroll==null");
    }
}
