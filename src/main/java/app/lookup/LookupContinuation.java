package app.lookup;

import app.billing.PurchaseState;
import app.products.ProductLookup;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.billing.PurchaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sphere.SphereTemplate;

/**
 * Turns a sphere page's text into its template once the trial states of the product aliases it
 * names are known (DeeplinkProductsHandler 1, kind 7): the states come in the order the distinct
 * aliases first appear in the text; an alias whose primary product's trial was used is replaced by
 * the id of the product offered in its place, as a single pay deeplink's alias is.
 */
public final class LookupContinuation implements Continuation2 {
    /** The aliases DeeplinkProductsHandler looks up, in the same order. */
    public static final Pattern ALIASES = Pattern.compile(
            "normalmonthly|discountmonthly|webnormalmonthly|webdiscountmonthly"
                    + "|normalsemester|discountsemester|webnormalsemester|webdiscountsemester"
                    + "|normalannual|discountannual|webnormalannual|webdiscountannual",
            Pattern.CASE_INSENSITIVE);

    public final int kind;
    public final ProductLookup lookup;
    public final String text;

    public LookupContinuation(int kind, ProductLookup lookup, String text) {
        this.kind = kind;
        this.lookup = lookup;
        this.text = text;
    }

    @Override
    public Object continueWith(Task2 task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        List states = (List) task.getResult();
        List<String> aliases = new ArrayList<>();
        Matcher matcher = ALIASES.matcher(text);
        while (matcher.find()) {
            String alias = matcher.group().toLowerCase(Locale.ROOT);
            if (!aliases.contains(alias)) {
                aliases.add(alias);
            }
        }
        PurchaseManager manager = lookup.purchaseManager;
        Matcher replacer = ALIASES.matcher(text);
        StringBuffer content = new StringBuffer();
        while (replacer.find()) {
            String alias = replacer.group().toLowerCase(Locale.ROOT);
            int index = aliases.indexOf(alias);
            String replacement = replacer.group();
            if (index < states.size() && states.get(index) == PurchaseState.PRIMARY_USED) {
                replacement = manager.getSecondaryProductId(manager.getProductIdFromAlias(alias));
            }
            replacer.appendReplacement(content, Matcher.quoteReplacement(replacement));
        }
        replacer.appendTail(content);
        return new SphereTemplate(content.toString(), false);
    }
}
