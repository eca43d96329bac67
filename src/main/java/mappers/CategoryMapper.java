package mappers;

import app.coaching3.GarviDexItem;
import co.sylavik.shared.data.TrainingCategory;

import java.util.function.Function;

/**
 * Maps a stored category to its list item, picked by kind. Kind 12 (presenter2.GarviDexPresenter's
 * category list): a training category becomes a GarviDexItem; only the configured coaching category
 * the presenter adds itself is highlighted.
 */
public final class CategoryMapper implements Function {
    public final Object owner;
    public final int kind;

    public CategoryMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 12:
                return new GarviDexItem((TrainingCategory) obj, false);
            default:
                throw new IllegalStateException("CategoryMapper: no step for kind " + kind);
        }
    }
}
