/*
 * Keeps the remote config, settings storage, content sync and program storage it is built with; it
 * has no methods of its own, so these four fields are its whole state.
 */
package programs;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class ProgramManager {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final account.SettingsStorage settingsStorage;
    public final content.ContentSync contentSync;
    public final programdata.ProgramStorage programStorage;

    public ProgramManager(remoteconfig.RemoteConfig remoteConfig, account.SettingsStorage settingsStorage, content.ContentSync contentSync, programdata.ProgramStorage programStorage) {
        this.remoteConfig = remoteConfig;
        this.settingsStorage = settingsStorage;
        this.contentSync = contentSync;
        this.programStorage = programStorage;
    }
}
