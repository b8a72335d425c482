/*
 * A plain data holder for one exercise. Its single constructor copies each argument into a public,
 * mutable field.
 */
package app.json;

/**
 * An exercise from the catalogue: rate is the kcal burned per kilogram of body weight and minute,
 * factor is the user's body weight, so rate * factor is burned per minute.
 */
public final class Exercise {
    public int id;
    public String name;
    /**
     * Worked example: a rate of 0.1 with a factor of 70 gives 0.1 * 70 = 7 kcal burned per minute.
     */
    public float rate;
    public float factor;
    /** 1 for a catalogue exercise. */
    public int nativeFlag;
    /** 1 when the server holds extra details. */
    public int extraText;
    /** 1 when the exercise is in the user's favourites. */
    public int favourite;

    public Exercise(int id, String name, float rate, float factor, int nativeFlag, int extraText, int favourite) {
        this.id = id;
        this.name = name;
        this.rate = rate;
        this.factor = factor;
        this.nativeFlag = nativeFlag;
        this.extraText = extraText;
        this.favourite = favourite;
    }
}
