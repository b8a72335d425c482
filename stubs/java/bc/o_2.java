package bc;

import rb.FutureCallback;
import rb.i_2;

/** Stands in for Ion's withResponse step: turns a request's string result into a Response for the next future. */
public class o_2 implements FutureCallback<String> {

    public final q_2.a_2 request;
    public final i_2<s_2<String>> future;

    public o_2(q_2.a_2 request, i_2<s_2<String>> future) {
        this.request = request;
        this.future = future;
    }

    @Override
    public void onCompleted(Exception e, String result) {
        future.complete(e, new s_2<>(result, e, request.code));
    }
}
