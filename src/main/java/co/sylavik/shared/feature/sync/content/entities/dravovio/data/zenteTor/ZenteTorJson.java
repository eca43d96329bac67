/*
 * Top-level content sequence of pages with a full-screen theme color and background video URL.
 * Validation requires only that the page list exists, not that each page is valid.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class ZenteTorJson implements Validatable {

    public List<ContentPageJson> pages;

    public String fullScreenThemeColor;

    public String fullScreenBackgroundVideoUrl;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(pages,"pages==null");
    }
}
