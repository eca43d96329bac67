/*
 * Remote config listing the preset cover strings for a new circle.
 */
package co.sylavik.shared.feature.circles.createcircle.rc;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Objects;

public class PredefinedCircleCoversConfigJson implements Validatable {

    public List<String> covers;

    @Override
    public void validate() throws RuntimeException {
        // A null list throws here, before size() is reached. An empty list then makes the next
        // condition false.
        Objects.requireNonNull(covers);
        Preconditions.checkArgument(covers.size() > 0);
    }
}
