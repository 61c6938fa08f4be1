package com.brametix.app.home.nearby;

import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * Builds the query a list adapter loads its rows from, fresh for each load.
 */
public interface UserListProvider<T extends ParseObject> {
    ParseQuery<T> create();
}
