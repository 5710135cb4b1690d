/*
 * Gives RealPlayGameListConverter a concrete TypeToken subclass whose generic superclass records
 * the element type. Gson needs this because list element types are erased at runtime.
 */
package com.lanlalin.greendao.converter;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.greendao.entity.RealPlayGame;

import java.util.List;

// Captures the List<RealPlayGame> type for Gson deserialization.
class RealPlayGameListTypeToken extends TypeToken<List<RealPlayGame>> {
    final RealPlayGameListConverter converter;

    RealPlayGameListTypeToken(RealPlayGameListConverter realPlayGameListConverter) {
        this.converter = realPlayGameListConverter;
    }
}
