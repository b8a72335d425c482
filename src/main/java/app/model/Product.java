/*
 * Two constructors cover the two shapes a product arrives in: a server listing with flags, or a
 * user's own product with barcode, recipe and ingredients. Each leaves the other shape's fields at
 * their defaults. The nutrient fields are boxed, so any of them may be null and must be checked
 * before unboxing.
 */
package app.model;

/**
 * A food product with its nutrients per 100 g. Travels between screens as Gson JSON, so it keeps
 * plain public fields.
 */
public final class Product {
    /** Server id; null for a product not yet saved. */
    public Integer id;
    public String title;
    /**
     * These are boxed so a value can be absent. The barcode flow builds a product with every
     * nutrient null and only ean set.
     */
    public Float proteins;
    public Float fats;
    public Float carbohydrates;
    public Float kcal;
    /** 1 for a catalogue product, which the user may not edit. */
    public int isNative;
    /** 1 when the server holds extra details (ingredients, recipe, maker...). */
    public int extraText;
    /** 1 when the product is in the user's favourites. */
    public int favourite;
    public String ean;
    public String recipe;
    public String ingredients;

    /** A product as the server lists it. */
    public Product(Integer id, String title, Float proteins, Float fats, Float carbohydrates, Float kcal,
                   int isNative, int extraText, int favourite) {
        this.id = id;
        this.title = title;
        this.proteins = proteins;
        this.fats = fats;
        this.carbohydrates = carbohydrates;
        this.kcal = kcal;
        this.isNative = isNative;
        this.extraText = extraText;
        this.favourite = favourite;
    }

    /** A product of the user's own, with its barcode, recipe and ingredients. */
    public Product(Integer id, String title, Float proteins, Float fats, Float carbohydrates, Float kcal,
                   String ean, String recipe, String ingredients) {
        this.id = id;
        this.title = title;
        this.proteins = proteins;
        this.fats = fats;
        this.carbohydrates = carbohydrates;
        this.kcal = kcal;
        this.ean = ean;
        this.recipe = recipe;
        this.ingredients = ingredients;
    }
}
