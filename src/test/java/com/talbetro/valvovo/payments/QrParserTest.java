/*
 * Runs QR texts through the parser QrParserSelector picks for each, collecting listener callbacks
 * in order, then checks the output with NoboPayQRCode. results spans all parse calls in a test, so
 * each assertion indexes an earlier call's output by its position.
 */
package com.talbetro.valvovo.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.vision.QrParserSelector;
import com.talbetro.drarilio.listener.DRARILIOListener;
import com.talbetro.valvovo.helper.QrCodeUtils;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.qr_code.NoboPayQRCode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.drarilio.QrParserBase;
import app.dump.DataReport;
import app.dump.NodeTable;

/** The scanner's parsers: what each payload yields, and what a broken one does. */
public class QrParserTest extends PaymentTest {
    /**
     * Shared by every parse call in a test. Its indexes follow the order payloads were parsed, and
     * a payload that yields nothing adds no entry.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * The selector returns null for text no parser accepts, so parse is only called with texts
     * that have one; the listener records each callback's value.
     */
    private void parse(String text) throws Exception {
        QrParserBase parser = new QrParserSelector().parserFor(text);
        parser.listener = new DRARILIOListener() {
            public void onMessage(String message) { results.add(message); }
            public void onDataObject(String id, HashMap<String, Object> resp) { results.add(id); }
            public void onQrParsed(DataReport report) { results.add(report); }
            public void onQrGenerated(NodeTable table) { results.add(table); }
        };
        parser.parse(text);
    }

    @Test
    public void parsersOnGoodAndBadPayloads() throws Exception {
        // Neither a plain URL nor null gets a parser.
        assertNull(new QrParserSelector().parserFor("https://example.org"));
        assertNull(new QrParserSelector().parserFor(null));

        // A PREGEN payload yields the id after the prefix as the first result.
        parse("PREGEN0f8fad5b-d9cb-469f-a165-70867728950e");
        assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e", results.get(0));

        // Tag 01 is 12 when QrPayloads adds an amount, which gives an invoice. Outlet 12 and
        // counter C3 come from the tag 62 values 12-A1 and 3-C3.
        parse(QrPayloads.merchant(MERCHANT, "Nahar Store", "250.50"));
        NoboPayQRCode invoice = NoboPayQRCode.parse((NodeTable) results.get(1), RuntimeEnvironment.getApplication());
        assertEquals(EnumConstant.QrType.QR_INVOICE, invoice.getQrType());
        assertEquals(MERCHANT, invoice.getMerchantMobile());
        assertEquals("Nahar Store", invoice.getMerchantName());
        assertEquals("Dhaka", invoice.merchantCity);
        assertEquals("6666", invoice.getMerchantOrgCode());
        assertEquals(new BigDecimal("250.50"), invoice.getAmount());
        assertEquals(Integer.valueOf(12), invoice.getOutletId());
        assertEquals("C3", invoice.getCounterCode());
        // Without an amount, tag 01 is 11, which reads as a plain merchant QR with no amount.
        parse(QrPayloads.merchant(MERCHANT, "Nahar Store", null));
        NoboPayQRCode merchant = NoboPayQRCode.parse((NodeTable) results.get(2), RuntimeEnvironment.getApplication());
        assertEquals(EnumConstant.QrType.QR_MERCHANT, merchant.getQrType());
        assertNull(merchant.getAmount());

        // The customer's own QR as the app generates it reads back as that customer.
        parse(new QrCodeUtils().buildEmvPayload(RECEIVER, "Karim Hossain"));
        // The customer's own payload comes back as a DataReport rather than a NodeTable.
        DataReport consumer = (DataReport) results.get(3);
        assertEquals(RECEIVER, NoboPayQRCode.parseConsumerWaller(consumer));
        assertEquals("Karim Hossain", NoboPayQRCode.parseConsumerName(consumer));

        // A consumer payload whose lengths run past its end gives no result; a merchant one throws.
        parse("hQVDUFYwMWEJ");
        // Still four: the broken consumer payload added nothing and threw nothing.
        assertEquals(4, results.size());
        boolean thrown = false;
        try {
            parse("000201010212260500");
        } catch (RuntimeException e) {
            thrown = true;
        }
        assertTrue(thrown);
    }
}
