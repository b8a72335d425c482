package f8;

import android.os.IInterface;

/** Stand-in for GMS's IObjectWrapper: an object handed to a remote side by its binder. */
public interface a_2 extends IInterface {
}
