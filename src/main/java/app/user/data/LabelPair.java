/*
 * Mutable holder for two label strings, both null until assigned.
 */
package app.user.data;

public class LabelPair {
    public String first;
    public String second;
}
