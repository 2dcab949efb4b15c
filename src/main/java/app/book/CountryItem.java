/*
 * Book record with final title, author, ISBN and publisher fields and a mutable description.
 */
package app.book;

public final class CountryItem {

    public final String author;
    public CountryItem(String title, String author, String isbn, String publisher) {
        this.title = title;
        this.author = author;
        // Strips every hyphen and whitespace character, so "978-0 13" becomes "978013"; a null
        // ISBN stays null.
        this.isbn = isbn == null ? null : isbn.replaceAll("\\-|\\s", "");
        this.publisher = publisher;
    }
    public final String isbn;
    public final String publisher;
    public final String title;
    public String description;
}
