package gameserver;

/** The ads turntable and its prizes. */
class AdsRoutes {

    static void register(GameServer s) {
    }
}
