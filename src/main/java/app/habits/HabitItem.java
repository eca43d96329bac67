package app.habits;

/**
 * Built by app.factories2.DispatchCallable with the dependencies it keeps.
 */
public class HabitItem {
    private final Object dependency;
    private final boolean flag;
    private final boolean flag2;

    public HabitItem(Object dependency, boolean flag, boolean flag2) {
        this.dependency = dependency;
        this.flag = flag;
        this.flag2 = flag2;
    }
}
