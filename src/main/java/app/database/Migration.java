/*
 * Supplies the SQL statements for one migration in any of six languages. getSql picks the
 * per-language getter for a tag, and concatArrays puts the shared default statements in front of
 * that language's statements. Subclasses override only the getters they need, because each default
 * returns an empty array.
 */
package app.database;

import java.lang.reflect.Array;

public abstract class Migration {

    /**
     * Tags must match exactly, case included. "pt_br" works, but "pt-BR" or "EN" throws, and a
     * null tag throws NullPointerException from the String switch.
     */
    public String[] getSql(String languageTag) {
        switch (languageTag) {
            case "en":
                return concatArrays(getEnglishQueries());
            case "fr":
                return concatArrays(getFrenchQueries());
            case "de":
                return concatArrays(getGermanQueries());
            case "es":
                return concatArrays(getSpanishQueries());
            case "pt_br":
                return concatArrays(getPortugueseBrazilianQueries());
            case "zh_cn":
                return concatArrays(getSimplifiedChineseQueries());
            default:
                throw new RuntimeException("User language is not supported");
        }
    }

    public String[] getDefaultQueries() {
        return new String[] {};
    }

    public String[] getEnglishQueries() {
        return new String[] {};
    }

    public String[] getFrenchQueries() {
        return new String[] {};
    }

    public String[] getGermanQueries() {
        return new String[] {};
    }

    public String[] getSpanishQueries() {
        return new String[] {};
    }

    public String[] getPortugueseBrazilianQueries() {
        return new String[] {};
    }

    public String[] getSimplifiedChineseQueries() {
        return new String[] {};
    }

    /**
     * Example: defaults {"A"} and input {"B", "C"} give {"A", "B", "C"}. A null array on either
     * side returns the other one unchanged, and if both are null the result is null.
     */
    private String[] concatArrays(String[] inputQueries) {
        final String[] defaultQueries = getDefaultQueries();
        if (defaultQueries == null) {
            return inputQueries;
        }

        if (inputQueries == null) {
            return defaultQueries;
        }

        String[] queries = (String[]) Array.newInstance(String.class, defaultQueries.length + inputQueries.length);
        System.arraycopy(defaultQueries, 0, queries, 0, defaultQueries.length);
        System.arraycopy(inputQueries, 0, queries, defaultQueries.length, inputQueries.length);
        return queries;
    }
}
