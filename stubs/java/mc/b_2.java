package mc;

/** Stand-in for awesome-app-rating's ConfirmButtonClickListener: told the chosen rating when the rating is confirmed. */
public interface b_2 {
    void i(float rating);
}
