package mc;

/** Stand-in for awesome-app-rating's RateDialogClickListener: told when its rating dialog button is clicked. */
public interface d_2 {
    void onClick();
}
