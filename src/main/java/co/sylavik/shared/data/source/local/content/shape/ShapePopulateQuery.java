package co.sylavik.shared.data.source.local.content.shape;

import app.database.Migration;

/**
 * The content a new database of the Shape app type is populated with. It ships with no seed rows
 * (every getter keeps Migration's empty default): that app's content comes down with the content
 * sync.
 */
public final class ShapePopulateQuery extends Migration {
}
