package gameserver;

/** The pay service: wealth, products, pay channels, orders. */
class PayRoutes {

    static void register(GameServer s) {
    }
}
