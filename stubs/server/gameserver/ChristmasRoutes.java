package gameserver;

/** The Christmas campaign: levels, rewards, products, upgrades, the logo. */
class ChristmasRoutes {

    static void register(GameServer s) {
    }
}
