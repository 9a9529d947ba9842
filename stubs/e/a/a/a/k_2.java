package e.a.a.a;

/**
 * Stand-in for Play Billing's BillingFlowParams (see d_2): h() = newBuilder, whose a(String) =
 * setSku, b(String) = setType, a() = build. The stand-in client cannot complete a purchase, so the
 * product is not kept.
 */
public class k_2 {

    private k_2() {
    }

    public static a_2 h() {
        return new a_2();
    }

    public static final class a_2 {

        /**
         * The sku is dropped, unlike Play Billing.
         */
        public a_2 a(String sku) {
            return this;
        }

        public a_2 b(String type) {
            return this;
        }

        public k_2 a() {
            return new k_2();
        }
    }
}
