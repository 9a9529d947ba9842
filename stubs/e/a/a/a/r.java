package e.a.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsParams (see d_2): c() = newBuilder, whose a(List) =
 * setSkusList, a(String) = setType, a() = build.
 */
public class r {

    private final List<String> skus;
    private final String type;

    private r(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    List<String> getSkus() {
        return skus;
    }

    String getType() {
        return type;
    }

    public static final class a_2 {

        private List<String> skus = new ArrayList<>();
        private String type;

        public a_2 a(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public a_2 a(String type) {
            this.type = type;
            return this;
        }

        public r a() {
            return new r(skus, type);
        }
    }
}
