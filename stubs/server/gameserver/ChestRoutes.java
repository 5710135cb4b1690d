package gameserver;

/** The chest campaign (activityId "halloween"): chests, opening, integral and its rewards. */
class ChestRoutes {

    static void register(GameServer s) {
    }
}
