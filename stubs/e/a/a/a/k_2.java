package e.a.a.a;

/**
 * Stand-in for Play Billing's BillingFlowParams (see d_2): h() = newBuilder, whose a(String) =
 * setSku, b(String) = setType, a() = build. The stand-in client cannot complete a purchase, so the
 * product is only carried.
 */
public class k_2 {

    private final String sku;
    private final String type;

    private k_2(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public static a_2 h() {
        return new a_2();
    }

    public static final class a_2 {

        private String sku;
        private String type;

        public a_2 a(String sku) {
            this.sku = sku;
            return this;
        }

        public a_2 b(String type) {
            this.type = type;
            return this;
        }

        public k_2 a() {
            return new k_2(sku, type);
        }
    }
}
