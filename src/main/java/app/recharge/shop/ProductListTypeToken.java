/*
 * Gson type token for a list of ProductEntity, so the list model can deserialize its cached JSON
 * with the element type kept.
 */
package app.recharge.shop;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.entity.ProductEntity;

import java.util.List;

class ProductListTypeToken extends TypeToken<List<ProductEntity>> {

    final RechargeListModel owner;

    ProductListTypeToken(RechargeListModel owner) {
        this.owner = owner;
    }
}
