/*
 * Keeps a circle member repository and a circle API as public final fields fixed at construction;
 * the class defines no methods.
 */
package app.circles;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class CircleManager {
    public final app.members.CircleMemberRepository circleMemberRepository;
    public final circles2.CircleApi circleApi;

    public CircleManager(app.members.CircleMemberRepository circleMemberRepository, circles2.CircleApi circleApi) {
        this.circleMemberRepository = circleMemberRepository;
        this.circleApi = circleApi;
    }
}
