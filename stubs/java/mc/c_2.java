package mc;

/** Stand-in for awesome-app-rating's CustomFeedbackButtonClickListener: told the text the user wrote. */
public interface c_2 {
    void h(String feedback);
}
