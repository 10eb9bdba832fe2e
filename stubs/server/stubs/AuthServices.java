/*
 * Registers the bank server's pre-login and in-session handlers for activation, login, M-PIN
 * recovery, security questions, settings, self-registration, dormant-account activation and the
 * locator, each a lambda working on the shared Bank held in s.bank. Activation runs in order:
 * OTP_GENERATION_LOGIN issues an OTP to the mobile number, OTP_VALIDATION_LOGIN verifies it and
 * marks the CIF as verified for "activation", and SERVICE_AUTH with an M-PIN and no LOGIN_FLAG of
 * Y then sets that M-PIN and clears the mark. Forgot M-PIN also runs in order: the question codes
 * are fetched, the answers are checked and an OTP is issued, and then the answers and OTP are
 * checked again before a random temporary M-PIN from 1000 to 9999 is set. Refusals are thrown as
 * BankException.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.Bank.BankException;
import stubs.Bank.Customer;

/**
 * The stand-in bank server's (stubs/) services for activation, login, OTPs, M-PIN and security
 * questions, settings, and the forms filed before login.
 */
final class AuthServices {
    private AuthServices() {
    }

    static void register(BankServer s) {
        Bank b = s.bank;
        s.preLogin("OTP_GENERATION_LOGIN", r -> {
            Customer c = b.customerByMobile(r.get(Req.MOBILE));
            if (c == null) {
                return Reply.fail("This mobile number is not registered for mobile banking").with("otpGenerated", "N")
                        .with("SafeGuardMessage", "");
            }
            b.issueOtp(c.mobile, "activation");
            return Reply.ok("An OTP has been sent to your mobile number").with("otpGenerated", "Y")
                    .with("SafeGuardMessage", b.info.getOrDefault("SafeGuardMessage", ""));
        });
        s.preLogin("OTP_VALIDATION_LOGIN", r -> {
            Customer c = known(b, r.get(Req.MOBILE));
            b.verifyOtp(c.mobile, r.otp());
            b.verified.put(c.cif, "activation");
            return Reply.ok("OTP verified");
        });
        s.preLogin("SERVICE_AUTH", r -> {
            Customer c = b.customerByMobile(r.get(Req.MOBILE));
            boolean login = r.get("LOGIN_FLAG", "LoginFlag").equals("Y") || r.get("MPIN").isEmpty();
            return login ? login(b, r, c) : activate(b, r, c);
        });
        s.preLogin("FORGOT_MPIN_MOB_SEC_QUES", r -> {
            Customer c = known(b, r.get(Req.MOBILE));
            if (c.security.size() < 2) throw new BankException("Security questions are not set for this number. Please contact the bank");
            List<String> codes = new ArrayList<>(c.security.keySet());
            return Reply.ok(Reply.obj("firstSetSecQstn", question(b, codes.get(0)), "secondSetSecQstn", question(b, codes.get(1))));
        });
        s.preLogin("FORGOT_MPIN_OTP_GEN", r -> {
            Customer c = known(b, r.get(Req.MOBILE));
            checkAnswers(c, r);
            b.issueOtp(c.mobile, "M-PIN reset");
            return Reply.ok("An OTP has been sent to your mobile number");
        });
        s.preLogin("FORGOT_MPIN_OTP_VAL", r -> {
            Customer c = known(b, r.get(Req.MOBILE));
            checkAnswers(c, r);
            b.verifyOtp(c.mobile, r.otp());
            c.mpin = String.format("%04d", (int) (Math.random() * 9000) + 1000);
            c.mpinToChange = true;
            c.wrongMpin = 0;
            // The temporary M-PIN only goes to standard output here, and no SMS is sent, although
            // the reply tells the customer it was sent to their mobile number.
            System.out.println("[bank] SMS to " + c.mobile + ": your temporary M-PIN is " + c.mpin);
            return Reply.ok("Your temporary M-PIN has been sent to your mobile number. Please log in and change it");
        });
        s.preLogin("FORGOT_MPIN_SEC_QUES", r -> Reply.ok(Reply.obj("firstSetSecQstn", b.list("SecurityQuestions1"),
                "secondSetSecQstn", b.list("SecurityQuestions2"), "thirdSetSecQstn", b.list("SecurityQuestions3"))));
        s.service("ADD_SEC_QUES", r -> {
            Map<String, String> answers = new LinkedHashMap<>();
            for (String k : new String[]{"SecQstn1", "SecQstn2", "SecQstn3"}) {
                String v = r.need("all three answers", k);
                int i = v.indexOf('-');
                if (i < 1 || i == v.length() - 1) throw new BankException("Please answer all three questions");
                answers.put(v.substring(0, i), v.substring(i + 1).trim());
            }
            if (answers.size() < 3) throw new BankException("Please choose three different questions");
            r.customer.security = answers;
            return Reply.ok("Your security questions have been saved");
        });
        s.service("CHNG_MPIN_REQ", r -> {
            Customer c = r.customer;
            String now = r.need("the current M-PIN", "CurrentMpin"), next = r.need("the new M-PIN", "NewMpin");
            if (!now.equals(c.mpin)) throw new BankException("The current M-PIN is incorrect");
            if (!next.equals(r.get("ReTypeMpin"))) throw new BankException("The new M-PINs do not match");
            if (!next.matches("\\d{4,6}")) throw new BankException("The M-PIN must be 4 to 6 digits");
            if (next.equals(now)) throw new BankException("The new M-PIN must differ from the current one");
            c.mpin = next;
            c.mpinToChange = false;
            return Reply.ok("Your M-PIN has been changed successfully");
        });
        s.service("LOG_OUT_REQ", r -> {
            b.sessions.remove(r.session.id);
            return Reply.ok("You have been logged out").root("SessionID", "0");
        });
        s.service("ENABLE_EMAIL_NOTIFICATION", r -> {
            checkMpin(r.customer, r.get("MPIN"));
            r.customer.notification = r.need("a notification type", "type");
            return Reply.ok("Notifications will be sent by " + r.customer.notification);
        });
        s.service("ENABLE_FINGERPRINT", r -> {
            Customer c = r.customer;
            c.fingerprint = r.get("Enabled").equals("Y");
            c.fingerprintId = r.get("FingerprintId");
            c.deviceId = r.get("DeviceID");
            return Reply.ok(c.fingerprint ? "Fingerprint login has been enabled" : "Fingerprint login has been disabled");
        });
        s.service("OTP_GENERATION_MB", r -> {
            b.issueOtp(r.customer.cif, "transaction");
            return Reply.ok("An OTP has been sent to your registered mobile number");
        });

        // forms filed before login: recorded as requests
        for (String code : new String[]{"PL_FEEDBACK_REQ", "PL_APPLY_MOBILE_REQ", "PRE_CC_VC_REQ", "PRE_DB_VC_REQ",
                "PRE_PP_VC_REQ", "PRE_UNION_PAY"}) {
            s.preLogin(code, r -> Reply.ok("Thank you. Your request has been received, reference "
                    + b.newRequest(r.code, "", r.fields) + ". We will contact you shortly"));
        }
        s.preLogin("PL_SELFREG_MB_REQ", r -> {
            Bank.Account a = b.account(r.need("the account number", "ACCOUNT_NUMBER", "AccountNumber"));
            Customer c = a == null ? null : b.customer(a.cif);
            if (c == null || !sameMobile(c.mobile, r.get(Req.MOBILE))) {
                throw new BankException("The account number and mobile number do not match our records");
            }
            return Reply.ok("Your registration request " + b.newRequest(r.code, c.cif, r.fields)
                    + " has been received. Activate mobile banking with your mobile number");
        });
        s.preLogin("CARD_SELF_REGISTRATION", r -> {
            Customer c = b.customer(r.get("CIF"));
            if (c == null || !sameMobile(c.mobile, r.get(Req.MOBILE)) || !c.nationalId.equalsIgnoreCase(r.get("NationalId"))) {
                throw new BankException("The details entered do not match our records");
            }
            // the card registration screens show the "Message" of a JSON message
            return Reply.ok(Reply.obj("Message", "Your registration request " + b.newRequest(r.code, c.cif, r.fields)
                    + " has been received. Activate mobile banking with your mobile number"));
        });
        s.preLogin("DORMANTACCOUNT_ACTIVATION_PRELOGIN_STATICDATA", r -> Reply.ok(b.info.getOrDefault("DormantAccountNote", "")));
        s.preLogin("DORMANTACCOUNT_ACTIVATION_PRELOGIN", r -> {
            Bank.Account a = dormant(b, r);
            b.issueOtp(b.customer(a.cif).mobile, "dormant account activation");
            return Reply.ok("An OTP has been sent to your mobile number");
        });
        s.preLogin("DORMANTACCOUNT_ACTIVATION_PRELOGIN_FINAL", r -> {
            Bank.Account a = dormant(b, r);
            b.verifyOtp(b.customer(a.cif).mobile, r.otp());
            a.status = "Active";
            return Reply.ok("Your account " + a.number + " has been activated");
        });
        s.preLogin("LOCATE_US", r -> new Reply("00", "") {
            @Override
            public String json() {
                return locations(b, r).toString();
            }
        });
        s.preLogin("PRE_LOGIN_CONTACT_US_NEW_MB", r -> Reply.ok(b.info.get("ContactUs")));
        s.preLogin("ABOUT_MFUKONI", r -> Reply.ok(b.info.getOrDefault("About", "")));
        s.service("POSTLOG_SELFREG_MB_REQ", r -> {
            Bank.Account a = b.account(r.need("the account number", "BankAccNumber"));
            if (a == null || !a.cif.equals(r.customer.cif)) throw new BankException("This account does not belong to you");
            if (a.linked) throw new BankException("This account is already linked to mobile banking");
            a.linked = true;
            return Reply.ok("Account " + a.number + " has been added to mobile banking");
        });
    }

    static Reply login(Bank b, Req r, Customer c) {
        if (c == null || !c.activated) return loginFailed("Invalid mobile number or M-PIN");
        if (c.wrongMpin >= 3) {
            return Reply.fail("Your M-PIN is blocked. Please use Forgot M-PIN to reset it").root("statuscodep", "96")
                    .root("ResultMessage", "Your M-PIN is blocked. Please use Forgot M-PIN to reset it");
        }
        String mpin = r.get("MPIN");
        if (mpin.isEmpty()) {
            // fingerprint login: allowed on the device that enabled it
            if (!c.fingerprint || c.deviceId == null || !c.deviceId.equals(r.get("DeviceID"))) {
                return Reply.fail("Fingerprint login is not enabled on this device").root("statuscodep", "90")
                        .root("ResultMessage", "Fingerprint login is not enabled on this device");
            }
        } else if (!mpin.equals(c.mpin)) {
            c.wrongMpin++;
            return loginFailed(c.wrongMpin >= 3 ? "Your M-PIN is blocked. Please use Forgot M-PIN to reset it"
                    : "Invalid mobile number or M-PIN");
        }
        c.wrongMpin = 0;
        String lastLogin = c.lastLogin;
        Bank.Session session = b.openSession(c);
        JsonObject db = Reply.obj("Email", c.email, "Name", c.name, "DashboardArray", AccountServices.dashboard(b, c),
                "AccountDetail", AccountServices.dashboard(b, c), "CIF", c.cif, "FingerPrintEnabled", c.fingerprint ? "Y" : "N",
                "CustomerMobile", c.mobile, "NationalId", c.nationalId, "CustomerId", c.customerId,
                "ATPList", b.list("ATPList"), "PwdTobeChanged", c.mpinToChange ? "Y" : "N",
                "", c.security.isEmpty() ? "Y" : "N", "LastLogin", lastLogin.isEmpty() ? c.lastLogin : lastLogin,
                "ForexRates", AccountServices.forexRates(b), "BannerImage", new JsonArray(),
                "SalaryAdanceMessage", b.info.getOrDefault("SalaryAdanceMessage", ""),
                "SaverAccountNotes", b.info.getOrDefault("SaverAccountNotes", ""),
                // a card-only customer (cards, no accounts) gets the dashboard of cards
                "CardOnMobile", b.accountsOf(c.cif).isEmpty() && !b.cardsOf(c.cif).isEmpty() ? "Y" : "N",
                "EligibleForMfukoniBoost", c.salary.signum() > 0 ? "Y" : "N");
        return Reply.ok("Login successful").root("SessionID", session.id).root("DBData", db);
    }

    static Reply loginFailed(String message) {
        return Reply.fail(message).root("SessionID", "0").root("ResultMessage", message);
    }

    /** Activation: the M-PIN chosen after the OTP was verified. The MPIN screen reads CustInfo. */
    static Reply activate(Bank b, Req r, Customer c) {
        String mpin = r.get("MPIN");
        String error = c == null || !"activation".equals(b.verified.get(c.cif)) ? "Please verify your mobile number with the OTP first"
                : !mpin.matches("\\d{4,6}") ? "The M-PIN must be 4 to 6 digits" : null;
        if (error != null) return Reply.fail(error).root("ResultMessage", error).root("CustInfo", Reply.obj("statusCode", "01", "Message", error));
        b.verified.remove(c.cif);
        c.mpin = mpin;
        c.activated = true;
        c.mpinToChange = false;
        c.wrongMpin = 0;
        JsonObject details = Reply.obj("CIF", c.cif, "CNAME", c.name, "CMOBILE", c.mobile);
        return Reply.ok(details).root("CustInfo", Reply.obj("statusCode", "00", "Message", details.toString()));
    }

    static Customer known(Bank b, String mobile) {
        Customer c = b.customerByMobile(mobile);
        if (c == null) throw new BankException("This mobile number is not registered for mobile banking");
        return c;
    }

    static void checkMpin(Customer c, String mpin) {
        if (!c.mpin.equals(mpin)) throw new BankException("Invalid M-PIN");
    }

    /** SecQstn1/2 (or SEC_QUESTION_1/2) come as "questionCode-answer". */
    static void checkAnswers(Customer c, Req r) {
        for (String[] names : new String[][]{{"SecQstn1", "SEC_QUESTION_1"}, {"SecQstn2", "SEC_QUESTION_2"}}) {
            String v = r.get(names);
            int i = v.indexOf('-');
            String answer = i < 0 ? null : c.security.get(v.substring(0, i));
            if (answer == null || !answer.equalsIgnoreCase(v.substring(i + 1).trim())) {
                throw new BankException("The answers to the security questions are incorrect");
            }
        }
    }

    /** "code-question text" of a question code */
    static String question(Bank b, String code) {
        for (String list : new String[]{"SecurityQuestions1", "SecurityQuestions2", "SecurityQuestions3"}) {
            for (String q : b.list(list)) if (Req.code(q).equals(code)) return q;
        }
        return code + "-" + code;
    }

    /** The dormant account named in the request, whose owner's mobile number or national ID is also given. */
    static Bank.Account dormant(Bank b, Req r) {
        for (String v : r.fields.values()) {
            Bank.Account a = b.account(v);
            if (a == null || !"Dormant".equalsIgnoreCase(a.status)) continue;
            Customer c = b.customer(a.cif);
            for (String w : r.fields.values()) {
                if (sameMobile(c.mobile, w) || c.nationalId.equalsIgnoreCase(w.trim())) return a;
            }
        }
        throw new BankException("The details entered do not match a dormant account");
    }

    static boolean sameMobile(String a, String b) {
        String x = Bank.digits(a), y = Bank.digits(b);
        return x.length() >= 9 && y.length() >= 9 && x.substring(x.length() - 9).equals(y.substring(y.length() - 9));
    }

    /**
     * The locator's reply: a JSON array of the bank's branches, ATMs and agents; with the caller's
     * latitude/longitude each gets its distance in km and the nearest come first.
     */
    static JsonArray locations(Bank b, Req r) {
        List<JsonObject> out = new ArrayList<>();
        boolean at = !r.get("latitude").isEmpty() && !r.get("longitude").isEmpty();
        for (Map<String, String> l : b.locations) {
            JsonObject o = Reply.obj("name", l.get("name"), "type", l.get("type"), "address", l.get("address"),
                    "latitude", l.get("latitude"), "longitude", l.get("longitude"),
                    "workingHours", l.getOrDefault("workingHours", ""));
            if (at) {
                o.addProperty("distance", String.valueOf(km(Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude")),
                        Double.parseDouble(l.get("latitude")), Double.parseDouble(l.get("longitude")))));
            }
            out.add(o);
        }
        if (at) out.sort((x, y) -> Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble()));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
