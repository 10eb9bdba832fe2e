package stubs.card;

import ae.ixtero.nicardmanagementsdk.core.CardCryptoKt;
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.NIApiPaths;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import stubs.Bank.BankException;
import stubs.Bank.Card;
import stubs.BankServer;
import stubs.Reply;

/**
 * Stand-in for the card SDK's servers (part of the stand-in bank server in stubs/): the SDK's calls on
 * the bank's cards, at the paths of the SDK's NIApiPaths. Each call carries a token that the app's
 * server handed out for that card ({@link #token}); card data goes out encrypted with the public key
 * the call brings (RSA, the SDK's NI_CIPHER); PIN blocks (ISO 9564 format 0) come in encrypted with
 * this server's PIN key. Refusals are {"resultCode", "message"} with status 400, as the app reads them.
 */
public final class CardRoutes {
    /** token -> card id */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static KeyPair pinKey;

    private CardRoutes() {
    }

    /** A token for the card SDK's calls on this card (the app's server puts it in SDKDETAILS). */
    public static String token(Card k) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, k.id);
        return token;
    }

    public static void register(BankServer server) {
        route(server, NIApiPaths.CARD_LOOKUP, (ex, k) ->
                Reply.obj("cardIdentifierId", k.id, "encryptedPan", encrypt(ex, k.number)));
        route(server, NIApiPaths.PIN_CERTIFICATE, (ex, k) ->
                Reply.obj("certificate", Base64.getEncoder().encodeToString(pinKey().getPublic().getEncoded())));
        route(server, NIApiPaths.SET_PIN, (ex, k) -> {
            k.pin = pin(ex.json().get("encryptedPinBlock").getAsString(), k);
            return Reply.obj("resultCode", "00");
        });
        route(server, NIApiPaths.VERIFY_PIN, (ex, k) -> {
            checkPin(pin(ex.json().get("encryptedPinBlock").getAsString(), k), k);
            return Reply.obj("resultCode", "00");
        });
        route(server, NIApiPaths.CHANGE_PIN, (ex, k) -> {
            JsonObject body = ex.json();
            String newPin = pin(body.get("encryptedNewPinBlock").getAsString(), k);
            checkPin(pin(body.get("encryptedOldPinBlock").getAsString(), k), k);
            k.pin = newPin;
            return Reply.obj("resultCode", "00");
        });
        route(server, NIApiPaths.VIEW_PIN, (ex, k) -> {
            if (k.pin == null || k.pin.isEmpty()) throw new BankException("EAI-CAFISO-BRK-802", "The card has no PIN yet");
            return Reply.obj("encryptedPin", encrypt(ex, k.pin));
        });
        route(server, NIApiPaths.CARD_DETAILS, (ex, k) -> Reply.obj("encryptedPan", encrypt(ex, k.number),
                "encryptedExpiry", encrypt(ex, k.expiry), "encryptedCvv", encrypt(ex, k.cvv),
                "encryptedCardholderName", encrypt(ex, k.name)));
    }

    private interface CardCall {
        Object handle(BankServer.Exchange ex, Card k) throws Exception;
    }

    /** A POST route on the card the body names, once the bearer token is found to be that card's. */
    private static void route(BankServer server, String path, CardCall call) {
        server.route("POST", "/" + path, ex -> {
            JsonObject body = ex.json();
            String auth = ex.header("Authorization");
            String id = body.has("cardIdentifierId") ? body.get("cardIdentifierId").getAsString() : "";
            String tokenCard = auth == null ? null : TOKENS.get(auth.replaceFirst("^Bearer ", ""));
            if (!id.equals(tokenCard)) {
                ex.status = 401;
                return Reply.obj("resultCode", "EAI-CAFISO-BRK-400", "message", "Not authorised for this card");
            }
            synchronized (ex.bank) {
                Card k = ex.bank.card(id);
                if (k == null) throw new BankException("EAI-CAFISO-BRK-814", "Card not found");
                if (!"Active".equalsIgnoreCase(k.status)) throw new BankException("EAI-CAFISO-BRK-802", "The card is " + k.status);
                return call.handle(ex, k);
            }
        });
    }

    private static void checkPin(String pin, Card k) {
        if (!pin.equals(k.pin)) throw new BankException("EAI-CAFISO-BRK-126", "Wrong PIN");
    }

    /** Encrypts for the caller, with the public key its body brings. */
    private static String encrypt(BankServer.Exchange ex, String text) throws GeneralSecurityException {
        Key key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(ex.json().get("publicKey").getAsString())));
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The PIN in an encrypted format-0 PIN block: the block XOR the card-number field gives the PIN field. */
    static String pin(String encryptedBlock, Card k) throws GeneralSecurityException {
        byte[] block;
        try {
            block = cipher(Cipher.DECRYPT_MODE, pinKey().getPrivate()).doFinal(Base64.getDecoder().decode(encryptedBlock));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new BankException("EAI-CAFISO-BRK-404", "The PIN block can't be read");
        }
        String pan = k.number.substring(0, k.number.length() - 1);
        String panField = "0000" + pan.substring(Math.max(0, pan.length() - 12));
        StringBuilder pinField = new StringBuilder();
        for (int i = 0; i < 8 && block.length == 8; i++) {
            pinField.append(String.format("%02X", (block[i] ^ Integer.parseInt(panField.substring(2 * i, 2 * i + 2), 16)) & 0xFF));
        }
        int length = pinField.length() == 16 ? Character.digit(pinField.charAt(1), 16) : -1;
        if (pinField.length() != 16 || pinField.charAt(0) != '0' || length < 4 || length > 12
                || !pinField.substring(2, 2 + length).matches("\\d+")) {
            throw new BankException("EAI-CAFISO-BRK-410", "Invalid PIN format");
        }
        return pinField.substring(2, 2 + length);
    }

    private static Cipher cipher(int mode, Key key) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance(CardCryptoKt.NI_CIPHER);
        c.init(mode, key);
        return c;
    }

    private static synchronized KeyPair pinKey() throws GeneralSecurityException {
        if (pinKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            pinKey = g.generateKeyPair();
        }
        return pinKey;
    }
}
