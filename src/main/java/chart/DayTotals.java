package chart;

public final class DayTotals {

    public int proteinGrams;
    public int fatGrams;
    public int carbGrams;
    public float kcal;

    public DayTotals(final int proteinGrams, final int fatGrams, final int carbGrams, final float kcal) {
        this.proteinGrams = proteinGrams;
        this.fatGrams     = fatGrams;
        this.carbGrams    = carbGrams;
        this.kcal         = kcal;
    }
}
