// Stand-in for ParseLiveQuery-Android (com.parse.livequery, not served): one subscription and its handlers.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Offers no handleEvents, handleError or handleSubscribe, which the library's SubscriptionHandling
 * has.
 */
public class SubscriptionHandling<T extends ParseObject> {

    public enum Event {
        CREATE, ENTER, UPDATE, LEAVE, DELETE
    }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    public interface HandleUnsubscribeCallback<T extends ParseObject> {
        void onUnsubscribe(ParseQuery<T> query);
    }

    final int requestId;
    final ParseQuery<T> query;
    private final Map<Event, List<HandleEventCallback<T>>> eventCallbacks = new EnumMap<>(Event.class);
    private final List<HandleUnsubscribeCallback<T>> unsubscribeCallbacks = new ArrayList<>();

    SubscriptionHandling(int requestId, ParseQuery<T> query) {
        this.requestId = requestId;
        this.query = query;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        List<HandleEventCallback<T>> callbacks = eventCallbacks.get(event);
        if (callbacks == null) eventCallbacks.put(event, callbacks = new ArrayList<>());
        callbacks.add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleUnsubscribe(HandleUnsubscribeCallback<T> callback) {
        unsubscribeCallbacks.add(callback);
        return this;
    }

    void didReceive(Event event, T object) {
        List<HandleEventCallback<T>> callbacks = eventCallbacks.get(event);
        if (callbacks != null)
            for (HandleEventCallback<T> callback : new ArrayList<>(callbacks)) callback.onEvent(query, object);
    }

    void didUnsubscribe() {
        for (HandleUnsubscribeCallback<T> callback : new ArrayList<>(unsubscribeCallbacks)) callback.onUnsubscribe(query);
    }
}
