package e.a.a.a;

import java.util.List;

/**
 * Stand-in for a Play Billing purchase (see d_2): b() = packageName, e() = sku. Only a test makes
 * one, for d_2.addPurchase.
 */
public class n {

    private final String packageName;
    private final String sku;
    private final String type;

    public n(String packageName, String sku, String type) {
        this.packageName = packageName;
        this.sku = sku;
        this.type = type;
    }

    public String b() {
        return packageName;
    }

    public String e() {
        return sku;
    }

    String getType() {
        return type;
    }

    /** The answer to queryPurchases: b() = response code, a() = the purchases. */
    public static class a_2 {

        private final int responseCode;
        private final List<n> purchases;

        a_2(int responseCode, List<n> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int b() {
            return responseCode;
        }

        public List<n> a() {
            return purchases;
        }
    }
}
