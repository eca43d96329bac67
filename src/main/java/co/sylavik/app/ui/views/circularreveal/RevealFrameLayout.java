package co.sylavik.app.ui.views.circularreveal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import reveal.RevealContainer;

/** A FrameLayout whose children can be revealed in a circle (the reveal is the platform's own). */
public class RevealFrameLayout extends FrameLayout implements RevealContainer {

    private final List<RevealSpec> specs = new ArrayList<>();

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addSpec(RevealSpec spec) {
        specs.add(spec);
    }

    @Override
    public void removeSpec(RevealSpec spec) {
        specs.remove(spec);
    }
}
