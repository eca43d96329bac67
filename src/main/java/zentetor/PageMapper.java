package zentetor;

import app.content5.ContentPage;

import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;

/**
 * Maps one page of paged content, of the type it is registered under in ZenteTorMapper, to the
 * page the screen shows.
 */
public interface PageMapper {
    ContentPage map(ContentPageJson page, String description);
}
