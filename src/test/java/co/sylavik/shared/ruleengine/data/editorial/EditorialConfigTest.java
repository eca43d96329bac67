/*
 * Parses one editorial config from a JSON template with Gson, then checks what is left after
 * validation and collation. A card with an invalid color is dropped, one collection is dropped,
 * and the tab stays. The live collection's type and volume are filled into the template per case,
 * so the volume rule is tried value by value. A config without a version fails on validate.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionType;
import com.google.gson.Gson;

import org.junit.Test;

/** The editorial tabs from remote config: bad parts are dropped, the rest is shown. */
public class EditorialConfigTest {

    /**
     * The two %s slots take the live collection's type and volume, in that order. The raw
     * collections come in the order picks, live, stack, so index 1 is the live one.
     */
    private static final String CONFIG = "{'version':'3','tabs':[{'title':'Discover','collections':["
            + "{'id':'picks','title':'Picks','type':'BIG','cards':["
            + "{'cardId':'ok','primaryColor':'3B62C6'},{'cardId':'bad','primaryColor':'blue'}]},"
            + "{'id':'live','title':'Live','type':'SMALL','cards':[],"
            + "'automatedSolneZoCollectionType':'%s','automatedSolneZoVolume':'%s'},"
            + "{'id':'stack','type':'STACKED_CARD_BUTTONS','cards':[{'primaryColor':'#000000'}]}]}]}";

    private static EditorialConfig parse(String type, String volume) {
        // Gson's lenient reading accepts the single-quoted names and values.
        return new Gson().fromJson(String.format(CONFIG, type, volume), EditorialConfig.class);
    }

    @Test
    public void invalidCardsAndCollectionsAreDroppedWhileTheTabStays() {
        // Taking the first enum constant keeps the test free of any one type name; 50% is a volume
        // that is accepted.
        EditorialConfig config = parse(AutomatedSolneZoCollectionType.values()[0].name(), "50%");
        config.validate();
        EditorialTabConfig tab = config.getTabs()[0];
        assertEquals("Discover", tab.getId());

        // Two of the three collections are shown: picks keeps only its card 'ok', whose color is
        // read back with a leading #, and live comes second as the automated card.
        EditorialCardCollectionConfig[] shown = tab.collateCollections();
        assertEquals(2, shown.length);
        assertEquals(1, shown[0].getCards().size());
        assertEquals("#3B62C6", shown[0].getCards().get(0).getPrimaryColor());
        assertTrue(shown[1].isAutomatedLiveChallengesCard());
    }

    @Test
    public void liveChallengeVolumeMustBeAllANumberOrAPercentUpToAHundred() {
        String type = AutomatedSolneZoCollectionType.values()[0].name();
        // Each accepted volume keeps the live collection, so collation still yields 2 even without
        // a config-wide validate.
        for (String volume : new String[] {"*", "12", "100%"}) {
            assertEquals(volume, 2, parse(type, volume).getTabs()[0].collateCollections().length);
        }
        for (String volume : new String[] {"0%", "101%", "%", "half"}) {
            // The raw field is read so the live entry is validated on its own; fail names the
            // volume that was wrongly accepted, and its AssertionError is not caught below.
            EditorialCardCollectionConfig live = parse(type, volume).getTabs()[0].collections[1];
            try {
                live.validate();
                fail(volume);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void aConfigWithoutVersionIsRejected() {
        EditorialConfig config = new Gson().fromJson("{'tabs':[]}", EditorialConfig.class);
        try {
            config.validate();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
