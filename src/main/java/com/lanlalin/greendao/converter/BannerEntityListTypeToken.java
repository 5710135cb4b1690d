/*
 * As a TypeToken subclass, its getType gives Gson the full List<BannerEntity> type. The converter
 * field holds the owning converter and nothing here reads it.
 */
package com.lanlalin.greendao.converter;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.greendao.entity.BannerEntity;

import java.util.List;

// Captures the List<BannerEntity> type for Gson deserialization.
class BannerEntityListTypeToken extends TypeToken<List<BannerEntity>> {
    final BannerEntityListConverter converter;

    BannerEntityListTypeToken(BannerEntityListConverter bannerEntityListConverter) {
        this.converter = bannerEntityListConverter;
    }
}
