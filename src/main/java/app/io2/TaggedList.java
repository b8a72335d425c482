/*
 * An ArrayList that also carries one public tag object of any type.
 */
package app.io2;

import java.util.ArrayList;

public class TaggedList<T>  extends ArrayList<T>{
    public Object tag;
}
