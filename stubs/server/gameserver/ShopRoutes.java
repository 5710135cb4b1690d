package gameserver;

/** The decoration service and the shop: what a user wears and owns, the shop's items, buying. */
class ShopRoutes {

    static void register(GameServer s) {
    }
}
