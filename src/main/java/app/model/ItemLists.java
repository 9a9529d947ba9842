package app.model;

import app.eraser.StickerInfo;

import java.util.List;

/**
 * Helper class to manage lists
 */
public class ItemLists {

    /**
     * Both lists are constant null, so callers must check for null before use.
     */
    public final static List<StickerInfo> primaryItems = null;

    public final static List<StickerInfo> secondaryItems = null;
}
