/*
 * Describes one entry of a sticker list: display texts, icon, count, URL and a kind set by
 * whichever constructor is used. The int constructors make unflagged kind 0 entries, the
 * four-string constructor a flagged kind 2 entry with a URL, and the one taking a count a flagged
 * kind 1 entry. Lists of entries sort by sortKey.
 */
package app.eraser;

import android.graphics.Bitmap;

public class StickerInfo implements Comparable<StickerInfo> {

    public final String tier = "Premium";
    public String url;
    public String caption;
    public String subline;
    public String sortKey;
    public boolean flagged = false;
    public String title;
    public String subtitle;
    public int weight;
    public int kind;
    public int count;
    public Bitmap icon;
    public String description;
    public boolean selected;

    /**
     * Orders by sortKey using case-sensitive String ordering; entries from the int or no-argument
     * constructors have no sortKey, so comparing one throws NullPointerException.
     */
    @Override
    public int compareTo(StickerInfo otherItem) {
        return getSortKey().compareTo(otherItem.getSortKey());
    }

    public StickerInfo() {
    }

    public StickerInfo(int weight,String title) {
        this.weight = weight;
        this.title = title;
        flagged = false;
        kind = 0;
    }

    public StickerInfo(int weightFac) {
        weight = weightFac;
        flagged = false;
        kind = 0;
    }

    public StickerInfo(String caption, String subline, String sortKey, String urlStr) {
        this.caption = caption;
        flagged = true;
        this.sortKey = sortKey;
        kind = 2;
        url = urlStr;
        this.subline = subline;
    }

    public StickerInfo(String caption, String subline, String sortKey, String url, int count) {
        this.caption = caption;
        flagged = true;
        this.sortKey = sortKey;
        kind = 1;
        this.subline = subline;
        this.url = url;
        this.count = count;
    }

    public void setDescription(String title){
        description = title;
    }

    public void setIcon(Bitmap bitmap){
        icon = bitmap;
    }

    public void setCount(int number) {
        count = number;
    }

    public void setSelected(boolean check){
        selected = check;
    }

    public void setKind(int kindVal) {
        kind = kindVal;
    }

    public void setSubtitle(String title) {
        subtitle = title;
    }

    public String getDescription(){
        return description;
    }

    public void setCaption(String title) {
        caption = title;
    }

    public Bitmap getIcon(){
        return icon;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public int getKind() {
        return kind;
    }

    public String getSubline() {
        return subline;
    }

    /**
     * True when the URL contains "Premium" anywhere, case-sensitively; an entry without a URL
     * throws NullPointerException here.
     */
    public boolean isPremium() {
        return getUrl().contains(tier);
    }

}
