/*
 * Mutable summary row: three display strings, a user and a count.
 */
package app.user.data;

import app.model2.AppUser;

public class UserSummary {
    public String title;
    public String subtitle;
    public String detail;
    public AppUser user;
    public int count;
}
