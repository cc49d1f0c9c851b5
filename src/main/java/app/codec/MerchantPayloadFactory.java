/*
 * Wraps a type and value into a merchant payload field, or returns null when the value is null or
 * empty.
 */
package app.codec;

import com.google.common.base.Strings;
import com.talbetro.drarilio.enums.MerchantPayloadType;

import app.emvdata.MerchantPayloadField;

public class MerchantPayloadFactory {
    public static MerchantPayloadField create(MerchantPayloadType type, String value) {

        if (Strings.isNullOrEmpty(value))
            return null;

        return new MerchantPayloadField(type, value);
    }
}
