package com.lanlalin.common.entity;

/**
 * Answer of the auth-token endpoints: the user, the access token and whether the account is bound.
 */
public class AuthTokenResponse {
    private Long userId;
    private String accessToken;
    private boolean hasBinding;

    public Long getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isHasBinding() {
        return hasBinding;
    }
}
