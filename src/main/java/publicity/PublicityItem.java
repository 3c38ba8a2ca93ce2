/*
 * Mutable row data; title and detail start as empty strings rather than null.
 */
package publicity;

/**
 * One row of an options list: its icon, title and description, and whether it is the chosen one.
 */
public class PublicityItem {
    public boolean checked;
    public int iconRes;
    public String title = "";
    public String detail = "";
}
