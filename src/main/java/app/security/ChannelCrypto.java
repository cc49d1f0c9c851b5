/*
 * Turns numbers fetched from a server into keys for encrypting and signing data on the client. For
 * encryption, eSI asks cAKNDMA for a key, an IV and an AAD. cAKNDMA builds seven reference strings
 * from a timestamp and three reference numbers, gPNT1 sends them through the communicator and
 * parses the XML reply into BigIntegers, and gAK, gN and gAD derive the three byte arrays from
 * those values before eSI runs GCM encryption and splits the output into ciphertext and tag. cSH
 * follows the same path with four strings and gSKFH to produce a MAC, while cT1 and cT2 mix a key
 * chosen by a timestamp's minute with other strings through pX and cKH. The static byte fields are
 * shared by every instance and overwritten by each derivation.
 */
package app.security;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.binimoy.clientsdk.communicators.ICommunicator;
import com.binimoy.clientsdk.managers.SecurityManager$ArrayOutOfBoundsException;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.simpleframework.xml.Serializer;

import common.KeyHolder;
import common.NumberConverter;
import model.PairEntry;
import model.PairResponse;
import decode.StringDecoder;
import org.simpleframework.xml.core.Persister;

public class ChannelCrypto {
    /**
     * These four fields hold the bytes from the most recent derivation, and each new call
     * overwrites them; salt is written by gAK, gN and gSKFH, while encryptionKey, iv and aad are
     * written only by cAKNDMA.
     */
    public static byte[] salt;
    public static byte[] encryptionKey;
    public static byte[] iv;
    public static byte[] aad;
    /**
     * The three names are resolved once when the class loads; the first two feed SecretKeyFactory
     * in gK, and macAlgorithmName feeds every Mac built by cKH and cPH.
     */
    public static String keyFactoryName = StringDecryptor.substring(28, "");
    public static String keyFactoryFallbackName = StringDecryptor.substring(138, "");
    public static String macAlgorithmName = StringDecryptor.substring(137, "");

    // Fetches seven server values and derives the AES key, the IV and the AAD from them.
    private List<byte[]> cAKNDMA(ICommunicator communicator, Context cxt, Activity act, long ts, String sessionId, long reff1, long reff2, long reff3, String keyName, String factoryName) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Below API level O the mask is 0, so maskedTs becomes 0 and only high or the reference
        // numbers shape the seed.
        long tsInMillis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Long.parseUnsignedLong(StringDecoder.valueOf("", 95)) : 0L;
        long maskedTs = ts & tsInMillis;
        // seed is the upper 32 bits of ts when they are non-zero; otherwise it is reff2 twice plus
        // maskedTs plus reff3, so maskedTs 0, reff2 3 and reff3 4 give 3+3+0+4 = 10.
        long high = ts >> 32;
        long seed = high == 0 ? reff2 + reff2 + (maskedTs + reff3) : high;

        // Each entry is two decimal numbers joined with no separator, so maskedTs 0 and seed 10
        // give "010"; the order of the seven entries decides which server value lands at which
        // index below.
        List<String> reff = new ArrayList<>();
        reff.add(maskedTs + "" + seed);
        reff.add(reff3 + "" + maskedTs);
        reff.add(seed + "" + reff2);
        reff.add(seed + "" + reff1);
        reff.add(reff3 + "" + reff2);
        reff.add(reff3 + "" + reff1);
        reff.add(reff2 + "" + reff1);

        // sessionId goes to gPNT1 as its sign and keyName as its pair; null means the request or
        // the parse failed, and a reply with fewer than seven values makes get throw
        // IndexOutOfBoundsException.
        List<BigInteger> values = gPNT1(communicator, cxt, act, sessionId, reff, keyName);
        if (values == null) {
            throw new InvalidKeySpecException();
        }
        BigInteger v0akc = values.get(0);
        BigInteger v1aic = values.get(1);
        BigInteger v2ivc = values.get(2);
        BigInteger v3bkc = values.get(3);
        BigInteger v4biv = values.get(4);
        BigInteger v5iic = values.get(5);
        BigInteger v6ec = values.get(6);

        // Indices 2 and 4 make the key, 3, 1 and 5 the IV, and 0, 1 and 6 the AAD, so index 1
        // feeds both the IV and the AAD.
        SecretKeySpec key = gAK(factoryName, v2ivc, v4biv);
        encryptionKey = key.getEncoded();
        key = gN(factoryName, v3bkc, v1aic, v5iic);
        iv = key.getEncoded();
        aad = gAD(v0akc, v1aic, v6ec);

        // The returned list and the static fields refer to the same arrays; eSI reads index 0 as
        // the key, 1 as the IV and 2 as the AAD.
        return Arrays.asList(encryptionKey, iv, aad);
    }

    /**
     * A fresh Mac is built on each call, so no state is kept between callers; cT1, cT2, gPTFAA and
     * gPTFV pass key bytes taken from strings.
     */
    public static byte[] cKH(byte[] message, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(macAlgorithmName);
        SecretKeySpec secretKey = new SecretKeySpec(key, macAlgorithmName);
        mac.init(secretKey);
        return mac.doFinal(message);
    }

    /**
     * Same as cKH but takes a prepared key spec, which cSH gets from gSKFH.
     */
    public static byte[] cPH(byte[] message, SecretKeySpec secretKeySpec) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(macAlgorithmName);
        mac.init(secretKeySpec);
        return mac.doFinal(message);
    }

    /**
     * Adds the three values and returns the two's-complement bytes least significant first; a sum
     * of 256 gives 01 00 from toByteArray and 00 01 after reversing.
     */
    private static byte[] gAD(BigInteger v1, BigInteger v2, BigInteger v3) {
        byte[] key = v2.add(v3).add(v1).toByteArray();
        ArrayUtils.reverse(key);
        return key;
    }

    /**
     * The reversed bytes of cryptoKey1Abc are stored in the static salt field but passed to gK as
     * its inputParam, while the reversed bytes of cryptoKey2Bc become the derivation salt; 100
     * iterations and a 256-bit key are requested.
     */
    private static SecretKeySpec gAK(String factoryName, BigInteger cryptoKey1Abc, BigInteger cryptoKey2Bc) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] cryptoKey1 = gP(cryptoKey1Abc);
        salt = cryptoKey1;

        byte[] cryptoKey2 = gS(cryptoKey2Bc);

        return gK(factoryName, salt, cryptoKey2, 100, 256);
    }

    // PBKDF over the Base64 form of inputParam.
    public static SecretKeySpec gK(String factoryName, byte[] inputParam, byte[] salt, int iterations, int keySize) throws NoSuchAlgorithmException, InvalidKeySpecException {
        try {
            // An empty factoryName selects keyFactoryFallbackName and any other value selects
            // keyFactoryName; the text of factoryName is not used beyond that test.
            SecretKeyFactory factory = SecretKeyFactory.getInstance(factoryName.equals("") ? keyFactoryFallbackName : keyFactoryName);
            // The input bytes become the password as NO_WRAP Base64 characters, so equal byte
            // arrays always give the same password text; keySize is in bits.
            PBEKeySpec spec = new PBEKeySpec(Base64.encodeToString(inputParam, Base64.NO_WRAP).toCharArray(), salt, iterations, keySize);
            byte[] encoded = factory.generateSecret(spec).getEncoded();
            return new SecretKeySpec(encoded, StringDecryptor.substring(3, ""));
        } catch (SecurityManager$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Same scheme as gAK, but the derivation salt is the reversed sum of cryptoKey1Biv and
     * cryptoKey2ic and only 96 bits are requested, giving the 12 bytes eSI uses as the GCM IV.
     */
    private static SecretKeySpec gN(String factoryName, BigInteger cryptoKey1Aic, BigInteger cryptoKey1Biv, BigInteger cryptoKey2ic) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] cryptoKey1 = gP(cryptoKey1Aic);
        salt = cryptoKey1;

        byte[] cryptoKey2 = gS(cryptoKey1Biv, cryptoKey2ic);

        return gK(factoryName, salt, cryptoKey2, 100, 96);
    }

    /**
     * A sign byte from toByteArray is kept, so 255 gives 00 FF and then FF 00, two bytes rather
     * than one.
     */
    private static byte[] gP(BigInteger v) {
        try {
            byte[] key = v.toByteArray();
            ArrayUtils.reverse(key);
            return key;
        } catch (SecurityManager$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The sum is taken before converting, so the argument order does not change the result.
     */
    private static byte[] gP(BigInteger v1, BigInteger v2) {
        byte[] key = (v2.add(v1)).toByteArray();
        ArrayUtils.reverse(key);
        return key;
    }

    /**
     * Blocks the calling thread for three seconds after callM1 returns, whatever it returned; an
     * interrupt during the wait is only logged and the reply is still returned.
     */
    private static String gPVT1(ICommunicator communicator, String reffIdV) {
        String result = communicator.callM1(reffIdV);
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Log.e(StringDecryptor.substring(4, ""), StringDecryptor.substring(129, ""));
        }
        return result;
    }

    /**
     * Same as gPVT1 but sends through callM2; gPNT2 is its only caller.
     */
    private static String gPVT2(ICommunicator communicator, String reffIdV) {
        String result = communicator.callM2(reffIdV);
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Log.e(StringDecoder.valueOf("", 6), StringDecoder.valueOf("", 86));
        }
        return result;
    }

    /**
     * Same conversion as the one-argument gP; gAK uses this form for the value that becomes the
     * derivation salt.
     */
    private static byte[] gS(BigInteger v) {
        try {
            byte[] key = v.toByteArray();
            ArrayUtils.reverse(key);
            return key;
        } catch (SecurityManager$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Two-argument form used by gN and gSKFH; the values are summed first, so swapping them gives
     * the same bytes.
     */
    private static byte[] gS(BigInteger v1, BigInteger v2) {
        byte[] key = (v2.add(v1)).toByteArray();
        ArrayUtils.reverse(key);
        return key;
    }

    /**
     * With cSH's arguments the password bytes come from value 2 plus value 0 and the salt from
     * value 3 plus value 1; only 5 iterations run and 512 bits are requested for the key cPH uses.
     */
    private static SecretKeySpec gSKFH(String factoryName, BigInteger cryptoKeyAbc, BigInteger cryptoKey2bc, BigInteger cryptoKey2vc, BigInteger cryptoKey1vc) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] cryptoKey1 = gP(cryptoKeyAbc, cryptoKey2vc);
        salt = cryptoKey1;

        byte[] cryptoKey2 = gS(cryptoKey2bc, cryptoKey1vc);

        return gK(factoryName, salt, cryptoKey2, 5, 512);
    }

    // Minutes between the given timestamp and a fixed reference date.
    private long gUTM(String signx) throws ParseException {
        // Text matching the pattern is replaced by spaces and trimmed, and the result must then
        // fit the date format or parse throws ParseException to the caller.
        String signy = signx.replaceAll(StringDecryptor.substring(-18, ""), " ").trim();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.substring(40, ""));
        Date d1 = sdf.parse(signy);
        Date d2 = sdf.parse(StringDecryptor.substring(459, ""));
        // toMinutes truncates toward zero, so 119999 ms gives 1 and a date earlier than the
        // reference gives a negative count.
        long diff = d1.getTime() - d2.getTime();
        long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        return diffMinutes;
    }

    private static String pL(String prefix, int value) {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(value);
        builder.append("");
        return String.format(builder.toString(), prefix);
    }

    // Pads or cuts every value to 16 chars, XORs them column by column and returns the result as Base64.
    private String pX(List<String> values) {
        List<String> res = new ArrayList();
        List<StringBuilder> sbs = new ArrayList<>();
        // Values shorter than 16 chars are padded on the right with (char) 57, the digit '9'.
        int c = 57;
        for (String v : values) {
            String r = v.length() < 16 ? StringUtils.rightPad(v, 16, (char)c) : v.substring(0, 16);
            res.add(r);
            sbs.add(new StringBuilder(r));
        }
        // Every padded value has 16 chars, so the output does too; an empty list makes res.get(0)
        // throw IndexOutOfBoundsException.
        StringBuilder sbm = new StringBuilder(res.get(0).length());
        char cc = 'A';
        // Column i starts with the first value's char and XORs in each later one; for "A" and "B",
        // column 0 is 0x41 ^ 0x42 = 0x03 and the '9' pad columns cancel to 0.
        for (int i = 0; i < res.get(0).length(); i++) {
            for (int j = 0; j < sbs.size(); j++) {
                if (j == 0) {
                  cc = sbs.get(j).charAt(i);
                } else {
                    cc ^= sbs.get(j).charAt(i);
                }
            }
            sbm.append(cc);
        }
        String s = sbm.toString();
        // The chars are turned into bytes with the platform default charset before Base64; cT1 and
        // cT2 use the bytes of this Base64 text as the MAC message.
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    public byte[] cSH(ICommunicator communicator, Context cxt, Activity actv, byte[] macInput, long ts, long tsMask, String sessionId, long reff1, long reff2, long reff3, String keyName, String factoryName) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // As in cAKNDMA, the mask is 0 below API level O, so maskedTs is 0 there.
        long tsInMillis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Long.parseUnsignedLong(StringDecryptor.substring(-96, "")) : 0L;
        long maskedTs = tsMask & tsInMillis;
        // Here the seed comes from tsMask rather than ts; when its upper 32 bits are zero it is
        // maskedTs+reff3+reff1+reff2, so 0+3+1+2 = 6.
        long seed = tsMask >> 32;
        if (seed == 0) {
            seed = maskedTs + reff3 + (reff1 + reff2);
        }

        // Only four strings are sent and ts itself appears only in the second; with maskedTs 0,
        // seed 6, reff2 2 and reff3 3 the list reads "06", ts followed by 6, "62", "30".
        List<String> reff = new ArrayList<>();
        reff.add(maskedTs + "" + seed);
        reff.add(ts + "" + seed);
        reff.add(seed + "" + reff2);
        reff.add(reff3 + "" + maskedTs);

        // Only indices 0 to 3 are read, so a reply with four values is enough here.
        List<BigInteger> values = gPNT1(communicator, cxt, actv, sessionId, reff, keyName);
        if (values == null) {
            throw new InvalidKeySpecException();
        }
        BigInteger v0akc = values.get(0);
        BigInteger v1aic = values.get(1);
        BigInteger v2ivc = values.get(2);
        BigInteger v3bkc = values.get(3);

        // Derive key
        SecretKeySpec key = gSKFH(factoryName, v0akc, v1aic, v2ivc, v3bkc);
        // Nothing is cached, so each call costs a server request plus the three-second wait in
        // gPVT1 before the MAC is computed.
        byte[] mac = cPH(macInput, key);

        return mac;
    }

    public String cT1(String sign, String pair, String publicName, String reffKey) throws ParseException {
        // ParseException from gUTM propagates; the cast applies before %, so 1234 minutes gives
        // index 4, and a date before the reference gives a negative index that makes get throw.
        long tsInMinutes = gUTM(sign);
        int keyIndex = (int) tsInMinutes % 10;
        String[] combined = new String[4];
        // Indices 0 to 9 are used, so keyList needs at least ten entries.
        combined[0] = KeyHolder.KeyRegistry.keyList.get(keyIndex);
        combined[1] = publicName;
        combined[2] = pair;
        combined[3] = sign;
        List<String> combinedArray = Arrays.asList(combined);
        // If the MAC fails, the empty array is kept and the method returns an empty string.
        byte[] result = new byte[]{};
        try {
            // The bytes of reffKey are the MAC key, and the message is the Base64 text that pX
            // returns.
            result = cKH(pX(combinedArray).getBytes(), reffKey.getBytes());
        } catch (InvalidKeyException ex) {
            Log.e(StringDecryptor.substring(5, ""), StringDecryptor.substring(3, ""));
        } catch (NoSuchAlgorithmException ex) {
            Log.e(StringDecryptor.substring(149, ""), StringDecryptor.substring(74, ""));
        }

        return Base64.encodeToString(result, Base64.NO_WRAP );
    }

    /**
     * Same as cT1 but mixes only the chosen key and pair, leaving out publicName and sign.
     */
    public String cT2(String sign, String pair, String reffKey) throws ParseException {
        long tsInMinutes = gUTM(sign);
        int keyIndex = (int) tsInMinutes % 10;
        String[] combined = new String[2];
        combined[0] = KeyHolder.KeyRegistry.keyList.get(keyIndex);
        combined[1] = pair;
        List<String> combinedArray = Arrays.asList(combined);
        byte[] result = new byte[]{};
        try {
            result = cKH(pX(combinedArray).getBytes(), reffKey.getBytes());
        } catch (InvalidKeyException ex) {
            Log.e(StringDecoder.valueOf("", -58), StringDecoder.valueOf("", 17));
        } catch (NoSuchAlgorithmException ex) {
            Log.e(StringDecoder.valueOf("", 67), StringDecoder.valueOf("", 1763));
        }

        return Base64.encodeToString(result, Base64.NO_WRAP );
    }

    public List<byte[]> eSI(ICommunicator communicator, Context cxt, Activity act, byte[] raw, long ts, String sessionId, long reff1, long reff2, long reff3, String keyName, String factoryName) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Each call makes a server request and waits three seconds in gPVT1 before any encryption
        // takes place.
        List<byte[]> parts = cAKNDMA(communicator, cxt, act, ts, sessionId, reff1, reff2, reff3, keyName, factoryName);
        Cipher cipher = Cipher.getInstance(StringDecoder.valueOf("", 57));

        // A 128-bit tag is requested and the IV is the value gN derived; the AAD has to be given
        // after init and before doFinal.
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, parts.get(1));
        SecretKeySpec secretKey = new SecretKeySpec(parts.get(0), StringDecoder.valueOf("", 58));

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);
        cipher.updateAAD(parts.get(2));

        byte[] data = cipher.doFinal(raw);

        // The output is the ciphertext followed by the 16-byte tag.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // GCM ciphertext is as long as its input, so raw.length bytes are read first and the 16
        // tag bytes follow.
        byte[] cipherText = new byte[raw.length];
        byte[] tag = new byte[16];

        byteBuffer.get(cipherText, 0, cipherText.length);
        byteBuffer.get(tag, 0, tag.length);

        return Arrays.asList(cipherText, tag);
    }

    /**
     * sign and pair are placed into the request text, a random UUID makes each request distinct,
     * and one numbered entry is appended for each keyHashes element.
     */
    public List<BigInteger> gPNT1(ICommunicator communicator, Context context, Activity act, String sign, List<String> keyHashes, String pair) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.valueOf("", 4));
            sb.append(sign);
            sb.append(StringDecoder.valueOf("", 5));
            sb.append(pair);
            sb.append(StringDecoder.valueOf("", 117));
            sb.append(UUID.randomUUID());
            sb.append(StringDecoder.valueOf("", 615));
            sb.append(sign);
            sb.append(StringDecoder.valueOf("", 5));
            String keyHash = sb.toString();

            // The counter starts at 1, and each entry holds parts 0 and 1 of k.split(""), so
            // entries keep the order of the list.
            int counter = 1;
            for (String k: keyHashes) {
                sb = new StringBuilder();
                sb.append(keyHash);
                sb.append(StringDecoder.valueOf("", -17));
                sb.append(counter);
                sb.append(StringDecoder.valueOf("", 6));
                sb.append(k.split("")[0]);
                sb.append(StringDecoder.valueOf("", -50));
                sb.append(k.split("")[1]);
                sb.append(StringDecoder.valueOf("", -27));

                keyHash = sb.toString();
                counter++;
            }
            sb = new StringBuilder();
            sb.append(keyHash);
            sb.append(StringDecoder.valueOf("", 957));

            String[] ra = new String[1];
            ra[0] = "";

            // The reply is read as XML into PairResponse, and each entry's Val must be a decimal
            // integer string; the values keep the order of the reply.
            ra[0] = gPVT1(communicator, sb.toString());

            Serializer s = new Persister();
            PairResponse response = s.read(PairResponse.class, ra[0]);

            List<BigInteger> v = new ArrayList<>();
            for (PairEntry pe : response.Pair) {
                v.add(new BigInteger(pe.Val));
            }

            return v;
        } catch (Exception e) {
            Log.e(StringDecoder.valueOf("", 65), StringDecoder.valueOf("", 987));
            return null;
        }
    }

    /**
     * Same request layout as gPNT1 with different text pieces, sent through gPVT2; gPTFAA and
     * gPTFV call it.
     */
    public List<BigInteger> gPNT2(ICommunicator communicator, Context context, Activity act, String sign, List<String> keyHashes, String pair) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.substring(833, ""));
            sb.append(sign);
            sb.append(StringDecryptor.substring(2835, ""));
            sb.append(pair);
            sb.append(StringDecryptor.substring(191, ""));
            sb.append(UUID.randomUUID());
            sb.append(StringDecryptor.substring(79, ""));
            sb.append(sign);
            sb.append(StringDecryptor.substring(2091, ""));
            String keyHash = sb.toString();

            int counter = 1;
            for (String k: keyHashes) {
                sb = new StringBuilder();
                sb.append(keyHash);
                sb.append(StringDecryptor.substring(1, ""));
                sb.append(counter);
                sb.append(StringDecryptor.substring(-15, ""));
                sb.append(k.split("")[0]);
                sb.append(StringDecryptor.substring(6, ""));
                sb.append(k.split("")[1]);
                sb.append(StringDecryptor.substring(7, ""));

                keyHash = sb.toString();
                counter++;
            }
            sb = new StringBuilder();
            sb.append(keyHash);
            sb.append(StringDecryptor.substring(539, ""));

            String[] ra = new String[1];
            ra[0] = "";

            ra[0] = gPVT2(communicator, sb.toString());

            Serializer s = new Persister();
            PairResponse response = s.read(PairResponse.class, ra[0]);

            List<BigInteger> v = new ArrayList<>();
            for (PairEntry pe : response.Pair) {
                v.add(new BigInteger(pe.Val));
            }

            return v;
        } catch (Exception e) {
            Log.e(StringDecryptor.substring(65, ""), StringDecryptor.substring(156, ""));
            return null;
        }
    }

    public String gPTFAA(ICommunicator communicator, Context context, Activity act, String pair, String keyHashGen, String keyHash1, String keyHash2) {
        String v1S = "";

        try {
            // The MAC of pair keyed by keyHashGen is Base64-encoded and turned into a number by
            // NumberConverter, as is keyHashGen; the two numbers joined as decimal text form the
            // only reference entry.
            byte[] signingKey = pair.getBytes();

            signingKey = cKH(signingKey, keyHashGen.getBytes());
            String publicKey = Base64.encodeToString(signingKey, Base64.NO_WRAP);

            long v1 = NumberConverter.ConvertStringtoNumber(publicKey);

            long v2 = NumberConverter.ConvertStringtoNumber(keyHashGen);

            List<String> ref = new ArrayList<>();

            ref.add(v2 + "" + v1);

            // keyHash1 is sent as gPNT2's sign and keyHash2 as its pair; an empty value list makes
            // get(0) throw IndexOutOfBoundsException, which the catch below does not handle.
            List<BigInteger> values =  gPNT2(communicator, context, act, keyHash1, ref, keyHash2);

            if (values != null) {
                v1S = values.get(0) + "";
            }

        } catch (InvalidKeyException | NoSuchAlgorithmException ex) {
            Log.e(StringDecryptor.substring(4, ""), StringDecryptor.substring(-35, ""));
        }

        // Returns the first value in decimal, or an empty string if the request failed or a MAC
        // error was logged.
        return v1S;
    }

    public String gPTFV(ICommunicator communicator, Context context, Activity act, String pair, String keyHashGen, String keyHash1, String keyHash2, String keyHash3) {
        String vS = "";

        try {
            byte[] signingKey = pair.getBytes();

            // pair and keyHash1 are each MAC'd with keyHashGen as the key, giving two entries that
            // both start with the number from keyHashGen.
            signingKey = cKH(signingKey, keyHashGen.getBytes());
            String publicKey = Base64.encodeToString(signingKey, Base64.NO_WRAP);

            signingKey = keyHash1.getBytes();
            signingKey = cKH(signingKey, keyHashGen.getBytes());
            String privateKey = Base64.encodeToString(signingKey, Base64.NO_WRAP);

            long publicKeyV = NumberConverter.ConvertStringtoNumber(publicKey);
            long privateKeyV = NumberConverter.ConvertStringtoNumber(privateKey);

            long v1 = NumberConverter.ConvertStringtoNumber(keyHashGen);

            List<String> ref = new ArrayList<>();

            ref.add(v1 + "" + publicKeyV);
            ref.add(v1 + "" + privateKeyV);

            // keyHash2 and keyHash3 become gPNT2's sign and pair; the reply needs at least two
            // values, and the result joins values 0 and 1 with a fixed separator.
            List<BigInteger> values =  gPNT2(communicator, context, act, keyHash2, ref, keyHash3);

            if (values != null) {
                vS = values.get(0) + "" + StringDecryptor.substring(-45, "") + values.get(1);
            }

        } catch (InvalidKeyException | NoSuchAlgorithmException ex) {
            Log.e(StringDecryptor.substring(-108, ""), StringDecryptor.substring(4, ""));
            return "";
        }

        return vS;
    }
}
