/*
 * Gives CenterCache.loadAccount the AccountCenter Type that Gson needs to parse saved account
 * JSON.
 */
package com.lanlalin.center.storage;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.entity.AccountCenter;

class AccountInfoTypeToken extends TypeToken<AccountCenter> {

    final CenterCache cache;

    AccountInfoTypeToken(CenterCache cache) {
        this.cache = cache;
    }
}
