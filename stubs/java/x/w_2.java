package x;

/** Stand-in for CameraX's FocusMeteringAction: where to focus and meter. */
public final class w_2 {

    public final s0_2 point;

    public w_2(a_2 builder) {
        this.point = builder.point;
    }

    /** Stand-in for FocusMeteringAction.Builder. */
    public static final class a_2 {

        public final s0_2 point;

        public a_2(s0_2 point) {
            this.point = point;
        }
    }
}
