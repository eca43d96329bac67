package planning;

/** An item of a plan that can be switched off; PredicateFilter 16 keeps the enabled ones. */
public interface PlanItem {
    boolean isEnabled();
}
