/*
 * Holds six product text fields as public mutable strings, all set by the constructor, whose
 * parameter order differs from the order in which the fields are declared.
 */
package app.model;

public final class ProductInfo {
    public String ean;
    public String country;
    public String recipe;
    public String description;
    public String ingredients;
    public String manufacturer;

    public ProductInfo(String ean, String recipe, String ingredients, String description, String manufacturer, String country) {
        this.ean = ean;
        this.recipe = recipe;
        this.ingredients = ingredients;
        this.description = description;
        this.manufacturer = manufacturer;
        this.country = country;
    }
}
