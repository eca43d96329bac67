// Stand-in for the Facebook SDK's FacebookCallback under the app's name: the outcome of a Facebook
// sign-in (sign-in is not rebuilt here).
package facebook;

import com.facebook.FacebookException;

public interface FacebookResultCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
