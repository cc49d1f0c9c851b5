// Stand-in for the app's backend server (test support): the in-memory state the replacement
// server keeps — users, devices, wallets and balances, OTPs, sessions, linked accounts, billers,
// offers, event messages, IDTP accounts/RTPs and transactions.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.*;

final class Store {
    static final SecureRandom RND = new SecureRandom();

    static final class User {
        int id;
        String wallet, pin, name, type, email, gender, dob, idNumber, profileImage, shopName;
        BigDecimal balance = BigDecimal.ZERO;
        boolean pinSet = true, bizUser;
        String docStatus = "PENDING", identityStatus = "NOT_SET";
        final Set<String> devices = new LinkedHashSet<>();
        String publicKey, fpKeyName, fcmToken;
        final List<ObjectNode> addresses = new ArrayList<>();
        ObjectNode nominee, nid;
        boolean faceUploaded;
        byte[] picture;                                                   // the uploaded selfie, served at profileImage
        final Map<Integer, ObjectNode> answers = new LinkedHashMap<>();   // question id -> AnswerDto
        final Map<Integer, String> answerTexts = new HashMap<>();
        final List<ObjectNode> mfsAccounts = new ArrayList<>();          // MfsAccountDto
        final List<ObjectNode> bankAccounts = new ArrayList<>();         // BankAccountDto
        final List<ObjectNode> messages = new ArrayList<>();             // MessageDto
        ObjectNode idtp;                                                  // IDTPStatusResponseDto
    }

    /** One OTP sent by "SMS". purpose: LOGIN_DEVICE, REGISTRATION, MFS_ADD, DEVICE. */
    static final class Otp {
        String number, code, purpose, verificationCode;
        long expiresAt;
        boolean verified;
    }

    static final class Session {
        String token, refresh, wallet, deviceId;
        long expiresAt;
    }

    static final class Txn {
        String number, type, status = "COMPLETE", note, invoiceNo, externalIdentifier, externalData, parentTxnNumber;
        String counterName, outletName;
        Integer outletId, counterId;
        BigDecimal amount, charge = BigDecimal.ZERO, fromBalance, toBalance;
        String fromWallet, toWallet, fromName, toName, by;   // by = wallet whose limits it counts against
        long time = System.currentTimeMillis();
    }

    /** An IDTP request-to-pay (or an IDTP transfer record) kept for the RTP list. */
    static final class Rtp {
        int id;
        String requesterVid, payerVid, requestType, status, referenceNo, rtpReferenceNo, requestId, coreTxn;
        BigDecimal amount;
        long issueTime = System.currentTimeMillis();
    }

    /** A bill the biller holds for a customer reference; paid once. */
    static final class Bill {
        String ref, billerCode, account;
        BigDecimal amount;
        boolean paid;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();              // number -> latest OTP
    final Map<String, String> lastOtp = new HashMap<>();        // number -> last code sent
    final Map<String, Session> sessions = new HashMap<>();      // token -> session
    final Map<String, Integer> revoked = new HashMap<>();       // token -> error code to answer with
    final Map<String, Session> refreshTokens = new HashMap<>(); // refresh token -> session
    final List<Txn> txns = new ArrayList<>();
    final Map<String, Txn> txnByNumber = new HashMap<>();
    final List<Rtp> rtps = new ArrayList<>();
    final List<ObjectNode> offers = new ArrayList<>();             // OfferDto
    final Map<String, ObjectNode> qrCodes = new LinkedHashMap<>(); // guid -> QrCodeDto
    final Map<String, Bill> bills = new HashMap<>();                // enquiry ref -> bill
    final Map<Integer, BigDecimal> microDeposits = new HashMap<>(); // bank account id -> micro amount
    final Map<String, String> referrers = new HashMap<>();          // install uuid -> referrer's wallet
    final Map<String, String[]> cardOrders = new HashMap<>();       // order id -> {wallet, amount}
    final Map<String, Txn> byRequestId = new HashMap<>();           // wallet|request_id -> txn (replays)
    int seq = 1000;

    int next() { return ++seq; }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String token() {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    User user(String wallet) { return wallet == null ? null : users.get(wallet); }

    User byVid(String vid) {
        if (vid == null) return null;
        for (User u : users.values())
            if (u.idtp != null && (vid.equalsIgnoreCase(u.idtp.path("idtpUserId").asText())
                    || vid.equalsIgnoreCase(u.idtp.path("alias").asText()))) return u;
        return null;
    }

    /** Sends an OTP by "SMS" (stdout) and remembers it for verification. */
    Otp sendOtp(String number, String purpose) {
        Otp o = new Otp();
        o.number = number;
        o.purpose = purpose;
        o.code = digits(6);
        Otp prev = otps.get(number); // a resend keeps the verification code the app already holds
        o.verificationCode = prev != null && purpose.equals(prev.purpose) && !prev.verified ? prev.verificationCode : token();
        o.expiresAt = System.currentTimeMillis() + 120_000L;
        otps.put(number, o);
        lastOtp.put(number, o.code);
        System.out.println("SMS to " + number + ": your OTP is " + o.code);
        return o;
    }

    /** True when code is the live OTP of number (any purpose when purpose is null); consumes it. */
    boolean checkOtp(String number, String code, String purpose) {
        Otp o = number == null ? null : otps.get(number);
        if (o == null || code == null || !o.code.equals(code.trim()) || o.expiresAt < System.currentTimeMillis()) return false;
        if (purpose != null && !purpose.equals(o.purpose)) return false;
        o.verified = true;
        o.expiresAt = 0;
        return true;
    }
}
