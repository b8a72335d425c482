/*
 * Groups one meal's program dishes into six lists by dish kind. Fields default to null, so callers
 * must check each list before iterating.
 */
package app.model;

import java.util.List;

import app.meal.MealEntry;

/**
 * The dishes of one meal of a program, by kind; a kind the program lacks is null.
 */
public final class DayMealData {
    public List<MealEntry> firstDish;
    public List<MealEntry> secondDish;
    public List<MealEntry> salad;
    public List<MealEntry> desert;
    public List<MealEntry> drink;
    public List<MealEntry> snack;
}
