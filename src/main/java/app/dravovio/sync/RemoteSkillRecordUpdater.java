/*
 * Maps a remote skill onto a local Skill row for the generic ContentUpdater. When no local record
 * exists, one is created with the remote object id and creation time. Every merge then overwrites
 * the remaining fields from the remote entry.
 */
package app.dravovio.sync;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

import app.repository.DravoVioRepository;
import app.repository.Syncable;

import app.storage2.FileStorage;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkill;

import org.joda.time.DateTime;

import app.sync.ContentUpdater;

public final class RemoteSkillRecordUpdater extends ContentUpdater<RemoteSkill, Skill> {
    public RemoteSkillRecordUpdater(FileStorage fileStore, ContentRemoteApi repository, DravoVioRepository database) {
        super(database, fileStore, repository);
    }

    @Override
    public final Syncable mergeEntity(Syncable record, RemoteEntry remoteEntry) {
        RemoteSkill remoteSkill = (RemoteSkill) remoteEntry;
        Skill skill = (Skill) record;
        if (skill == null) {
            skill = new Skill();
            String objectId = remoteSkill.getObjectId();
            skill.set(Skill.idColumn, objectId);
            Long createdAt = new DateTime(remoteSkill.getCreatedAt()).getMillis();
            // Only new records get a creation time; existing rows keep theirs.
            skill.set(Skill.createdAtColumn, createdAt);
        }
        Long updatedAt = new DateTime(remoteSkill.getUpdatedAt()).getMillis();
        skill.set(Skill.updatedAtColumn, updatedAt);
        Integer position = remoteSkill.getPosition();
        skill.set(Skill.positionColumn, position);
        String title = remoteSkill.getTitle();
        skill.set(Skill.titleColumn, title);
        String color = remoteSkill.getColor();
        skill.set(Skill.colorColumn, color);
        String dravoVioId = remoteSkill.getDravoVioId();
        // The owning DravoVio id is replaced on every merge, so a skill follows the remote entry
        // if it moves to another DravoVio.
        skill.set(Skill.dravoVioIdColumn, dravoVioId);
        // The icon, the iOS icon and the image are all stored as URLs from toFileUrl.
        String icon = ContentUpdater.toFileUrl(remoteSkill.getIconUrl());
        skill.set(Skill.iconColumn, icon);
        String iosIcon = ContentUpdater.toFileUrl(remoteSkill.getIosIconUrl());
        skill.set(Skill.iosIconColumn, iosIcon);
        String image = ContentUpdater.toFileUrl(remoteSkill.getImageFile());
        skill.set(Skill.imageColumn, image);
        return skill;
    }
}
