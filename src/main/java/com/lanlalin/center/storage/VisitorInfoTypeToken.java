/*
 * Gives CenterCache.loadVisitor the VisitorCenter Type that Gson needs to parse saved visitor
 * JSON.
 */
package com.lanlalin.center.storage;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.entity.VisitorCenter;

class VisitorInfoTypeToken extends TypeToken<VisitorCenter> {

    final CenterCache cache;

    VisitorInfoTypeToken(CenterCache cache) {
        this.cache = cache;
    }
}
