// Stand-in for the shipped build's obfuscated name of SquiDB's open helper wrapper: opens the SQLite
// file and hands its create, upgrade and open events to the database (SquidDatabase.c_2). d() is
// the file's path.
package com.yahoo.squidb.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class e_2 extends SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final SquidDatabase.c_2 delegate;

    public e_2(Context context, String name, SquidDatabase.c_2 delegate, int version) {
        super(context, name, null, version);
        this.context = context;
        this.name = name;
        this.delegate = delegate;
    }

    public String d() {
        return context.getDatabasePath(name).getAbsolutePath();
    }

    public SQLiteDatabase openForWriting() {
        return getWritableDatabase();
    }

    public void deleteDatabase() {
        context.deleteDatabase(name);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        delegate.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        delegate.onOpen(db);
    }
}
