/*
 * Converts transaction data into TransactionDetailsModel objects and builds list items from server
 * DTOs. toRecords turns each TransactionDto into a TransactionItem, picking title, subtitle and
 * logo by credit or debit direction, and toDetailsModel maps such an item. toDetailsModelFromDto
 * maps a DTO directly and uses the searched mobile number to decide which party to show. Both
 * detail mappers copy the common fields first and then fill title, subtitle, caption, logo and
 * charge flag by transaction type ordinal.
 */
package app.transaction.mapping;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.BalanceChangeType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;
import app.transaction.model.TransactionItem;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsMapper {

    /**
     * Returns null for a null item; otherwise item.txnType must be non-null because its ordinal
     * drives the switch. Title and subtitle come from values toRecords already resolved, so no
     * viewer context is needed.
     */
    public static TransactionDetailsModel toDetailsModel(TransactionItem item) {

        if (item == null) {
            return null;
        }

        TransactionDetailsModel detailsModel = new TransactionDetailsModel();
        detailsModel.setTxnStatus(item.txnStatus);
        detailsModel.setAmount(item.amount);
        detailsModel.setTxnID(item.txnId);
        detailsModel.setTxnIDText("Txn ID:");
        detailsModel.setTxnDate(item.txnDate);
        detailsModel.setExternalData(item.externalData);

        detailsModel.setToWallet(item.toWallet);
        detailsModel.setFromWallet(item.fromWallet);
        detailsModel.setFromName(item.fromName);
        detailsModel.setToName(item.toName);
        detailsModel.setTxnType(item.txnType);
        detailsModel.setType(null);
        detailsModel.setTypeName(null);
        detailsModel.setInvoiceNo(item.invoiceNo);
        detailsModel.setNote(item.note);

        // Cases are ordinals of EnumConstant.TransactionType.
        switch (item.txnType.ordinal()) {
            // Ordinal 1 only sets the fixed title "Cash Back"; it sets no logo, subtitle or charge
            // flag.
            case 1: {
                detailsModel.setTransactionTitle("Cash Back");
                break;
            }
            // Ordinals 4 and 7 use a local logo resource instead of a URI and set no subtitle,
            // only the title and the To or From caption; ordinal 4 also shows the charge.
            case 4: {
                detailsModel.setLogoResource(item.logoResource);
                detailsModel.setTransactionSubtitleUp("To");
                detailsModel.setTransactionTitle(item.title);
                detailsModel.setShowCharge(true);
                break;
            }
            // Logo URI, title and subtitle come straight from the item, with caption "To" and the
            // charge shown.
            case 5: {
                detailsModel.setLogoUri(item.logoUri);
                detailsModel.setTransactionTitle(item.title);
                String subTitle = item.subtitle;
                detailsModel.setTransactionSubtitle(subTitle);
                detailsModel.setTransactionSubtitleUp("To");
                detailsModel.setShowCharge(true);
                break;
            }
            // Same as ordinal 5, but the caption is "From" and no charge is shown.
            case 6: {
                detailsModel.setLogoUri(item.logoUri);
                detailsModel.setTransactionTitle(item.title);
                String subTitle = item.subtitle;
                detailsModel.setTransactionSubtitle(subTitle);
                detailsModel.setTransactionSubtitleUp("From");
                break;
            }
            case 7: {
                detailsModel.setLogoResource(item.logoResource);
                detailsModel.setTransactionSubtitleUp("From");
                String subTitle = item.title;
                detailsModel.setTransactionTitle(subTitle);
                break;
            }
            case 8: {
                detailsModel.setLogoUri(item.logoUri);
                detailsModel.setTransactionSubtitleUp("To");
                detailsModel.setTransactionTitle(item.title);
                detailsModel.setTransactionSubtitle(item.subtitle);
                detailsModel.setShowCharge(true);
                break;
            }
            // The subtitle gets a prefix: for example, item.subtitle "W1" becomes "Merchant
            // Wallet: W1", and a null subtitle yields "Merchant Wallet: null" through string
            // concatenation.
            case 9: {
                detailsModel.setLogoUri(item.logoUri);
                detailsModel.setTransactionTitle(item.title);
                String subTitle = "Merchant Wallet: " + item.subtitle;
                detailsModel.setTransactionSubtitle(subTitle);
                detailsModel.setTransactionSubtitleUp("To");
                detailsModel.setShowCharge(true);
                break;
            }
            // Like ordinal 9, but prefixed "Wallet: ", captioned "From" and without the charge
            // flag.
            case 13: {
                detailsModel.setLogoUri(item.logoUri);
                detailsModel.setTransactionTitle(item.title);
                String subTitle = "Wallet: " + item.subtitle;
                detailsModel.setTransactionSubtitle(subTitle);
                detailsModel.setTransactionSubtitleUp("From");
                break;
            }
            // Other ordinals, including 0, leave title, subtitle, caption and logo unset.
            default: {
                break;
            }
        }

        return detailsModel;
    }

    /**
     * Returns null for a null DTO. dto.getTxnType() must be non-null, and searchedMobile must be
     * non-null when the type ordinal is 9 or 13, where it decides which party is shown.
     */
    public static TransactionDetailsModel toDetailsModelFromDto(
            TransactionDto dto, String searchedMobile) {
        if (dto == null) {
            return null;
        }

        TransactionDetailsModel detailsModel = new TransactionDetailsModel();
        detailsModel.setTxnStatus(dto.getTxnStatus());
        detailsModel.setAmount(dto.getAmount());
        detailsModel.setTxnID(dto.getTransactionNumber());
        detailsModel.setTxnIDText("Txn ID:");
        detailsModel.setTxnDate(dto.getTxnTime());
        detailsModel.setExternalData(dto.getExternalData());

        detailsModel.setToWallet(dto.getToWallet());
        detailsModel.setFromWallet(dto.getFromWallet());

        detailsModel.setFromName(dto.getFromName());
        detailsModel.setToName(dto.getToName());

        detailsModel.setTxnType(dto.getTxnType());
        detailsModel.setInvoiceNo(dto.getInvoiceNo());
        detailsModel.setNote(dto.getNote());

        // Cases are ordinals of EnumConstant.TransactionType.
        switch (dto.getTxnType().ordinal()) {
            // Ordinal 0 is the only case here that turns on the balance display; it also shows the
            // charge and the recipient's name, wallet and image.
            case 0: {
                detailsModel.setShowCharge(true);
                detailsModel.setShowBalance(true);
                detailsModel.setTransactionSubtitle(dto.getToWallet());
                detailsModel.setTransactionTitle(dto.getToName());
                detailsModel.setLogoUri(dto.getToImage());
                break;
            }
            case 1: {
                detailsModel.setTransactionTitle("Cash Back");
                break;
            }
            // The title is the externalData text before the first colon, so "Shop:42" gives
            // "Shop", and without a colon the whole string is used. If externalData is null, the
            // exception is printed and the title stays unset, while the caption and charge are
            // already set.
            case 4:
                detailsModel.setTransactionSubtitleUp("To");
                detailsModel.setShowCharge(true);
                try {
                    String externalData = dto.getExternalData().contains(":") ? dto.getExternalData().split(":")[0] : dto.getExternalData();
                    detailsModel.setTransactionTitle(externalData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Shows the recipient's name and image, with the raw externalData as the subtitle
            // rather than a wallet number.
            case 5: {
                detailsModel.setLogoUri(dto.getToImage());
                detailsModel.setTransactionTitle(dto.getToName());
                String subTitle = dto.getExternalData();
                detailsModel.setTransactionSubtitle(subTitle);

                detailsModel.setTransactionSubtitleUp("To");
                detailsModel.setShowCharge(true);
                break;
            }
            // Mirrors ordinal 5 from the sender's side: sender name and image, caption "From", and
            // no charge.
            case 6: {
                detailsModel.setLogoUri(dto.getFromImage());
                detailsModel.setTransactionTitle(dto.getFromName());
                detailsModel.setTransactionSubtitle(dto.getExternalData());
                detailsModel.setTransactionSubtitleUp("From");
                break;
            }
            // Only the caption and the externalData title are set; unlike toDetailsModel, no logo
            // is set here.
            case 7: {
                detailsModel.setTransactionSubtitleUp("From");
                String subTitle = dto.getExternalData();
                detailsModel.setTransactionTitle(subTitle);
                break;
            }
            // Shows the recipient with a prefixed wallet, so toWallet "W2" gives "Acme Wallet:
            // W2", and the charge; no To or From caption is set.
            case 8: {
                detailsModel.setLogoUri(dto.getToImage());
                detailsModel.setTransactionTitle(dto.getToName());
                String toWallet = dto.getToWallet();
                String subTitle = "Acme Wallet: " + toWallet;
                detailsModel.setTransactionSubtitle(subTitle);
                detailsModel.setShowCharge(true);
                break;
            }
            case 9: {
                // This is a substring test. If the searched number does not contain the recipient
                // wallet, the recipient is shown as the merchant with the charge; otherwise the
                // sender is shown with no charge. A null toWallet throws here.
                if (!searchedMobile.contains(dto.getToWallet())) {
                    detailsModel.setLogoUri(dto.getToImage());
                    detailsModel.setTransactionTitle(dto.getToName());

                    String subTitle = "Merchant Wallet: " + dto.getToWallet();
                    detailsModel.setTransactionSubtitle(subTitle);
                    detailsModel.setShowCharge(true);
                } else {

                    detailsModel.setLogoUri(dto.getFromImage());
                    detailsModel.setTransactionTitle(dto.getFromName());
                    String subTitle = "Acme Wallet: " + dto.getFromWallet();
                    detailsModel.setTransactionSubtitle(subTitle);
                }
                break;

            }
            case 13: {
                // If the searched number contains the recipient wallet, the sender is shown with
                // caption "Transaction Reversed To"; otherwise the recipient is shown with
                // "Transaction Reversed From". Neither branch shows the charge.
                if (searchedMobile.contains(dto.getToWallet())) {
                    detailsModel.setLogoUri(dto.getFromImage());
                    detailsModel.setTransactionTitle(dto.getFromName());
                    detailsModel.setTransactionSubtitleUp("Transaction Reversed To");
                    String subTitle = "Acme Wallet: " + dto.getFromWallet();
                    detailsModel.setTransactionSubtitle(subTitle);
                } else {

                    detailsModel.setLogoUri(dto.getToImage());
                    detailsModel.setTransactionTitle(dto.getToName());
                    detailsModel.setTransactionSubtitleUp("Transaction Reversed From");
                    String subTitle = "Wallet: " + dto.getToWallet();
                    detailsModel.setTransactionSubtitle(subTitle);
                }
                break;
            }
            // Other ordinals, such as 2 and 3, keep only the common fields.
            default: {
                break;
            }
        }

        return detailsModel;
    }

    /**
     * Always returns a non-null list: empty for null or empty input, otherwise one entry per input
     * element in the same order, with a null entry for each null DTO.
     */
    public static List<TransactionItem> toRecords(List<TransactionDto> transactionDtoList) {
        List<TransactionItem> records = new ArrayList<>();

        if (transactionDtoList != null && transactionDtoList.size() != SeparatorConstants.DEFAULT_VALUE) {
            String imageUrl;

            for (TransactionDto dto : transactionDtoList) {
                TransactionItem record = null;

                if (dto != null) {
                    record = new TransactionItem();
                    record.amount = dto.getAmount();
                    record.txnDate = dto.getTxnTime();
                    record.txnId = dto.getTransactionNumber();
                    record.balanceChangeType = dto.getBalanceChangeType();
                    record.txnStatus = dto.getTxnStatus();
                    record.externalData = dto.getExternalData();
                    record.toWallet = dto.getToWallet();
                    record.fromWallet = dto.getFromWallet();
                    record.fromName = dto.getFromName();
                    record.toName = dto.getToName();
                    record.invoiceNo = dto.getInvoiceNo();
                    record.note = dto.getNote();

                    // Credit entries show the sending party's name, wallet and image. For a
                    // reversed transaction only the title switches to the other party, while the
                    // subtitle and image stay on the sender.
                    if (record.balanceChangeType == EnumConstant.BalanceChangeType.CREDIT) {
                        record.title = dto.getFromName();
                        if (dto.getReversedTxn()) {
                            record.title = dto.getToName();
                        }
                        record.subtitle = dto.getFromWallet();

                        imageUrl = dto.getFromImage();
                    } else {
                        record.title = dto.getToName();
                        if (dto.getReversedTxn()) {
                            record.title = dto.getFromName();
                        }
                        record.subtitle = dto.getToWallet();

                        imageUrl = dto.getToImage();
                    }

                    record.logoUri = imageUrl;

                    // Mobile recharge overrides the direction logic: the title becomes the
                    // recipient wallet and the logo URI is cleared.
                    if (EnumConstant.TransactionType.MOBILE_RECHARGE == dto.getTxnType()) {
                        record.title = dto.getToWallet();
                        record.logoUri = null;
                    }

                    record.txnType = dto.getTxnType();
                    record.externalData = dto.getExternalData();
                    record.externalIdentifier = dto.getExternalIdentifier();
                    record.reversed = dto.getReversedTxn();
                    record.canReverse = dto.getCanReverse();
                }
                records.add(record);
            }
        }

        return records;
    }
}
