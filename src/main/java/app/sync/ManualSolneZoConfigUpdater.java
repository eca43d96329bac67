/*
 * Merges one remote manual config entry into a local ManualSolneZoRecord for the ContentUpdater
 * sync, and creates the record when none is passed in. The uid and creation time are written only
 * on creation. Update time, challenge id, start, duration and, when present and valid, the host
 * and company fields are written on every merge. Failures while mapping the host or company are
 * logged, and the record is still returned.
 */
package app.sync;

import app.database2.EntityRepository;

import app.solnezo.data.ManualSolneZoRecord;

import co.sylavik.shared.Ln;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.common.feed.data.model.json.AuthorJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CompanyJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

import app.sync.ContentUpdater;

import community.Company;
import tn.FeedUser;

import app.storage2.FileStorage;

import app.repository.Syncable;

public final class ManualSolneZoConfigUpdater extends ContentUpdater<RemoteManualSolneZoConfigJson, ManualSolneZoRecord>{

	public ManualSolneZoConfigUpdater(EntityRepository database, FileStorage fileStorage, ContentRemoteApi contentRemoteApi) {
		super(database, fileStorage, contentRemoteApi);
	}

	@Override
	public final Syncable mergeEntity(Syncable currentEntity, RemoteEntry remoteItem) {
		// Both casts throw ClassCastException if the caller passes any other entity or entry type.
		RemoteManualSolneZoConfigJson json = (RemoteManualSolneZoConfigJson) remoteItem;
		ManualSolneZoRecord entity = (ManualSolneZoRecord) currentEntity;
		if (entity == null) {
			entity = new ManualSolneZoRecord();
			entity.set(ManualSolneZoRecord.uidProperty, json.getObjectId());
			// Timestamps are stored as epoch milliseconds, and createdAt is never touched again on
			// later merges.
			entity.set(ManualSolneZoRecord.createdAtProperty, new DateTime(json.getCreatedAt()).getMillis());
		}
		entity.set(ManualSolneZoRecord.updatedAtProperty, new DateTime(json.getUpdatedAt()).getMillis());
		entity.set(ManualSolneZoRecord.challengeIdProperty, json.getChallengeId());
		LocalDateTime startDate = LocalDateTime.parse(json.getStartDate());
		DateTime startDateTime;
		try {
			// toDateTime uses the default time zone and throws IllegalInstantException for a time
			// inside a daylight-saving gap, e.g. 02:30 on a day the clock jumps from 02:00 to
			// 03:00.
			startDateTime = startDate.toDateTime();
		} catch (IllegalInstantException e) {
			// the local time does not exist in the zone, fall back to the start of that day
			startDateTime = startDate.toLocalDate().toDateTimeAtStartOfDay(null);
		}
		entity.set(ManualSolneZoRecord.startDateProperty, startDateTime.getMillis());
		entity.set(ManualSolneZoRecord.durationInHoursProperty, json.getDurationInHours());
		// mapToDomain runs before any host field is set, so a mapping failure leaves all three
		// host fields as they were; a null author leaves them unchanged as well.
		try {
			AuthorJson authorJson = json.getHostingAuthor();
			if (authorJson != null) {
				FeedUser author = authorJson.mapToDomain();
				entity.set(ManualSolneZoRecord.hostIdProperty, author.getId());
				entity.set(ManualSolneZoRecord.hostNameProperty, author.getName());
				entity.set(ManualSolneZoRecord.hostImageUrlProperty, author.getImageUrl());
			}
		} catch (DomainValidationException e) {
			Ln.e("ManualSolneZoConfigContentUpdater", e, "Cannot deserialize hosting author");
		}
		CompanyJson company = json.getCompany();
		if(company != null){
			try {
				Company companyData = company.mapToDomain();
				entity.set(ManualSolneZoRecord.companyIdProperty, companyData.getId());
				entity.set(ManualSolneZoRecord.companyNameProperty, companyData.getName());
			} catch (DomainValidationException e) {
				Ln.e("ManualSolneZoConfigContentUpdater", e, "Cannot deserialize Company");
			}
		}
		return entity;
	}

}
