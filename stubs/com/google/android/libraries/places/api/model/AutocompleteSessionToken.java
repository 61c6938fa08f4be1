// Stand-in for Places SDK for Android (com.google.android.libraries.places, not to be had here).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
