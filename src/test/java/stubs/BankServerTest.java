package stubs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in bank server through its HTTP interface, with requests in the app's format. */
public class BankServerTest {
    BankServer server;
    String session = "0";

    @Before
    public void start() throws Exception {
        server = BankServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** POSTs mfsapiin=<request> as the app does; returns the reply with ResultMessage parsed. */
    JsonObject call(String code, String... fields) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("UserInput", code);
        request.addProperty("SessionID", session);
        for (int i = 0; i < fields.length; i += 2) request.addProperty(fields[i], fields[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "mfmbs_new/mbintf/ina/processapirequest.jsp").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mfsapiin=" + URLEncoder.encode(request.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String result = reply.get("ResultMessage").getAsString(); // a refused login's is the message itself
        if (result.startsWith("{")) reply.add("result", JsonParser.parseString(result));
        return reply;
    }

    String status(JsonObject reply) {
        return reply.getAsJsonObject("result").get("statusCode").getAsString();
    }

    String message(JsonObject reply) {
        return reply.getAsJsonObject("result").get("Message").getAsString();
    }

    void login(String mpin) throws Exception {
        session = call("SERVICE_AUTH", "MOBILE_NUMBER", "0712345678", "MPIN", mpin, "LOGIN_FLAG", "Y").get("SessionID").getAsString();
    }

    @Test
    public void transferAfterLoginAndOtpMovesMoney() throws Exception {
        login("1234");
        assertEquals("00", status(call("SAME_BANK_FT_CONFIRMATION", "SOURCE_ACCOUNT", "0100100001000", "BENEFICIARY_ID", "B1001",
                "AMOUNT", "5000", "REMARK", "rent")));
        JsonObject done = call("FT_SAMEBAN_OTHRACC_REQ", "BeneficaryId", "B1001", "Amount", "5000", "Remark", "rent",
                "SourceAccNo", "0100100001000", "OTP", server.lastOtp("0712345678"));
        assertEquals("00", status(done));
        assertEquals("245000.00", Bank.fmt(server.bank.account("0100100001000").balance));
        assertEquals("185000.00", Bank.fmt(server.bank.account("0100200001000").balance));
        assertEquals("D", server.bank.account("0100100001000").statement.get(0).drcr);
    }

    @Test
    public void refusalsComeBackAsTheScreensReadThem() throws Exception {
        login("9999");
        assertEquals("0", session);
        login("1234");
        assertEquals("Insufficient funds in account 0100100001000", message(call("SAME_BANK_FT_CONFIRMATION",
                "SOURCE_ACCOUNT", "0100100001000", "BENEFICIARY_ID", "B1001", "AMOUNT", "300000")));
        call("OTP_GENERATION_MB");
        assertEquals("Invalid OTP", message(call("FT_OWN_ACC_REQ", "SourceAccNo", "0100100001000", "DestinationAccNo", "0100100003000",
                "Amount", "10", "OTP", "000001")));
        call("CARD_LIMITS_UPD_CFM", "cardId", "CRD1003", "tranLimit", "20_USD_TranLimits");
        call("CARD_LIMITS_FINAL", "OTP", server.lastOtp("100001"));
        assertEquals("Amount exceeds the card's transaction limit of 20.00", message(call("CARDS_C2OWAFT_CFM",
                "fromCard", "CRD1003", "toAccount", "0100100002000", "amount", "50")));
        assertEquals("Unknown service code NO_SUCH_CODE", message(call("NO_SUCH_CODE")));
        call("LOG_OUT_REQ");
        assertEquals("{}", call("ACCOUNT_BALANCE_REFRESH").get("ResultMessage").getAsString());
    }
}
