// Stand-in for a shipped-build (obfuscated) library class gi0.x_2, the second dependency
// app.config.DataFileStore is built with (app.factories.PairSwitchProvider); no member of it is called.
package gi0;

public class x_2 {
}
