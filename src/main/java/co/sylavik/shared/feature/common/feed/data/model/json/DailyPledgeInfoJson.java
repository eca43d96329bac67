package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.List;

/**
 * The daily pledge a post carries: its title, pledge and content, how many took it and who,
 * whether the user did, and its button.
 */
public class DailyPledgeInfoJson {
    public String title;
    public String pledge;
    public String content;
    public boolean showFullContent;
    public int pledgesCount;
    public boolean isPledgedByYou;
    public String buttonText;
    public String buttonDeeplink;
    public String alternateScript;
    public List<PledgedUserJson> usersPledged;
}
