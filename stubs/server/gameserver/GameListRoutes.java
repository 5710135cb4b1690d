package gameserver;

/** The games list, a game's details and praise, and the game resources and maps it points to. */
class GameListRoutes {

    static void register(GameServer s) {
    }
}
