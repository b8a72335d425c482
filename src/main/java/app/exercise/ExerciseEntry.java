/*
 * Plain data holder pairing a diary entry id and minutes with its Exercise; the constructor only
 * assigns fields.
 */
package app.exercise;

import app.json.Exercise;

/**
 * One exercise logged in the diary: amount minutes of exercise.
 */
public final class ExerciseEntry {
    public int id;
    public int amount;
    public Exercise exercise;

    public ExerciseEntry(int id, int amount, Exercise exercise) {
        this.id = id;
        this.amount = amount;
        this.exercise = exercise;
    }
}
