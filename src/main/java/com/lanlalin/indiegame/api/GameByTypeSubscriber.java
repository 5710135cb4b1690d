/*
 * Subscribes to a paged HttpResponse of Game, passing the listener, retry command, page type,
 * class and cacheMinute on to PageCacheRequest. Each instance supplies a CacheAdapter keyed by
 * "all.game.by.type" plus its gameType. For example, gameType 7 gives the key "all.game.by.type7".
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.api.adapter.CacheAdapter;
import com.lanlalin.indiegame.web.cache.PageCacheRequest;

/**
 * Page request for games of one type, cached under a key per game type.
 */

final class GameByTypeSubscriber extends PageCacheRequest<Game, HttpResponse<PageData<Game>>> {

    final long gameType;

    GameByTypeSubscriber(OnResponseListener listener, ReplyCommand retryCommand, String pageType, Class clazz, int cacheMinute, long gameType) {
        super(listener, retryCommand, pageType, clazz, cacheMinute);
        this.gameType = gameType;
    }

    @Override
    public IOnResponseAdapter<PageData<Game>> getOnResponseAdapter() {
        return new CacheAdapter<>("all.game.by.type" + gameType);
    }

}
