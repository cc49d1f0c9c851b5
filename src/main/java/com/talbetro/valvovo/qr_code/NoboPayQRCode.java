/*
 * Turns a payment QR code into one NoboPayQRCode value by three routes: '$'-separated text, a
 * payload tree already parsed into a NodeTable, or a QrCodeDto. The constructor is private, so
 * instances come only from these static factories, which fill fields through the setters. The text
 * route validates each field and reports failures as InvalidQrCodeException with a localized
 * message looked up through the Context. The NodeTable and DTO routes do no such checks and return
 * null on null input. Two more helpers read the consumer name and wallet from a DataReport footer.
 */
package com.talbetro.valvovo.qr_code;

import android.content.Context;

import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.exception.InvalidQrCodeException;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.QrType;
import com.talbetro.valvovo.nobopayDataModel.dto.qr.QrCodeDto;

import app.dump.DataReport;
import app.dump.NodeTable;
import app.emvdata.ConsumerPayloadTemplate;
import app.emvdata.MerchantPayloadTemplate;
import app.emvdata.PayloadField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Pattern;

public final class NoboPayQRCode implements Serializable {
    /**
     * These are the positions of each field in the '$'-split text: id, type, mobile and merchant
     * name, then the invoice-only amount and product name.
     */
    private static final int ID_INDEX = 0;
    private static final int TYPE_INDEX = 1;
    private static final int MOBILE_INDEX = 2;
    private static final int MERCHANT_NAME_INDEX = 3;
    private static final int AMOUNT_INDEX = 4;
    private static final int PRODUCT_NAME_INDEX = 5;

    /**
     * qrId is a primitive and reads 0 until set, while the boxed outlet and counter ids stay null
     * when nothing supplies them.
     */
    private long qrId;
    private EnumConstant.QrType qrType;
    private String merchantMobile;
    private String merchantName;
    /**
     * Only the NodeTable route sets the city; the other two factories leave it null.
     */
    public String merchantCity;
    private BigDecimal amount;
    private String productName;

    private String merchantOrgCode ;
    private String outletCode;
    private String counterCode;
    private Integer outletId;
    private Integer counterId;

    /**
     * Builds a code from a parsed payload tree and returns null for a null table. This overload
     * declares no checked exception, so a wrong template type, a short children list or a
     * non-numeric amount or id surfaces as an unchecked exception.
     */
    public static NoboPayQRCode parse(NodeTable dataReport, Context context) {
        NoboPayQRCode res = null;
        if (dataReport != null) {
            res = new NoboPayQRCode();

            if (dataReport.rightNode != null)
                res.merchantCity = dataReport.rightNode.getValue();

            String merchantOrgCode = null;
            // Finds the first entry keyed "26", whose value must be a MerchantPayloadTemplate or
            // the cast throws. Its first child tagged "02" gives the org code. The outer break
            // ends the scan after that entry whether or not such a child was found.
            for (Map.Entry<String, Object> entry : dataReport.entries.entrySet()) {
                if (entry.getKey().equals("26")) {
                    MerchantPayloadTemplate temp = (MerchantPayloadTemplate) entry.getValue();
                    System.out.println("I am done");
                    for (PayloadField field : temp.children) {
                        if (field.tag.equals("02")) {
                            merchantOrgCode = field.getValue();
                            break;
                        }
                    }
                    break ;
                }
            }

            res.setMerchantOrgCode(merchantOrgCode);


            // The tree carries no id on this route, so every code built here gets id 1.
            res.setQrId(1);
            // An amount present in the payload marks an invoice QR
            res.setQrType(dataReport.amountNode == null ? EnumConstant.QrType.QR_MERCHANT : EnumConstant.QrType.QR_INVOICE);

            // The merchant mobile is the fourth child (index 3) of the "26" template in byType, so
            // that template needs at least four children. Without a "26" entry the mobile stays
            // null.
            if (dataReport.byType != null &&
                    dataReport.byType.containsKey("26")) {
                MerchantPayloadTemplate cc = (MerchantPayloadTemplate) dataReport.byType.get("26");

                res.setMerchantMobile(cc.children.get(3).getValue());
            }


            // lastNode wins over leftNode: if lastNode is present, its second child (index 1) is
            // the name; otherwise leftNode's value is used; with neither, the name is null.
            String merchant_name = null;
            if (dataReport.lastNode != null) {
                MerchantPayloadTemplate temp = (MerchantPayloadTemplate) dataReport.lastNode;
                merchant_name = temp.children.get(1).getValue();
            } else if (dataReport.leftNode != null) {
                merchant_name = dataReport.leftNode.getValue();
            }

            if (dataReport.extraNode != null) {

                MerchantPayloadTemplate temp = (MerchantPayloadTemplate) dataReport.extraNode;
                // Outlet and counter values are written as "id-code"
                for (PayloadField child : temp.children) {
                    String tag = child.tag;
                    // Only tags "03" and "07" are read and other tags pass untouched; a repeated
                    // tag overwrites the earlier values.
                    switch (tag)
                    {
                        case "03":
                            // For example, "12-OUT1" gives outletId 12 and outletCode "OUT1",
                            // while "12-A-B" keeps only "A". A value with no '-' leaves both
                            // fields unset, and a non-numeric id makes parseInt throw.
                            String[] parts = child.getValue().split("-");
                            if (parts.length > 1)
                            {
                                res.setOutletId(Integer.parseInt(parts[0].trim()));
                                res.setOutletCode(parts[1].trim());
                            }
                            break ;

                        case "07":
                            // This is the same split as tag "03", applied to the counter id and
                            // code.
                            String[] parts1 = child.getValue().split("-");
                            if (parts1.length > 1)
                            {
                                res.setCounterId(Integer.parseInt(parts1[0].trim()));
                                res.setCounterCode(parts1[1].trim());
                            }
                            break ;
                    }

                }

            }

            res.setMerchantName(merchant_name);

            // The type check stands in for a null check, because QR_INVOICE was chosen only when
            // amountNode exists. Text such as "150.50" becomes 150.50, and non-numeric text throws
            // NumberFormatException.
            if (res.getQrType() == EnumConstant.QrType.QR_INVOICE) {
                res.setAmount(new BigDecimal(dataReport.amountNode.getValue()));
            }

        }
        return res;
    }

    /**
     * Reads the consumer name as the second child (index 1) of the footer, which must be a
     * ConsumerPayloadTemplate; it returns null only for a null report.
     */
    public static String parseConsumerName(DataReport dataReport)
    {
        String res = null;
        if (dataReport != null)
        {
            ConsumerPayloadTemplate temp = (ConsumerPayloadTemplate) dataReport.footer;
            res = temp.children.get(1).getValue();
        }
        return res ;
    }

    /**
     * Returns the first footer child's value minus its first five characters; for a 12-character
     * value, the last 7 come back. A value shorter than five characters makes substring throw.
     */
    public static String parseConsumerWaller(DataReport dataReport)
    {
        String res = null;
        if (dataReport != null)
        {
            ConsumerPayloadTemplate temp = (ConsumerPayloadTemplate) dataReport.footer;
            res = temp.children.get(0).getValue().substring(5);
        }
        return res ;
    }

    /**
     * Expects id$type$mobile$name, then an amount and an optional product for invoices. The type
     * is parsed before the id, so when both are bad the type error is reported.
     */
    public static NoboPayQRCode parse(String qrText, Context context) throws InvalidQrCodeException {
        NoboPayQRCode qrCode = new NoboPayQRCode();

        // Fields are separated by '$'
        String [] splits = qrText.split("[$]");
        // String.split drops trailing empty fields, so "5$<type>$<mobile>$<name>$100$" counts five
        // fields, not six. Fewer than four or more than six fields is rejected.
        if (splits.length < 4 || splits.length > 6) {
            throw new InvalidQrCodeException(context.getResources().getString(R.string.qr_format_not_valid));
        }

        qrCode.setQrType(parseQrType(splits[TYPE_INDEX], context));
        qrCode.setQrId(parseQrId(splits[ID_INDEX], context));
        qrCode.setMerchantMobile(parseMobile(splits[MOBILE_INDEX], context));
        // The name is taken as-is, so "a$b$c$$100" yields an empty name once the other fields
        // pass.
        qrCode.setMerchantName(splits[MERCHANT_NAME_INDEX]);

        // A merchant code ignores any amount or product fields, so its amount stays null.
        if (qrCode.getQrType() == EnumConstant.QrType.QR_INVOICE) {
            // An invoice with only four fields is rejected with the invalid-amount message.
            qrCode.setAmount(parseAmount(splits.length > AMOUNT_INDEX ? splits[AMOUNT_INDEX] : null, context));
            if (splits.length > 5) {
                qrCode.setProductName(splits[PRODUCT_NAME_INDEX]);
            }
            // With five fields, or an empty sixth field, the product falls back to "Item #" plus
            // the id, for example "Item #5".
            if (Strings.isNullOrEmpty(qrCode.getProductName())) {
                qrCode.setProductName("Item #" + qrCode.getQrId());
            }
        }

        return qrCode;
    }

    /**
     * Any text BigDecimal accepts passes, such as "150.50" or "1E3", while "1,000" fails with the
     * invalid-amount message.
     */
    private static BigDecimal parseAmount(String amountText, Context context)
            throws InvalidQrCodeException {
        try {
            return new BigDecimal(amountText);
        } catch (Exception ex) {
            throw new InvalidQrCodeException(context.getResources().getString(R.string.invalid_amount));
        }
    }

    private static String parseMobile(String mobileText, Context context)
            throws InvalidQrCodeException {
        // Accepts exactly 11 digits that start with "01" and have 3-9 as the third digit:
        // "01712345678" passes, while "01212345678" and the 10-digit "0171234567" fail.
        Pattern mobilePattern = Pattern.compile("^01[3-9]\\d{8}$");
        if (!mobilePattern.matcher(mobileText).matches()) {
            throw new InvalidQrCodeException(context.getResources().getString(R.string.invalid_mobile_no));
        }
        return mobileText;
    }

    /**
     * Maps a QrCodeDto onto a code that is always typed QR_MERCHANT with an empty product name.
     * The wallet number becomes the merchant mobile, and the outlet and counter names fill the
     * code fields. Amount, city and org code stay null, and a null DTO gives null.
     */
    public static NoboPayQRCode parseQrCodeDto(QrCodeDto qrCodeDto)
    {
        NoboPayQRCode noboPayQRCode = null;
        if (qrCodeDto != null)
        {
            noboPayQRCode = new NoboPayQRCode();

            noboPayQRCode.setMerchantMobile(qrCodeDto.getWalletNo());
            noboPayQRCode.setMerchantName(qrCodeDto.getUserName());
            noboPayQRCode.setProductName("");
            noboPayQRCode.setCounterId(qrCodeDto.getCounterId());
            noboPayQRCode.setCounterCode(qrCodeDto.getCounterName());
            noboPayQRCode.setOutletCode(qrCodeDto.getOutletName());
            noboPayQRCode.setOutletId(qrCodeDto.getOutletId());
            noboPayQRCode.setQrId(qrCodeDto.getQrId());
            noboPayQRCode.setQrType(EnumConstant.QrType.QR_MERCHANT);
        }
        return noboPayQRCode;
    }

    /**
     * Any parse failure, including null, empty or out-of-range text such as
     * "99999999999999999999", becomes the invalid-QR-id message.
     */
    private static long parseQrId(String idText, Context context) throws InvalidQrCodeException {
        try {
            return Long.parseLong(idText);
        } catch (Exception ex) {
            throw new InvalidQrCodeException(context.getResources().getString(R.string.invalid_qr_id));
        }
    }

    /**
     * Compares the parsed number with each constant's getType(). The throw for an unknown number
     * is caught below and rethrown with the same message, so unknown numbers and non-numeric text
     * look alike to callers.
     */
    private static EnumConstant.QrType parseQrType(String qrTypeText, Context context)
            throws InvalidQrCodeException {
        try {
            int typeInt = Integer.parseInt(qrTypeText);
            if (typeInt == EnumConstant.QrType.QR_INVOICE.getType()) {
                return EnumConstant.QrType.QR_INVOICE;
            } else if (typeInt == EnumConstant.QrType.QR_MERCHANT.getType()) {
                return EnumConstant.QrType.QR_MERCHANT;
            } else {
                throw new InvalidQrCodeException(context.getResources().getString(R.string.invalid_qr_type));
            }
        } catch (Exception ex) {
            throw new InvalidQrCodeException(context.getResources().getString(R.string.invalid_qr_type));
        }
    }

    /**
     * Private so that instances come only from the static factories.
     */
    private NoboPayQRCode() {
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCounterCode() {
        return counterCode;
    }

    public Integer getCounterId() {
        return counterId;
    }

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantOrgCode() {
        return merchantOrgCode;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public Integer getOutletId() {
        return outletId;
    }

    public String getProductName() {
        return productName;
    }

    public long getQrId() {
        return qrId;
    }

    public EnumConstant.QrType getQrType() {
        return qrType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCounterCode(String counterCode) {
        this.counterCode = counterCode;
    }

    public void setCounterId(Integer counterId) {
        this.counterId = counterId;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantOrgCode(String merchantOrgCode) {
        this.merchantOrgCode = merchantOrgCode;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQrId(long qrId) {
        this.qrId = qrId;
    }

    public void setQrType(EnumConstant.QrType qrType) {
        this.qrType = qrType;
    }
}
