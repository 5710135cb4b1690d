/*
 * Being a TypeToken subclass, it gives Gson the full List<String> type; the converter field is
 * stored and never read here.
 */
package com.lanlalin.greendao.converter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<String> type for Gson deserialization.
class StringListTypeToken extends TypeToken<List<String>> {
    final StringListConverter converter;

    StringListTypeToken(StringListConverter stringListConverter) {
        this.converter = stringListConverter;
    }
}
