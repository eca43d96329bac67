package co.sylavik.shared.data.source.remote.model.functionapi;

/** The encrypted Facebook install referral (its data and nonce) sent to the backend to decrypt. */
public class GetFacebookReferralRequestBodyJson {
    public final String data;
    public final String nonce;

    public GetFacebookReferralRequestBodyJson(String data, String nonce) {
        this.data = data;
        this.nonce = nonce;
    }
}
