package images;

import com.squareup.picasso.Picasso;

/**
 * Built by app.factories.AppServiceFactory (case 6) from Picasso; no line of the program calls a
 * member of it yet.
 */
public final class PicassoLoader {
    public final Picasso picasso;

    public PicassoLoader(Picasso picasso) {
        this.picasso = picasso;
    }
}
