// Stand-in for ParseLiveQuery-Android (com.parse.livequery, not served): the client the app subscribes through.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.net.URI;

/**
 * Has none of the library's reconnect or connection-listener calls.
 */
public interface ParseLiveQueryClient {

    <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query);

    <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling);

    void connectIfNeeded();

    void disconnect();

    class Factory {

        public static ParseLiveQueryClient getClient(URI uri) {
            return new ParseLiveQueryClientImpl(uri);
        }
    }
}
