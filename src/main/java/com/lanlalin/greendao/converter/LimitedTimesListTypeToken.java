/*
 * As a TypeToken subclass, its getType gives Gson the full List<LimitedTimes> type. The converter
 * field holds the owning converter and nothing here reads it.
 */
package com.lanlalin.greendao.converter;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.greendao.entity.LimitedTimes;

import java.util.List;

// Captures the List<LimitedTimes> type for Gson deserialization.
class LimitedTimesListTypeToken extends TypeToken<List<LimitedTimes>> {
    final LimitedTimesListConverter converter;

    LimitedTimesListTypeToken(LimitedTimesListConverter limitedTimesListConverter) {
        this.converter = limitedTimesListConverter;
    }
}
