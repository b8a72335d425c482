/*
 * Plain data holder for one diary food entry; every field is public and mutable, and the
 * constructor only assigns them.
 */
package app.diary;

import app.model.Product;

/**
 * One food logged in the diary: amount grams of product eaten at the meal whose MealType id is
 * mealTypeCode.
 */
public final class HistoryItem {
    public int id;
    public int amount;
    public String mealTypeCode;
    public Product product;

    public HistoryItem(int id, int amount, String mealTypeCode, Product product) {
        this.id = id;
        this.amount = amount;
        this.mealTypeCode = mealTypeCode;
        this.product = product;
    }
}
