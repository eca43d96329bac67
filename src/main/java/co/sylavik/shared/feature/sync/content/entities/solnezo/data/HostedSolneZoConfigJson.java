/*
 * Request body for creating a hosted challenge. create fills in the name and ids, then sets a
 * fixed length starting on the current day.
 */
package co.sylavik.shared.feature.sync.content.entities.solnezo.data;

import app.time.Clock2;

public class HostedSolneZoConfigJson {
    public String name;
    public String challengeId;
    public String sequenceId;
    public Integer durationInHours;
    public String startDate;

    public static HostedSolneZoConfigJson create(String name, String challengeId, String sequenceId) {
        HostedSolneZoConfigJson json = new HostedSolneZoConfigJson();
        json.name = name;
        json.challengeId = challengeId;
        json.sequenceId = sequenceId;
        // 24 * 4 = 96 hours, so every challenge built here lasts four days.
        json.durationInHours = 24 * 4;
        json.startDate = Clock2.now().toString("YYYY-MM-dd");
        return json;
    }
}
