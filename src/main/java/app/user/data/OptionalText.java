/*
 * Text with a flag; getTextOrNull reports empty text as null.
 */
package app.user.data;

public class OptionalText {
    public boolean flag = false;
    public String text;

    public String getTextOrNull() {
        return text == null || text.isEmpty() ? null : text;
    }
}
