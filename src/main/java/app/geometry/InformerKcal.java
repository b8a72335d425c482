/*
 * Carries the basic metabolism, recommended, intake and burned kcal figures. Both history adapters
 * build it from their "nutrExerInformer" block with a ModelDeserializer and pass it to
 * Informer.update.
 */
package app.geometry;

/**
 * Plain mutable holder; all four figures are public and can be changed after construction.
 */
public final class InformerKcal {
    public float basicMetabolism;
    public float recommended;
    public float intake;
    public float burned;

    // The first argument is not used.
    public InformerKcal(float absoluteMinimum, float basicMetabolism, float recommended, float intake, float burned) {
        this.basicMetabolism = basicMetabolism;
        this.recommended = recommended;
        this.intake = intake;
        this.burned = burned;
    }
}
