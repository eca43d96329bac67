package app.datasource;

/** A type app.dailycheck.ModuleFactory (case 1) and app.dailycheck.ServiceFactory hand on to the challenge screens; no line of the program calls a member of it yet. */
public final class RitualDataSource {
}
