package stubs.family;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solravia.mfbtask.Constants.Companion.ApiEndpoint;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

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
 * <li>Earnings: a child's tasks (A to do, R done and paid), its requests waiting for the guardian (a task the
 * child reports done: the approvals' workflows, PA), their details; approving pays the reward from the
 * guardian's account into the child's and declining sends the task back to do: both ask for the OTP first
 * (401 MFA_REQUIRED with an MFA token, then the OTP step of the family routes lets the next attempt through).</li>
 * <li>Goals: goal types, a new goal for a child, funding it from the guardian's account, redeeming it into the
 * child's account, breaking it, its transactions.</li>
 * <li>Limits (parent module): a child's send-money limits (daily, per transaction) and approval limits (per
 * day, per transaction), at most the configured slider maximum; changing either asks for the OTP first.</li>
 * </ul>
 */
public final class ModuleRoutes {
    final BankServer server;
    final Bank bank;

    private ModuleRoutes(BankServer server) {
        this.server = server;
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
        // earnings (mfbearnings; paths shared with the parent module's Constants)
        com.solravia.mfbearnings.Constants.Companion e = com.solravia.mfbearnings.Constants.Companion;
        s.route("GET", p(Enum.valueOf(com.solravia.mfbearnings.Constants.Companion.ApiEndpoint.class, "GET_REPORT_CODE").getUrl()), ex -> m.reportCodes());
        s.route("GET", p(Enum.valueOf(com.solravia.mfbearnings.Constants.Companion.ApiEndpoint.class, "POST_CHILD_LISTS").getUrl()), m::childList);
        s.route("GET", p(e.get_task_per_child_status("{status}", "{child}")), m::childTasks);
        s.route("GET", p(e.get_task_per_child_new("{child}")), m::childTasks);
        s.route("GET", p(e.get_pending_approval_tasks_all("PA", "{child}")), m::pendingList);
        s.route("GET", p(e.taskDetails("{uuid}", "{workflowId}", "")), m::pendingDetails);
        s.route("PUT", p(e.declineRequest("{uuid}", "{workflowId}", "{action}", "", "")), m::approval);
        s.route("GET", p(Enum.valueOf(com.solravia.mfbearnings.Constants.Companion.ApiEndpoint.class, "RETRIEV_TASK_DETAILS").getUrl()), m::taskDetails);
        s.route("POST", p(e.removeTasks("{id}")), m::removeTask);
        // goals (mfbgoals; a child's goals summary is the family routes' child dashboard call)
        com.solravia.mfbgoals.Constants.UrlBuilder g = com.solravia.mfbgoals.Constants.UrlBuilder.INSTANCE;
        s.route("GET", p(Enum.valueOf(com.solravia.mfbgoals.Constants.Companion.ApiEndpoint.class, "GET_GOAL_TYPE").getUrl()), ex -> m.list("goalTypes"));
        s.route("POST", p(Enum.valueOf(com.solravia.mfbgoals.Constants.Companion.ApiEndpoint.class, "POST_GOALS").getUrl()), m::createGoal);
        s.route("POST", p(g.postFundGoalsUrl("{id}")), m::fundGoal);
        s.route("PUT", p(g.postRedeemGoalUrl("{id}")), ex -> m.closeGoal(ex, "R"));
        s.route("PUT", p(g.postBreakGoalUrl("{id}")), ex -> m.closeGoal(ex, "B"));
        s.route("GET", p(g.getTransactions("{id}")), m::goalTransactions);
        com.solravia.mfbgoals.Constants.Companion.setUserId("{userId}");
        s.route("GET", p(g.getGoalsRedeemedUrl()), m::redeemedGoals);
        com.solravia.mfbgoals.Constants.Companion.setUserId("");
        // limits (parent module)
        com.solravia.parentmodule.Constants.Companion c = com.solravia.parentmodule.Constants.Companion;
        s.route("GET", p(c.getTransacationLimits("", "", "{parent}", "{child}")), m::sendMoneyLimits);
        s.route("POST", p(c.updateSendMoney("{parent}", "{child}")), m::updateSendMoneyLimits);
        s.route("GET", p(c.getApprovalLimits("{parent}", "{child}")), m::approvalLimits);
        s.route("PUT", p(c.updateApprovalLimit("{limitId}")), m::updateApprovalLimits);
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

    /** The guardian of the request's session (bearer token or cookie); one that names another guardian ([cif]) is refused. */
    JsonObject guardian(Exchange ex, String cif) {
        JsonObject g = FamilyRoutes.of(server).guardian(ex);
        if (!cif.isEmpty() && !cif.equals(str(g, "cif"))) throw new BankException("403", "Not allowed for this guardian");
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

    // ---- earnings ----
    Object reportCodes() {
        JsonArray out = new JsonArray();
        int seq = 1;
        for (String period : new String[]{"Till Now", "This Week", "This Month", "Last 6 Months", "This Year"}) {
            out.add(Reply.obj("code", period, "description", period, "displaySequence", seq++, "domain", "FILTER",
                    "flags", 0, "flexField1", "", "flexField2", "", "flexField3", "", "status", "A"));
        }
        return out;
    }

    /** The guardian's children (the earnings dashboard's child list). */
    Object childList(Exchange ex) {
        JsonObject g = guardian(ex, "");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("children")) {
            JsonObject ch = e.getAsJsonObject();
            if (!str(g, "cif").equals(str(ch, "guardianCif"))) continue;
            out.add(Reply.obj("userId", str(ch, "userId"), "userUuid", str(ch, "userUuid"), "userName", str(ch, "userName"),
                    "userStatus", str(ch, "userStatus"), "dependentAccountNo", str(ch, "accountNo"), "profileImage", ""));
        }
        return out;
    }

    JsonObject childOf(Exchange ex, String userId) {
        JsonObject ch = find("children", "userId", userId);
        if (ch == null) throw new BankException("404", "Child not found");
        child(guardian(ex, str(ch, "guardianCif")), userId);
        return ch;
    }

    /** A task as the earnings screens read it (TaskModel). */
    JsonObject taskModel(JsonObject t) {
        JsonObject out = t.deepCopy();
        out.addProperty("totalCount", 1);
        out.addProperty("remainingCount", "R".equals(str(t, "status")) ? 0 : 1);
        out.addProperty("txnReferenceNo", 0);
        out.addProperty("txnStatus", 0);
        out.addProperty("txnFailureCode", 0);
        out.addProperty("txnFailureReason", 0);
        out.add("flexiJson", Reply.obj("key", ""));
        if (!out.has("statusChangeDate")) out.addProperty("statusChangeDate", str(t, "startDate"));
        return out;
    }

    /**
     * A child's tasks, all or of one status (A to do, R done and paid), with the counts and sums: earned (R),
     * to do (A) and completed (the child's requests waiting for the guardian, PA).
     */
    Object childTasks(Exchange ex) {
        JsonObject ch = childOf(ex, ex.params.get("child"));
        String status = Bank.nz(ex.params.get("status"));
        JsonArray tasks = new JsonArray();
        BigDecimal earned = BigDecimal.ZERO, pending = BigDecimal.ZERO;
        int done = 0, open = 0;
        for (JsonElement e : list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(ch, "userId").equals(str(t, "assigneeUserId"))) continue;
            BigDecimal reward = t.get("rewardAmount").getAsBigDecimal();
            if ("R".equals(str(t, "status"))) {
                done++;
                earned = earned.add(reward);
            } else {
                open++;
                pending = pending.add(reward);
            }
            if (status.isEmpty() || status.equals(str(t, "status"))) tasks.add(taskModel(t));
        }
        if (tasks.size() == 0 && !status.isEmpty()) throw new BankException("404", "No tasks");
        List<JsonObject> asked = requests(ch, "PA");
        BigDecimal asking = BigDecimal.ZERO;
        for (JsonObject a : asked) asking = asking.add(find("tasks", "taskId", str(a, "taskId")).get("rewardAmount").getAsBigDecimal());
        JsonObject out = Reply.obj("pendingTaskCount", String.valueOf(open), "completedTaskCount", String.valueOf(asked.size()),
                "earnedTaskCount", String.valueOf(done), "earnings", Bank.fmt(earned),
                "totalPendingReward", Bank.fmt(pending), "totalCompletedReward", Bank.fmt(asking));
        out.add("taskList", tasks);
        return out;
    }

    /** A workflow of the approvals as the pending lists read it (PendingTask). */
    JsonObject pendingRecord(JsonObject a) {
        JsonObject t = find("tasks", "taskId", str(a, "taskId"));
        return Reply.obj("uniqueKey", str(a, "workflowId"), "workflowId", str(a, "workflowId"), "recordName", str(t, "taskName"),
                "transactionType", "TASK", "transactionName", "Task", "status", str(a, "status"),
                "statusChangeDate", str(a, "requestedDate"), "decimalFlexField1", t.get("rewardAmount").getAsString(),
                "flexField3", str(t, "taskId"), "flexField4", str(t, "taskType"), "flexField5", str(t, "taskName"),
                "flexField6", str(t, "taskDescription"), "flexField7", str(t, "taskTypeImageName"));
    }

    /** A child's requests of one status (PA waiting, REL approved, REJ declined), newest first. */
    Object pendingList(Exchange ex) {
        JsonObject ch = childOf(ex, ex.params.get("child"));
        String status = Bank.nz(ex.query.get("status"));
        if (status.equals("S")) status = "PA";
        JsonArray records = new JsonArray();
        for (JsonObject a : requests(ch, status)) records.add(pendingRecord(a));
        JsonObject out = Reply.obj("totalRecords", records.size(), "totalWorkflowCount", records.size(),
                "responseStatus", responseStatus());
        out.add("records", records);
        return out;
    }

    /** A child's requests of one status, in the order of the approvals. */
    List<JsonObject> requests(JsonObject ch, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("approvals")) {
            JsonObject a = e.getAsJsonObject();
            if (str(ch, "userId").equals(str(a, "userId")) && status.equals(str(a, "status"))) out.add(a);
        }
        return out;
    }

    static JsonObject responseStatus() {
        return Reply.obj("rollback", false, "statusCode", "SUCCESS", "statusMessage", "Success", "success", true,
                "correlationId", java.util.UUID.randomUUID().toString(), "lang", "en", "channel", "MOBILE", "timestamp", now());
    }

    JsonObject approvalOf(Exchange ex) {
        JsonObject a = find("approvals", "workflowId", ex.params.get("workflowId"));
        if (a == null) throw new BankException("404", "Request not found");
        JsonObject g = find("guardians", "guardianUserUuid", ex.params.get("uuid"));
        if (g == null) throw new BankException("404", "Guardian not found");
        childOf(ex, str(a, "userId"));
        return a;
    }

    /** One request with its task and audit trail (PendingDetails). */
    Object pendingDetails(Exchange ex) {
        JsonObject a = approvalOf(ex);
        JsonArray trail = new JsonArray();
        if (!str(a, "decidedDate").isEmpty()) {
            trail.add(Reply.obj("authorizedBy", str(a, "decidedBy"), "authorizedDate", str(a, "decidedDate"), "matrixStage", 1,
                    "status", str(a, "status"), "lastAction", str(a, "status"), "authorizerOrg", "FAMILY"));
        }
        JsonObject audit = Reply.obj("createdBy", str(a, "userId"), "createdDate", str(a, "requestedDate"));
        audit.add("auditTrailSDOs", trail);
        JsonObject t = find("tasks", "taskId", str(a, "taskId"));
        return Reply.obj("auditDetailSDO", audit, "sdoObj", Reply.obj("taskId", str(t, "taskId"), "taskTitle", str(t, "taskName"),
                        "dependentUserId", str(a, "userId"), "guardianUserId", str(t, "creatorUserId")),
                "workflowId", str(a, "workflowId"), "action", "TASK", "status", str(a, "status"), "statusCode", str(a, "status"),
                "recordType", "TASK", "dataFqcn", "Task", "remarks", str(a, "remarks"), "isDelete", false, "isInsert", false,
                "isUpdate", true, "responseStatus", responseStatus());
    }

    /** A task with its attachments (RetriveTaskResponseModel). */
    Object taskDetails(Exchange ex) {
        JsonObject t = find("tasks", "taskId", ex.params.get("id"));
        if (t == null) throw new BankException("404", "Task not found");
        childOf(ex, str(t, "assigneeUserId"));
        JsonObject out = taskModel(t);
        out.add("taskAttributesList", new JsonArray());
        return out;
    }

    /**
     * Approves (APPROVED: the reward is paid from the guardian's account to the child's, the task is done)
     * or declines (REJECTED: the task is to do again, with the reason) a request; the OTP step comes first.
     */
    Object approval(Exchange ex) {
        JsonObject a = approvalOf(ex);
        if (!"PA".equals(str(a, "status"))) throw new BankException("409", "Request already decided");
        JsonObject ch = find("children", "userId", str(a, "userId"));
        String cif = str(ch, "guardianCif");
        String action = ex.params.get("action");
        if (!"APPROVED".equals(action) && !"REJECTED".equals(action)) throw new BankException("400", "Unknown action " + action);
        if (!"FAMILY_REGISTRATION".equals(bank.verified.get(cif))) return mfaRequired(ex, cif);
        bank.verified.remove(cif);
        JsonObject t = find("tasks", "taskId", str(a, "taskId"));
        String now = now();
        if ("APPROVED".equals(action)) {
            BigDecimal reward = t.get("rewardAmount").getAsBigDecimal();
            Account from = bank.account(str(find("guardians", "cif", cif), "accountNo"));
            Account to = bank.account(str(ch, "accountNo"));
            bank.checkDebit(from, reward);
            String ref = bank.ref("TK");
            bank.post(from, "D", reward, "Task reward: " + str(t, "taskName"), ref);
            bank.post(to, "C", reward, "Task reward: " + str(t, "taskName"), ref);
            t.addProperty("status", "R");
            a.addProperty("status", "REL");
            a.addProperty("referenceId", ref);
        } else {
            t.addProperty("status", "A");
            t.addProperty("declineReason", Bank.nz(ex.query.get("remarks")));
            a.addProperty("status", "REJ");
            a.addProperty("referenceId", bank.ref("TD"));
            a.addProperty("remarks", Bank.nz(ex.query.get("remarks")));
        }
        t.addProperty("statusChangeDate", now);
        a.addProperty("decidedBy", cif);
        a.addProperty("decidedDate", now);
        return Reply.obj("referencedId", str(a, "referenceId"), "approvedDate", now, "status", str(a, "status"),
                "autoRelease", false, "autoApprove", false, "isPayeeAuthReq", false, "isTemplateAuthReq", false,
                "isDelete", false, "isInsert", false, "isUpdate", true, "responseStatus", responseStatus());
    }

    /** 401 MFA_REQUIRED with an MFA token for the OTP step of the family routes. */
    Object mfaRequired(Exchange ex, String cif) {
        String mfa = java.util.UUID.randomUUID().toString().replace("-", "");
        FamilyRoutes.of(server).mfaTokens.put(mfa, cif);
        ex.status = 401;
        return Reply.obj("code", "MFA_REQUIRED", "message", "Verify with OTP", "mfa_token", mfa, "status", "401");
    }

    /** Removes a task the child has not done yet. */
    Object removeTask(Exchange ex) {
        JsonObject t = find("tasks", "taskId", ex.params.get("id"));
        if (t == null) throw new BankException("404", "Task not found");
        childOf(ex, str(t, "assigneeUserId"));
        if ("R".equals(str(t, "status"))) throw new BankException("409", "A done task can't be removed");
        list("tasks").remove(t);
        t.addProperty("status", "D");
        return taskModel(t);
    }

    // ---- goals ----
    JsonObject goalOf(Exchange ex) {
        JsonObject goal = find("goals", "goalId", ex.params.get("id"));
        if (goal == null) throw new BankException("404", "Goal not found");
        childOf(ex, str(goal, "userId"));
        return goal;
    }

    /** A new goal for a child of the guardian (GoalData); its balance starts at nothing. */
    Object createGoal(Exchange ex) {
        JsonObject body = ex.json();
        JsonObject ch = childOf(ex, str(body, "userId"));
        JsonObject type = find("goalTypes", "goalTypeId", str(body, "goalType"));
        if (type == null) throw new BankException("400", "Choose a goal type");
        BigDecimal amount = body.has("goalAmount") && !body.get("goalAmount").isJsonNull() ? body.get("goalAmount").getAsBigDecimal() : BigDecimal.ZERO;
        if (amount.signum() <= 0) throw new BankException("400", "Enter the goal amount");
        if (str(body, "goalDescription").trim().isEmpty()) throw new BankException("400", "Enter the goal's description");
        String id = "GL" + String.format("%03d", list("goals").size() + 1);
        JsonObject goal = Reply.obj("goalId", id, "userId", str(ch, "userId"), "goalType", type.get("goalTypeKey").getAsInt(),
                "goalName", str(type, "goalTypeName"), "goalDescription", str(body, "goalDescription"),
                "goalCurrency", str(body, "goalCurrency"), "goalAmount", amount, "goalBalance", BigDecimal.ZERO, "status", "A",
                "goalTypeImageName", str(type, "goalTypeImageName"), "virtualAccountNumber", "VA" + id,
                "statusChangeDate", now(), "createdBy", str(ch, "guardianCif"), "createdDate", now(), "lastAction", "CREATE");
        goal.add("flexiJson", Reply.obj("flexiNumericField", 0));
        list("goals").add(goal);
        return goal;
    }

    JsonObject goalTxn(JsonObject goal, String indicator, BigDecimal amount, String description, String ref) {
        JsonObject txn = Reply.obj("txnId", ref, "txnKey", list("goalTransactions").size() + 1, "goalKey", 0,
                "goalName", str(goal, "goalName"), "goalDescription", str(goal, "goalDescription"), "txnAmount", amount,
                "txnCurrency", str(goal, "goalCurrency"), "txnDate", now(), "txnDescription", description, "txnIndicator", indicator,
                "runningBalance", goal.get("goalBalance").getAsBigDecimal(), "fundingAccountNumber", "", "fundingUserId", "",
                "status", "A", "statusChangeDate", now(), "createdBy", "", "createdDate", now(), "lastAction", "", "modifiedDate", now(),
                "flag", 0, "version", 1, "goalId", str(goal, "goalId"));
        list("goalTransactions").add(txn);
        return txn;
    }

    static JsonObject hostReply(String ref, String status, String label, String value) {
        JsonObject out = Reply.obj("hostRefDate", now(), "hostRefNo", ref, "status", status);
        JsonArray fields = new JsonArray();
        fields.add(Reply.obj("fieldType", "TEXT", "info", "", "label", label, "textValue", value));
        out.add("hostFieldValues", fields);
        return out;
    }

    /** Funds a goal from the guardian's account (FundGoal: txnAmount). */
    Object fundGoal(Exchange ex) {
        JsonObject goal = goalOf(ex);
        if (!"A".equals(str(goal, "status"))) throw new BankException("409", "The goal is closed");
        BigDecimal amount = Bank.money(str(ex.json(), "txnAmount"));
        BigDecimal left = goal.get("goalAmount").getAsBigDecimal().subtract(goal.get("goalBalance").getAsBigDecimal());
        if (amount.signum() <= 0 || amount.compareTo(left) > 0) throw new BankException("400", "Enter an amount up to " + Bank.fmt(left));
        JsonObject ch = find("children", "userId", str(goal, "userId"));
        Account from = bank.account(str(find("guardians", "cif", str(ch, "guardianCif")), "accountNo"));
        bank.checkDebit(from, amount);
        String ref = bank.ref("GF");
        bank.post(from, "D", amount, "Goal: " + str(goal, "goalDescription"), ref);
        goal.addProperty("goalBalance", goal.get("goalBalance").getAsBigDecimal().add(amount));
        goalTxn(goal, "CR", amount, "Funded", ref);
        return hostReply(ref, "SUCCESS", "Goal balance", Bank.fmt(goal.get("goalBalance").getAsBigDecimal()));
    }

    /** Redeems (R) or breaks (B) a goal: its balance goes to the child's account and the goal closes. */
    Object closeGoal(Exchange ex, String status) {
        JsonObject goal = goalOf(ex);
        if (!"A".equals(str(goal, "status"))) throw new BankException("409", "The goal is closed");
        BigDecimal balance = goal.get("goalBalance").getAsBigDecimal();
        if ("R".equals(status) && balance.compareTo(goal.get("goalAmount").getAsBigDecimal()) < 0) {
            throw new BankException("400", "The goal is not achieved yet");
        }
        String ref = bank.ref("R".equals(status) ? "GR" : "GB");
        JsonObject ch = find("children", "userId", str(goal, "userId"));
        if (balance.signum() > 0) bank.post(bank.account(str(ch, "accountNo")), "C", balance, "Goal: " + str(goal, "goalDescription"), ref);
        goal.addProperty("goalBalance", BigDecimal.ZERO);
        goal.addProperty("status", status);
        goal.addProperty("statusChangeDate", now());
        goalTxn(goal, "DR", balance, "R".equals(status) ? "Redeemed" : "Broken", ref);
        return hostReply(ref, "SUCCESS", "Amount", Bank.fmt(balance));
    }

    Object goalTransactions(Exchange ex) {
        JsonObject goal = goalOf(ex);
        JsonArray out = new JsonArray();
        for (JsonElement e : list("goalTransactions")) {
            if (str(goal, "goalId").equals(str(e.getAsJsonObject(), "goalId"))) out.add(e);
        }
        return out;
    }

    /** A child's redeemed and broken goals, in the shape of the goals summary. */
    Object redeemedGoals(Exchange ex) {
        JsonObject ch = childOf(ex, ex.params.get("userId"));
        JsonArray goals = new JsonArray();
        for (JsonElement e : list("goals")) {
            JsonObject goal = e.getAsJsonObject();
            if (str(ch, "userId").equals(str(goal, "userId")) && !"A".equals(str(goal, "status"))) goals.add(goal);
        }
        JsonObject out = Reply.obj("goalsCount", goals.size(), "goalBalance", 0,
                "goalsBalance", Reply.obj("userId", str(ch, "userId"), "accountNo", str(ch, "accountNo"), "accountType", "",
                        "accountName", str(ch, "userName"), "accountHolderName", str(ch, "userName"), "balance", 0));
        out.add("goalsList", goals);
        return out;
    }

    // ---- limits ----
    /** The limits of a child of the session's guardian ([parent] is the guardian's UUID), made on first use. */
    JsonObject limitsOf(Exchange ex) {
        JsonObject g = guardian(ex, "");
        if (!str(g, "guardianUserUuid").equals(ex.params.get("parent"))) throw new BankException("403", "Not allowed for this guardian");
        JsonObject ch = find("children", "userUuid", ex.params.get("child"));
        if (ch == null) throw new BankException("404", "Child not found");
        child(g, str(ch, "userId"));
        JsonObject l = find("limits", "childUuid", str(ch, "userUuid"));
        if (l == null) {
            BigDecimal max = limitMax();
            l = Reply.obj("childUuid", str(ch, "userUuid"), "limitId", "LM" + str(ch, "userId"), "guardianCif", str(g, "cif"),
                    "dailyTxnLimit", max.divide(BigDecimal.valueOf(5)), "perTxnLimit", max.divide(BigDecimal.valueOf(10)),
                    "approvalPerDay", max.divide(BigDecimal.valueOf(10)), "approvalPerTxn", max.divide(BigDecimal.valueOf(25)));
            list("limits").add(l);
        }
        return l;
    }

    BigDecimal limitMax() {
        return new BigDecimal(bank.family.getAsJsonObject("config").get("limitSlider").getAsString());
    }

    String currency() {
        return bank.family.getAsJsonObject("config").get("currency").getAsString();
    }

    JsonObject limit(BigDecimal max, BigDecimal current) {
        return Reply.obj("maxLimit", max, "currentLimit", current, "remainingLimit", current, "limitCcy", currency());
    }

    Object sendMoneyLimits(Exchange ex) {
        JsonObject l = limitsOf(ex);
        BigDecimal daily = l.get("dailyTxnLimit").getAsBigDecimal();
        return Reply.obj("dailyTxnlimits", limit(limitMax(), daily), "perTxnLimits", limit(daily, l.get("perTxnLimit").getAsBigDecimal()));
    }

    /** Checks a pair of new limits: per transaction at most per day, per day at most the maximum. */
    void checkLimits(BigDecimal perDay, BigDecimal perTxn) {
        if (perDay.signum() <= 0 || perTxn.signum() <= 0) throw new BankException("400", "Limits must be above zero");
        if (perTxn.compareTo(perDay) > 0) throw new BankException("400", "The per-transaction limit can't exceed the daily limit");
        if (perDay.compareTo(limitMax()) > 0) throw new BankException("400", "The daily limit can't exceed " + limitMax());
    }

    /** Sets a child's send-money limits (UpdateSmRequestModel), once the OTP step has passed. */
    Object updateSendMoneyLimits(Exchange ex) {
        JsonObject l = limitsOf(ex);
        JsonObject body = ex.json();
        BigDecimal daily = body.get("dailyTxnLimit").getAsBigDecimal(), perTxn = body.get("perTxnLimit").getAsBigDecimal();
        checkLimits(daily, perTxn);
        String cif = str(l, "guardianCif");
        if (!"FAMILY_REGISTRATION".equals(bank.verified.get(cif))) return mfaRequired(ex, cif);
        bank.verified.remove(cif);
        l.addProperty("dailyTxnLimit", daily);
        l.addProperty("perTxnLimit", perTxn);
        return Reply.obj("productCode", str(body, "productCode"), "productSubcode", str(body, "productSubcode"),
                "allowAtmChannel", false, "allowGatewayChannel", false, "allowMobileChannel", true, "allowWebChannel", false,
                "limitCcy", currency(), "dailyLimit", daily, "limitMaxAmount", perTxn, "refNo", bank.ref("LM"), "date", now());
    }

    Object approvalLimits(Exchange ex) {
        JsonObject l = limitsOf(ex);
        return Reply.obj("perTransaction", l.get("approvalPerTxn"), "perDay", l.get("approvalPerDay"), "limitCcy", currency(),
                "perTxnMaxLimit", limitMax().intValue(), "perDayMaxLimit", limitMax().intValue(), "limitId", str(l, "limitId"));
    }

    /** Sets a child's approval limits (UpdateApprovalLimitsRequest), once the OTP step has passed. */
    Object updateApprovalLimits(Exchange ex) {
        JsonObject l = find("limits", "limitId", ex.params.get("limitId"));
        if (l == null) throw new BankException("404", "Limit not found");
        String cif = str(l, "guardianCif");
        guardian(ex, cif);
        JsonObject body = ex.json();
        BigDecimal perDay = body.get("perDayLimit").getAsBigDecimal(), perTxn = body.get("perTxnLimit").getAsBigDecimal();
        checkLimits(perDay, perTxn);
        if (!"FAMILY_REGISTRATION".equals(bank.verified.get(cif))) return mfaRequired(ex, cif);
        bank.verified.remove(cif);
        l.addProperty("approvalPerDay", perDay);
        l.addProperty("approvalPerTxn", perTxn);
        return Reply.obj("perTransaction", perTxn, "perDay", perDay, "limitCcy", currency(), "refNo", bank.ref("AL"), "date", now());
    }
}
