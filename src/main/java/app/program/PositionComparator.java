/*
 * Orders training steps by their position column in ascending order, returning -1, 0 or 1. For
 * example, positions 3 and 5 give -1 and equal positions give 0. Arguments that are not
 * TrainingStep fail the cast.
 */
package app.program;

import co.sylavik.shared.data.TrainingStep;

import com.google.common.collect.Ordering;

public final class PositionComparator extends Ordering {

    @Override
    public final int compare(Object o, Object o1) {

        int result = 0;
        TrainingStep step1 = (TrainingStep) o;
        int s1 = step1.get(TrainingStep.positionColumn);
        TrainingStep step2 = (TrainingStep) o1;
        int s2 = step2.get(TrainingStep.positionColumn);

        if (s1 < s2)
            result = -1;

        else if(s1 > s2)
            result = 1;

        return result;
    }

}
