package app.model2;

import app.model2.g0_2;
import app.model2.k0_2;

public final class KeyArrayAccessor extends g0_2 {
    public final int kind;
    public final k0_2 source;

    public KeyArrayAccessor(k0_2 source, int kind) {
        super(source);
        this.kind = kind;
        // The same source is also handed to super.
        this.source = source;
    }

    // kind 0 reads from the first array, any other kind from the second
    @Override
    public final Object a(int i) {
        // An i outside the chosen array throws ArrayIndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                return this.source.e[i];
            default:
                return this.source.f[i];
        }
    }
}
