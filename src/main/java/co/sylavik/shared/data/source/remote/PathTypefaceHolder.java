/*
 * A BaseRemoteMapper built with the value 5. It only keeps a ContentRemoteApi and a
 * LanguageSelector in public final fields and adds no methods of its own.
 */
package co.sylavik.shared.data.source.remote;

import app.content.sync.ContentRemoteApi;

import app.language.LanguageSelector;

import mapper.BaseRemoteMapper;

public final class PathTypefaceHolder extends BaseRemoteMapper {

    public final ContentRemoteApi owner;
    public final LanguageSelector layer;

    public PathTypefaceHolder(ContentRemoteApi owner, LanguageSelector layer) {
        super(5);
        this.owner = owner;
        this.layer = layer;
    }



}
