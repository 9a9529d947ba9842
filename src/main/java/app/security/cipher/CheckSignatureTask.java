package app.security.cipher;

import app.security.signature.SignatureManager;

/**
 * Posted by SignatureManager when the signing certificate does not match: the app has been
 * tampered with, so it is stopped.
 */
public class CheckSignatureTask implements Runnable {
    public final Integer code;

    public CheckSignatureTask(SignatureManager manager, Integer code) {
        this.code = code;
    }

    @Override
    public void run() {
        // The message carries code, so each failing check can be told apart.
        throw new SecurityException("signature check failed (" + code + ")");
    }
}
