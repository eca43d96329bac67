package responses;

/**
 * The store's answer to a file request (requests.StoreRequest): present once the file is fetched.
 */
public class StoreResponse {
}
