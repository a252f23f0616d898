package game;

/**
 * Stand-in for the game, a host program that the launcher starts: it prints the arguments and
 * the environment that it got, and exits.
 */
public final class StandInGame {
    public static void main(String[] args) {
        System.out.println("Game arguments: " + String.join(" ", args));
        System.out.println("Game environment: " + System.getenv());
    }
}
