// Stand-in for the shipped build's obfuscated name of an ironSource SDK service callback: told the
// result of a device data lookup.
package com.ironsource.sdk.service;

import org.json.JSONObject;

public interface d_2 {
    void a(JSONObject result);
}
