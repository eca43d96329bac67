package co.sylavik.app.ui.screen.circles.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.circles.create.TagsLoadPresenter;
import app.circles.create.TagsView;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * The circle's cover picker (app.injection.ActivityComponentImpl.injectCircleCoverPickerActivity sets the fields below): the
 * offered covers (TagsLoadPresenter, the predefined circle covers) as pictures; a tap on one ends the picker with
 * RESULT_OK and the cover's address as the result's data.
 */
public class CircleCoverPickerActivity extends BaseActivity implements ActivityComponentProvider, TagsView {
    /** Which screen opened the cover picker (sent as EXTRA_KEY_SOURCE). */
    public enum Source {
        CREATE_OR_EDIT_CIRCLE,
        CIRCLE_SETUP_WIZARD_CARD,
        CIRCLE_SETUP_WIZARD_FLOW
    }

    public ActivityComponent activityComponent;
    public coverpicker.ImagePresenter imagePresenter;
    public TagsLoadPresenter coverPresenter;
    public com.squareup.picasso.Picasso picasso;
    public models.CoverPickerModel coverPickerModel;

    @Override
    public String getScreenName() {
        return "CircleCoverPickerActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_cover_picker);
        coverPresenter.attachView(this);
        coverPresenter.loadAll();
    }

    @Override
    public void onDestroy() {
        coverPresenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void showTags(List<String> covers) {
        LinearLayout list = findViewById(R.id.covers);
        list.removeAllViews();
        for (String cover : covers) {
            ImageView picture = (ImageView) getLayoutInflater().inflate(R.layout.item_circle_cover, list, false);
            picasso.load(cover).into(picture);
            picture.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().setData(Uri.parse(cover)));
                finish();
            });
            list.addView(picture);
        }
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCircleCoverPickerActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
