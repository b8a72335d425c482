package nc;

/** Stand-in for awesome-app-rating's DialogType: the steps of the rating dialog. */
public enum h_2 {
    RATING_OVERVIEW, RATING_STORE, FEEDBACK_MAIL
}
