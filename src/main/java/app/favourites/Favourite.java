/*
 * Wraps one Product so it can be a row item of the product lists.
 */
package app.favourites;

import app.model.Product;

/**
 * A product as a list row of the favourite or own products.
 */
public final class Favourite {
    public Product product;

    public Favourite(Product product) {
        this.product = product;
    }
}
