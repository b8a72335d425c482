package mc;

/** Stand-in for awesome-app-rating's RateButton: the text of a rating dialog button and its click listener. */
public final class a_2 {
    /** String resource of the button text. */
    public int textId;
    /** Told when the button is clicked, or null. */
    public d_2 e;

    public a_2(int textId, d_2 listener) {
        this.textId = textId;
        this.e = listener;
    }

    /** Sets the text. */
    public void b(int textId) {
        this.textId = textId;
    }
}
