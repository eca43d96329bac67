/*
 * Response holding a single url string, whose validate hands url to the b2_2 checks along with the
 * message url==nullOrEmpty.
 */
package co.sylavik.shared.feature.circles.createcircle.model;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

public class CircleCoverUploadUrlResponseJson implements Validatable {

    public String url;

    @Override
    public void validate() throws RuntimeException {
        b2_2.x(b2_2.t0(url), "url==nullOrEmpty");
    }
}
