/*
 * Supplies the connection that AppDatabase.i returns, given name, cursor factory and version.
 */
package app.database;

import com.yahoo.squidb.data.SquidDatabase;

import com.yahoo.squidb.data.e_2;

public interface DatabaseOpener {

    e_2 openConnection(String name, SquidDatabase.c_2 cursorFactory, int version);
}
