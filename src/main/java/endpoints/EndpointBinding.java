package endpoints;

/**
 * The endpoint binding app.repository.AppComponent hands out (getEndpointBinding); no line of the
 * program calls a member of it yet.
 */
public class EndpointBinding {
}
