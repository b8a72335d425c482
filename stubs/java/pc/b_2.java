package pc;

/**
 * Stand-in for awesome-app-rating's RatingThreshold: the lowest star rating that counts as good,
 * in half stars, so a threshold's ordinal is twice its rating (FOUR is 8).
 */
public enum b_2 {
    NONE, HALF, ONE, ONE_AND_A_HALF, TWO, TWO_AND_A_HALF, THREE, THREE_AND_A_HALF, FOUR, FOUR_AND_A_HALF, FIVE
}
