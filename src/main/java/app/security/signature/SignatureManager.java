/*
 * Singleton that derives a string key from the app's signing certificate and uses it to build the
 * StringCipher behind encrypt and decrypt. computeSignatureKey reads the package's signatures by
 * reflection, hashes the first one with a MessageDigest, Base64-encodes the hash into fullDigest
 * and keeps its first 16 characters as signatureKey. getCipher builds the cipher from that key on
 * first use. encrypt and decrypt return their input unchanged when the cipher throws.
 * checkSignature compares fullDigest with an encrypted token and, on a mismatch, schedules a
 * CheckSignatureTask on the main thread.
 */
package app.security.signature;

import app.security.cipher.CheckSignatureTask;
import app.security.cipher.StringCipher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureManager {

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still get one
     * shared object.
     */
    public static SignatureManager instance;

    public static synchronized SignatureManager getInstance() {
        if (instance == null) {
            instance = new SignatureManager();
        }
        return instance;
    }

    public StringCipher cipher;
    public String signatureKey; // first 16 characters of fullDigest
    public String fullDigest;

    /**
     * Built once and reused afterwards, whatever context later calls pass in; the key comes from
     * computeSignatureKey, which returns null when it fails.
     */
    public final StringCipher getCipher(Context context) {
        if (cipher == null) {
            String key = computeSignatureKey(context);
            cipher = new StringCipher(key);
        }
        return cipher;
    }

    public String encrypt(Context context, String input) {
        StringCipher cipher = getCipher(context);
        // Starts as the input so that a cipher failure hands the caller its own text back instead
        // of null.
        String encripted = input;
        try {
            encripted = cipher.encrypt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encripted;
    }

    /**
     * Builds a new array on each call, so callers may change the result without affecting later
     * calls.
     */
    public static byte[] getKeyBytes() {
        byte[] key = {119, 101, 117, 57, 76, 73, 70, 68, 49, 71, 85, 54, 100, 49, 87, 115, 49, 51, 119, 71, 78, 71, 84,
                90, 122, 112, 97, 65, 75, 101, 66, 116, 98, 88, 54, 55, 71, 79, 74, 110, 99, 50, 52, 61};
        return key;
    }

    // Posts a CheckSignatureTask when the encrypted token does not match the signature digest
    public final void checkSignature(final Context context, final Integer num) {
        // The bytes become a String in the platform default charset before they are encrypted.
        String keyString = new String(getKeyBytes());
        String encrypt = getInstance().encrypt(context, keyString);
        if (fullDigest.equals(encrypt)) {
            return;
        }
        // The task runs on the main looper one second later, and num is passed through to it
        // unchanged; computeSignatureKey passes null.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new CheckSignatureTask(this, num);
        handler.postDelayed(runnable, 1000);
    }

    public String computeSignatureKey(Context context) {
        // Once a non-empty key is cached, the package manager and the digest are skipped; a failed
        // attempt leaves it null, so the next call tries again.
        if (signatureKey == null || signatureKey.equals("")) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                byte[] bytes = {83, 72, 65};
                byte[] bytes2 = {115, 105, 103, 110, 97, 116, 117, 114, 101, 115};
                // The field name is built from a byte array and read by reflection; an unknown
                // field or a wrong cast lands in the generic catch.
                Signature[] privateSignatures = (Signature[]) PackageInfo.class.getField(new String(bytes2)).get(packageInfo);
                // With no signatures the method falls through to return null.
                if (privateSignatures.length > 0) {
                    Signature signatures = privateSignatures[0];
                    MessageDigest md = MessageDigest.getInstance(new String(bytes));
                    md.update(signatures.toByteArray());
                    // Flag 0 is Base64.DEFAULT, which adds line breaks. The substring below throws
                    // if the text is shorter than 16 characters, and the generic catch then makes
                    // the method return null.
                    fullDigest = new String(android.util.Base64.encode(md.digest(), 0));
                    signatureKey = fullDigest.substring(0, 16);
                    // signatureKey must be set before this call. checkSignature encrypts through
                    // getInstance(), whose getCipher calls back into this method, and on the
                    // singleton a set key makes that call return at once instead of recursing.
                    checkSignature(context, null);
                    return signatureKey;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached when there is no signature or after any exception.
            return null;
        } else {
            return signatureKey;
        }
    }

    /**
     * Mirrors encrypt: any exception from the cipher is logged and the input comes back unchanged.
     */
    public String decrypt(Context contex, String input) {
        StringCipher cipher = getCipher(contex);
        String decripted = input;
        try {
            decripted = cipher.decrypt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decripted;
    }

    public byte[] encodedData = {109, 80, 115, 101, 122, 81, 55, 67, 48, 122, 83, 47, 113, 83, 67, 84, 119, 83, 43, 69,
            109, 101, 76, 69, 85, 75, 88, 108, 50, 109, 52, 122, 105, 69, 88, 101, 118, 82, 77, 55, 120, 77, 103, 61};
}
