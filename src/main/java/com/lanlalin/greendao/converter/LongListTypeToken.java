package com.lanlalin.greendao.converter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<Long> type for Gson deserialization.
class LongListTypeToken extends TypeToken<List<Long>> {
    /**
     * The converter reference plays no part in the captured List<Long> type.
     */
    final LongListConverter converter;

    LongListTypeToken(LongListConverter longListConverter) {
        this.converter = longListConverter;
    }
}
