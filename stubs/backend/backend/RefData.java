// Stand-in for the app's backend server (test support): the reference data a real backend keeps in
// its database — banks, branches, districts/thanas, billers and their form fields, security
// questions, transaction limits and charges.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.*;

final class RefData {
    /** id, code, swift, name */
    static final String[][] BANKS = {
            {"1", "BRAC", "BRAKBDDH", "BRAC Bank"},
            {"2", "DBBL", "DBBLBDDH", "Dutch-Bangla Bank"},
            {"3", "CITY", "CIBLBDDH", "The City Bank"},
    };
    /** district id, name, then thana id/name pairs */
    static final String[][] DISTRICTS = {
            {"1", "Dhaka", "11", "Gulshan", "12", "Dhanmondi", "13", "Mirpur"},
            {"2", "Chattogram", "21", "Kotwali", "22", "Panchlaish"},
            {"3", "Sylhet", "31", "Sylhet Sadar"},
    };
    /** bank id, district id, routing number, branch name */
    static final String[][] BRANCHES = {
            {"1", "1", "060261726", "Gulshan Branch"}, {"1", "1", "060260435", "Dhanmondi Branch"},
            {"1", "2", "060150532", "Agrabad Branch"}, {"2", "1", "090261725", "Motijheel Branch"},
            {"2", "3", "090911436", "Sylhet Branch"}, {"3", "1", "225261732", "Banani Branch"},
            {"3", "2", "225150739", "CDA Avenue Branch"},
    };
    /** biller id, code, name, wallet (a merchant wallet kept by the server) */
    static final String[][] BILLERS = {
            {"1", "DESCO", "DESCO Electricity", "01900000001"},
            {"2", "WASA", "Dhaka WASA", "01900000002"},
            {"3", "TITAS", "Titas Gas", "01900000003"},
    };
    /** The national ID register the server checks an NID against: number, name (English, Bangla), father, mother, gender, birthday, address */
    static final String[][] NIDS = {
            {"1990234567", "Karim Ahmed", "করিম আহমেদ", "Abdul Ahmed", "Rokeya Begum", "MALE", "1990-04-12", "House 12, Road 5, Dhanmondi, Dhaka"},
            {"1985765432", "Salma Khatun", "সালমা খাতুন", "Nurul Islam", "Jahanara Begum", "FEMALE", "1985-09-30", "Agrabad, Chattogram"},
            {"2001456789", "Tanvir Hasan", "তানভীর হাসান", "Mahbub Hasan", "Nasrin Akter", "MALE", "2001-01-25", "Zindabazar, Sylhet"},
    };

    static String[] nid(String number) {
        for (String[] n : NIDS) if (n[0].equals(number)) return n;
        return null;
    }

    /** The IDTP hub's collection wallets the server keeps (the app names them by the VID's suffix): wallet, name */
    static final String[][] IDTP_WALLETS = {{"01660000000", "IDTP merchant collection"}, {"01670000000", "IDTP collection"}};

    /** id, text, min answer length */
    static final String[][] QUESTIONS = {
            {"1", "What is your mother's maiden name?", "3"},
            {"2", "What was the name of your first school?", "3"},
            {"3", "In which city were you born?", "3"},
            {"4", "What is your favourite food?", "3"},
    };
    /** txn type, min per txn, max per txn, max per day, max count per day, max per month, max count per month */
    static final Object[][] LIMITS = {
            {"SEND_MONEY", 10, 25000, 50000, 50, 300000, 300},
            {"PAYMENT", 1, 50000, 100000, 100, 500000, 1000},
            {"MOBILE_RECHARGE", 10, 1000, 5000, 20, 30000, 300},
            {"BILL_PAYMENT", 1, 50000, 100000, 50, 500000, 300},
            {"CASH_OUT_TO_BANK", 100, 50000, 100000, 10, 500000, 100},
            {"CASH_OUT_TO_MFS_WALLET", 50, 25000, 50000, 10, 300000, 100},
            {"CASH_IN_FROM_BANK", 100, 50000, 100000, 10, 500000, 100},
            {"CASH_IN_FROM_MFS_WALLET", 50, 25000, 50000, 10, 300000, 100},
            {"CASH_IN_FROM_CARD", 50, 50000, 100000, 10, 500000, 100},
            {"IDTP_SEND_MONEY", 10, 25000, 50000, 50, 300000, 300},
            {"IDTP_PAYMENT", 1, 50000, 100000, 100, 500000, 1000},
            {"IDTP_RTP_PAYMENT", 1, 50000, 100000, 100, 500000, 1000},
    };
    /** txn type -> charge percent, minimum charge */
    static final Map<String, double[]> CHARGES = Map.of(
            "CASH_OUT_TO_BANK", new double[]{0.5, 5},
            "CASH_OUT_TO_MFS_WALLET", new double[]{1.5, 5});

    static final Map<String, String> TYPE_NAMES = Map.ofEntries(
            Map.entry("SEND_MONEY", "Send Money"), Map.entry("PAYMENT", "Payment"),
            Map.entry("MOBILE_RECHARGE", "Mobile Recharge"), Map.entry("BILL_PAYMENT", "Bill Payment"),
            Map.entry("CASH_OUT_TO_BANK", "Transfer to Bank"), Map.entry("CASH_OUT_TO_MFS_WALLET", "Transfer to MFS"),
            Map.entry("CASH_IN_FROM_BANK", "Add Money from Bank"), Map.entry("CASH_IN_FROM_MFS_WALLET", "Add Money from MFS"),
            Map.entry("CASH_IN_FROM_CARD", "Add Money from Card"), Map.entry("IDTP_SEND_MONEY", "IDTP Send Money"),
            Map.entry("IDTP_PAYMENT", "IDTP Payment"), Map.entry("IDTP_RTP_PAYMENT", "IDTP Request Payment"));

    static Object[] limit(String type) {
        for (Object[] l : LIMITS) if (l[0].equals(type)) return l;
        return null;
    }

    static BigDecimal charge(String type, BigDecimal amount) {
        double[] c = CHARGES.get(type);
        if (c == null) return BigDecimal.ZERO.setScale(2);
        BigDecimal v = amount.multiply(BigDecimal.valueOf(c[0])).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        return v.max(BigDecimal.valueOf(c[1]).setScale(2, RoundingMode.HALF_UP));
    }

    static String[] bank(int id) {
        for (String[] b : BANKS) if (Integer.parseInt(b[0]) == id) return b;
        return null;
    }

    static String[] branch(String routing) {
        for (String[] b : BRANCHES) if (b[2].equals(routing)) return b;
        return null;
    }

    static String[] district(int id) {
        for (String[] d : DISTRICTS) if (Integer.parseInt(d[0]) == id) return d;
        return null;
    }

    static String thanaName(Integer id) {
        if (id == null) return null;
        for (String[] d : DISTRICTS)
            for (int i = 2; i + 1 < d.length; i += 2) if (Integer.parseInt(d[i]) == id) return d[i + 1];
        return null;
    }

    static String[] biller(String code) {
        for (String[] b : BILLERS) if (b[1].equalsIgnoreCase(code)) return b;
        return null;
    }
}
