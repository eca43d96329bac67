/*
 * Contract for loading items for one user on one date as an asynchronous Task2.
 */
package app.content.loader;

import app.task.Task2;

public interface ItemLoader {
    Task2 load(long userId, String date);
}
