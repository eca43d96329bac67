/*
 * Wraps one stacked-buttons data source in a final field set at construction.
 */
package editorial2;

public final class EditorialDataSourceHolder {
    public final EditorialStackedButtonsDataSource dataSource;

    public EditorialDataSourceHolder(EditorialStackedButtonsDataSource editorialStackedButtonsDataSource) {
        this.dataSource = editorialStackedButtonsDataSource;
    }
}
