/*
 * Carries one day's body figures from the server to the informer screen as strings, together with
 * the suggestion keys for the body score.
 */
package informer;

import java.util.List;

/**
 * The body figures of one day as the informer shows them; each is a number as a string, or null
 * when the server cannot tell it yet. prediction is seconds from now until the desired weight.
 */
public final class InformerData {
    /**
     * Every field is public, mutable and may be null, so parse a figure only after a null check.
     */
    public String realWeight;
    public String firstWeight;
    public String desiredWeight;
    /**
     * Seconds as text: "86400" means the desired weight is one day away.
     */
    public String prediction;
    public String perfectWeight;
    public String remainWeight;
    public String bmi;
    public String basicMetabolism;
    public String fatPercentage;
    public String leanMass;
    public String calculatedCalories;
    public String minimumProteins;
    public String recommendedWaterConsumption;
    public String bodyScore;
    /** Keys of the body score's suggestions, such as "bmi_is_slightly_high". */
    public List<String> recommendations;

    /**
     * Arguments are assigned by position, and fourteen of them are Strings, so swapping two in a
     * call still compiles but fills the wrong fields.
     */
    public InformerData(String realWeight, String firstWeight, String desiredWeight, String prediction,
                        String perfectWeight, String remainWeight, String bmi, String basicMetabolism,
                        String fatPercentage, String leanMass, String calculatedCalories, String minimumProteins,
                        String recommendedWaterConsumption, String bodyScore, List<String> recommendations) {
        this.realWeight = realWeight;
        this.firstWeight = firstWeight;
        this.desiredWeight = desiredWeight;
        this.prediction = prediction;
        this.perfectWeight = perfectWeight;
        this.remainWeight = remainWeight;
        this.bmi = bmi;
        this.basicMetabolism = basicMetabolism;
        this.fatPercentage = fatPercentage;
        this.leanMass = leanMass;
        this.calculatedCalories = calculatedCalories;
        this.minimumProteins = minimumProteins;
        this.recommendedWaterConsumption = recommendedWaterConsumption;
        this.bodyScore = bodyScore;
        // The list is kept as given, not copied, so later changes by the caller show here.
        this.recommendations = recommendations;
    }
}
