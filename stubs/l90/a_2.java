// Stand-in for the shipped build's obfuscated name of Crashlytics' analytics proxy: a the deferred
// analytics connector, b the breadcrumb handler in use, c the breadcrumbs kept while b is the
// placeholder handler.
package l90;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final ia0.a_2<c90.a_2> a;
    public volatile o90.b_2 b = new o90.c_2();
    public final List<p90.x_2> c = new ArrayList<>();

    public a_2(ia0.a_2<c90.a_2> analytics) {
        this.a = analytics;
    }
}
