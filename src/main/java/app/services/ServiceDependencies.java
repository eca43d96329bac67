/*
 * Holds a RemoteConfig and a JsonMapper together as final fields, the same pair the config
 * providers take.
 */
package app.services;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

public final class ServiceDependencies {

    public final RemoteConfig service;
    public final JsonMapper helper;

    public ServiceDependencies(RemoteConfig service, JsonMapper helper) {
        this.service = service;
        this.helper = helper;
    }
}
