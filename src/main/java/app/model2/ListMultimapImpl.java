package app.model2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import app.model2.s_2;
import app.model2.t0_2;
import app.model2.x_2;
import app.model2.y_2;

public class ListMultimapImpl extends y_2 implements t0_2 {
    public ListMultimapImpl(Map map) {
        super(map);
    }

    @Override
    public final List b(Object key) {
        Collection collection = e.get(key);
        if (collection == null) {
            collection = e();
        }
        return (List) f(key, collection);
    }

    @Override
    public final Collection f(Object k, Collection collection) {
        List list = (List) collection;
        // The view keeps RandomAccess when the list has it. Stored collections must be Lists, or
        // the cast fails.
        return list instanceof RandomAccess ? new s_2(this, k, list, null) : new x_2(this, k, list, null);
    }
}
