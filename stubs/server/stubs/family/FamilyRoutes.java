package stubs.family;

import stubs.BankServer;

/**
 * Stand-in for the family-banking SDK's servers (part of the stand-in bank server in stubs/): registers
 * the SDK's REST endpoints on the server, working on {@code server.bank.family} and the bank's customers.
 * Filled by the family part: one {@code server.route(method, path, handler)} per endpoint, with the paths
 * read from the SDK's own Constants.
 */
public final class FamilyRoutes {
    private FamilyRoutes() {
    }

    public static void register(BankServer server) {
    }
}
