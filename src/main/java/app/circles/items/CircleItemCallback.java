package app.circles.items;

/**
 * A tap on a circle tile; the tile's binding hands over its view model.
 */
public interface CircleItemCallback {
    void onCircleClicked(CircleItemViewModel viewModel);
}
