/*
 * Three strings supplied together through the constructor, kept in public mutable fields.
 */
package app.user.data;

public class TextTriple {
    public String first;
    public String second;
    public String third;

    public TextTriple(String first, String second, String third){
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
