package e.a.a.a;

/**
 * Stand-in for Play Billing's SkuDetails (see d_2): a product of the store and its price. Only a
 * test makes one, for d_2.addSkuDetails.
 */
public class SkuDetails {

    private final String sku;
    private final String type;
    private final String price;

    public SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
