package app.image;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class CachedImageLoader {
    public final com.squareup.picasso.Picasso picasso;
    public final app.prefetch.ImagePrefetcher prefetcher;

    public CachedImageLoader(com.squareup.picasso.Picasso picasso, app.prefetch.ImagePrefetcher prefetcher) {
        this.picasso = picasso;
        this.prefetcher = prefetcher;
    }
}
