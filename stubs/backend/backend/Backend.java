// Stand-in for the app's backend server (test support). The real backend cannot be had, so this
// small in-memory server answers the app's REST API (base URL http://127.0.0.1:<port>/api/v1/)
// from the JSON the app sends, using the app's own field names and error shape
// ({"code": subcode, "message": ..., "errors": {...}}), plus the add-money card page, the fees
// page, images and the IDTP PIM endpoints (see Pages). Loopback only.
package backend;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.Executors;

public final class Backend {
    static final ObjectMapper M = new ObjectMapper().setNodeFactory(JsonNodeFactory.withExactBigDecimals(true))
            .enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN).enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    static final long TOKEN_SECONDS = 3600;

    // Subcodes this server answers with (the app reads "code"): 4010 wrong PIN, 4011 bad/expired
    // token (app logs out), 4039 session ended by a login on another device / PIN reset (app logs
    // out), 4040 unknown device (OTP sent), 4059 number not registered, 4058 already registered,
    // 4044 wrong/expired OTP, 4004 wallet not found, 4001 invalid input, 4005 insufficient balance,
    // 4006 limit exceeded, 4002 not found, 4027 no address, 4028 no nominee, 9001 payment not
    // allowed, 9002 send money not allowed, 9011 forced update.
    static final class Fail extends RuntimeException {
        final int http, code;
        final Map<String, String> errors;

        Fail(int http, int code, String msg, Map<String, String> errors) {
            super(msg);
            this.http = http;
            this.code = code;
            this.errors = errors;
        }
    }

    static Fail fail(int http, int code, String msg) { return new Fail(http, code, msg, null); }

    static Fail invalid(String field, String msg) { return new Fail(400, 4001, msg, Map.of(field, msg)); }

    static final class Req {
        String method, path;
        String[] seg;
        Map<String, List<String>> query = new HashMap<>();
        JsonNode body;
        String auth;
        Store.User user;
        Store.Session session;

        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
    }

    final Store st = new Store();
    final Pages pages = new Pages(this);
    private final HttpServer server;
    final int port;
    volatile boolean forceUpdate, bankPending;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        this.port = server.getAddress().getPort();
        for (String[] b : RefData.BILLERS) addUser(b[3], Store.digits(6), b[2], BigDecimal.ZERO, "MERCHANT", true);
        for (String[] w : RefData.IDTP_WALLETS) addUser(w[0], Store.digits(6), w[1], BigDecimal.ZERO, "MERCHANT", true);
        long day = 86_400_000L, now = System.currentTimeMillis();
        addOffer("5% cashback on bill payment", "Pay any utility bill and get 5% back, up to Tk 50.", now - 7 * day, now + 30 * day, "bill-payment");
        addOffer("Free send money", "Send money to any wallet free of charge.", now - day, now + 60 * day, "https://offers.example/use?t=sm");
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() { server.stop(0); ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow(); }

    public int port() { return port; }

    // ---- seeding and inspection ----

    public synchronized void addUser(String wallet, String pin, String name, BigDecimal balance, String userType,
                                     boolean kycVerified, String... deviceIds) {
        Store.User u = new Store.User();
        u.id = st.next();
        u.wallet = wallet;
        u.pin = pin;
        u.name = name;
        u.balance = balance.setScale(2, RoundingMode.HALF_UP);
        u.type = userType;
        u.bizUser = "MERCHANT".equals(userType);
        if (u.bizUser) u.shopName = name;
        u.docStatus = kycVerified ? "VERIFIED" : "PENDING";
        u.identityStatus = kycVerified ? "VERIFIED" : "NOT_SET";
        u.devices.addAll(Arrays.asList(deviceIds));
        st.users.put(wallet, u);
    }

    public synchronized BigDecimal balance(String wallet) {
        Store.User u = st.user(wallet);
        return u == null ? null : u.balance;
    }

    public synchronized String lastOtp(String number) { return st.lastOtp.get(number); }

    /** Links a bank account (routing number from RefData.BRANCHES) to a wallet, verified or pending. */
    public synchronized void linkBank(String wallet, String accountNo, String routing, boolean verified) {
        Store.User u = st.user(wallet);
        String[] br = RefData.branch(routing), bank = RefData.bank(Integer.parseInt(br[0]));
        u.bankAccounts.add(obj("id", st.next(), "routing_no", routing, "account_name", u.name, "account_number", accountNo,
                "bank_name", bank[3], "bank_id", Integer.parseInt(bank[0]), "branch_name", br[3], "bank_swift_code", bank[2],
                "logo_url", "bank/" + bank[1] + ".png", "status", verified ? "VERIFIED" : "PENDING"));
    }

    /** Links an MFS wallet (e.g. type "SURECASH") to a wallet. */
    public synchronized void linkMfs(String wallet, String mfsNo, String type) {
        st.user(wallet).mfsAccounts.add(obj("id", st.next(), "wallet_no", mfsNo, "wallet_type", type, "logo_url", "mfs/" + type.toLowerCase() + ".png"));
    }

    /** A merchant's QR code as POST qr-code/merchantQr stores it; returns its GUID. */
    public synchronized String addMerchantQr(String wallet) {
        Store.User m = st.user(wallet);
        String guid = UUID.randomUUID().toString();
        st.qrCodes.put(guid, obj("qrId", st.next(), "qrGuid", guid, "userId", m.id, "walletNo", m.wallet, "userName", m.shopName));
        return guid;
    }

    /** While on, bank cash-outs stay IN_PROGRESS (the bank has not confirmed them yet). */
    public void setBankTransfersPending(boolean on) { bankPending = on; }

    /** Lets the wallet's access tokens run out now (the next call answers 4011). */
    public synchronized void expireSessions(String wallet) {
        for (Store.Session s : st.sessions.values()) if (s.wallet.equals(wallet)) s.expiresAt = 0;
    }

    /** An OTP sent on a user's request outside the app (the reset-PIN screen has the user call for it). */
    public synchronized String sendOtp(String number, String purpose) { return st.sendOtp(number, purpose).code; }

    /** The wallet's IDTP account field (e.g. accountStatus, alias, idtpUserId), null without an account. */
    public synchronized String idtp(String wallet, String field) {
        Store.User u = st.user(wallet);
        return u == null || u.idtp == null ? null : u.idtp.path(field).asText(null);
    }

    /** Seeds a pending request-to-pay from one IDTP VID to another; returns its id. */
    public synchronized String addRtp(String requesterVid, String payerVid, BigDecimal amount) {
        Store.Rtp r = rtp("REQUEST_RTP", requesterVid, payerVid, amount.setScale(2, RoundingMode.HALF_UP), "PENDING");
        r.rtpReferenceNo = "RTP" + r.id;
        return String.valueOf(r.id);
    }

    /** The status of the request-to-pay with this id (PENDING, SUCCESS, REJECTED). */
    public synchronized String rtpStatus(String id) {
        return st.rtps.stream().filter(r -> String.valueOf(r.id).equals(id)).findFirst().map(r -> r.status).orElse(null);
    }

    /** Seeds a verified IDTP account with this VID and alias. */
    public synchronized void addIdtp(String wallet, String vid, String alias) {
        st.user(wallet).idtp = obj("id", st.next(), "accountStatus", "VERIFIED", "addedOn", now(), "alias", alias, "verifiedOn", now(), "idtpUserId", vid);
    }

    /** Seeds the wallet's identity as KYC leaves it: NID number, date of birth (yyyy-MM-dd), gender. */
    public synchronized void setNid(String wallet, String nid, String dob, String gender) {
        Store.User u = st.user(wallet);
        u.idNumber = nid; u.dob = dob; u.gender = gender;
    }

    /** What the backend holds for the wallet: profile, NID record, addresses, nominee, answers (question id -> text), accounts. */
    public synchronized JsonNode state(String wallet) {
        Store.User u = st.user(wallet);
        return M.valueToTree(obj("profile", profile(u), "nid", u.nid, "addresses", u.addresses, "nominee", u.nominee, "answers", u.answerTexts,
                "mfsAccounts", u.mfsAccounts, "bankAccounts", u.bankAccounts));
    }

    /** An unread message for the wallet's inbox (as the backend sends after events). */
    public synchronized void addMessage(String wallet, String title, String text) { message(st.user(wallet), title, text, "NON_TRANSACTION"); }

    /** The push token the wallet's device last registered (PUT device/fcm-token), null before any. */
    public synchronized String fcmToken(String wallet) { return st.user(wallet).fcmToken; }

    /** Links a bank account at this routing number as the app does (POST account/bank), verified or pending. */
    public synchronized void addBankAccount(String wallet, String routing, String accountNo, boolean verified) {
        Store.User u = st.user(wallet);
        attachBank(u, obj("routing_number", routing, "account_number", accountNo, "account_name", u.name));
        if (verified) u.bankAccounts.get(u.bankAccounts.size() - 1).put("status", "VERIFIED");
    }

    /** The micro-deposit made to a pending bank account (what the user reads on the bank statement). */
    public synchronized BigDecimal microDeposit(int accountId) { return st.microDeposits.get(accountId); }

    /**
     * Seeds, as the wallet's own request, a send money to {@code to} (a customer), a payment to it (a merchant), a transfer
     * to it (a linked bank account's number) or a GP prepaid recharge of it (a number).
     */
    public synchronized void pay(String from, String to, BigDecimal amount) {
        Store.User u = st.user(from), r = st.user(to);
        ObjectNode b = obj("amount", amount, "pin", u.pin, "receiver_wallet_no", to, "merchant_wallet_no", to, "account_no", to,
                "receiver_mobile", to, "mobile_operator", "GP", "mobile_type", "PREPAID");
        if (r != null && r.bizUser) merchantPayment(u, b);
        else if (r != null) sendMoney(u, b);
        else if (u.bankAccounts.stream().anyMatch(a -> a.path("account_number").asText().equals(to))) cashOutBank(u, b);
        else recharge(u, b);
    }

    /** Links an MFS wallet and a verified bank account (BRAC Bank, Gulshan) to the wallet, as the add-account flows end. */
    public synchronized void linkAccounts(String wallet, String mfsNo, String mfsType, String bankAccountNo) {
        Store.User u = st.user(wallet);
        u.mfsAccounts.add(obj("id", st.next(), "wallet_no", mfsNo, "wallet_type", mfsType, "logo_url", "mfs/" + mfsType.toLowerCase() + ".png"));
        u.bankAccounts.add(obj("id", st.next(), "routing_no", "060261726", "account_name", u.name, "account_number", bankAccountNo,
                "bank_name", "BRAC Bank", "bank_id", 1, "branch_name", "Gulshan Branch", "bank_swift_code", "BRAKBDDH",
                "logo_url", "bank/BRAC.png", "status", "VERIFIED"));
    }

    /** The referrer's wallet kept for this install's uuid (POST account/save/reference), or null. */
    public synchronized String referrer(String uuid) { return st.referrers.get(uuid); }

    public void setForceUpdate(boolean on) { forceUpdate = on; }

    public static void main(String[] args) {
        Backend b = startWithDefaultData(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend listening on http://127.0.0.1:" + b.port + "/api/v1/");
    }

    /** The default data: two customers and a merchant, PIN 1234 each. */
    public static Backend startWithDefaultData(int port) {
        Backend b = start(port);
        b.addUser("01711111111", "1234", "Rahim Uddin", new BigDecimal("5000"), "CUSTOMER", true);
        b.addUser("01722222222", "1234", "Karim Hossain", new BigDecimal("1000"), "CUSTOMER", true);
        b.addUser("01733333333", "1234", "Nahar Store", new BigDecimal("0"), "MERCHANT", true);
        return b;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            try {
                if (path.startsWith("/api/v1/")) {
                    if (forceUpdate) throw fail(426, 9011, "A new version of the app is available. Please update.");
                    Req r = new Req();
                    r.method = ex.getRequestMethod();
                    r.path = path.substring(8).replaceAll("/+$", "");
                    r.seg = r.path.split("/");
                    r.query = query(ex.getRequestURI().getRawQuery());
                    r.auth = ex.getRequestHeaders().getFirst("Authorization");
                    byte[] in = ex.getRequestBody().readAllBytes();
                    r.body = in.length == 0 ? M.createObjectNode() : M.readTree(in);
                    Object out;
                    if (Boolean.getBoolean("backend.trace")) System.out.println("backend: " + r.method + " " + r.path + " " + r.body);
                    synchronized (this) { out = route(r); }
                    send(ex, 200, "application/json", out == null ? new byte[0] : M.writeValueAsBytes(out));
                } else {
                    pages.handle(ex, path);
                }
            } catch (Fail f) {
                System.out.println("backend: " + ex.getRequestMethod() + " " + path + " -> " + f.http + " " + f.code + " " + f.getMessage());
                ObjectNode e = M.createObjectNode().put("code", f.code).put("message", f.getMessage());
                if (f.errors != null) e.set("errors", M.valueToTree(f.errors));
                send(ex, f.http, "application/json", M.writeValueAsBytes(e));
            } catch (com.fasterxml.jackson.core.JsonProcessingException | IllegalArgumentException e) {
                send(ex, 400, "application/json", M.writeValueAsBytes(M.createObjectNode().put("code", 4001)
                        .put("message", "Malformed request: " + e.getMessage())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private Object route(Req r) {
        String k = r.method + " " + r.path;
        switch (k) {
            // sign-in, registration and session
            case "POST user/login": return login(r.body);
            case "POST device/register/attempt": return deviceAttempt(r.body);
            case "POST device/register": return deviceRegister(r.body);
            case "POST user/signup/attempt": return signupAttempt(r.body);
            case "POST user/otp/verify": return verifyOtp(r.body, false);
            case "POST user/mfs/otp/verify": return verifyOtp(r.body, true);
            case "POST user/signup/wallet": return createWallet(r.body);
            case "POST user/wallet/lookup": return lookupWallet(r.body);
            case "PUT user/pin/reset": return resetPin(r.body);
            case "POST user/get/access/token": return refresh(r.body);
            case "POST account/mfs/verify": return mfsVerify(r.body);
        }
        auth(r);
        Store.User u = r.user;
        JsonNode b = r.body;
        switch (k) {
            case "POST user/logout": return logout(r);
            case "PUT user/pin/set": return setPin(u, b);
            case "PUT user/pin": return changePin(r, b);
            case "GET user/info": return userInfo(u);
            case "GET user": return profile(u);
            case "PUT user": return updateUser(u, b);
            case "GET wallet/balance": return M.createObjectNode().put("balance", u.balance);
            case "GET wallet/statement": return statement(r);
            case "PUT user/address": return putAddresses(u, b);
            case "GET user/address": return getAddresses(u);
            case "POST user/nominee": return addNominee(u, b);
            case "GET user/nominee": return getNominee(u);
            case "POST user/doc/nid-front": return nidFront(u, b);
            case "POST user/doc/nid-back": return nidBack(u, b);
            case "POST user/doc/face-image": return faceImage(u, b);
            case "POST user/doc/confirm-nid-info": return confirmNid(u, b);
            case "PUT user/setBizUser": return setBizUser(u, b);
            case "PUT user/pubkey": return publicKey(u, b);
            case "PUT device/fcm-token": u.fcmToken = text(b, "fcm_token", "fcmToken"); return msg("FCM token updated");
            case "GET district/thana": return districts(null);
            case "GET transaction/limits": return limits(r.q("accountType"));
            // accounts
            case "GET account": return accounts(u, true, true);
            case "GET account/mfs": return accounts(u, true, false);
            case "GET account/bank": return banks();
            case "POST account": return attachMfs(u, b);
            case "POST account/bank": return attachBank(u, b);
            case "PUT account/bank/verify": return verifyBank(u, b);
            case "POST account/save/reference": return saveReference(u, b);
            // security questions
            case "GET security-question": return questions();
            case "POST security-question/answer": return postAnswers(u, b);
            case "PUT security-question/answer": return updateAnswers(u, b);
            case "GET security-question/answer": return getAnswers(u);
            // messages and offers
            case "GET event-message": return messages(u, r);
            case "PUT event-message": return updateMessage(u, b);
            case "GET promotions/active": return offers();
            // transactions
            case "POST transaction/send-money": return sendMoney(u, b);
            case "POST transaction/merchant-payment": return merchantPayment(u, b);
            case "POST transaction/recharge-mobile": return recharge(u, b);
            case "POST transaction/cash-out/bank": return cashOutBank(u, b);
            case "POST transaction/cash-out/mfs": return cashOutMfs(u, b);
            case "POST transaction/load-money/bank": return loadBank(u, b);
            case "POST transaction/load-money/mfs": return loadMfs(u, b);
            // billers and QR
            case "GET biller/active": return billers();
            case "POST biller/enquiry": return billEnquiry(u, b);
            case "POST biller/payment": return billPayment(u, b);
            case "POST qr-code/merchantQr": return merchantQr(u, b);
            // IDTP
            case "POST account/idtp": return idtpRegister(u, b);
            case "GET account/idtp": return idtpStatus(u);
            case "PUT account/idtp/alias/update": return idtpAlias(u, b);
            case "POST idtp/set/default/account": return idtpDefault(u, b);
            case "POST idtp/change/pin": return idtpAck(u, "IDTP PIN changed successfully");
            case "POST idtp/device/register": return idtpAck(u, "IDTP device registered successfully");
            case "POST transaction/idtp/send-money": return idtpTransfer(u, b, "IDTP_SEND_MONEY", "SEND_MONEY");
            case "POST transaction/idtp/payment": return idtpTransfer(u, b, "IDTP_PAYMENT", "PAYMENT");
            case "POST transaction/idtp/request-rtp": return requestRtp(u, b);
            case "POST transaction/idtp/response-to-rtp": return respondRtp(u, b);
            case "GET transaction/idtp": return idtpList(u, r);
        }
        String[] s = r.seg;
        if (r.method.equals("GET")) {
            if (s.length == 3 && s[0].equals("account") && s[1].equals("bank")) return districts(num(s[2]));
            if (s.length == 5 && s[0].equals("account") && s[1].equals("bank") && s[3].equals("district"))
                return branches(num(s[2]), num(s[4]));
            if (s.length == 3 && s[0].equals("biller") && s[1].equals("config")) return billerConfig(s[2]);
            if (s.length == 3 && s[0].equals("user") && s[1].equals("wallet-info")) return walletInfo(s[2]);
            if (s.length == 3 && s[0].equals("qr-code") && s[1].equals("guid")) return qrByGuid(s[2]);
            if (s.length == 3 && s[0].equals("transaction") && s[2].equals("details")) return txnDto(partyTxn(u, s[1]), u.wallet);
            if (s.length == 3 && s[0].equals("transaction") && s[2].equals("charges")) return charges(partyTxn(u, s[1]));
        }
        throw fail(404, 4002, "No such endpoint: " + r.method + " /api/v1/" + r.path);
    }

    // ---- helpers ----

    static String text(JsonNode n, String... names) {
        for (String name : names) {
            JsonNode v = n.get(name);
            if (v != null && !v.isNull() && !v.asText().isEmpty()) return v.asText().trim();
        }
        return null;
    }

    static boolean flag(JsonNode n, String... names) {
        for (String name : names) if (n.path(name).asBoolean(false)) return true;
        return false;
    }

    static int num(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw invalid("id", "Not a number: " + s); }
    }

    static String need(JsonNode n, String label, String... names) {
        String v = text(n, names);
        if (v == null) throw invalid(names[0], label + " is required");
        return v;
    }

    static BigDecimal amount(JsonNode n) {
        String v = text(n, "amount", "payAmount");
        if (v == null) throw invalid("amount", "Amount is required");
        try {
            BigDecimal a = new BigDecimal(v).setScale(2, RoundingMode.UNNECESSARY);
            if (a.signum() <= 0) throw invalid("amount", "Amount must be greater than zero");
            return a;
        } catch (NumberFormatException | ArithmeticException e) { throw invalid("amount", "Invalid amount"); }
    }

    static String mobile(JsonNode n, String field, String... names) {
        String m = text(n, names);
        if (m == null || !m.matches("01\\d{9}")) throw invalid(field, "Please enter a valid mobile number.");
        return m;
    }

    static ObjectNode obj(Object... kv) {
        ObjectNode o = M.createObjectNode();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.set((String) kv[i], M.valueToTree(kv[i + 1]));
        return o;
    }

    static ObjectNode msg(String message) { return obj("message", message); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String imagePath(Store.User u) { return u == null ? null : u.profileImage != null ? u.profileImage : "profile/" + u.wallet + ".png"; }

    void checkCredential(Store.User u, JsonNode b) {
        String cred = text(b, "credential", "pin");
        if (flag(b, "is_fp_auth", "fpAuth")) {
            // Fingerprint: the credential is the registered key's signature (PUT user/pubkey).
            if (u.publicKey == null || cred == null) throw fail(401, 4010, "Fingerprint is not registered for this wallet");
            if (!signedByKey(u, b, cred)) throw fail(401, 4010, "Fingerprint signature does not match");
        } else if (cred == null || !cred.equals(u.pin)) {
            throw fail(401, 4010, "Wrong PIN");
        }
    }

    /** Whether cred is the user's SHA256withECDSA signature (Base64) of "wallet:amount" (its integer part) or "wallet:answer ids". */
    private static boolean signedByKey(Store.User u, JsonNode b, String cred) {
        String amount = text(b, "amount", "payAmount");
        StringBuilder subject = new StringBuilder();
        if (amount != null) subject.append(new BigDecimal(amount).intValue());
        else for (JsonNode a : b.path("answers")) subject.append(subject.length() > 0 ? "," : "").append(a.path("answer_id").asInt());
        try {
            java.security.Signature s = java.security.Signature.getInstance("SHA256withECDSA");
            s.initVerify(java.security.KeyFactory.getInstance("EC").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.getDecoder().decode(u.publicKey.replaceAll("\\s", "")))));
            s.update((u.wallet + ":" + subject).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(cred.replaceAll("\\s", "")));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    void message(Store.User u, String title, String text, String type) {
        if (u == null) return;
        u.messages.add(0, obj("messageId", st.next(), "messageTitle", title, "messageDescription", text,
                "status", "UNREAD", "dateTime", now(), "type", type));
    }

    // ---- auth ----

    private void auth(Req r) {
        String h = r.auth == null ? "" : r.auth.trim();
        String token = h.startsWith("token ") ? h.substring(6).trim() : h;
        Integer gone = st.revoked.get(token);
        if (gone != null) throw fail(401, gone, gone == 4039
                ? "Your session has ended because your account was used on another device." : "Session expired. Please log in again.");
        Store.Session s = st.sessions.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) throw fail(401, 4011, "Session expired. Please log in again.");
        r.session = s;
        r.user = st.user(s.wallet);
    }

    private void revoke(Store.Session s, int code) {
        st.sessions.remove(s.token);
        st.refreshTokens.remove(s.refresh);
        st.revoked.put(s.token, code);
    }

    private ObjectNode loginResponse(Store.User u, String deviceId) {
        for (Store.Session s : new ArrayList<>(st.sessions.values()))
            if (s.wallet.equals(u.wallet)) revoke(s, Objects.equals(s.deviceId, deviceId) ? 4011 : 4039);
        Store.Session s = newSession(u.wallet, deviceId);
        ObjectNode o = lookup(u);
        o.put("token", s.token).put("refreshToken", s.refresh).put("expiresIn", TOKEN_SECONDS);
        return o;
    }

    private Store.Session newSession(String wallet, String deviceId) {
        Store.Session s = new Store.Session();
        s.token = Store.token();
        s.refresh = Store.token();
        s.wallet = wallet;
        s.deviceId = deviceId;
        s.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        st.sessions.put(s.token, s);
        st.refreshTokens.put(s.refresh, s);
        return s;
    }

    private ObjectNode lookup(Store.User u) {
        String bank = "NOT_SET";
        for (ObjectNode a : u.bankAccounts) bank = a.path("status").asText().equals("VERIFIED") ? "VERIFIED" : bank.equals("VERIFIED") ? bank : "PENDING";
        return obj("id", u.id, "name", u.name, "wallet_number", u.wallet, "user_type", u.type, "isPinSet", u.pinSet,
                "docStatus", u.docStatus, "identity_status", u.identityStatus, "bank_account_status", bank,
                "fp_key_name", u.fpKeyName);
    }

    // ---- sign-in endpoints ----

    private Object login(JsonNode b) {
        String mobile = mobile(b, "mobile_number", "mobile_number", "mobileNumber");
        Store.User u = st.user(mobile);
        if (u == null) throw fail(404, 4059, "This number is not registered. Please sign up first.");
        if (!Objects.equals(u.pin, text(b, "password", "pin"))) throw fail(401, 4010, "Wrong PIN. Please try again.");
        String device = need(b, "Device id", "device_id", "deviceId");
        if (!u.devices.contains(device)) {
            Store.Otp o = st.sendOtp(mobile, "DEVICE");
            throw new Fail(403, 4040, "This device is not registered. Enter the OTP sent to " + mobile + ".",
                    Map.of("otp_verification_code", o.verificationCode));
        }
        return loginResponse(u, device);
    }

    private Object deviceAttempt(JsonNode b) {
        String mobile = mobile(b, "mobile_number", "mobile_number", "mobileNo", "mobileNumber");
        if (st.user(mobile) == null) throw fail(404, 4059, "This number is not registered. Please sign up first.");
        Store.Otp o = st.sendOtp(mobile, "DEVICE");
        return obj("message", "OTP sent successfully", "expireSeconds", (o.expiresAt - System.currentTimeMillis()) / 1000,
                "otpLength", o.code.length(), "retrySeconds", 60);
    }

    private Object deviceRegister(JsonNode b) {
        String mobile = mobile(b, "mobile_number", "mobile_number", "mobileNo", "mobileNumber");
        Store.User u = st.user(mobile);
        if (u == null) throw fail(404, 4059, "This number is not registered. Please sign up first.");
        Store.Otp o = st.otps.get(mobile);
        String vc = text(b, "otp_verification_code", "otpVerificationCode");
        if (o == null || (vc != null && !vc.equals(o.verificationCode)) || !st.checkOtp(mobile, text(b, "otp"), null))
            throw fail(400, 4044, "Wrong or expired OTP");
        String device = need(b, "Device id", "device_id", "deviceId");
        u.devices.add(device);
        return loginResponse(u, device);
    }

    private Object signupAttempt(JsonNode b) {
        String mobile = mobile(b, "mobile_number", "mobile_number", "mobileNumber");
        if (st.user(mobile) != null) throw fail(409, 4058, "This number already has a wallet. Please log in.");
        st.sendOtp(mobile, "REGISTRATION");
        return msg("OTP sent successfully");
    }

    private Object verifyOtp(JsonNode b, boolean mfs) {
        String mobile = mobile(b, "mobile_number", "mobile_number", "mobileNumber");
        String type = text(b, "otp_type", "otpType");
        String purpose = mfs || "MFS_ADD".equals(type) ? "MFS_ADD" : "REGISTRATION";
        if (!st.checkOtp(mobile, text(b, "otp"), purpose)) throw fail(400, 4044, "Wrong or expired OTP");
        return msg("OTP verified successfully");
    }

    private Object createWallet(JsonNode b) {
        String mobile = mobile(b, "mobile_number", "mobileNumber", "mobile_number", "mobileNo");
        if (st.user(mobile) != null) throw fail(409, 4058, "This number already has a wallet. Please log in.");
        Store.Otp o = st.otps.get(mobile);
        if (o == null || !o.verified || !"REGISTRATION".equals(o.purpose)) throw fail(403, 4044, "Please verify your number with the OTP first");
        String pin = text(b, "pin"); // the app sets the PIN after KYC (PUT user/pin/set)
        if (pin != null && !pin.matches("\\d{4,6}")) throw invalid("pin", "PIN must be 4 to 6 digits");
        String role = text(b, "role", "userType", "user_type");
        String device = text(b, "deviceId", "device_id");
        addUser(mobile, pin, Objects.requireNonNullElse(text(b, "name"), mobile), BigDecimal.ZERO,
                "MERCHANT".equals(role) ? "MERCHANT" : "CUSTOMER", false, device == null ? new String[0] : new String[]{device});
        st.otps.remove(mobile);
        Store.User u = st.user(mobile);
        u.pinSet = pin != null;
        message(u, "Welcome", "Your wallet " + mobile + " has been created.", "NON_TRANSACTION");
        return loginResponse(u, device);
    }

    private Object lookupWallet(JsonNode b) {
        Store.User u = st.user(mobile(b, "mobile_number", "mobile_number", "mobileNumber"));
        if (u == null) throw fail(404, 4059, "This number is not registered. Please sign up first.");
        return lookup(u);
    }

    private Object resetPin(JsonNode b) {
        String wallet = mobile(b, "wallet_no", "wallet_no", "walletNo");
        Store.User u = st.user(wallet);
        if (u == null) throw fail(404, 4059, "This number is not registered. Please sign up first.");
        String pin = need(b, "New PIN", "new_pin", "newPin");
        if (!pin.matches("\\d{4,6}")) throw invalid("new_pin", "PIN must be 4 to 6 digits");
        if (!st.checkOtp(wallet, text(b, "otp"), null)) throw fail(400, 4044, "Wrong or expired OTP");
        u.pin = pin;
        u.pinSet = true;
        for (Store.Session s : new ArrayList<>(st.sessions.values())) if (s.wallet.equals(wallet)) revoke(s, 4039);
        return msg("PIN reset successfully");
    }

    private Object refresh(JsonNode b) {
        Store.Session old = st.refreshTokens.get(text(b, "refreshToken", "refresh_token"));
        if (old == null || st.user(old.wallet) == null) throw fail(401, 4011, "Session expired. Please log in again.");
        st.refreshTokens.remove(old.refresh); // rotated; the old access token runs out on its own
        Store.Session s = newSession(old.wallet, old.deviceId);
        return obj("token", s.token, "refreshToken", s.refresh, "expiresIn", TOKEN_SECONDS);
    }

    private Object logout(Req r) {
        for (Store.Session s : new ArrayList<>(st.sessions.values()))
            if (s.wallet.equals(r.session.wallet) && Objects.equals(s.deviceId, r.session.deviceId)) revoke(s, 4011);
        return msg("Logged out successfully");
    }

    private Object setPin(Store.User u, JsonNode b) {
        String pin = need(b, "New PIN", "new_pin", "newPin");
        if (!pin.matches("\\d{4,6}")) throw invalid("new_pin", "PIN must be 4 to 6 digits");
        String w = text(b, "wallet_no", "walletNo");
        if (w != null && !w.equals(u.wallet)) throw fail(403, 4001, "You can only set your own PIN");
        u.pin = pin;
        u.pinSet = true;
        return msg("PIN set successfully");
    }

    private Object changePin(Req r, JsonNode b) {
        Store.User u = r.user;
        if (!Objects.equals(u.pin, text(b, "old_pin", "oldPin"))) throw fail(401, 4010, "Your current PIN is wrong");
        String pin = need(b, "New PIN", "new_pin", "newPin");
        if (!pin.matches("\\d{4,6}")) throw invalid("new_pin", "PIN must be 4 to 6 digits");
        if (pin.equals(u.pin)) throw invalid("new_pin", "The new PIN must differ from the current PIN");
        u.pin = pin;
        for (Store.Session s : new ArrayList<>(st.sessions.values()))
            if (s.wallet.equals(u.wallet) && s != r.session) revoke(s, 4039);
        return msg("PIN changed successfully");
    }

    private Object mfsVerify(JsonNode b) {
        String mfs = mobile(b, "mfs_wallet_no", "mfs_wallet_no", "mfsWalletNo");
        Store.Otp o = st.sendOtp(mfs, "MFS_ADD");
        return obj("message", "OTP sent successfully", "expireSeconds", 120, "otpLength", o.code.length(), "retrySeconds", 60);
    }

    // ---- profile ----

    private ObjectNode basicInfo(Store.User u) {
        return obj("wallet_no", u.wallet, "contact_number", u.wallet, "name", u.name, "date_of_birth", u.dob == null ? null : parseDate(u.dob),
                "profile_image", imagePath(u), "email", u.email, "id_type", u.idNumber == null ? null : "NID",
                "id_number", u.idNumber, "gender", u.gender, "profileCompleteness", completeness(u));
    }

    private static ObjectNode completeness(Store.User u) {
        boolean[] done = {u.name != null && u.dob != null, !u.addresses.isEmpty(), "VERIFIED".equals(u.docStatus), u.nominee != null, u.profileImage != null};
        String[] names = {"BASIC_INFO", "ADDRESS", "DOCUMENT", "NOMINEE", "PROFILE_PIC"};
        ArrayNode req = M.createArrayNode();
        boolean all = true;
        for (int i = 0; i < names.length; i++) { req.add(obj("requirement", names[i], "uploaded", done[i])); all &= done[i]; }
        return obj("complete", all, "requirements", req);
    }

    private static Long parseDate(String s) {
        try { return s.matches("-?\\d+") ? Long.valueOf(s) : LocalDate.parse(s.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }
        catch (RuntimeException e) { return null; }
    }

    private Object userInfo(Store.User u) {
        long unread = u.messages.stream().filter(m -> !"READ".equals(m.path("status").asText())).count();
        boolean kyc = "VERIFIED".equals(u.identityStatus);
        return obj("balance", u.balance, "basicInfo", basicInfo(u), "cashInEnabled", true, "cashOutEnabled", kyc, "messageCount", unread);
    }

    private Object profile(Store.User u) {
        ObjectNode o = obj("basicInfoDto", basicInfo(u), "userId", u.id, "documents", M.createArrayNode());
        if (u.bizUser) o.set("bizInfoDto", obj("shopName", u.shopName));
        return o;
    }

    private Object updateUser(Store.User u, JsonNode b) {
        String name = text(b, "name"), email = text(b, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Invalid email address");
        if (name != null) u.name = name;
        if (email != null) u.email = email;
        if (text(b, "gender") != null) u.gender = text(b, "gender");
        if (text(b, "date_of_birth") != null) u.dob = text(b, "date_of_birth");
        if (text(b, "profile_image") != null) u.profileImage = text(b, "profile_image");
        if (text(b, "id_number") != null) u.idNumber = text(b, "id_number");
        return msg("Profile updated successfully");
    }

    private Object putAddresses(Store.User u, JsonNode b) {
        if (!b.isArray()) throw invalid("addresses", "A list of addresses is required");
        for (JsonNode a : b) {
            String type = need(a, "Address type", "type", "addressType");
            String line = need(a, "Address", "addressLine");
            int d = a.path("districtId").asInt(0);
            if (RefData.district(d) == null) throw invalid("districtId", "Unknown district");
            Integer thana = a.hasNonNull("thanaId") ? a.get("thanaId").asInt() : null;
            u.addresses.removeIf(x -> x.path("addressType").asText().equals(type));
            u.addresses.add(obj("id", st.next(), "addressLine", line, "addressType", type, "districtId", d,
                    "districtName", RefData.district(d)[1], "postCode", text(a, "postCode"), "thanaId", thana,
                    "thanaName", RefData.thanaName(thana)));
        }
        return msg("Address updated successfully");
    }

    private Object getAddresses(Store.User u) {
        if (u.addresses.isEmpty()) throw fail(404, 4027, "No address found");
        return u.addresses;
    }

    private Object addNominee(Store.User u, JsonNode b) {
        String name = need(b, "Nominee name", "name");
        String mob = mobile(b, "mobile", "mobile");
        if (mob.equals(u.wallet)) throw invalid("mobile", "You cannot be your own nominee");
        u.nominee = obj("id", st.next(), "createdAt", System.currentTimeMillis(), "mobile", mob, "relation", need(b, "Relation", "relation"),
                "name", name, "idNumber", need(b, "ID number", "id_number", "idNumber"), "status", "PENDING",
                "imageUrl", b.hasNonNull("profileImageString") ? "nominee/" + u.wallet + ".png" : null);
        return u.nominee;
    }

    private Object getNominee(Store.User u) {
        if (u.nominee == null) throw fail(404, 4028, "No nominee found");
        ObjectNode n = u.nominee.deepCopy();
        n.remove("imageUrl");
        return n;
    }

    private Object nidFront(Store.User u, JsonNode b) {
        if (text(b, "photoFrontSide") == null) throw fail(406, 5000, "The NID front image could not be read");
        String[] n = RefData.nid(Objects.requireNonNullElse(text(b, "nidNo"), ""));
        if (n == null) throw fail(406, 5000, "No NID record matches this card");
        u.nid = obj("id", st.next(), "userId", u.id, "nidNo", n[0], "customerNameEn", n[1], "customerNameBn", n[2], "fatherName", n[3],
                "motherName", n[4], "gender", n[5], "birthday", n[6], "addressPresent", n[7], "addressPermanent", n[7]);
        u.docStatus = "IMAGE_VERIFICATION_PENDING";
        return u.nid;
    }

    private Object nidBack(Store.User u, JsonNode b) {
        if (text(b, "photoBackSide") == null) throw fail(406, 44060, "The NID back image could not be read");
        if (u.nid == null) throw fail(400, 4001, "Upload the NID front side first");
        u.nid.put("backUploaded", true);
        return msg("NID back uploaded successfully");
    }

    private Object faceImage(Store.User u, JsonNode b) {
        if (text(b, "profilePicture") == null) throw invalid("profilePicture", "A face image is required");
        u.faceUploaded = true;
        u.picture = Base64.getDecoder().decode(text(b, "profilePicture"));
        u.profileImage = "profile/" + u.wallet + ".png";
        if ("PENDING".equals(u.identityStatus)) { // NID confirmed before the selfie: verified now
            u.docStatus = "VERIFIED"; u.identityStatus = "VERIFIED";
            message(u, "Account verified", "Your identity has been verified.", "NON_TRANSACTION");
        }
        return msg("Face image uploaded successfully");
    }

    private Object confirmNid(Store.User u, JsonNode b) {
        if (u.nid == null) throw fail(400, 4001, "Upload the NID images first");
        String name = need(b, "Name", "customerNameEn");
        ObjectNode n = u.nid;
        for (String f : new String[]{"customerNameEn", "customerNameBn", "fatherName", "motherName", "spouseName", "gender", "bloodGroup",
                "birthday", "nidNo", "addressPresent", "addressPermanent", "occupation", "monthlyIncome"})
            if (text(b, f) != null) n.put(f, text(b, f));
        n.remove("backUploaded");
        u.name = name;
        u.idNumber = n.path("nidNo").asText(null);
        u.dob = text(b, "birthday");
        // Verification here is immediate once both sides and a face image are in.
        if (u.faceUploaded) { u.docStatus = "VERIFIED"; u.identityStatus = "VERIFIED"; }
        else u.identityStatus = "PENDING";
        if (u.faceUploaded) message(u, "Account verified", "Your identity has been verified.", "NON_TRANSACTION");
        return n;
    }

    private Object setBizUser(Store.User u, JsonNode b) {
        boolean biz = flag(b, "isBizUser", "bizUser");
        if (biz) u.shopName = need(b, "Shop name", "shopName");
        u.bizUser = biz;
        u.type = biz ? "MERCHANT" : "CUSTOMER";
        return msg(biz ? "Account converted to a business account" : "Account converted to a personal account");
    }

    private Object publicKey(Store.User u, JsonNode b) {
        if (!Objects.equals(u.pin, text(b, "pin"))) throw fail(401, 4010, "Wrong PIN");
        String key = need(b, "Public key", "publicKey");
        try { Base64.getDecoder().decode(key.replaceAll("\\s", "")); }
        catch (IllegalArgumentException e) { throw invalid("publicKey", "The public key must be Base64"); }
        u.publicKey = key;
        u.fpKeyName = Objects.requireNonNullElse(text(b, "keyName"), "fp_" + u.wallet);
        return M.createObjectNode();
    }

    private Object districts(Integer bankId) {
        ArrayNode out = M.createArrayNode();
        for (String[] d : RefData.DISTRICTS) {
            if (bankId != null && Arrays.stream(RefData.BRANCHES).noneMatch(br -> br[0].equals(bankId.toString()) && br[1].equals(d[0]))) continue;
            ArrayNode thanas = M.createArrayNode();
            for (int i = 2; i + 1 < d.length; i += 2) thanas.add(obj("id", Integer.parseInt(d[i]), "name", d[i + 1]));
            out.add(obj("id", Integer.parseInt(d[0]), "name", d[1], "thanaList", thanas));
        }
        if (bankId != null && RefData.bank(bankId) == null) throw fail(404, 4002, "Unknown bank");
        return out;
    }

    private Object limits(String accountType) {
        ArrayNode out = M.createArrayNode();
        if (accountType != null && !accountType.equals("CUSTOMER")) return out;
        for (Object[] l : RefData.LIMITS) {
            double[] c = RefData.CHARGES.get((String) l[0]);
            out.add(obj("txnType", l[0], "fromAcType", "CUSTOMER", "chargeFlag", c == null ? "NO_CHARGE" : "SENDER",
                    "txnLimit", obj("transactionService", l[0], "minAmountPerTxn", l[1], "maxAmountPerTxn", l[2], "maxAmountPerDay", l[3],
                            "maxCountPerDay", l[4], "maxAmountPerMonth", l[5], "maxCountPerMonth", l[6])));
        }
        return out;
    }

    // ---- accounts ----

    private Object accounts(Store.User u, boolean mfs, boolean bank) {
        return obj("mfsAccounts", mfs ? u.mfsAccounts : List.of(), "bankAccounts", bank ? u.bankAccounts : List.of());
    }

    private Object banks() {
        ArrayNode out = M.createArrayNode();
        for (String[] b : RefData.BANKS)
            out.add(obj("id", Integer.parseInt(b[0]), "bankCode", b[1], "swiftCode", b[2], "bankLogo", "bank/" + b[1] + ".png", "bankName", b[3], "active", true));
        return out;
    }

    private Object branches(int bankId, int districtId) {
        if (RefData.bank(bankId) == null) throw fail(404, 4002, "Unknown bank");
        ArrayNode out = M.createArrayNode();
        for (String[] br : RefData.BRANCHES)
            if (Integer.parseInt(br[0]) == bankId && Integer.parseInt(br[1]) == districtId) out.add(obj("routingNumber", br[2], "branchName", br[3]));
        return out;
    }

    private Object attachMfs(Store.User u, JsonNode b) {
        String no = mobile(b, "wallet_no", "wallet_no", "walletNo");
        String type = Objects.requireNonNullElse(text(b, "mfs_type", "mfsType", "wallet_type"), text(b, "account_type"));
        if (type == null) throw invalid("mfs_type", "MFS type is required");
        Store.Otp o = st.otps.get(no);
        boolean otpOk = o != null && o.verified && "MFS_ADD".equals(o.purpose);
        if (!otpOk && text(b, "pin") == null) throw fail(403, 4044, "Verify the account with the OTP first");
        for (ObjectNode a : u.mfsAccounts)
            if (a.path("wallet_no").asText().equals(no) && a.path("wallet_type").asText().equals(type)) throw fail(409, 4001, "This account is already linked");
        u.mfsAccounts.add(obj("id", st.next(), "wallet_no", no, "wallet_type", type, "logo_url", "mfs/" + type.toLowerCase() + ".png"));
        if (otpOk) st.otps.remove(no);
        return msg("Account linked successfully");
    }

    private Object attachBank(Store.User u, JsonNode b) {
        String routing = need(b, "Routing number", "routing_number", "routingNumber");
        String[] br = RefData.branch(routing);
        if (br == null) throw invalid("routing_number", "Unknown routing number");
        String accNo = need(b, "Account number", "account_number", "accountNumber");
        if (!accNo.matches("\\d{8,20}")) throw invalid("account_number", "Account number must be 8 to 20 digits");
        for (ObjectNode a : u.bankAccounts)
            if (a.path("account_number").asText().equals(accNo) && a.path("routing_no").asText().equals(routing)) throw fail(409, 4001, "This bank account is already linked");
        String[] bank = RefData.bank(Integer.parseInt(br[0]));
        int id = st.next();
        u.bankAccounts.add(obj("id", id, "routing_no", routing, "account_name", need(b, "Account name", "account_name", "accountName"),
                "account_number", accNo, "bank_name", bank[3], "bank_id", Integer.parseInt(bank[0]), "branch_name", br[3],
                "bank_swift_code", bank[2], "logo_url", "bank/" + bank[1] + ".png", "status", "PENDING"));
        BigDecimal micro = BigDecimal.valueOf(101 + Store.RND.nextInt(899), 2);
        st.microDeposits.put(id, micro);
        System.out.println("BANK " + bank[3] + " a/c " + accNo + ": micro deposit of " + micro + " BDT for verification");
        return msg("Bank account added. Enter the small amount deposited to it to verify.");
    }

    private Object verifyBank(Store.User u, JsonNode b) {
        int id = b.path("accountId").asInt(b.path("account_id").asInt(-1));
        ObjectNode acc = u.bankAccounts.stream().filter(a -> a.path("id").asInt() == id).findFirst()
                .orElseThrow(() -> fail(404, 4002, "Bank account not found"));
        BigDecimal micro = st.microDeposits.get(id);
        if (micro == null || micro.compareTo(amount(b)) != 0) throw invalid("amount", "The amount does not match");
        st.microDeposits.remove(id);
        acc.put("status", "VERIFIED");
        return null;
    }

    private Object saveReference(Store.User u, JsonNode b) {
        Store.User ref = st.user(text(b, "referrerId"));
        if (ref == null || ref == u) throw invalid("referrerId", "Unknown referrer");
        if (st.referrers.putIfAbsent(need(b, "Install id", "uuid"), ref.wallet) == null)
            message(ref, "Referral", u.wallet + " joined with your reference.", "NON_TRANSACTION");
        return null;
    }

    // ---- security questions ----

    private Object questions() {
        ArrayNode out = M.createArrayNode();
        for (String[] q : RefData.QUESTIONS)
            out.add(obj("id", Integer.parseInt(q[0]), "question_text", q[1], "active", true, "answer_min_length", Integer.parseInt(q[2])));
        return out;
    }

    /** The question, once the answer to it is long enough. */
    private static String[] question(int qid, String text) {
        String[] q = Arrays.stream(RefData.QUESTIONS).filter(x -> Integer.parseInt(x[0]) == qid).findFirst()
                .orElseThrow(() -> invalid("question_id", "Unknown question"));
        if (text == null || text.length() < Integer.parseInt(q[2])) throw invalid("answer_text", "The answer is too short");
        return q;
    }

    /** Stores the answer to question qid; {@code old} is the stored answer it replaces (its id and creation kept), or null. */
    private void answer(Store.User u, int qid, String text, ObjectNode old) {
        String[] q = question(qid, text);
        long now = System.currentTimeMillis();
        u.answers.put(qid, obj("answer_id", old != null ? old.path("answer_id").asInt() : st.next(), "question_id", qid, "question_text", q[1],
                "answer_min_length", Integer.parseInt(q[2]), "created_at", old != null ? old.path("created_at").asLong() : now, "updated_at", now));
        u.answerTexts.put(qid, text.trim().toLowerCase());
    }

    private Object postAnswers(Store.User u, JsonNode b) {
        if (!b.isArray() || b.size() == 0) throw invalid("answers", "Answers are required");
        for (JsonNode a : b) answer(u, a.path("question_id").asInt(), text(a, "answer_text"), null);
        return msg("Security answers saved");
    }

    /** Each stored answer (by answer_id) takes the question now chosen for it and its new text. */
    private Object updateAnswers(Store.User u, JsonNode b) {
        checkCredential(u, b);
        List<ObjectNode> olds = new ArrayList<>();
        for (JsonNode a : b.path("answers")) {
            int id = a.path("answer_id").asInt();
            question(a.path("question_id").asInt(), text(a, "answer_text"));
            olds.add(u.answers.values().stream().filter(x -> x.path("answer_id").asInt() == id).findFirst()
                    .orElseThrow(() -> invalid("answer_id", "Unknown answer")));
        }
        for (ObjectNode old : olds) {
            u.answers.remove(old.path("question_id").asInt());
            u.answerTexts.remove(old.path("question_id").asInt());
        }
        int i = 0;
        for (JsonNode a : b.path("answers")) answer(u, a.path("question_id").asInt(), text(a, "answer_text"), olds.get(i++));
        return msg("Security answers updated");
    }

    private Object getAnswers(Store.User u) { return new ArrayList<>(u.answers.values()); }

    // ---- messages and offers ----

    private Object messages(Store.User u, Req r) {
        int page = r.q("page") == null ? 0 : num(r.q("page")), size = r.q("size") == null ? 20 : num(r.q("size"));
        return u.messages.subList(Math.min(page * size, u.messages.size()), Math.min((page + 1) * size, u.messages.size()));
    }

    private Object updateMessage(Store.User u, JsonNode b) {
        long id = b.path("messageId").asLong();
        ObjectNode m = u.messages.stream().filter(x -> x.path("messageId").asLong() == id).findFirst()
                .orElseThrow(() -> fail(404, 4002, "Message not found"));
        if (text(b, "status") != null) m.put("status", text(b, "status"));
        return msg("Message updated");
    }

    /** Adds a promotion to the catalogue served by promotions/active while its dates cover today. */
    public synchronized void addOffer(String title, String description, long startMillis, long endMillis, String deepLink) {
        st.offers.add(obj("id", st.next(), "title", title, "description", description, "startDate", startMillis, "endDate", endMillis,
                "bannerImage", "offer/" + st.seq + ".png", "largeImage", "offer/" + st.seq + "_large.png", "active", true, "deepLink", deepLink));
    }

    private Object offers() {
        long now = System.currentTimeMillis();
        ArrayNode out = M.createArrayNode();
        for (ObjectNode o : st.offers)
            if (o.path("active").asBoolean() && o.path("startDate").asLong() <= now && now <= o.path("endDate").asLong()) out.add(o);
        return out;
    }

    // ---- the money engine ----

    /**
     * Moves amount (+ the charge) from 'from' to 'to'. Either side may be null for an outside party
     * (bank, MFS, operator, card, IDTP FI), named by extWallet/extName. 'by' is the initiating
     * user whose limits and replay key (request_id) apply.
     */
    Store.Txn move(String type, Store.User by, Store.User from, Store.User to, String extWallet, String extName,
                   BigDecimal amount, JsonNode b) {
        String rid = b == null ? null : text(b, "request_id", "requestId");
        if (rid != null && st.byRequestId.containsKey(by.wallet + "|" + rid)) return st.byRequestId.get(by.wallet + "|" + rid);
        checkLimits(type, by, amount);
        BigDecimal charge = RefData.charge(type, amount);
        if (from != null && from.balance.compareTo(amount.add(charge)) < 0)
            throw fail(400, 4005, "Insufficient balance. You need Tk " + amount.add(charge) + " including charge Tk " + charge + ".");
        Store.Txn t = new Store.Txn();
        t.number = "TX" + Long.toString(System.currentTimeMillis(), 36).toUpperCase() + st.next();
        t.type = type;
        t.amount = amount;
        t.charge = charge;
        t.by = by.wallet;
        if (from != null) { from.balance = from.balance.subtract(amount.add(charge)); t.fromWallet = from.wallet; t.fromName = from.name; t.fromBalance = from.balance; }
        else { t.fromWallet = extWallet; t.fromName = extName; }
        if (to != null) { to.balance = to.balance.add(amount); t.toWallet = to.wallet; t.toName = to.bizUser && to.shopName != null ? to.shopName : to.name; t.toBalance = to.balance; }
        else { t.toWallet = extWallet; t.toName = extName; }
        if (b != null) t.note = text(b, "note");
        st.txns.add(t);
        st.txnByNumber.put(t.number, t);
        if (rid != null) st.byRequestId.put(by.wallet + "|" + rid, t);
        String title = RefData.TYPE_NAMES.getOrDefault(type, type);
        if (from != null) message(from, title, "Tk " + amount + " sent to " + t.toName + " (" + t.toWallet + "). Charge Tk " + charge
                + ". Balance Tk " + from.balance + ". TrxID " + t.number, "TRANSACTION");
        if (to != null) message(to, title, "Tk " + amount + " received from " + t.fromName + " (" + t.fromWallet + "). Balance Tk "
                + to.balance + ". TrxID " + t.number, "TRANSACTION");
        return t;
    }

    private void checkLimits(String type, Store.User by, BigDecimal amount) {
        Object[] l = RefData.limit(type);
        if (l == null) return;
        if (amount.compareTo(BigDecimal.valueOf((Integer) l[1])) < 0) throw fail(400, 4006, "The minimum amount is Tk " + l[1]);
        if (amount.compareTo(BigDecimal.valueOf((Integer) l[2])) > 0) throw fail(400, 4006, "The maximum amount per transaction is Tk " + l[2]);
        LocalDate today = LocalDate.now();
        BigDecimal day = amount, month = amount;
        int dayCount = 1, monthCount = 1;
        for (Store.Txn t : st.txns) {
            if (!t.type.equals(type) || !by.wallet.equals(t.by)) continue;
            LocalDate d = new Date(t.time).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) { month = month.add(t.amount); monthCount++; }
            if (d.equals(today)) { day = day.add(t.amount); dayCount++; }
        }
        if (day.compareTo(BigDecimal.valueOf((Integer) l[3])) > 0 || dayCount > (Integer) l[4]) throw fail(400, 4006, "Daily limit exceeded");
        if (month.compareTo(BigDecimal.valueOf((Integer) l[5])) > 0 || monthCount > (Integer) l[6]) throw fail(400, 4006, "Monthly limit exceeded");
    }

    ObjectNode txnDto(Store.Txn t, String viewer) {
        boolean credit = viewer != null && viewer.equals(t.toWallet) && !viewer.equals(t.fromWallet);
        return obj("amount", t.amount, "balanceFrom", viewer != null && viewer.equals(t.fromWallet) ? t.fromBalance : null,
                "balanceTo", viewer != null && viewer.equals(t.toWallet) ? t.toBalance : null,
                "fromWallet", t.fromWallet, "toWallet", t.toWallet, "fromName", t.fromName, "toName", t.toName,
                "fromImage", st.user(t.fromWallet) == null ? null : imagePath(st.user(t.fromWallet)),
                "toImage", st.user(t.toWallet) == null ? null : imagePath(st.user(t.toWallet)),
                "typeName", RefData.TYPE_NAMES.getOrDefault(t.type, t.type), "transactionNumber", t.number, "txnTime", t.time,
                "txnType", t.type, "balanceChangeType", credit ? "CREDIT" : "DEBIT", "canReverse", false, "reversedTxn", false,
                "invoiceNo", t.invoiceNo, "note", t.note, "counterName", t.counterName, "outletName", t.outletName,
                "parentTxnNumber", t.parentTxnNumber, "txnStatus", t.status, "externalIdentifier", t.externalIdentifier,
                "externalData", t.externalData);
    }

    private Store.Txn partyTxn(Store.User u, String number) {
        Store.Txn t = st.txnByNumber.get(number);
        if (t == null || !(u.wallet.equals(t.fromWallet) || u.wallet.equals(t.toWallet))) throw fail(404, 4002, "Transaction not found");
        return t;
    }

    private Object charges(Store.Txn t) {
        ArrayNode out = M.createArrayNode();
        if (t.charge.signum() > 0) out.add(obj("chargeName", "Service charge", "amount", t.charge, "txnNumber", t.number));
        return out;
    }

    private Object statement(Req r) {
        String w = r.user.wallet;
        List<String> types = r.query.getOrDefault("txnTypes", List.of());
        String outlet = r.q("outletId"), counter = r.q("counterId");
        List<ObjectNode> all = new ArrayList<>();
        for (int i = st.txns.size() - 1; i >= 0; i--) {
            Store.Txn t = st.txns.get(i);
            if (!(w.equals(t.fromWallet) || w.equals(t.toWallet))) continue;
            if (!types.isEmpty() && !types.contains(t.type)) continue;
            if (outlet != null && !outlet.equals(String.valueOf(t.outletId))) continue;
            if (counter != null && !counter.equals(String.valueOf(t.counterId))) continue;
            all.add(txnDto(t, w));
        }
        int page = r.q("page") == null ? 0 : num(r.q("page")), size = r.q("size") == null ? 20 : num(r.q("size"));
        return all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size()));
    }

    // ---- transactions ----

    private Object sendMoney(Store.User u, JsonNode b) {
        String to = mobile(b, "receiver_wallet_no", "receiver_wallet_no", "receiverWalletNo");
        Store.User r = st.user(to);
        if (r == null) throw fail(404, 4004, "Wallet " + to + " not found");
        if (r == u) throw invalid("receiver_wallet_no", "You cannot send money to your own wallet");
        if (!"CUSTOMER".equals(r.type)) throw fail(400, 9002, "Send money is not allowed to a merchant wallet. Use payment instead.");
        BigDecimal a = amount(b);
        checkCredential(u, b);
        return txnDto(move("SEND_MONEY", u, u, r, null, null, a, b), u.wallet);
    }

    private Object merchantPayment(Store.User u, JsonNode b) {
        String to = mobile(b, "merchant_wallet_no", "merchant_wallet_no", "merchantMobile");
        Store.User m = st.user(to);
        if (m == null) throw fail(404, 4004, "Wallet " + to + " not found");
        if (!m.bizUser || m == u) throw fail(400, 9001, "Payment is not allowed to this wallet");
        BigDecimal a = amount(b);
        checkCredential(u, b);
        Store.Txn t = move("PAYMENT", u, u, m, null, null, a, b);
        t.outletId = b.hasNonNull("outlet_id") ? b.get("outlet_id").asInt() : null;
        t.counterId = b.hasNonNull("counter_id") ? b.get("counter_id").asInt() : null;
        if (t.outletId != null) t.outletName = m.shopName + " outlet " + t.outletId;
        if (t.counterId != null) t.counterName = "Counter " + t.counterId;
        return txnDto(t, u.wallet);
    }

    private Object recharge(Store.User u, JsonNode b) {
        String to = mobile(b, "receiver_mobile", "receiver_mobile", "receiverMobile");
        String op = need(b, "Operator", "mobile_operator", "mobileOperator");
        String type = Objects.requireNonNullElse(text(b, "mobile_type", "mobileType"), "PREPAID");
        BigDecimal a = amount(b);
        checkCredential(u, b);
        Store.Txn t = move("MOBILE_RECHARGE", u, u, null, to, op + " " + type.toLowerCase(), a, b);
        // As the app reads them back (history, repeat): "tariff:operator" and "number[:contact name]".
        t.externalIdentifier = type + ":" + op;
        t.externalData = text(b, "receiver_name", "receiverName") == null ? to : to + ":" + text(b, "receiver_name", "receiverName");
        t.toName = Objects.requireNonNullElse(text(b, "receiver_name", "receiverName"), t.toName);
        System.out.println("TOPUP " + op + ": " + to + " recharged Tk " + a + " (" + type + ")");
        return txnDto(t, u.wallet);
    }

    private ObjectNode linkedBank(Store.User u, JsonNode b, boolean verified) {
        String accNo = need(b, "Account number", "account_no", "accountNo");
        String routing = text(b, "routing_no", "routingNo");
        ObjectNode acc = u.bankAccounts.stream().filter(a -> a.path("account_number").asText().equals(accNo)
                && (routing == null || a.path("routing_no").asText().equals(routing))).findFirst()
                .orElseThrow(() -> invalid("account_no", "This bank account is not linked to your wallet"));
        if (verified && !"VERIFIED".equals(acc.path("status").asText())) throw invalid("account_no", "This bank account is not verified yet");
        return acc;
    }

    private ObjectNode linkedMfs(Store.User u, String no) {
        return u.mfsAccounts.stream().filter(a -> a.path("wallet_no").asText().equals(no)).findFirst()
                .orElseThrow(() -> invalid("mfs_wallet_no", "This MFS account is not linked to your wallet"));
    }

    private Object cashOutBank(Store.User u, JsonNode b) {
        ObjectNode acc = linkedBank(u, b, true);
        BigDecimal a = amount(b);
        checkCredential(u, b);
        Store.Txn t = move("CASH_OUT_TO_BANK", u, u, null, acc.path("account_number").asText(), acc.path("bank_name").asText(), a, b);
        t.externalIdentifier = acc.path("routing_no").asText();
        if (bankPending) t.status = "IN_PROGRESS";
        return txnDto(t, u.wallet);
    }

    private Object cashOutMfs(Store.User u, JsonNode b) {
        String no = mobile(b, "mfs_wallet_no", "mfs_wallet_no", "mfsWalletNo");
        ObjectNode acc = linkedMfs(u, no);
        BigDecimal a = amount(b);
        checkCredential(u, b);
        return txnDto(move("CASH_OUT_TO_MFS_WALLET", u, u, null, no, acc.path("wallet_type").asText(), a, b), u.wallet);
    }

    private Object loadBank(Store.User u, JsonNode b) {
        ObjectNode acc = linkedBank(u, b, true);
        BigDecimal a = amount(b);
        checkCredential(u, b);
        return txnDto(move("CASH_IN_FROM_BANK", u, null, u, acc.path("account_number").asText(), acc.path("bank_name").asText(), a, b), u.wallet);
    }

    private Object loadMfs(Store.User u, JsonNode b) {
        String no = mobile(b, "wallet_no", "wallet_no", "walletNo");
        ObjectNode acc = linkedMfs(u, no);
        BigDecimal a = amount(b);
        // The PIN here belongs to the outside MFS wallet; the MFS provider checks it, not this server.
        if (text(b, "pin") == null) throw invalid("pin", "The MFS wallet PIN is required");
        return txnDto(move("CASH_IN_FROM_MFS_WALLET", u, null, u, no, acc.path("wallet_type").asText(), a, b), u.wallet);
    }

    /** Card top-up confirmed by the card page (Pages); returns the transaction. */
    synchronized Store.Txn cardTopUp(String wallet, BigDecimal amount, String cardLast4) {
        Store.User u = st.user(wallet);
        Store.Txn t = move("CASH_IN_FROM_CARD", u, null, u, "CARD-" + cardLast4, "Card **** " + cardLast4, amount, null);
        t.externalIdentifier = "**** " + cardLast4;
        return t;
    }

    // ---- billers ----

    private Object billers() {
        ArrayNode out = M.createArrayNode();
        for (String[] b : RefData.BILLERS)
            out.add(obj("billerId", Integer.parseInt(b[0]), "billerCode", b[1], "billerName", b[2], "billerWallet", b[3],
                    "logoUrl", "biller/" + b[1] + ".png", "schoolBiller", false));
        return out;
    }

    private Object billerConfig(String code) {
        String[] b = RefData.biller(code);
        if (b == null) throw fail(404, 4002, "Unknown biller");
        int id = Integer.parseInt(b[0]);
        ArrayNode fields = M.createArrayNode();
        fields.add(obj("id", id * 10 + 1, "name", "account_no", "uiType", "TEXT", "dataType", "NUMBER", "minLength", 6, "maxLength", 12,
                "mandatory", true, "label", "Customer account number", "step", "ENQUIRY", "enquiryKey", "account_no", "billerConfig", id));
        fields.add(obj("id", id * 10 + 2, "name", "bill_month", "uiType", "DROPDOWN", "dataType", "TEXT", "mandatory", true,
                "uiElements", months(), "label", "Bill month", "step", "ENQUIRY", "enquiryKey", "bill_month", "billerConfig", id));
        return obj("biller", obj("code", b[1], "name", b[2], "wallet", b[3]), "schoolPayee", false, "callExternalForDue", true, "fields", fields);
    }

    private static List<String> months() {
        List<String> m = new ArrayList<>();
        for (int i = 0; i < 3; i++) m.add(LocalDate.now().minusMonths(i).toString().substring(0, 7));
        return m;
    }

    private Object billEnquiry(Store.User u, JsonNode b) {
        String[] biller = RefData.biller(Objects.requireNonNullElse(text(b, "biller"), ""));
        if (biller == null) throw invalid("biller", "Unknown biller");
        JsonNode body = b.path("body");
        String acc = text(body, "account_no");
        if (acc == null || !acc.matches("\\d{6,12}")) throw invalid("account_no", "Enter a valid customer account number");
        String month = Objects.requireNonNullElse(text(body, "bill_month"), months().get(0));
        String key = biller[1] + "|" + acc + "|" + month;
        Store.Bill bill = st.bills.values().stream().filter(x -> (x.billerCode + "|" + x.account).equals(key)).findFirst().orElse(null);
        if (bill == null) {
            bill = new Store.Bill();
            bill.ref = "ENQ" + st.next();
            bill.billerCode = biller[1];
            bill.account = acc + "|" + month;
            // The biller's bill for this account and month: a stable amount between 200 and 3000.
            bill.amount = BigDecimal.valueOf(200 + Math.floorMod(key.hashCode(), 2801)).setScale(2, RoundingMode.HALF_UP);
            st.bills.put(bill.ref, bill);
        }
        if (bill.paid) throw fail(400, 4001, "This bill is already paid");
        ObjectNode resp = obj("Biller", biller[2], "Account", acc, "Bill month", month, "amount", bill.amount.toPlainString());
        return obj("response", resp, "paymentRequestKey", obj("enquiry_ref", bill.ref)); // read by the app as a raw String
    }

    private Object billPayment(Store.User u, JsonNode b) {
        Store.Bill bill = st.bills.get(text(b.path("body"), "enquiry_ref"));
        if (bill == null) throw invalid("enquiry_ref", "Please enquire the bill first");
        if (bill.paid) throw fail(400, 4001, "This bill is already paid");
        Store.User biller = st.user(RefData.biller(bill.billerCode)[3]);
        checkCredential(u, b);
        Store.Txn t = move("BILL_PAYMENT", u, u, biller, null, null, bill.amount, b);
        bill.paid = true;
        t.invoiceNo = bill.ref;
        t.externalIdentifier = bill.account.split("\\|")[0];
        t.externalData = b.path("body").toString();
        return txnDto(t, u.wallet);
    }

    // ---- QR ----

    private Object merchantQr(Store.User u, JsonNode b) {
        String wallet = Objects.requireNonNullElse(text(b, "wallet"), u.wallet);
        Store.User m = st.user(wallet);
        if (m == null) throw fail(404, 4004, "Wallet " + wallet + " not found");
        if (m != u && Arrays.stream(RefData.IDTP_WALLETS).noneMatch(w -> w[0].equals(wallet)))
            throw fail(403, 4001, "You can create a QR code for your own wallet only");
        String guid = UUID.randomUUID().toString();
        String name = Objects.requireNonNullElse(text(b, "name"), m.bizUser && m.shopName != null ? m.shopName : m.name);
        st.qrCodes.put(guid, obj("qrId", st.next(), "qrGuid", guid, "userId", m.id, "walletNo", m.wallet, "userName", name));
        String qrText = "TP|" + guid + "|" + m.wallet + "|" + name + "|" + Objects.requireNonNullElse(text(b, "city"), "Dhaka")
                + "|" + Objects.requireNonNullElse(text(b, "categoryCode"), "0000");
        return obj("qrText", qrText, "imageBase64", Base64.getEncoder().encodeToString(Pages.qrPng(qrText)), "id", guid);
    }

    private Object qrByGuid(String guid) {
        ObjectNode q = st.qrCodes.get(guid);
        if (q == null) throw fail(404, 4002, "QR code not found");
        return q;
    }

    private Object walletInfo(String wallet) {
        Store.User u = st.user(wallet);
        if (u == null) throw fail(404, 4004, "Wallet " + wallet + " not found");
        return obj("imagePath", imagePath(u), "name", u.name, "shopName", u.shopName, "shopLogo", u.bizUser ? "shop/" + u.wallet + ".png" : null,
                "bizUser", u.bizUser);
    }

    // ---- IDTP ----

    private Store.User idtpUser(Store.User u) {
        if (u.idtp == null) throw fail(400, 4001, "Register for IDTP first");
        return u;
    }

    private static String vid(Store.User u) { return u.idtp.path("idtpUserId").asText(); }

    private Object idtpRegister(Store.User u, JsonNode b) {
        // The app sends its own IDTP client password and the SDK's security info (as idtp_device_id), not the wallet PIN.
        if (text(b, "password") == null) throw invalid("password", "Password is required");
        if (u.idtp != null) throw fail(409, 4001, "IDTP account already registered");
        String vid = Objects.requireNonNullElse(text(b, "idtp_user_id"), u.wallet + "@tp");
        if (st.byVid(vid) != null) throw invalid("idtp_user_id", "This IDTP id is taken");
        String alias = Objects.requireNonNullElse(text(b, "alias"), u.wallet);
        if (st.byVid(alias) != null) throw invalid("alias", "This alias is taken");
        u.idtp = obj("id", st.next(), "accountStatus", text(b, "idtp_pin") == null && text(b, "idtp_device_id") == null ? "PIN_NOT_SET" : "VERIFIED", "addedOn", now(),
                "alias", alias, "verifiedOn", now(), "idtpUserId", vid);
        return u.idtp;
    }

    private Object idtpStatus(Store.User u) { return u.idtp != null ? u.idtp : obj("accountStatus", "NOT_FOUND"); }

    private Object idtpAlias(Store.User u, JsonNode b) {
        idtpUser(u);
        String alias = need(b, "Alias", "alias");
        Store.User other = st.byVid(alias);
        if (other != null && other != u) throw invalid("alias", "This alias is taken");
        u.idtp.put("alias", alias);
        return obj("accountNo", u.wallet, "alias", alias, "code", "200", "message", "Alias updated successfully");
    }

    private Object idtpDefault(Store.User u, JsonNode b) {
        idtpUser(u);
        String v = text(b, "vid");
        if (v != null && !v.equalsIgnoreCase(vid(u)) && !v.equalsIgnoreCase(u.idtp.path("alias").asText())) throw invalid("vid", "Unknown IDTP id");
        u.idtp.set("defaultFor", b.path("changeTypes"));
        return obj("accountNo", u.wallet, "alias", u.idtp.path("alias").asText(), "code", "200", "message", "Default account set successfully");
    }

    private Object idtpAck(Store.User u, String message) {
        idtpUser(u);
        if (!"VERIFIED".equals(u.idtp.path("accountStatus").asText())) u.idtp.put("accountStatus", "VERIFIED");
        return msg(message);
    }

    /** IDTP money moves are authorised by the IDTP SDK's security info (sent as idtp_device_id), not the wallet PIN. */
    private static void idtpAuth(JsonNode b) {
        if (text(b, "idtp_device_id") == null) throw fail(401, 4010, "IDTP PIN verification missing");
    }

    private Store.Rtp rtp(String type, String from, String to, BigDecimal amount, String status) {
        Store.Rtp r = new Store.Rtp();
        r.id = st.next();
        r.requestType = type;
        r.requesterVid = from;
        r.payerVid = to;
        r.amount = amount;
        r.status = status;
        r.referenceNo = "IDTP" + r.id;
        st.rtps.add(r);
        return r;
    }

    private Object idtpTransfer(Store.User u, JsonNode b, String txnType, String idtpType) {
        idtpUser(u);
        String remote = need(b, "Receiver IDTP id", "remote_idtp_vid");
        BigDecimal a = amount(b);
        idtpAuth(b);
        Store.User r = st.byVid(remote);
        if (r == u) throw invalid("remote_idtp_vid", "You cannot send to yourself");
        Store.Txn t = move(txnType, u, u, r, remote, "IDTP " + remote, a, b);
        Store.Rtp rec = rtp(idtpType, vid(u), r != null ? vid(r) : remote, a, "SUCCESS");
        rec.coreTxn = t.number;
        t.externalIdentifier = rec.referenceNo;
        return txnDto(t, u.wallet);
    }

    private Object requestRtp(Store.User u, JsonNode b) {
        idtpUser(u);
        String remote = need(b, "Payer IDTP id", "remote_idtp_vid");
        BigDecimal a = amount(b);
        Store.User payer = st.byVid(remote);
        if (payer == u) throw invalid("remote_idtp_vid", "You cannot request money from yourself");
        Store.Rtp r = rtp("REQUEST_RTP", vid(u), payer != null ? vid(payer) : remote, a, "PENDING");
        r.requestId = text(b, "request_id");
        r.rtpReferenceNo = "RTP" + r.id;
        message(payer, "Payment request", u.name + " (" + vid(u) + ") requests Tk " + a + ".", "TRANSACTION");
        return obj("npUserVid", vid(u), "idtpReferenceNo", r.referenceNo, "amount", a, "remoteIdtpVid", r.payerVid,
                "status", r.status, "txnRequestType", r.requestType, "id", String.valueOf(r.id), "requestId", r.requestId);
    }

    private Object respondRtp(Store.User u, JsonNode b) {
        idtpUser(u);
        String id = need(b, "Request id", "txn_request_id");
        Store.Rtp r = st.rtps.stream().filter(x -> "REQUEST_RTP".equals(x.requestType)
                && (String.valueOf(x.id).equals(id) || id.equals(x.referenceNo) || id.equals(x.rtpReferenceNo) || id.equals(x.requestId)))
                .findFirst().orElseThrow(() -> fail(404, 4002, "Request not found"));
        if (!vid(u).equalsIgnoreCase(r.payerVid)) throw fail(403, 4001, "This request is not addressed to you");
        if (!"PENDING".equals(r.status)) throw fail(400, 4001, "This request was already answered");
        Store.User requester = st.byVid(r.requesterVid);
        if ("REJECTED".equalsIgnoreCase(text(b, "response_type"))) {
            r.status = "REJECTED";
            message(requester, "Payment request rejected", u.name + " rejected your request of Tk " + r.amount + ".", "TRANSACTION");
            return obj("status", "REJECTED", "idtpReferenceNo", r.referenceNo, "message", "Request rejected"); // raw body for the Call<String> variant
        }
        idtpAuth(b);
        Store.Txn t = move("IDTP_RTP_PAYMENT", u, u, requester, r.requesterVid, "IDTP " + r.requesterVid, r.amount, b);
        if (t.note == null) t.note = "Request to pay from remote " + r.requesterVid;
        r.status = "SUCCESS";
        r.coreTxn = t.number;
        t.externalIdentifier = r.referenceNo;
        return txnDto(t, u.wallet);
    }

    private Object idtpList(Store.User u, Req q) {
        idtpUser(u);
        String me = vid(u);
        List<String> types = q.query.getOrDefault("txnTypes", List.of()), statuses = q.query.getOrDefault("txnStatuses", List.of());
        ArrayNode out = M.createArrayNode();
        for (int i = st.rtps.size() - 1; i >= 0; i--) {
            Store.Rtp r = st.rtps.get(i);
            boolean asPayer = me.equalsIgnoreCase(r.payerVid), asRequester = me.equalsIgnoreCase(r.requesterVid);
            if (!asPayer && !asRequester) continue;
            String type = asPayer && "REQUEST_RTP".equals(r.requestType) ? "PROCESS_RTP" : r.requestType;
            if (!types.isEmpty() && types.stream().noneMatch(t -> t.endsWith(type) || type.endsWith(t))) continue;
            if (!statuses.isEmpty() && statuses.stream().noneMatch(s -> s.equals(r.status) || (s.equals("COMPLETE") && r.status.equals("SUCCESS"))
                    || (s.equals("IN_PROGRESS") && r.status.equals("PENDING")) || (s.equals("FAILED") && r.status.equals("REJECTED")))) continue;
            out.add(obj("npUserVid", me, "idtpReferenceNo", r.referenceNo, "amount", r.amount, "remoteIdtpVid", asPayer ? r.requesterVid : r.payerVid,
                    "status", r.status, "txnRequestType", type, "id", String.valueOf(r.id),
                    "issueTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.issueTime)), "rtpReferenceNo", r.rtpReferenceNo));
        }
        return out;
    }
}
