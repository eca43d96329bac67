package co.sylavik.shared.feature.common.feed.data.model.json;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.ArrayList;
import java.util.List;

import feeddomain.PostComposer;
import feeddomain.PostComposerModel;
import tn.PostType;

/**
 * Holds a post composer's id, placeholder and post types, and builds a PostComposerModel from them
 * plus two texts and a read-only flag given by the caller.
 */
public class PostComposerJson implements Validatable {
    public List<PostTypeJson> types;
    public String placeholder;
    public String id;

    /**
     * Does not call validate; a null types list throws NullPointerException at the loop, while an
     * empty one gives a composer with no post types.
     */
    public PostComposer toModel(String aggregatedFeedTitle, String reviewComposerPlaceholder, boolean readOnly) {
        String modelId = id;
        List<PostTypeJson> jsonTypes = types;
        String modelPlaceholder = placeholder;
        List<PostType> modelTypes = new ArrayList<>();
        for (PostTypeJson typeJson : jsonTypes) {
            String modelTypeId = typeJson.id;
            String modelTypeLongTitle = typeJson.longTitle;
            String modelTypeShortTitle = typeJson.shortTitle;
            String modelTypeCircleHeader = typeJson.circleHeader;
            String modelTypeAggregatedHeader = typeJson.aggregatedHeader;
            String modelTypeDeeplink = typeJson.deeplink;
            String modelTypePrompt = typeJson.prompt;
            String modelTypeIcon = typeJson.icon;
            String modelTypeColor = typeJson.color;
            // The PostType constructor takes its strings by position, so this order must match it;
            // swapping two of them would still compile.
            PostType modelType = new PostType(modelTypeId,
                    modelTypeLongTitle,
                    modelTypeShortTitle,
                    modelTypeCircleHeader,
                    modelTypeAggregatedHeader,
                    modelTypeDeeplink,
                    modelTypePrompt,
                    modelTypeIcon,
                    modelTypeColor
            );
            modelTypes.add(modelType);
        }
        // Fields and caller values are interleaved: id, placeholder, then the two caller texts,
        // the built types and readOnly.
        return new PostComposerModel(
                modelId,
                modelPlaceholder,
                aggregatedFeedTitle,
                reviewComposerPlaceholder,
                modelTypes, readOnly);
    }

    /**
     * types must be non-null and id non-empty; the entries in types are not validated here.
     */
    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(types, "types are required");
        Preconditions.checkNotEmpty(id);
    }
}
