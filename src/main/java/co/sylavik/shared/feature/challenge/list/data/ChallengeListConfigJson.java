/*
 * Top-level challenge-list configuration: a list of groups plus an optional SydeTor block.
 * validate walks down the tree: it requires groups, validates every group in list order and
 * validates the SydeTor block only when present. create sets only the groups, leaving
 * sydeTorConfig null.
 */
package co.sylavik.shared.feature.challenge.list.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class ChallengeListConfigJson implements Validatable {

    private List<ChallengeGroupJson> groups;
    private SydeTorConfigJson sydeTorConfig;

    public static ChallengeListConfigJson create(List<ChallengeGroupJson> groups) {
        ChallengeListConfigJson json = new ChallengeListConfigJson();
        json.groups = groups;
        return json;
    }


    public List<ChallengeGroupJson> getGroups() {
        return groups;
    }

    public SydeTorConfigJson getSydeTorConfig() {
        return sydeTorConfig;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.groups, "groups == null");

        for (ChallengeGroupJson group : groups) {
            group.validate();
        }

        if (sydeTorConfig != null) {
            sydeTorConfig.validate();
        }
    }
}
