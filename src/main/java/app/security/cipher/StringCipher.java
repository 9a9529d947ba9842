package app.security.cipher;

/**
 * The cipher of the hidden strings, keyed by the signing certificate. No cipher is held here:
 * encrypt and decrypt refuse, and SignatureManager then hands the input back unchanged.
 */
public class StringCipher {

    public StringCipher(String key) {
    }

    /**
     * Always throws, for every input. Callers must catch UnsupportedOperationException.
     */
    public String encrypt(String input) {
        throw new UnsupportedOperationException("no cipher");
    }

    /**
     * Always throws, like encrypt.
     */
    public String decrypt(String input) {
        throw new UnsupportedOperationException("no cipher");
    }
}
