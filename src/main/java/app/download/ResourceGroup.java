/*
 * Groups primary and secondary StickerInfo lists with two lists of names, storing the references
 * passed to the constructor as they are; only primaryItems has a getter, and the other lists are
 * read through the public fields.
 */
package app.download;

import app.eraser.StickerInfo;

import java.util.List;

public class ResourceGroup {
    public List<StickerInfo> primaryItems;
    public List<StickerInfo> secondaryItems;
    public List<String> primaryNames;
    public List<String> secondaryNames;

    public ResourceGroup(List<StickerInfo> primaryItems,
                         List<StickerInfo> secondaryItems,
                         List<String> primaryNames,
                         List<String> secondaryNames) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.primaryNames = primaryNames;
        this.secondaryNames = secondaryNames;
    }

    public List<StickerInfo> getPrimaryItems() {
        return primaryItems;
    }
}
