/*
 * Maps identifier strings to content types by a prefix made of the constant's name and an
 * underscore, such as JOURNEY_, and adds or strips that prefix. Identifiers are assumed non-null,
 * since startsWith on null throws.
 */
package co.sylavik.shared.ruleengine.data.editorial.collection;

import java.util.Optional;

public enum EditorialCollectionContentType {
    JOURNEY,
    CHALLENGE,
    LIVE_CHALLENGE,
    COACHING_SERIES,
    TRAINING,
    VISUAL,
    COACHING_CLIP,
    ALL;

    private static final String PREFIX_DELIMITER = "_";

    /**
     * Constants are tried in declaration order and the first whose prefix matches wins. An
     * identifier that matches none, such as journey_x with a lowercase prefix, gives an empty
     * Optional.
     */
    public static Optional<EditorialCollectionContentType> fromPrefixedIdentifier(String identifier){
        for(EditorialCollectionContentType contentType: EditorialCollectionContentType.values()){
            if(contentType.isIdentifierOfType(identifier)){
                return Optional.of(contentType);
            }
        }

        return Optional.empty();
    }

    private String getPrefix(){
        return name() + PREFIX_DELIMITER;
    }

    public boolean isIdentifierOfType(String identifier){
        return identifier.startsWith(getPrefix());
    }

    public String prefixedIdentifier(String rawIdentifier) {
        if(isIdentifierOfType(rawIdentifier)){
            // Identifier is already prefixed with contentType
            // nothing do to, returning as is
            return rawIdentifier;
        }

        return getPrefix() + rawIdentifier;
    }

    public String removePrefixFromIdentifier(String prefixedIdentifier) {
        if(!isIdentifierOfType(prefixedIdentifier)){
            // Identifier is not prefixed with contentType
            // nothing do to, returning as is
            return prefixedIdentifier;
        }

        // replaceFirst takes a regex, but the prefix holds only capitals and underscores, so it is
        // matched literally and the leading prefix is removed: VISUAL_abc becomes abc.
        return prefixedIdentifier.replaceFirst(getPrefix(), "");
    }
}
