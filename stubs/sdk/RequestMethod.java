// Stand-in for the Facebook SDK's HttpMethod under the shipped build's renamed package.
package sdk;

public enum RequestMethod {
    GET,
    POST,
    DELETE
}
