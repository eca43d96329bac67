package app.recipes;

import presenter.BasePresenter;

/**
 * The recipe screen's presenter (app.camera2.DispatchingCallback 20, its download, posts a
 * RecipeViewAction through it).
 */
public class RecipePresenter extends BasePresenter<RecipeView> {
}
