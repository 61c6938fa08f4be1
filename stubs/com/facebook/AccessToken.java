// Stand-in for the Facebook SDK (a host SDK that is not served): the token of the stand-in
// Facebook account, one per process (its id is made from the start time).
package com.facebook;

public final class AccessToken {
    private static AccessToken current = new AccessToken("1" + System.currentTimeMillis());
    private final String userId;

    private AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public String getUserId() {
        return userId;
    }
}
