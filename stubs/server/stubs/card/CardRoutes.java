package stubs.card;

import stubs.BankServer;

/**
 * Stand-in for the card SDK's servers (part of the stand-in bank server in stubs/): registers the SDK's
 * calls (card details, view, set, change and verify PIN) on the server, working on the bank's cards
 * ({@code server.bank.cards}). Filled by the card part: one {@code server.route(method, path, handler)} per
 * call, with the paths the SDK uses.
 */
public final class CardRoutes {
    private CardRoutes() {
    }

    public static void register(BankServer server) {
    }
}
