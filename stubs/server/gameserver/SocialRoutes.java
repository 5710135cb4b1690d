package gameserver;

/** Friends (recommendations, requests) and the mailbox. */
class SocialRoutes {

    static void register(GameServer s) {
    }
}
