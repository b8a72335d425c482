/*
 * Pairs a favourite with its Exercise, held in a public field that may be replaced.
 */
package favourite;

import app.json.Exercise;

/**
 * A favourite exercise.
 */
public final class FavouriteItem {
    public Exercise exercise;

    public FavouriteItem(Exercise exercise) {
        this.exercise = exercise;
    }
}
