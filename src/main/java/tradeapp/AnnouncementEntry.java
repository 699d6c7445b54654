/*
 * Plain data holder for one announcement's title, message, link and visibility flag, kept in
 * package-visible fields.
 */
package tradeapp;

public final class AnnouncementEntry {

    String title;
    String message;
    String link;
    boolean visible;

    /**
     * Leaves every string null and visible false.
     */
    public AnnouncementEntry() {
    }

    public AnnouncementEntry(String title, String message, String link, boolean visible) {
        this.title = title;
        this.message = message;
        this.link = link;
        this.visible = visible;
    }
}
