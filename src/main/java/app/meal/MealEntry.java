/*
 * A plain holder whose constructor copies its five arguments into public fields that callers may
 * later reassign. The product is kept by reference, not copied.
 */
package app.meal;

import app.model.Product;

/**
 * One dish of a nutrition program: amount grams of product at the meal typemeal, as a dish of
 * kind typedish.
 */
public final class MealEntry {
    public String program;
    public Product product;
    public String typemeal;
    public String typedish;
    public int amount;

    public MealEntry(String program, Product product, String typemeal, String typedish, int amount) {
        this.program = program;
        this.product = product;
        this.typemeal = typemeal;
        this.typedish = typedish;
        this.amount = amount;
    }
}
