/*
 * Response to updating a circle, with the circle entry as its only public field. validate runs one
 * check on circle with the message circle==null.
 */
package co.sylavik.shared.feature.circles.createcircle.model;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;

public class UpdateCircleResponseJson implements Validatable {

    public CircleEntryBackendJson circle;

    @Override
    public void validate() throws RuntimeException {
        b2_2.F(circle, "circle==null");
    }
}
