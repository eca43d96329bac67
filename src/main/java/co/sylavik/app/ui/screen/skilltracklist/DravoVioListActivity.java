/*
 * Shows the list of tracks in a single fragment under a toolbar whose close icon, title, status
 * bar and menu icon are all tinted with one colour. Hosted fragments call setPremium, and finish
 * then returns RESULT_OK with a premium extra, reusing resultIntent if one was already set. The
 * component is built on first request and injected once.
 */
package co.sylavik.app.ui.screen.skilltracklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.dravovio.list2.DravoVioListFragment2;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.views.ButtonIconTinter;

import com.evernote.android.state.State;

import java.util.Objects;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class DravoVioListActivity extends BaseActivity
		implements ActivityComponentProvider, FragmentAttachListener {
	public static final int DEFAULT_REQUEST_CODE = 0;
	public ActivityComponent component;
	/**
	 * Memoized, so the colour is read from resources on the first get, once the activity has
	 * resources, and then reused.
	 */
	public final Supplier<Integer> primaryColor = Suppliers.memoize(
		() -> getResources().getColor(android.R.color.black));
	/**
	 * Extras placed here before finish are kept, and finish adds the premium flag to them.
	 */
	public Intent resultIntent;
	@State
	boolean isPremium;

	@SuppressWarnings("unused")
	@AppDeepLink("journeyList")
	public static Intent getIntent(Context context) {
		return new Intent(context, DravoVioListActivity.class);
	}

	//region FragmentAttachListener
	@Override
	public final void setPremium() {
		isPremium = true;
	}
	//endregion

	@Override
	public final void finish() {
		// When isPremium is false no result is set here, so the caller gets whatever result was
		// set earlier, if any.
		if (isPremium) {
			if (resultIntent == null) {
				resultIntent = new Intent();
			}
			resultIntent.putExtra("premium", true);
			setResult(RESULT_OK, resultIntent);
		}
		super.finish();
	}

	@Override
	public final String getScreenName() {
		return "DravoVioListActivity";
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dravovio_list);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().p(true);
		getSupportActionBar().w(getString(R.string.activity_title_dravovio_list));

		Drawable backArrow = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_cross);
		// Fails fast with a NullPointerException if the icon resource yields no drawable.
		Objects.requireNonNull(backArrow);

		final int primaryColor = this.primaryColor.get();
		// mutate gives this drawable its own state, so the tint does not change other uses of the
		// same icon.
		backArrow = backArrow.mutate();
		m4.a_2.b_2.g(backArrow, primaryColor);
		toolbar.setNavigationIcon(backArrow);
		toolbar.setTitleTextColor(this.primaryColor.get());
		getWindow().setStatusBarColor(this.primaryColor.get());

		// Added only on first creation. After recreation the fragment manager restores the list
		// fragment, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			FragmentManager fm = getSupportFragmentManager();
			androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
			// The last argument 1 is the "add" operation of the transaction
			fragmentTransaction.d(R.id.container,
				new DravoVioListFragment2(), null, 1);
			fragmentTransaction.i();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.feedback, menu);
		final Drawable icon = menu.findItem(R.id.action_report_bug).getIcon();
		// The bug report icon takes the toolbar's colour, and returning true makes the menu show.
		Drawable tintedIcon = ButtonIconTinter.tintDrawable(icon, primaryColor.get());
		menu.findItem(R.id.action_report_bug).setIcon(tintedIcon);
		return true;
	}

	//region Injection
	@Override
	public final Object provideComponent() {
		setupActivityComponent();
		return component;
	}

	@Override
	public final void setupActivityComponent() {
		// The first call creates the component and injects, and later calls just return the
		// existing one.
		if (component != null) {
			return;
		}
		this.component = ActivityComponentFactory.create(this);
		this.component.injectDravoVioListActivity(this);
	}
	//endregion
}
