/*
 * Hosts a track screen. The presenter loads the track whose id arrives in the launch extras and
 * calls back showTrackContent, which adds one of three fragments to the container based on the
 * start flag and the track type. Hosted fragments report premium purchases through setPremium, and
 * finishWithResult turns that flag and any card id into the activity result. The @State fields
 * keep the launch values across recreation, so loading runs only on a fresh launch. Injection must
 * have run before onCreate touches the presenter.
 */
package co.sylavik.app.ui.screen.dravovio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.dravovio.fragments.ChallengeCompletedFragment;
import app.dravovio.fragments.DravoVioEndFragment;
import app.dravovio.fragments.DravoVioStartFragment;
import skilltrackmvp.DravoVioNavigator;
import skilltrackmvp.DravoVioPresenter;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.Refreshable;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;

import com.evernote.android.state.State;

public class DravoVioActivity extends BaseActivity
		implements FragmentAttachListener, ActivityComponentProvider, Refreshable,
		DravoVioNavigator {
	/**
	 * Extra key for the track id, and also the placeholder name in the deep-link route below.
	 */
	private static final String KEY_ID = "trackId";
	private static final String KEY_START = "start";
	private static final String KEY_PREMIUM = "premium";
	private static final String KEY_CARD_ID = "cardId";
	private static final String KEY_MODULE = "module";
	private static final String TAG = "DravoVioActivity";
	private static final int REQUEST_CODE_START_CHALLENGE = 1;

	public ActivityComponent component;

	//region State
	@State
	String trackId;
	@State
	String module;
	@State
	boolean isPremium;
	@State
	long cardId = -1;
	@State
	boolean start;
	//endregion

	//region Dep
	public DravoVioPresenter presenter;
	//endregion

	public static Intent createIntent(Context context, String dravoVioId) {
		final Intent intent = new Intent(context, DravoVioActivity.class);
		intent.putExtra(KEY_ID, dravoVioId);
		intent.putExtra(KEY_START, false);
		return intent;
	}

	public static Intent createStartIntent(Context context, String dravoVioId) {
		final Intent intent = new Intent(context, DravoVioActivity.class);
		intent.putExtra(KEY_ID, dravoVioId);
		intent.putExtra(KEY_START, true);
		return intent;
	}

	/**
	 * Registered for the trackStart route. The helper receives this class along with KEY_START and
	 * true.
	 */
	@AppDeepLink({"trackStart/{" + KEY_ID + "}"})
	public static Intent getStartIntent(Context context) {

		return android.support.v4.media.session.f_2.d(context, DravoVioActivity.class, KEY_START, true);
	}

	public final void finishWithResult(int resultCode) {
		final Intent intent;
		// With neither a premium flag nor a card id there is nothing to report, so the result
		// carries no intent. Otherwise an intent is built, and each extra below is added only when
		// set. For example, isPremium false and cardId 42 give an intent with only cardId.
		if (!isPremium && cardId == -1) {
			intent = null;
		} else {
			intent = new Intent();
		}

		if (isPremium) {
			intent.putExtra(KEY_PREMIUM, true);
		}
		if (cardId != -1) {
			intent.putExtra(KEY_CARD_ID, cardId);
		}
		setResult(resultCode, intent);
		finish();
	}

	@Override
	public final void setPremium() {
		isPremium = true;
	}

	@Override
	public final void refresh() {
		// Refreshing closes the screen with RESULT_OK, handing any premium and card extras back to
		// the caller.
		finishWithResult(Activity.RESULT_OK);
	}

	@Override
	public final String getScreenName() {
		return TAG;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_CODE_START_CHALLENGE:
				// The child screen's result code is passed through unchanged, together with this
				// activity's own extras.
				finishWithResult(resultCode);
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_fade_zoom_in, R.anim.activity_fade_out);
		setContentView(R.layout.activity_skill_track);

		// Attaching before loadTrack lets the presenter's callback reach showTrackContent.
		presenter.attachView(this);
		// On recreation the @State fields and the existing fragments are restored, so the track is
		// not loaded again.
		if (savedInstanceState == null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				trackId = bundle.getString(KEY_ID);
				// A missing module falls back to "start_journey", and a missing card id keeps the
				// -1 sentinel.
				module = bundle.getString(KEY_MODULE, "start_journey");
				cardId = bundle.getLong(KEY_CARD_ID, -1);
				start = bundle.getBoolean(KEY_START);
				presenter.loadTrack(trackId);
			} else {
				Ln.e(TAG, "Can not show DravoVioActivity activity without bundle");
				// Without extras there is no track id to load, so the screen closes as cancelled.
				finishWithResult(Activity.RESULT_CANCELED);
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Pairs with attachView in onCreate, so the presenter stops calling back into a destroyed
		// activity.
		presenter.detachView(this);
	}

	@Override
	public final void onPause() {
		// Set before super.onPause, so the exit uses a fade-in and zoom-out that mirror the
		// entrance set in onCreate.
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_zoom_out);
		super.onPause();
	}

	//region ActivityComponentProvider

	@Override
	public final Object provideComponent() {
		setupActivityComponent();
		return component;
	}

	@Override
	public final void setupActivityComponent() {
		// The early return keeps creation and injection to once per instance, however often
		// provideComponent is called.
		if (component != null) {
			return;
		}
		this.component = ActivityComponentFactory.create(this);
		this.component.injectDravoVioActivity(this);
	}
	//endregion

	@Override
	public final void showTrackContent(Dravovio dravovio) {
		// The last argument 1 is the "add" operation of the transaction
		if (start) {
			// When start is true, the start fragment receives the track id, the module and the
			// track's colour.
			Dravovio track = dravovio;
			FragmentManager fm = getSupportFragmentManager();
			androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
			fragmentTransaction.d(R.id.container, DravoVioStartFragment.newInstance(trackId, module,
				track.getColor()), null, 1);
			fragmentTransaction.i();
		} else {
			// Standard tracks get the end fragment and any other type gets the challenge completed
			// fragment, each reading the track id under its own argument key.
			if (dravovio.isStandardType()) {
				FragmentManager fm = getSupportFragmentManager();
				androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
				Fragment fragment = new DravoVioEndFragment();
				Bundle args = new Bundle();
				args.putString("trackId", trackId);
				fragment.setArguments(args);
				fragmentTransaction.d(R.id.container, fragment, null, 1);
				fragmentTransaction.i();
			} else {
				FragmentManager fm = getSupportFragmentManager();
				androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
				Fragment fragment = new ChallengeCompletedFragment();
				Bundle args = new Bundle();
				args.putString("ChallengeEndFragment.KEY_TRACK_ID", trackId);
				fragment.setArguments(args);
				fragmentTransaction.d(R.id.container, fragment, null, 1);
				fragmentTransaction.i();
			}
		}
	}
}
