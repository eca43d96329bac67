// Stand-in for the shipped build's obfuscated name of Joda-Time's LocalDate (served
// org.joda.time.LocalDate is final, so this cannot extend it): type only, as the callers that
// compile use it (a type argument of feed2.RitualItem's weights).
package dj0;

public final class p_2 {
    private p_2() {
    }
}
