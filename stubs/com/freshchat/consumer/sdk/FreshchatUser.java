// Stand-in for Freshchat's FreshchatUser (the support-chat SDK ships as an AAR).
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String email;

    public String getEmail() {
        return email;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }
}
