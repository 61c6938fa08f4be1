/*
 * Mutable pair of value strings, both null until assigned.
 */
package app.user.data;

public class ValuePair {
    public String first;
    public String second;
}
