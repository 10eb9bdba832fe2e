package stubs.family;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solravia.mfbtask.Constants.Companion.ApiEndpoint;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Base64;

import stubs.Bank;
import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.BankServer;
import stubs.BankServer.Exchange;
import stubs.Reply;

/**
 * Stand-in for the family SDK's module servers (part of the stand-in bank server in stubs/): the REST
 * endpoints of the task, earnings, goals and OTP modules, on {@code server.bank.family} (its task types,
 * tasks and goals) and the bank's accounts. Paths come from the modules' own Constants.
 * <ul>
 * <li>Tasks: task types (a new type is created, then its image uploaded), a task for a child of the guardian
 * (the reward account's balance checked).</li>
 * </ul>
 */
public final class ModuleRoutes {
    final Bank bank;

    private ModuleRoutes(BankServer server) {
        this.bank = server.bank;
    }

    /** A Constants path as a route: leading "/", no query. */
    static String p(String path) {
        int q = path.indexOf('?');
        return "/" + (q < 0 ? path : path.substring(0, q));
    }

    public static void register(BankServer s) {
        ModuleRoutes m = new ModuleRoutes(s);
        com.solravia.mfbtask.Constants.Companion t = com.solravia.mfbtask.Constants.Companion;
        // tasks (mfbtask)
        s.route("GET", p(ApiEndpoint.GET_TASK.getUrl()), ex -> m.list("taskTypes"));
        s.route("POST", p(ApiEndpoint.CREATE_TASKS.getUrl()), m::createTaskType);
        s.route("POST", p(ApiEndpoint.UPLOAD_IMAGE.getUrl()), m::uploadTaskImage);
        s.route("POST", p(ApiEndpoint.CONFIRM_TASK.getUrl()), m::createTask);
        t.setSavingAcNo("{accNo}");
        s.route("GET", p(t.getAvailableBalance()), m::rewardBalance);
        t.setSavingAcNo("");
    }

    // ---- data ----
    JsonArray list(String name) {
        if (!bank.family.has(name)) bank.family.add(name, new JsonArray());
        return bank.family.getAsJsonArray(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(3)).toString();
    }

    /** The guardian a request is made for (header mx-request-by, else [cif]: the guardian's CIF). */
    JsonObject guardian(Exchange ex, String cif) {
        String by = Bank.nz(ex.header("mx-request-by"));
        JsonObject g = find("guardians", "cif", by.isEmpty() ? cif : by);
        if (g == null) throw new BankException("401", "Session expired. Please login again");
        return g;
    }

    JsonObject child(JsonObject guardian, String userId) {
        JsonObject ch = find("children", "userId", userId);
        if (ch == null || !str(guardian, "cif").equals(str(ch, "guardianCif"))) throw new BankException("404", "Child not found");
        return ch;
    }

    // ---- tasks ----
    /** A new task type of the guardian's (CreateTaskRequest); its picture comes with the upload. */
    Object createTaskType(Exchange ex) {
        JsonObject body = ex.json();
        guardian(ex, str(body, "requestedBy"));
        String name = str(body, "taskTypeName").trim();
        if (name.isEmpty()) throw new BankException("400", "Task name is required");
        int key = list("taskTypes").size() + 1;
        JsonObject type = Reply.obj("taskTypeKey", key, "taskTypeId", "TT" + String.format("%03d", key),
                "taskTypeDesc", str(body, "taskTypeDesc"), "taskTypeName", name, "taskTypeImage", "",
                "taskTypeImageName", str(body, "taskTypeImageName"), "status", "A", "createdBy", str(body, "requestedBy"),
                "createdDate", now());
        list("taskTypes").add(type);
        return Reply.obj("taskTypeKey", String.valueOf(key), "taskTypeId", str(type, "taskTypeId"), "taskName", name,
                "taskDescription", str(type, "taskTypeDesc"), "status", "A");
    }

    /** The picture of a task type: the multipart part "taskImage", kept as Base64. */
    Object uploadTaskImage(Exchange ex) {
        JsonObject type = find("taskTypes", "taskTypeId", ex.params.get("id"));
        if (type == null) throw new BankException("404", "Task type not found");
        byte[] image = part(ex, "taskImage");
        if (image.length == 0) throw new BankException("400", "Task image is required");
        type.addProperty("taskTypeImage", Base64.getEncoder().encodeToString(image));
        JsonObject out = type.deepCopy();
        out.addProperty("status", "A");
        out.addProperty("message", "Image uploaded");
        return out;
    }

    /** The bytes of one part of a multipart body (the server hands such bodies over as ISO-8859-1 text). */
    static byte[] part(Exchange ex, String name) {
        String type = Bank.nz(ex.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return new byte[0];
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : ex.body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + name + "\"")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return new byte[0];
    }

    /** A task for a child of the guardian (ConfirmCreateTaskRequest), to do until its end date. */
    Object createTask(Exchange ex) {
        JsonObject body = ex.json();
        JsonObject g = guardian(ex, str(body, "creatorUserId"));
        JsonObject ch = child(g, str(body, "assigneeUserId"));
        JsonObject type = find("taskTypes", "taskTypeId", str(body, "taskType"));
        if (type == null) throw new BankException("400", "Choose a task");
        BigDecimal reward = body.has("rewardAmount") ? body.get("rewardAmount").getAsBigDecimal() : BigDecimal.ZERO;
        if (reward.signum() <= 0) throw new BankException("400", "Enter the reward");
        if (str(body, "endDate").isEmpty()) throw new BankException("400", "Choose the due date");
        Account from = bank.account(str(g, "accountNo"));
        if (from.available().compareTo(reward) < 0) throw new BankException("400", "Reward is more than the available balance");
        String name = str(body, "taskName").isEmpty() ? str(type, "taskTypeName") : str(body, "taskName");
        JsonObject task = Reply.obj("taskId", "TK" + String.format("%03d", list("tasks").size() + 1),
                "assigneeUserId", str(ch, "userId"), "creatorUserId", str(g, "cif"), "taskName", name,
                "taskDescription", str(body, "taskDescription"), "taskType", str(type, "taskTypeId"),
                "taskFreq", str(body, "taskFreq"), "rewardAmount", reward, "rewardCurrency", str(body, "rewardCurrency"),
                "status", "A", "startDate", now(), "endDate", str(body, "endDate"),
                "taskTypeImageName", str(type, "taskTypeImageName"));
        list("tasks").add(task);
        JsonObject out = task.deepCopy();
        out.add("flexiJson", Reply.obj("key", ""));
        out.addProperty("totalCount", 1);
        out.addProperty("remainingCount", 1);
        out.addProperty("txnDebitAccountNumber", from.number);
        out.addProperty("txnCreditAccountNumber", str(ch, "accountNo"));
        return out;
    }

    /** The balance of the account the task rewards are paid from (AvailableBalance). */
    Object rewardBalance(Exchange ex) {
        Account a = bank.account(ex.params.get("accNo"));
        if (a == null) throw new BankException("404", "Account not found");
        guardian(ex, a.cif);
        return Reply.obj("accountBalance", Bank.fmt(a.available()), "status", "A");
    }
}
