package zentetor;

import java.util.Map;

/**
 * The page mappers of paged content, by page type. A page whose type has no mapper is skipped.
 */
public final class ZenteTorMapper {
    public final Map<String, PageMapper> mappers;

    public ZenteTorMapper(Map<String, PageMapper> mappers) {
        this.mappers = mappers;
    }
}
