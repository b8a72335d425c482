/*
 * Mutable holder of all body values as the server keeps them, set together by the constructor. The
 * three code arrays are the only fixed values, and their order must match the label lists they
 * pair with by index.
 */
package body;

/**
 * The user's body parameters as the server keeps them: numbers as strings (kg, cm), the optional
 * measurements null when not given, and build, physLevel and weightIntensity as codes.
 */
public final class BodyParams {
    /** Build codes, index-paired with the buildMap labels. */
    public static final String[] BUILD_VALUES = {"slim", "normal", "large"};
    /** Physical activity level codes, index-paired with the physLevelMap labels. */
    public static final String[] PHYS_LEVEL_VALUES = {"minimal", "low", "medium", "high", "very_high"};
    /** Weight change intensity codes, index-paired with the weightIntensityMap labels. */
    public static final String[] WEIGHT_INTENSITY_VALUES = {"slow", "moderate", "fast"};

    /**
     * Kept as text, as the server keeps it, so it must be parsed before any arithmetic.
     */
    public String weight;
    public String height;
    public String desiredWeight;
    /**
     * The optional measurements, from neck to gastrocnemius, are null when not given, so readers
     * must check them before parsing.
     */
    public String neck;
    public String arm;
    public String wrist;
    public String breast;
    public String belly;
    public String waist;
    public String hips;
    public String gastrocnemius;
    /**
     * A code such as "normal", whose index in BUILD_VALUES (here 1) picks its label from buildMap;
     * physLevel and weightIntensity pair with their arrays the same way.
     */
    public String build;
    public String physLevel;
    public String weightIntensity;

    public BodyParams(String weight, String height, String desiredWeight, String neck, String arm, String wrist,
                      String breast, String belly, String waist, String hips, String gastrocnemius, String build,
                      String physLevel, String weightIntensity) {
        this.weight = weight;
        this.height = height;
        this.desiredWeight = desiredWeight;
        this.neck = neck;
        this.arm = arm;
        this.wrist = wrist;
        this.breast = breast;
        this.belly = belly;
        this.waist = waist;
        this.hips = hips;
        this.gastrocnemius = gastrocnemius;
        this.build = build;
        this.physLevel = physLevel;
        this.weightIntensity = weightIntensity;
    }
}
