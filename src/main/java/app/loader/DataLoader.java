package app.loader;

/**
 * The loader app.dailycheck.ModuleFactory (case 0) hands to DefaultSyncDravoVioUseCase; no line of
 * the program calls a member of it yet.
 */
public class DataLoader {
}
