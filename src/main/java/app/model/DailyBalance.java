/*
 * A plain value holder whose constructor stores each argument, keeping the array references it is
 * given rather than copies of them.
 */
package app.model;

/**
 * The calorie balance of one day. Each per-meal array holds proteins, fats, carbohydrates and kcal;
 * each macro array holds the percent and the grams; typemeal holds the kcal share of breakfast,
 * brunch, lunch, afternoon snack and dinner.
 */
public final class DailyBalance {
    public float intake;
    public float burnedMain;
    public float burnedExercise;
    public float recommended;
    public float balance;
    /**
     * Following the class comment, indices 0 to 3 are proteins, fats, carbohydrates and kcal, so
     * breakfast[3] is breakfast's kcal.
     */
    public float[] breakfast;
    public float[] brunch;
    public float[] lunch;
    public float[] afternoonSnack;
    public float[] dinner;
    /**
     * Index 0 is the percent and index 1 the grams, so proteins[1] gives protein grams.
     */
    public float[] proteins;
    public float[] fats;
    public float[] carbohydrates;
    /**
     * There are five entries in MealType order, so typemeal[2] is lunch's kcal share.
     */
    public float[] typemeal;

    public DailyBalance(float intake, float burnedMain, float burnedExercise, float recommended, float balance,
                        float[] breakfast, float[] brunch, float[] lunch, float[] afternoonSnack, float[] dinner,
                        float[] proteins, float[] fats, float[] carbohydrates, float[] typemeal) {
        this.intake = intake;
        this.burnedMain = burnedMain;
        this.burnedExercise = burnedExercise;
        this.recommended = recommended;
        this.balance = balance;
        this.breakfast = breakfast;
        this.brunch = brunch;
        this.lunch = lunch;
        this.afternoonSnack = afternoonSnack;
        this.dinner = dinner;
        this.proteins = proteins;
        this.fats = fats;
        this.carbohydrates = carbohydrates;
        this.typemeal = typemeal;
    }
}
