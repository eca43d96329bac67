package app.recipes;

import presenter.ScreenNamed;

/**
 * The recipe screen as its presenter drives it.
 */
public interface RecipeView extends ScreenNamed {
    /** The recipe's download starts for this media type and book (the values the presenter captured). */
    void showDownload(Object mediaType, Object book);
}
