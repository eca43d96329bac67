package co.sylavik.shared.feature.sync.content.entities.solnezo.data;

import app.content.sync.RemoteEntry;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.feature.common.feed.data.model.json.AuthorJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CompanyJson;

import java.util.ArrayList;
import java.util.List;

/**
 * A live challenge a host started, as the backend sends it: its feed (the object id), the
 * challenge it runs, its local start date and length, its host and the host's company.
 */
public class RemoteManualSolneZoConfigJson implements RemoteEntry {

    public String objectId;
    public long createdAt;
    public long updatedAt;
    public boolean deleted;
    public String challengeId;
    public String startDate;
    public int durationInHours;
    public AuthorJson hostingAuthor;
    public CompanyJson company;

    @Override
    public String getObjectId() {
        return objectId;
    }

    /** The challenge's feed is the object itself. */
    public String getFeedId() {
        return objectId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getDurationInHours() {
        return durationInHours;
    }

    public AuthorJson getHostingAuthor() {
        return hostingAuthor;
    }

    public CompanyJson getCompany() {
        return company;
    }

    /** The config carries no files. */
    @Override
    public List<RemoteFile> getAssetList() {
        return new ArrayList<>();
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return new ArrayList<>();
    }
}
