// Stand-in for the app's backend server (test support): the non-REST parts — the add-money card
// page the WebView opens (its result calls the app's AddMoneyJs bridge), the fees-and-charges
// page, /images/* and the IDTP PIM misc-info endpoints the IDTP SDK's communicator posts to.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.util.*;

final class Pages {
    /** A 1x1 grey PNG served for every image path that has no uploaded picture. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");

    /** A PNG of the QR code that encodes this text. */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final Backend be;
    private final Map<String, String> pimSessions = new HashMap<>(); // PIM session id -> digest of the M1 input

    Pages(Backend be) { this.be = be; }

    void handle(HttpExchange ex, String path) throws IOException {
        String m = ex.getRequestMethod();
        if (path.startsWith("/images/")) { Backend.send(ex, 200, "image/png", image(path.substring(8))); return; }
        if (path.equals("/fees-and-charges")) { html(ex, 200, fees()); return; }
        if (path.equals("/idtp/GetMiscInfo1") || path.equals("/idtp/GetMiscInfo2")) {
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (in.isEmpty() && ex.getRequestURI().getRawQuery() != null) in = ex.getRequestURI().getRawQuery();
            Backend.send(ex, 200, "application/json", Backend.M.writeValueAsBytes(pim(path.endsWith("1"), in)));
            return;
        }
        String[] s = path.split("/");
        if (m.equals("GET") && s.length == 7 && path.startsWith("/api/payment/create/order/")) { order(ex, s[5], s[6]); return; }
        if (m.equals("POST") && s.length == 5 && path.startsWith("/api/payment/pay/")) { pay(ex, s[4]); return; }
        html(ex, 404, page("Not found", "<p>No page at " + esc(path) + "</p>"));
    }

    /** The selfie of the user whose profile image is at this path, else the placeholder. */
    private byte[] image(String path) {
        synchronized (be) {
            for (Store.User u : be.st.users.values())
                if (u.picture != null && path.equals(u.profileImage)) return u.picture;
        }
        return PNG;
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        Backend.send(ex, status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String js(String s) { return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", " ").replace("<", "\\x3c"); }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}label{display:block;margin-top:10px}"
                + "input{width:100%;padding:8px;box-sizing:border-box}button{margin-top:16px;padding:10px;width:100%}"
                + "table{border-collapse:collapse;width:100%}td,th{border:1px solid #ccc;padding:6px;text-align:left}</style></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    /** Script calling the app's AddMoneyJs bridge when present. */
    private static String bridge(String call) {
        return "<script>if(window.AddMoneyJs){AddMoneyJs." + call + ";}</script>";
    }

    // ---- add money by card ----

    private void order(HttpExchange ex, String wallet, String amountText) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.startsWith("token ") ? auth.substring(6).trim() : auth.trim();
        String error = null, orderId = null;
        BigDecimal amount = null;
        synchronized (be) {
            Store.Session s = be.st.sessions.get(token);
            Object[] lim = RefData.limit("CASH_IN_FROM_CARD");
            try { amount = new BigDecimal(amountText).setScale(2, RoundingMode.HALF_UP); } catch (NumberFormatException e) { error = "Invalid amount"; }
            if (be.forceUpdate) error = "Please update the app to add money.";
            else if (s == null || s.expiresAt < System.currentTimeMillis()) error = "Session expired. Please log in again.";
            else if (!s.wallet.equals(wallet)) error = "You can add money to your own wallet only.";
            else if (error == null && (amount.compareTo(BigDecimal.valueOf((Integer) lim[1])) < 0 || amount.compareTo(BigDecimal.valueOf((Integer) lim[2])) > 0))
                error = "Amount must be between Tk " + lim[1] + " and Tk " + lim[2] + ".";
            if (error == null) {
                orderId = "ORD" + be.st.next();
                be.st.cardOrders.put(orderId, new String[]{wallet, amount.toPlainString()});
            }
        }
        if (error != null) {
            html(ex, 200, page("Add money", "<p>" + esc(error) + "</p>" + bridge("errorCallback('" + js(error) + "')")));
            return;
        }
        html(ex, 200, page("Add Tk " + amount.toPlainString() + " to " + wallet,
                "<form method='post' action='/api/payment/pay/" + orderId + "'>"
                        + "<label>Name on card<input name='name' autocomplete='cc-name' required></label>"
                        + "<label>Card number<input name='card' inputmode='numeric' autocomplete='cc-number' required></label>"
                        + "<label>Expiry (MM/YY)<input name='expiry' placeholder='MM/YY' required></label>"
                        + "<label>CVV<input name='cvv' inputmode='numeric' maxlength='4' required></label>"
                        + "<button type='submit'>Pay Tk " + amount.toPlainString() + "</button></form>"
                        + "<button type='button' onclick=\"if(window.AddMoneyJs){AddMoneyJs.home();}\">Cancel</button>"));
    }

    private void pay(HttpExchange ex, String orderId) throws IOException {
        Map<String, List<String>> f = Backend.query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String card = one(f, "card").replaceAll("[\\s-]", ""), expiry = one(f, "expiry").trim(), cvv = one(f, "cvv").trim();
        String error = null;
        if (!card.matches("\\d{12,19}") || !luhn(card)) error = "The card number is not valid.";
        else if (!expiry.matches("(0[1-9]|1[0-2])/\\d{2}") || YearMonth.of(2000 + Integer.parseInt(expiry.substring(3)),
                Integer.parseInt(expiry.substring(0, 2))).isBefore(YearMonth.now())) error = "The card has expired or the expiry is not valid.";
        else if (!cvv.matches("\\d{3,4}")) error = "The CVV is not valid.";
        String[] order;
        synchronized (be) { order = error == null ? be.st.cardOrders.remove(orderId) : be.st.cardOrders.get(orderId); }
        if (order == null) error = "This payment order is unknown or already paid.";
        if (error != null) {
            html(ex, 200, page("Payment failed", "<p>" + esc(error) + "</p>" + bridge("error('" + js(error) + "')")));
            return;
        }
        Store.Txn t;
        try {
            t = be.cardTopUp(order[0], new BigDecimal(order[1]), card.substring(card.length() - 4));
        } catch (Backend.Fail e) {
            html(ex, 200, page("Payment failed", "<p>" + esc(e.getMessage()) + "</p>" + bridge("error('" + js(e.getMessage()) + "')")));
            return;
        }
        // The payment details as the app reads them (its CardTransactionDto).
        String json = Backend.M.writeValueAsString(Backend.obj("amount", t.amount.toPlainString(), "txnId", t.number, "orderId", orderId,
                "wallet", t.externalIdentifier, "paymentTime", new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new java.util.Date(t.time))));
        html(ex, 200, page("Payment successful", "<p>Tk " + t.amount + " added to " + esc(order[0]) + ". TrxID " + t.number + "</p>"
                + bridge("success('" + js(json) + "')")));
    }

    private static String one(Map<String, List<String>> f, String k) {
        List<String> v = f.get(k);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- fees and charges ----

    private static String fees() {
        StringBuilder b = new StringBuilder("<table><tr><th>Service</th><th>Charge</th><th>Per transaction</th><th>Per day</th><th>Per month</th></tr>");
        for (Object[] l : RefData.LIMITS) {
            double[] c = RefData.CHARGES.get((String) l[0]);
            b.append("<tr><td>").append(esc(RefData.TYPE_NAMES.getOrDefault((String) l[0], (String) l[0]))).append("</td><td>")
                    .append(c == null ? "Free" : c[0] + "% (min Tk " + (int) c[1] + ")").append("</td><td>Tk ").append(l[1]).append(" - ").append(l[2])
                    .append("</td><td>Tk ").append(l[3]).append(" / ").append(l[4]).append(" times</td><td>Tk ").append(l[5]).append(" / ")
                    .append(l[6]).append(" times</td></tr>");
        }
        return page("Fees and charges", b.append("</table>").toString());
    }

    // ---- IDTP PIM ----

    /**
     * GetMiscInfo1 opens a PIM session for the SDK's input and returns its id with a server nonce;
     * GetMiscInfo2 answers for an input that names an open session (closing it) and reports
     * whether it was known.
     */
    private synchronized ObjectNode pim(boolean first, String input) {
        String digest = sha256(input);
        if (first) {
            String id = Store.token();
            pimSessions.put(id, digest);
            return Backend.obj("status", "OK", "sessionId", id, "nonce", Store.token(), "inputDigest", digest, "serverTime", System.currentTimeMillis());
        }
        String known = pimSessions.keySet().stream().filter(input::contains).findFirst().orElse(null);
        if (known != null) pimSessions.remove(known);
        return Backend.obj("status", known != null ? "OK" : "UNKNOWN_SESSION", "sessionId", known, "inputDigest", digest,
                "serverTime", System.currentTimeMillis());
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
