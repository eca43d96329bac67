package authorization;

/**
 * State of an authorization screen: which of the four outcomes holds (at most one). Its only
 * implementation is {@link AuthorizationStateValue}.
 */
public abstract class AuthorizationState {

    public abstract AuthorizationStateValue.Builder toBuilder();
}
