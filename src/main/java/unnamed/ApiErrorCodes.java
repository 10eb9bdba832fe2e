/*
 * Maps API error codes, held as strings, to the text shown to the user for each one. Lookups match
 * the exact string, so a code finds its message only when passed in the form used as a key. For
 * example, "EAI-CAFISO-BRK-001" must keep its prefix and leading zeros, and a caller passing "1"
 * or "BRK-001" gets no entry. Bare codes sit beside the prefixed ones and run from three digits,
 * such as "805", up to six digits, such as "999912".
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Abstract with no instance members, so it is read only through the static field and never
 * instantiated. The map is built once, when the class is first initialized, and the final field
 * keeps it from being replaced afterwards. MapsKt.mapOf over an array of pairs yields a
 * LinkedHashMap, so iteration follows the listing order: the prefixed codes first, then the bare
 * ones. Because the field is declared as Object, a caller must cast it to java.util.Map before it
 * can iterate or look anything up.
 */
public abstract class ApiErrorCodes {
    /**
     * Typed as Object, so callers must cast it to the map type MapsKt.mapOf returns before
     * looking up a code. A code with no entry gets whatever that map returns for a missing key, so
     * callers need their own fallback text.
     */
    public static final Object errorMessages;

    static {
        // The prefixed and bare forms are separate keys. For example, "400" and
        // "EAI-CAFISO-BRK-400" map to different texts, and so do "404" and "EAI-CAFISO-BRK-404".
        // Many codes share one text, such as 125 and 135, or 807, 001, 804 and 940, so a message
        // alone does not identify the code. Each key appears once here. Adding a code that already
        // exists creates a duplicate key, and the later entry wins (MapsKt.mapOf). The
        // texts are shown to users as written, punctuation included.
        errorMessages = MapsKt.mapOf(new Pair[]{
                new Pair("EAI-CAFISO-BRK-909", "Dear Customer, We’re experiencing a technical issue. Please try again later."),
                new Pair("EAI-CAFISO-BRK-004", "Insufficient Funds"),
                new Pair("EAI-CAFISO-BRK-114", "Dear Customer, Your card has expired. Please use a valid card."),
                new Pair("EAI-CAFISO-BRK-117", "Duplicate transaction detected. Please try again with a new reference."),
                new Pair("EAI-CAFISO-BRK-124", "The selected currency is not supported."),
                new Pair("EAI-CAFISO-BRK-125", "Invalid request. Please contact support."),
                new Pair("EAI-CAFISO-BRK-135", "Invalid request. Please contact support."),
                new Pair("EAI-CAFISO-BRK-126", "Dear Customer, entered PIN is invalid. Please try again."),
                new Pair("EAI-CAFISO-BRK-122", "Invalid request. Please try again."),
                new Pair("EAI-CAFISO-BRK-120", "Invalid request. Please try again."),
                new Pair("EAI-CAFISO-BRK-119", "This transaction is not allowed for your card."),
                new Pair("EAI-CAFISO-BRK-129", "This card has been reported lost. Please contact customer care."),
                new Pair("EAI-CAFISO-BRK-130", "Your card is restricted from performing this transaction."),
                new Pair("EAI-CAFISO-BRK-132", "The transaction exceeds your withdrawal limit."),
                new Pair("EAI-CAFISO-BRK-144", "The transaction exceeds your withdrawal limit."),
                new Pair("EAI-CAFISO-BRK-133", "Dear Customer, Please enter a valid amount."),
                new Pair("EAI-CAFISO-BRK-134", "The card issuer could not be identified."),
                new Pair("EAI-CAFISO-BRK-136", "Transaction declined by your bank. Please contact support."),
                new Pair("EAI-CAFISO-BRK-137", "Please contact your bank for further information."),
                new Pair("EAI-CAFISO-BRK-141", "Your card has been retained. Please contact your bank."),
                new Pair("EAI-CAFISO-BRK-146", "Invalid CVV or expiry date. Please check and try again."),
                new Pair("EAI-CAFISO-BRK-147", "Invalid expiry date. Please re-enter the correct date."),
                new Pair("EAI-CAFISO-BRK-148", "This card has been reported stolen. Please contact customer care."),
                new Pair("EAI-CAFISO-BRK-149", "Dear Customer, card activation failed. Please contact support."),
                new Pair("EAI-CAFISO-BRK-150", "This transaction is not allowed."),
                new Pair("EAI-CAFISO-BRK-410", "Invalid PIN format. Please try again."),
                new Pair("EAI-CAFISO-BRK-406", "Invalid PIN format. Please try again."),
                new Pair("EAI-CAFISO-BRK-404", "Invalid PIN format. Please try again."),
                new Pair("EAI-CAFISO-BRK-802", "Dear Customer, your card is inactive. Please activate the card to proceed."),
                new Pair("EAI-CAFISO-BRK-904", "Service is temporarily unavailable. Please try again later."),
                new Pair("EAI-CAFISO-BRK-807", "System error occurred. Please try again later."),
                new Pair("EAI-CAFISO-BRK-001", "System error occurred. Please try again later."),
                new Pair("EAI-CAFISO-BRK-814", "Card not found. Please check your details and try again."),
                new Pair("EAI-CAFISO-BRK-197", "Card not found. Please check your details and try again."),
                new Pair("EAI-CAFISO-BRK-121", "Card not recognized. Please contact customer support."),
                new Pair("EAI-CAFISO-BRK-131", "Card not recognized. Please contact customer support."),
                new Pair("EAI-CAFISO-BRK-400", "Dear Customer, card not recognized. Please contact customer support."),
                new Pair("EAI-CAFISO-BRK-804", "System error occurred. Please try again later."),
                new Pair("EAI-CAFISO-BRK-101", "Dear Customer, your card is either expired or blocked. Please contact support."),
                new Pair("EAI-CAFISO-BRK-940", "System error occurred. Please try again later."),
                new Pair("EAI-CAFISO-BRK-308", "Duplicate transaction detected. Please try again later."),
                new Pair("EAI-CAFISO-BRK-908", "Destination system not found. Please try again later."),
                new Pair("EAI-CAFISO-BRK-127", "Dear customer, PIN must be of 4 digits. Please enter a valid PIN."),
                new Pair("EAI-CAFISO-BRK-412", "Dear Customer, maximum invalid PIN attempts reached, Please try again"),
                new Pair("EAI-CAFISO-BRK-615", "Dear Customer, Your card status is inactive state, Please contact support."),
                new Pair("400", "Bad Request - Token Generation Failed or Invalid request. Please try again."),
                new Pair("999", "System error occurred. Please try again later."),
                new Pair("805", "Request timed out. Please try again."),
                new Pair("215", "Service not available. Please try again later."),
                new Pair("225", "Required information is missing or too long. Please review your input."),
                new Pair("200", "Card not found. Please check your details and try again."),
                new Pair("902", "Internal system error. Please try again later."),
                new Pair("999912", "Access token has expired. Please request a new one."),
                new Pair("999914", "Authorization Header is required."),
                new Pair("999913", "Invalid Token"),
                new Pair("999953", "Unable to parse a JSON Req"),
                new Pair("502", "Service unavailable"),
                new Pair("999911", "Access denied_As Token is not related To given org_id"),
                new Pair("999993", "Resource not Found or Rate limit has exceeded"),
                new Pair("401", "Unauthorized - Token Generation Failed"),
                new Pair("404", "Not Found - Invalid URL or endpoint requested"),
                new Pair("999800", "Dear Customer, entered current PIN is invalid, Please enter valid current PIN and try again.")
        });
    }
}
