/*
 * Builds one label from (key, value) pairs grouped by country, joined by a connector word that
 * each subclass fixes in label; subclasses supply the rest of StringProvider.
 */
package app.coaching.strings;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.util.ImmutablePair;

import app.content3.MappingFunction;

import today.plan.PropertyExtractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public abstract class CountryListStringProvider implements StringProvider {
    public final String label;

    public CountryListStringProvider(String label) {
        this.label = label;
    }

    @Override
    public final String getCountriesLabel(List<ImmutablePair<String, String>> list) {
        // The distinct grouping keys from MappingFunction, kept in first-seen order, yield one
        // text part per country.
        List collect = (List) list.stream().map(new MappingFunction(14)).distinct().collect(Collectors.toList());
        ArrayList arrayList = new ArrayList();
        Iterator it = collect.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object[] objArr = new Object[3];
            objArr[0] = b2_2.E0((List) list.stream().filter(new DeeplinkKeyPredicate(str, 3)).map(new PropertyExtractor(12)).collect(Collectors.toList()), ", ");
            objArr[1] = this.label;
            // The key is used as a region code with an empty language, so "FR" becomes that
            // country's display name in the default locale, e.g. "France" in English.
            objArr[2] = new Locale("", str).getDisplayCountry();
            arrayList.add(String.format("%s %s %s", objArr));
        }
        return b2_2.E0(arrayList, ", ");
    }
}
