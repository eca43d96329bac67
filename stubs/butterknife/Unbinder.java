// Stand-in for ButterKnife's Unbinder (its library ships as an AAR); a() is the shipped build's name for unbind().
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();

    default void a() {
        unbind();
    }
}
